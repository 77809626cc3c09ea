/*
 * Tile entities implement this to receive TEPacket requests on the server.
 */
package org.zaldevio.network;

import net.minecraft.entity.player.EntityPlayerMP;

public interface ITEPacketHandler<P>
{
	void handlePacketServer(P packet, EntityPlayerMP player);
}
