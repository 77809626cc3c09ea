/*
 * Server-run shop variant whose owner is always a profile named Server and whose stock is a plain
 * counter rather than inventory contents. Owner money checks always pass, and owner payments only
 * move tradeBalance. Item transfers add or take sized copies of the product template while
 * adjusting productAmount, and places stays pinned at 9999. NBT and the client packet carry
 * tradeBalance and productAmount on top of the base state.
 */
package org.zaldevio.mods.shops.te;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.Packet;
import net.minecraft.server.MinecraftServer;

import org.zaldevio.mods.shops.packets.PacketTEAdminShop;
import org.zaldevio.mods.shops.packets.PacketTEShop;
import org.zaldevio.server.util.InventoryUtil;

public class TileEntityAdminShop extends TileEntityShop
{
	public double tradeBalance;

	public TileEntityAdminShop()
	{
		// Starting stock counter; loading from NBT replaces it with the pa value.
		productAmount = 60000;
	}

	@Override
	public void setOwner(GameProfile owner)
	{
		// The given profile is ignored.
		super.setOwner(new GameProfile(new UUID(0,0), "Server"));
	}

	@Override
	public boolean isAdminShop()
	{
		return true;
	}

	@Override
	protected boolean ownerHasMoney(double amount)
	{
		return true;
	}

	@Override
	protected void ownerAddMoney(double amount)
	{
		tradeBalance += amount;
	}

	@Override
	protected void ownerSubtractMoney(double amount)
	{
		tradeBalance -= amount;
	}

	@Override
	@SideOnly(Side.SERVER)
	public void updatePlaces(boolean notify)
	{
		// Fixed room, so the places check in canBuy refuses only amounts above 9999.
		places = 9999;
		if(notify)
			sendTileEntityPacket();
	}

	@Override
	@SideOnly(Side.SERVER)
	protected void transferToPlayer(EntityPlayerMP player, int amount)
	{
		// A copy sized to the amount is given, so the template keeps its own size; the stock
		// inventory is never touched.
		ItemStack is = getProduct().func_77946_l();
		is.field_77994_a = amount;
		InventoryUtil.addItem(player, is);
		productAmount -= amount;
	}

	@Override
	@SideOnly(Side.SERVER)
	protected void transferToShop(EntityPlayerMP player, int amount)
	{
		ItemStack is = getProduct().func_77946_l();
		is.field_77994_a = amount;
		InventoryUtil.removeItem(player.field_71071_by, is);
		productAmount += amount;
	}

	@Override
	@SideOnly(Side.SERVER)
	public void func_145839_a(NBTTagCompound nbt)
	{
		super.func_145839_a(nbt);
		tradeBalance = nbt.func_74769_h("tb");
		// Read after super, whose updatePlaces call here leaves productAmount alone, so the saved
		// stock survives.
		productAmount = nbt.func_74762_e("pa");
	}

	@Override
	@SideOnly(Side.SERVER)
	public void func_145841_b(NBTTagCompound nbt)
	{
		super.func_145841_b(nbt);
		nbt.func_74780_a("tb", tradeBalance);
		nbt.func_74768_a("pa", productAmount);
	}

	@Override
	@SideOnly(Side.SERVER)
	public Packet func_145844_m()
	{
		return new PacketTEAdminShop(product, mode, sellPrice, buyPrice, maxSellPrice, maxBuyPrice, sellAmount, buyAmount, productAmount, places, "Server", tradeBalance).form(this).toServerPacket();
	}

	@Override
	@SideOnly(Side.SERVER)
	public void handlePacketServer(PacketTEShop p, EntityPlayerMP player)
	{
		// Only the func_152596_g check counts here; the stored owner UUID is not compared.
		boolean isOwner = MinecraftServer.func_71276_C().func_71203_ab().func_152596_g(player.func_146103_bH());//Ignore real owner

		// For a settings packet, such a player may set the stock counter directly before the base
		// class applies the rest of the settings.
		if(isOwner && p.places == 4)
			productAmount = p.productAmount;

		super.handlePacketServer(p, player);
	}
}
