// Stand-in for the game's Block, with Forge's hooks.
package net.minecraft.block;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * Unlike the game's Block, which needs a Material, this has a no-argument constructor.
 */
public class Block
{
	private String unlocalizedName;

	public Block func_149663_c(String name)
	{
		unlocalizedName = name;
		return this;
	}

	public String func_149739_a()
	{
		return "tile." + unlocalizedName;
	}

	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
	{
		return false;
	}

	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack is)
	{}

	public int func_149692_a(int metadata)
	{
		return 0;
	}

	public boolean hasTileEntity(int metadata)
	{
		return false;
	}

	public TileEntity createTileEntity(World world, int metadata)
	{
		return null;
	}
}
