/*
 * Registers the shop block with its item, three tile entity types and itself as GUI handler during
 * FML initialization, then fills TileEntityShop's marked static fields with services. GUI requests
 * are answered by whatever tile entity sits at the given coordinates.
 */
package org.zaldevio.mods.shops;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

import org.zaldevio.core.service.ServiceRegistry;
import org.zaldevio.mods.shops.blocks.BlockShop;
import org.zaldevio.mods.shops.items.ItemBlockShop;
import org.zaldevio.mods.shops.te.TileEntityAdminShop;
import org.zaldevio.mods.shops.te.TileEntityIndicator;
import org.zaldevio.mods.shops.te.TileEntityShop;
import org.zaldevio.util.IHasGui;

@Mod(modid = "umshops")
public class UMShops implements IGuiHandler
{
	private static UMShops instance;
	public static Block shop;

	public static UMShops instance()
	{
		return instance;
	}

	@Mod.EventHandler
	public void init(FMLInitializationEvent event)
	{
		// Set here, so instance() gives null until init has run.
		instance = this;
		shop = GameRegistry.registerBlock(new BlockShop().func_149663_c("umshops.shop"), ItemBlockShop.class, "shop");
		GameRegistry.registerTileEntity(TileEntityShop.class, "umshops.shop");
		GameRegistry.registerTileEntity(TileEntityAdminShop.class, "umshops.adminShop");
		GameRegistry.registerTileEntity(TileEntityIndicator.class, "umshops.indicator");
		NetworkRegistry.INSTANCE.registerGuiHandler(this, this);
		// Only fields declared by TileEntityShop itself are filled here.
		ServiceRegistry.inject(TileEntityShop.class);
	}

	@Override
	public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z)
	{
		Object te = world.func_147438_o(x, y, z);
		// Positions without an IHasGui tile entity give null, so no container opens.
		return te instanceof IHasGui ? ((IHasGui)te).getGuiContainer(id, player) : null;
	}
}
