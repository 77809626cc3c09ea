/*
 * Compares, counts, removes and inserts stacks in any IInventory, matching on item, damage and
 * ItemStack.func_77970_a; insertion for a player drops what does not fit.
 */
package org.zaldevio.server.util;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public final class InventoryUtil
{
	public static boolean isStacksEquals(ItemStack a, ItemStack b)
	{
		return a.func_77973_b() == b.func_77973_b() && a.func_77960_j() == b.func_77960_j() && ItemStack.func_77970_a(a, b);
	}

	public static int countItems(IInventory inv, ItemStack template)
	{
		int count = 0;
		for(int i = 0; i < inv.func_70302_i_(); ++i)
		{
			ItemStack is = inv.func_70301_a(i);
			if(is != null && isStacksEquals(is, template))
				count += is.field_77994_a;
		}
		return count;
	}

	public static void removeItem(IInventory inv, ItemStack stack)
	{
		int amount = stack.field_77994_a;
		// If fewer matching items are present than the stack size, all are taken and the shortfall
		// passes silently.
		for(int i = 0; i < inv.func_70302_i_() && amount > 0; ++i)
		{
			ItemStack is = inv.func_70301_a(i);
			if(is != null && isStacksEquals(is, stack))
				amount -= inv.func_70298_a(i, amount).field_77994_a;
		}
	}

	// Fills equal stacks and empty slots in order; simulate changes nothing. Returns what did not fit.
	public static int addItem(IInventory inv, ItemStack stack, boolean simulate, boolean markDirty)
	{
		int left = stack.field_77994_a;
		// The per-slot limit is the smaller maximum, e.g. inventory 64 and item 16 give 16.
		int limit = Math.min(inv.func_70297_j_(), stack.func_77976_d());
		for(int i = 0; i < inv.func_70302_i_() && left > 0; ++i)
		{
			ItemStack is = inv.func_70301_a(i);
			if(is != null && !isStacksEquals(is, stack))
				continue;
			// An empty slot takes up to limit, a matching one up to limit minus its size: left 10
			// beside 60 of 64 moves 4.
			int n = Math.min(left, is == null ? limit : limit - is.field_77994_a);
			left -= n;
			if(simulate)
				continue;
			if(is == null)
				is = stack.func_77979_a(0);
			is.field_77994_a += n;
			inv.func_70299_a(i, is);
		}
		if(markDirty && !simulate)
			inv.func_70296_d();
		return left;
	}

	public static void addItem(EntityPlayer player, ItemStack stack)
	{
		// rest starts as a copy of stack and its size becomes what did not fit, e.g. 70 with room
		// for 64 drops 6.
		ItemStack rest = stack.func_77946_l();
		rest.field_77994_a = addItem(player.field_71071_by, stack, false, true);
		if(rest.field_77994_a > 0)
			player.func_71019_a(rest, false);
	}
}
