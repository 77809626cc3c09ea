// Stand-in for FML's NetworkRegistry.
package cpw.mods.fml.common.network;

import java.util.*;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.world.World;

public enum NetworkRegistry
{
	INSTANCE;

	private final Map<Object, IGuiHandler> guiHandlers = new HashMap<>();

	public void registerGuiHandler(Object mod, IGuiHandler handler)
	{
		// Keys by mod object itself; FML keys by mod container.
		guiHandlers.put(mod, handler);
	}

	public Container getRemoteGuiContainer(Object mod, EntityPlayer player, int id, World world, int x, int y, int z)
	{
		return (Container)guiHandlers.get(mod).getServerGuiElement(id, player, world, x, y, z);
	}
}
