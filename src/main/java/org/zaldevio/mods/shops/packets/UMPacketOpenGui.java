/*
 * Names a GUI id and the block coordinates it opens for.
 */
package org.zaldevio.mods.shops.packets;

import org.zaldevio.network.UMPacket;

public class UMPacketOpenGui extends UMPacket
{
	public final int id, x, y, z;

	public UMPacketOpenGui(int id, int x, int y, int z)
	{
		this.id = id;
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
