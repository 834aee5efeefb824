/*
 * Registers the platform block with its item class and six tile entity classes, the wrench item
 * and a GUI item entity. It then sets the creative tab icon and fills Values.stacks with named
 * single stacks. doRegistration keeps this order because the tab icon and the named stacks read
 * Values.blockPlatform and Values.itemWrench, which only the register steps set. Recipes looks its
 * outputs up by these same names.
 */
package dallelin.platforms;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.registry.EntityRegistry;

import dallelin.core.common.RegistryHelper;
import dallelin.platforms.common.block.BlockPlatform;
import dallelin.platforms.common.entity.EntityGuiItem;
import dallelin.platforms.common.item.ItemBlockPlatform;
import dallelin.platforms.common.item.ItemWrench;
import dallelin.platforms.common.tileentity.TileEntityPlatFormer;
import dallelin.platforms.common.tileentity.TileEntityPlatformTypes;

public class Registry
{
	void doRegistration()
	{
		registerBlocks();
		registerItems();
		
		setTabIcon();
		
		registerCustomItemStacks();
	}
	
	private void registerBlocks()
	{
		Values.blockPlatform = RegistryHelper.registerBlock(new BlockPlatform(), ItemBlockPlatform.class, "platform", "platforms.platform");
		
		// Each tile entity class gets its own id under the platforms prefix, and every id must
		// stay unique to its class.
		RegistryHelper.registerTileEntity(TileEntityPlatformTypes.TileEntityPlatformFlat.class, "platforms:platform.flat");
		RegistryHelper.registerTileEntity(TileEntityPlatformTypes.TileEntityPlatformRamp.class, "platforms:platform.ramp");
		RegistryHelper.registerTileEntity(TileEntityPlatformTypes.TileEntityPlatformFloor.class,"platforms:platform.floor");
		RegistryHelper.registerTileEntity(TileEntityPlatformTypes.TileEntityPlatformFrame.class,"platforms:platform.frame");
		RegistryHelper.registerTileEntity(TileEntityPlatformTypes.TileEntityPlatformRise.class, "platforms:platform.rise");
		RegistryHelper.registerTileEntity(TileEntityPlatFormer.class,"platforms:platform.platformer");		
	}
	
	private void registerItems()
	{
		Values.itemWrench = RegistryHelper.registerItem(new ItemWrench(), "wrench", "platforms.wrench");
		// The mod-local entity id is 2, the tracking range is 160 and the update frequency is
		// Integer.MAX_VALUE, with velocity updates sent.
		EntityRegistry.registerModEntity(EntityGuiItem.class, "gui-item", 2, Platforms.INSTANCE, 160, Integer.MAX_VALUE, true);
	}
	
	private void setTabIcon()
	{
		// Metadata 50 matches the "platformer" stack registered below.
		Values.tabPlatforms.setIcon(new ItemStack(Values.blockPlatform, 1, 50));
	}
	
	private void registerCustomItemStacks()
	{
		// If a registration gave null, these guards skip its names, so Recipes' iStack logs that
		// name as missing.
		if (Values.blockPlatform != null)
		{
			Item item = Item.func_150898_a(Values.blockPlatform);
			// The tens digit of the metadata gives the material (wood 0, stone 1, metal 2) and the
			// units digit gives the shape (flat 0, ramp 1, frame 3, rise 4, rail 5). For example,
			// stone_rise is 10 + 4 = 14.
			Values.stacks.put("platformer", iStack(item, 50));
			Values.stacks.put("wood_flat", iStack(item, 0));
			Values.stacks.put("wood_ramp", iStack(item, 1));
			Values.stacks.put("wood_frame", iStack(item, 3));
			Values.stacks.put("wood_rise", iStack(item, 4));
			Values.stacks.put("wood_rail", iStack(item, 5));
			Values.stacks.put("stone_flat", iStack(item, 10));
			Values.stacks.put("stone_ramp", iStack(item, 11));
			Values.stacks.put("stone_frame", iStack(item, 13));
			Values.stacks.put("stone_rise", iStack(item, 14));
			Values.stacks.put("stone_rail", iStack(item, 15));
			Values.stacks.put("metal_flat", iStack(item, 20));
			Values.stacks.put("metal_ramp", iStack(item, 21));
			Values.stacks.put("metal_frame", iStack(item, 23));
			Values.stacks.put("metal_rise", iStack(item, 24));
			Values.stacks.put("metal_rail", iStack(item, 25));
		}
		if (Values.itemWrench != null)	{ Values.stacks.put("wrench", iStack(Values.itemWrench, 0));}
	}
	
	private ItemStack iStack(Item item, int metadata) { return new ItemStack(item, 1, metadata); }
}
