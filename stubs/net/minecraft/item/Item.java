// Stand-in for the game's Item: ids in order made.
package net.minecraft.item;

import java.util.*;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class Item
{
	private static final List<Item> items = new ArrayList<>();
	protected static final Map<Block, Item> blockItems = new HashMap<>();

	public int field_77777_bU = 64;

	public Item()
	{
		items.add(this);
	}

	public static int func_150891_b(Item item)
	{
		// Ids follow creation order here, not the game's item registry.
		return items.indexOf(item);
	}

	public static Item func_150899_d(int id)
	{
		return items.get(id);
	}

	public static Item func_150898_a(Block block)
	{
		return blockItems.get(block);
	}

	public Item func_77656_e(int maxDamage)
	{
		// Ignored here; the game stores the maximum damage.
		return this;
	}

	public Item func_77627_a(boolean hasSubtypes)
	{
		return this;
	}

	public int func_77647_b(int damage)
	{
		return 0;
	}

	public String func_77658_a()
	{
		return "item." + func_150891_b(this);
	}

	public String func_77667_c(ItemStack is)
	{
		return func_77658_a();
	}

	public boolean func_77648_a(ItemStack is, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
	{
		return false;
	}
}
