/*
 * Tile entity that adds nothing to its base class.
 */
package org.zaldevio.mods.shops.te;

import net.minecraft.tileentity.TileEntity;

public class TileEntityIndicator extends TileEntity
{
}
