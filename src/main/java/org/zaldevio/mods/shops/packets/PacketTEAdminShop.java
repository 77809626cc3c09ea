/*
 * Adds the admin shop's trade balance to the shop state packet, passing all other values to
 * PacketTEShop in the same order.
 */
package org.zaldevio.mods.shops.packets;

import net.minecraft.item.ItemStack;

public class PacketTEAdminShop extends PacketTEShop
{
	public double tradeBalance;

	public PacketTEAdminShop(ItemStack product, byte mode, double sellPrice, double buyPrice, double maxSellPrice, double maxBuyPrice, int sellAmount, int buyAmount, int productAmount, int places, String ownerName, double tradeBalance)
	{
		super(product, mode, sellPrice, buyPrice, maxSellPrice, maxBuyPrice, sellAmount, buyAmount, productAmount, places, ownerName);
		this.tradeBalance = tradeBalance;
	}
}
