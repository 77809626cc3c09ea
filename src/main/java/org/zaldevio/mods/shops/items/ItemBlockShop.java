/*
 * Item form of a shop block: its metadata override hands back its input unchanged, and each
 * stack's name is the base name, a dot, then the stack's func_77960_j value.
 */
package org.zaldevio.mods.shops.items;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

public class ItemBlockShop extends ItemBlock
{
	public ItemBlockShop(Block block)
	{
		super(block);
		func_77656_e(0);
		func_77627_a(true);
	}

	@Override
	public int func_77647_b (int metadata)
	{
		return metadata;
	}

	@Override
	public String func_77667_c(ItemStack is)
	{
		return super.func_77658_a()+"."+is.func_77960_j();
	}
}
