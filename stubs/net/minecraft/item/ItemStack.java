// Stand-in for the game's ItemStack.
package net.minecraft.item;

import java.util.Objects;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;

public class ItemStack
{
	public int field_77994_a;
	public NBTTagCompound field_77990_d;
	private final Item item;
	private final int damage;

	public ItemStack(Item item, int size, int damage)
	{
		this.item = item;
		this.field_77994_a = size;
		this.damage = damage;
	}

	public ItemStack(Block block, int size, int damage)
	{
		this(Item.func_150898_a(block), size, damage);
	}

	public Item func_77973_b()
	{
		return item;
	}

	public int func_77960_j()
	{
		return damage;
	}

	public int func_77976_d()
	{
		return item.field_77777_bU;
	}

	public ItemStack func_77946_l()
	{
		ItemStack is = new ItemStack(item, field_77994_a, damage);
		// Shares the tag; the game's copy copies it.
		is.field_77990_d = field_77990_d;
		return is;
	}

	public ItemStack func_77979_a(int size)
	{
		ItemStack is = func_77946_l();
		is.field_77994_a = size;
		field_77994_a -= size;
		return is;
	}

	public static boolean func_77970_a(ItemStack a, ItemStack b)
	{
		// Null stacks throw here; the game accepts them.
		return Objects.equals(a.field_77990_d, b.field_77990_d);
	}

	public NBTTagCompound func_77955_b(NBTTagCompound nbt)
	{
		nbt.func_74768_a("id", Item.func_150891_b(item));
		nbt.func_74774_a("Count", (byte)field_77994_a);
		nbt.func_74768_a("Damage", damage);
		if(field_77990_d != null)
			nbt.func_74782_a("tag", field_77990_d);
		return nbt;
	}

	public static ItemStack func_77949_a(NBTTagCompound nbt)
	{
		// An unknown id throws here; the game returns null.
		ItemStack is = new ItemStack(Item.func_150899_d(nbt.func_74762_e("id")), nbt.func_74771_c("Count"), nbt.func_74762_e("Damage"));
		is.field_77990_d = nbt.func_74781_a("tag");
		return is;
	}
}
