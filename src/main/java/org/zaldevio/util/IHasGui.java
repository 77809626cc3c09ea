/*
 * Lets UMShops open a tile entity's container by id.
 */
package org.zaldevio.util;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

public interface IHasGui
{
	Container getGuiContainer(int id, EntityPlayer player);
}
