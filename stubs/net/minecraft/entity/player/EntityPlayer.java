// Stand-in for the game's EntityPlayer, with FML's openGui.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.network.NetworkRegistry;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public abstract class EntityPlayer extends EntityLivingBase
{
	public final InventoryPlayer field_71071_by = new InventoryPlayer();
	public Container field_71070_bA;
	private final GameProfile profile;

	public EntityPlayer(World world, GameProfile profile)
	{
		super(world);
		this.profile = profile;
	}

	public GameProfile func_146103_bH()
	{
		return profile;
	}

	public void openGui(Object mod, int id, World world, int x, int y, int z)
	{
		Container container = NetworkRegistry.INSTANCE.getRemoteGuiContainer(mod, this, id, world, x, y, z);
		if(container != null)
			field_71070_bA = container;
	}

	public EntityItem func_71019_a(ItemStack is, boolean randomly)
	{
		// Unlike the game, spawns even empty stacks, at the player's feet, with no motion.
		EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u, field_70161_v, is);
		field_70170_p.func_72838_d(item);
		return item;
	}
}
