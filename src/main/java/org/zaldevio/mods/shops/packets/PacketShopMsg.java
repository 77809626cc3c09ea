/*
 * Carries only a message id for the client.
 */
package org.zaldevio.mods.shops.packets;

import org.zaldevio.network.UMPacket;

public class PacketShopMsg extends UMPacket
{
	public final int id;

	public PacketShopMsg(int id)
	{
		this.id = id;
	}
}
