/*
 * Carries a shop's full state in public fields: as the tile entity's description, and from a
 * client as a request that TEPacket hands to the shop.
 */
package org.zaldevio.mods.shops.packets;

import net.minecraft.item.ItemStack;

import org.zaldevio.network.TEPacket;

public class PacketTEShop extends TEPacket
{
	public ItemStack product;
	public byte mode;
	public double sellPrice, buyPrice, maxSellPrice, maxBuyPrice;
	/**
	 * In the tests' requests, places carries the action number and productAmount the amount.
	 */
	public int sellAmount, buyAmount, productAmount, places;
	public String ownerName;

	public PacketTEShop(ItemStack product, byte mode, double sellPrice, double buyPrice, double maxSellPrice, double maxBuyPrice, int sellAmount, int buyAmount, int productAmount, int places, String ownerName)
	{
		this.product = product;
		this.mode = mode;
		this.sellPrice = sellPrice;
		this.buyPrice = buyPrice;
		this.maxSellPrice = maxSellPrice;
		this.maxBuyPrice = maxBuyPrice;
		this.sellAmount = sellAmount;
		this.buyAmount = buyAmount;
		this.productAmount = productAmount;
		this.places = places;
		this.ownerName = ownerName;
	}
}
