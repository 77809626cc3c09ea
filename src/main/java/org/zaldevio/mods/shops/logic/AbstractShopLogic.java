/*
 * Base type for shop pricing logic. Subclasses must save and restore their state through NBT
 * compounds and shop packets, while the two cost-counting hooks do nothing unless overridden.
 */
package org.zaldevio.mods.shops.logic;

import net.minecraft.nbt.NBTTagCompound;

import org.zaldevio.mods.shops.packets.PacketTEShop;

public abstract class AbstractShopLogic
{
	public void countBuyCost(int amount) {}
	public void countSellCost(int amount) {}
	public abstract void readFromNBT(NBTTagCompound nbt);
	public abstract void writeToNBT(NBTTagCompound nbt);
	public abstract void writeToPacket(PacketTEShop packet);
	public abstract void readFromPacket(PacketTEShop packet);
}
