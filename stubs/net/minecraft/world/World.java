// Stand-in for the game's World, in memory.
package net.minecraft.world;

import java.util.*;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.*;
import net.minecraft.item.ItemStack;
import net.minecraft.network.Packet;
import net.minecraft.tileentity.TileEntity;

public class World
{
	public boolean field_72995_K;
	public final List<Entity> field_72996_f = new ArrayList<>();
	public final List<EntityPlayer> field_73010_i = new ArrayList<>();
	// Block, metadata and tile entity by position.
	private final Map<List<Integer>, Object[]> blocks = new HashMap<>();

	private Object get(int x, int y, int z, int part)
	{
		// Empty positions give a null block here; the game returns air.
		return blocks.getOrDefault(Arrays.asList(x, y, z), new Object[] {null, 0, null})[part];
	}

	public Block func_147439_a(int x, int y, int z)
	{
		return (Block)get(x, y, z, 0);
	}

	public int func_72805_g(int x, int y, int z)
	{
		return (Integer)get(x, y, z, 1);
	}

	public TileEntity func_147438_o(int x, int y, int z)
	{
		return (TileEntity)get(x, y, z, 2);
	}

	public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags)
	{
		TileEntity te = block != null && block.hasTileEntity(meta) ? block.createTileEntity(this, meta) : null;
		blocks.put(Arrays.asList(x, y, z), new Object[] {block, meta, te});
		if(te != null)
		{
			te.field_145850_b = this;
			te.field_145851_c = x;
			te.field_145848_d = y;
			te.field_145849_e = z;
		}
		// Ignores flags and height limits and always succeeds, unlike the game.
		return true;
	}

	public boolean func_147480_a(int x, int y, int z, boolean dropBlock)
	{
		Block block = func_147439_a(x, y, z);
		// Drops one of the block itself; the game uses the block's drop rules.
		if(dropBlock)
			func_72838_d(new EntityItem(this, x + 0.5D, y + 0.5D, z + 0.5D, new ItemStack(block, 1, block.func_149692_a(func_72805_g(x, y, z)))));
		return func_147465_d(x, y, z, null, 0, 3);
	}

	public boolean func_72838_d(Entity entity)
	{
		field_72996_f.add(entity);
		if(entity instanceof EntityPlayer)
			field_73010_i.add((EntityPlayer)entity);
		return true;
	}

	public void func_147471_g(int x, int y, int z)
	{
		TileEntity te = func_147438_o(x, y, z);
		Packet packet = te == null ? null : te.func_145844_m();
		if(packet != null)
			for(EntityPlayer player : field_73010_i)
				((EntityPlayerMP)player).field_71135_a.func_147359_a(packet);
	}
}
