/*
 * Offers one chosen slot of an inventory followed by the player's 36 slots, and stays open while
 * that inventory allows the player.
 */
package org.zaldevio.mods.shops.gui;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;

public class ContainerVetrino extends Container
{
	private final IInventory inventory;

	public ContainerVetrino(InventoryPlayer playerInventory, IInventory inventory, int slot)
	{
		this.inventory = inventory;
		func_75146_a(new Slot(inventory, slot, 80, 35));
		// Nine columns and four rows 18 pixels apart: i = 10 lands at 26, 102.
		for(int i = 0; i < 36; ++i)
			func_75146_a(new Slot(playerInventory, i, 8 + i % 9 * 18, 84 + i / 9 * 18));
	}

	@Override
	public boolean func_75145_c(EntityPlayer player)
	{
		return inventory.func_70300_a(player);
	}
}
