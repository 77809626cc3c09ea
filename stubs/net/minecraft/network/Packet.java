// Stand-in for the game's Packet.
package net.minecraft.network;

public abstract class Packet
{
	/**
	 * Does nothing; abstract in the game.
	 */
	public void func_148833_a(NetHandlerPlayServer handler)
	{}
}
