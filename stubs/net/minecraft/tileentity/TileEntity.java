// Stand-in for the game's TileEntity.
package net.minecraft.tileentity;

import java.util.*;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.Packet;
import net.minecraft.world.World;

public class TileEntity
{
	private static final Map<String, Class<? extends TileEntity>> idToClass = new HashMap<>();
	private static final Map<Class<? extends TileEntity>, String> classToId = new HashMap<>();

	public World field_145850_b;
	public int field_145851_c, field_145848_d, field_145849_e;

	public static void func_145826_a(Class<? extends TileEntity> tileEntityClass, String id)
	{
		// A duplicate id replaces the old class here; the game throws.
		idToClass.put(id, tileEntityClass);
		classToId.put(tileEntityClass, id);
	}

	public static TileEntity func_145827_c(NBTTagCompound nbt)
	{
		Class<? extends TileEntity> tileEntityClass = idToClass.get(nbt.func_74779_i("id"));
		if(tileEntityClass == null)
			return null;
		try
		{
			TileEntity te = tileEntityClass.getConstructor().newInstance();
			te.func_145839_a(nbt);
			return te;
		}
		catch(ReflectiveOperationException e)
		{
			return null;
		}
	}

	public void func_145839_a(NBTTagCompound nbt)
	{
		field_145851_c = nbt.func_74762_e("x");
		field_145848_d = nbt.func_74762_e("y");
		field_145849_e = nbt.func_74762_e("z");
	}

	public void func_145841_b(NBTTagCompound nbt)
	{
		// An unmapped class stores a null id here; the game throws.
		nbt.func_74778_a("id", classToId.get(getClass()));
		nbt.func_74768_a("x", field_145851_c);
		nbt.func_74768_a("y", field_145848_d);
		nbt.func_74768_a("z", field_145849_e);
	}

	public Packet func_145844_m()
	{
		return null;
	}

	public boolean canUpdate()
	{
		return true;
	}

	public void func_70296_d()
	{}
}
