// Stand-in for a player's connection: the packets sent.
package net.minecraft.network;

import java.util.*;

import net.minecraft.entity.player.EntityPlayerMP;

public class NetHandlerPlayServer
{
	public final EntityPlayerMP field_147369_b;
	public final List<Packet> sentPackets = new ArrayList<>();

	public NetHandlerPlayServer(EntityPlayerMP player)
	{
		field_147369_b = player;
	}

	public void func_147359_a(Packet packet)
	{
		// Records instead of sending, unlike the game.
		sentPackets.add(packet);
	}
}
