// Stand-in for the game's Slot.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public class Slot
{
	private final IInventory inventory;
	private final int index;

	/**
	 * The display x and y are dropped here.
	 */
	public Slot(IInventory inventory, int index, int x, int y)
	{
		this.inventory = inventory;
		this.index = index;
	}

	public void func_75215_d(ItemStack is)
	{
		inventory.func_70299_a(index, is);
		inventory.func_70296_d();
	}
}
