// Stand-in for the game's InventoryPlayer: 36 slots.
package net.minecraft.entity.player;

import org.zaldevio.util.SimpleInventory;

public class InventoryPlayer extends SimpleInventory
{
	public InventoryPlayer()
	{
		super(36);
	}
}
