// Stand-in for the game's ServerConfigurationManager.
package net.minecraft.server.management;

import com.mojang.authlib.GameProfile;

import java.util.*;

public class ServerConfigurationManager
{
	private final Set<UUID> operators = new HashSet<>();

	public boolean func_152596_g(GameProfile profile)
	{
		// Set only; game adds singleplayer exceptions.
		return operators.contains(profile.getId());
	}

	public void func_152605_a(GameProfile profile)
	{
		operators.add(profile.getId());
	}
}
