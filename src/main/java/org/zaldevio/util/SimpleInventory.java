/*
 * A fixed-size IInventory over an array, with a stack limit of 64, that accepts any item in any
 * slot and any player. It saves under an Inventory tag holding one compound per filled slot, keyed
 * by slot index; its func_70296_d does nothing.
 */
package org.zaldevio.util;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class SimpleInventory implements IInventory
{
	private final ItemStack[] contents;

	public SimpleInventory(int size)
	{
		contents = new ItemStack[size];
	}

	public ItemStack[] getContents()
	{
		// Returns the live array, so writing to it changes the inventory directly.
		return contents;
	}

	public void readFromNBT(NBTTagCompound nbt)
	{
		NBTTagCompound tag = nbt.func_74781_a("Inventory");
		for(int i = 0; i < contents.length; ++i)
		{
			// A missing tag or slot entry empties that slot, so loading also clears slots that
			// were filled.
			NBTTagCompound slot = tag == null ? null : tag.func_74781_a("" + i);
			contents[i] = slot == null ? null : ItemStack.func_77949_a(slot);
		}
	}

	public void writeToNBT(NBTTagCompound nbt)
	{
		NBTTagCompound tag = new NBTTagCompound();
		for(int i = 0; i < contents.length; ++i)
			if(contents[i] != null)
				tag.func_74782_a("" + i, contents[i].func_77955_b(new NBTTagCompound()));
		nbt.func_74782_a("Inventory", tag);
	}

	@Override
	public int func_70302_i_()
	{
		return contents.length;
	}

	@Override
	public ItemStack func_70301_a(int slot)
	{
		return contents[slot];
	}

	@Override
	public ItemStack func_70298_a(int slot, int size)
	{
		ItemStack is = contents[slot];
		if(is == null)
			return null;
		// A slot holding no more than size is emptied and its stack returned whole; otherwise
		// func_77979_a(size) supplies the returned part.
		if(is.field_77994_a <= size)
			contents[slot] = null;
		else
			is = is.func_77979_a(size);
		func_70296_d();
		return is;
	}

	@Override
	public ItemStack func_70304_b(int slot)
	{
		// Unlike func_70298_a, this does not call func_70296_d.
		ItemStack is = contents[slot];
		contents[slot] = null;
		return is;
	}

	@Override
	public void func_70299_a(int slot, ItemStack is)
	{
		contents[slot] = is;
	}

	@Override
	public String func_145825_b()
	{
		return "container.inventory";
	}

	@Override
	public boolean func_145818_k_()
	{
		return false;
	}

	@Override
	public int func_70297_j_()
	{
		return 64;
	}

	@Override
	public void func_70296_d()
	{}

	@Override
	public boolean func_70300_a(EntityPlayer player)
	{
		return true;
	}

	@Override
	public void func_70295_k_()
	{}

	@Override
	public void func_70305_f()
	{}

	@Override
	public boolean func_94041_b(int slot, ItemStack is)
	{
		return true;
	}
}
