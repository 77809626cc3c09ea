/*
 * Gives every shop block a tile entity, choosing TileEntityAdminShop for metadata 1, and hands
 * placement and clicks to TileEntityShop. Returning metadata from func_149692_a keeps an admin
 * shop's damage of 1 on its dropped item.
 */
package org.zaldevio.mods.shops.blocks;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import org.zaldevio.mods.shops.te.TileEntityAdminShop;
import org.zaldevio.mods.shops.te.TileEntityShop;

public class BlockShop extends Block
{
	@Override
	public boolean hasTileEntity(int metadata)
	{
		return true;
	}

	@Override
	public TileEntity createTileEntity(World world, int metadata)
	{
		// Every other metadata, such as 0 or 2, gives an ordinary shop.
		return metadata == 1 ? new TileEntityAdminShop() : new TileEntityShop();
	}

	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack is)
	{
		TileEntityShop shop = (TileEntityShop)world.func_147438_o(x, y, z);
		if(placer instanceof EntityPlayer)
			shop.setOwner(((EntityPlayer)placer).func_146103_bH());
		shop.func_70296_d();
	}

	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
	{
		// While world.field_72995_K is set the click is reported handled without reaching the tile
		// entity.
		if(world.field_72995_K)
			return true;
		return ((TileEntityShop)world.func_147438_o(x, y, z)).activateServer(player);
	}

	@Override
	public int func_149692_a(int metadata)
	{
		return metadata;
	}
}
