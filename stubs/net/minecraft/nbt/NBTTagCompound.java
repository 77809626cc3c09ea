// Stand-in for the game's NBTTagCompound.
package net.minecraft.nbt;

import java.util.*;

public class NBTTagCompound
{
	/**
	 * Holds plain Java values; the game wraps each in a tag object.
	 */
	private final Map<String, Object> tags = new HashMap<>();

	private Number number(String key)
	{
		Object value = tags.get(key);
		return value instanceof Number ? (Number)value : 0;
	}

	public NBTTagCompound func_74781_a(String key)
	{
		Object value = tags.get(key);
		// A missing key or another type gives null here; the game returns a new empty compound.
		return value instanceof NBTTagCompound ? (NBTTagCompound)value : null;
	}

	public void func_74782_a(String key, NBTTagCompound value)
	{
		tags.put(key, value);
	}

	public byte func_74771_c(String key)
	{
		return number(key).byteValue();
	}

	public void func_74774_a(String key, byte value)
	{
		tags.put(key, value);
	}

	public int func_74762_e(String key)
	{
		return number(key).intValue();
	}

	public void func_74768_a(String key, int value)
	{
		tags.put(key, value);
	}

	public long func_74763_f(String key)
	{
		return number(key).longValue();
	}

	public void func_74772_a(String key, long value)
	{
		tags.put(key, value);
	}

	public double func_74769_h(String key)
	{
		return number(key).doubleValue();
	}

	public void func_74780_a(String key, double value)
	{
		tags.put(key, value);
	}

	public String func_74779_i(String key)
	{
		Object value = tags.get(key);
		return value instanceof String ? (String)value : "";
	}

	public void func_74778_a(String key, String value)
	{
		tags.put(key, value);
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof NBTTagCompound && tags.equals(((NBTTagCompound)o).tags);
	}

	@Override
	public int hashCode()
	{
		return tags.hashCode();
	}
}
