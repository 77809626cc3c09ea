// Stand-in for the game's Entity.
package net.minecraft.entity;

import net.minecraft.world.World;

/**
 * Concrete here; the game's Entity is abstract.
 */
public class Entity
{
	public World field_70170_p;
	public double field_70165_t, field_70163_u, field_70161_v;

	public Entity(World world)
	{
		field_70170_p = world;
	}

	public double func_70092_e(double x, double y, double z)
	{
		double dx = field_70165_t - x;
		double dy = field_70163_u - y;
		double dz = field_70161_v - z;
		return dx * dx + dy * dy + dz * dz;
	}
}
