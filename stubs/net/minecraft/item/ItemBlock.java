// Stand-in for the game's ItemBlock: places on top.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class ItemBlock extends Item
{
	public final Block field_150939_a;

	public ItemBlock(Block block)
	{
		field_150939_a = block;
		blockItems.put(block, this);
	}

	@Override
	public String func_77658_a()
	{
		return field_150939_a.func_149739_a();
	}

	@Override
	public boolean func_77648_a(ItemStack is, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
	{
		// Always places above and ignores side; the game offsets by side.
		if(world.func_147439_a(x, ++y, z) != null)
			return false;
		world.func_147465_d(x, y, z, field_150939_a, func_77647_b(is.func_77960_j()), 3);
		field_150939_a.func_149689_a(world, x, y, z, player, is);
		--is.field_77994_a;
		return true;
	}
}
