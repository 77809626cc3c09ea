// Stand-in for the server's player.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.world.World;

import org.zaldevio.core.economy.account.Account;
import org.zaldevio.core.economy.service.Economy;
import org.zaldevio.core.service.ServiceRegistry;

public class EntityPlayerMP extends EntityPlayer
{
	/**
	 * The game assigns this handler at login, not construction.
	 */
	public final NetHandlerPlayServer field_71135_a = new NetHandlerPlayServer(this);

	public EntityPlayerMP(World world, GameProfile profile)
	{
		super(world, profile);
	}

	public Account getAccount()
	{
		return ServiceRegistry.get(Economy.class).getPlayerAccount(func_146103_bH());
	}
}
