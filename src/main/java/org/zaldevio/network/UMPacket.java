/*
 * Sends itself over a player's connection; a subclass may override toServerPacket to send some
 * other Packet.
 */
package org.zaldevio.network;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.Packet;

public abstract class UMPacket extends Packet
{
	public Packet toServerPacket()
	{
		return this;
	}

	public void sendTo(EntityPlayerMP player)
	{
		player.field_71135_a.func_147359_a(toServerPacket());
	}
}
