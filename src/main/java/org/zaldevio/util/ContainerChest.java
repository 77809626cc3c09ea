/*
 * Shows an inventory's slots nine per row above the player's 36 slots, open while that inventory
 * allows the player.
 */
package org.zaldevio.util;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;

public class ContainerChest extends Container
{
	private final IInventory chest;

	public ContainerChest(IInventory playerInventory, IInventory chest)
	{
		this.chest = chest;
		// A 54-slot inventory fills six rows, y 18 to 108, for 90 slots with the player's.
		for(int i = 0; i < chest.func_70302_i_(); ++i)
			func_75146_a(new Slot(chest, i, 8 + i % 9 * 18, 18 + i / 9 * 18));
		for(int i = 0; i < 36; ++i)
			func_75146_a(new Slot(playerInventory, i, 8 + i % 9 * 18, 140 + i / 9 * 18));
	}

	@Override
	public boolean func_75145_c(EntityPlayer player)
	{
		return chest.func_70300_a(player);
	}
}
