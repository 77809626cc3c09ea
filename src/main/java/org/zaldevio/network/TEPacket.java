/*
 * Copies a tile entity's coordinates in with form, which returns the packet so it can be sent in
 * the same expression.
 */
package org.zaldevio.network;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.tileentity.TileEntity;

// From a client, goes to the tile entity at x, y, z in the sender's world.
public abstract class TEPacket extends UMPacket
{
	public int x, y, z;

	public TEPacket form(TileEntity te)
	{
		x = te.field_145851_c;
		y = te.field_145848_d;
		z = te.field_145849_e;
		return this;
	}

	@Override
	public void func_148833_a(NetHandlerPlayServer handler)
	{
		EntityPlayerMP player = handler.field_147369_b;
		TileEntity te = player.field_70170_p.func_147438_o(x, y, z);
		// Any other tile entity, or none, drops the packet without reply; the cast is unchecked.
		if(te instanceof ITEPacketHandler)
			((ITEPacketHandler<TEPacket>)te).handlePacketServer(this, player);
	}
}
