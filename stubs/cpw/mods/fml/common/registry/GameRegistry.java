// Stand-in for FML's GameRegistry.
package cpw.mods.fml.common.registry;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.tileentity.TileEntity;

public class GameRegistry
{
	public static Block registerBlock(Block block, Class<? extends ItemBlock> itemclass, String name)
	{
		try
		{
			// Makes the item; unlike FML, registers nothing by name.
			itemclass.getConstructor(Block.class).newInstance(block);
		}
		catch(ReflectiveOperationException e)
		{
			throw new RuntimeException(e);
		}
		return block;
	}

	public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, String id)
	{
		TileEntity.func_145826_a(tileEntityClass, id);
	}
}
