/*
 * Registers the mod's blocks, tile types, items and container type through Java class
 * initialization. process creates the shared REGISTRY, then each empty init call makes the JVM
 * initialize that nested class, whose static field initializers call REGISTRY in declaration
 * order. REGISTRY is cleared afterward, so the nested classes must be initialized inside process;
 * a first use of one later would hit a null REGISTRY and fail in its static initializer.
 */
package dallelin.platforms;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_3917;

import dallelin.core.common.RegistryHelper;
import dallelin.platforms.common.block.BlockPlatFormer;
import dallelin.platforms.common.block.BlockPlatformBase;
import dallelin.platforms.common.block.BlockPlatformFlat;
import dallelin.platforms.common.block.BlockPlatformFloor;
import dallelin.platforms.common.block.BlockPlatformFrame;
import dallelin.platforms.common.block.BlockPlatformRail;
import dallelin.platforms.common.block.BlockPlatformRamp;
import dallelin.platforms.common.block.BlockPlatformRise;
import dallelin.platforms.common.inventory.ContainerPlatFormer;
import dallelin.platforms.common.item.ItemBlockPlatform;
import dallelin.platforms.common.item.ItemWrench;
import dallelin.platforms.common.misc.EnumPlatformType;
import dallelin.platforms.common.tileentity.TileEntityPlatFormer;
import dallelin.platforms.common.tileentity.TileEntityPlatformFlat;
import dallelin.platforms.common.tileentity.TileEntityPlatformFloor;
import dallelin.platforms.common.tileentity.TileEntityPlatformFrame;
import dallelin.platforms.common.tileentity.TileEntityPlatformIncline;
import dallelin.platforms.common.tileentity.TileEntityPlatformRailing;

public class Roster
{
	/**
	 * Non-null only while process runs; every field initializer in the nested classes depends on
	 * it.
	 */
	static RegistryHelper REGISTRY;
	
	static void process()
	{
		REGISTRY = new RegistryHelper(Platforms.MOD_ID);
		
		// Blocks goes first because Tiles and Items pass its fields in; touching a Blocks field
		// would initialize it anyway, but calling it first keeps the registration order fixed.
		Blocks.init();
		Tiles.init();
		Items.init();
		Containers.init();
		
		REGISTRY = null;
		
		// Runs after REGISTRY is cleared and only reads Roster.Items fields, which are already set
		// by then.
		CreativeTabs.init();
	}
	
	public static class Blocks
	{
		/**
		 * An empty body is enough: calling any static method initializes the class, running the
		 * field initializers below.
		 */
		static void init() {}
		
		public static final class_2248 PLATFORMER = REGISTRY.addBlock("platformer", new BlockPlatFormer());
		public static final BlockPlatformBase FLAT = REGISTRY.addBlock("flat", new BlockPlatformFlat());
		public static final BlockPlatformBase FLOOR = REGISTRY.addBlock("floor", new BlockPlatformFloor());
		public static final BlockPlatformBase FRAME = REGISTRY.addBlock("frame", new BlockPlatformFrame());
		public static final BlockPlatformBase RAMP = REGISTRY.addBlock("ramp", new BlockPlatformRamp());
		public static final BlockPlatformBase RISE = REGISTRY.addBlock("rise", new BlockPlatformRise());
		public static final BlockPlatformBase RAIL = REGISTRY.addBlock("rail", new BlockPlatformRail());
	}
	
	public static class Tiles
	{
		static void init() {}
		
		public static class_2591<TileEntityPlatFormer> PLATFORMER = REGISTRY.add("platformer", TileEntityPlatFormer::new, Blocks.PLATFORMER);
		public static class_2591<TileEntityPlatformFlat> PLATFORM_FLAT = REGISTRY.add("flat", TileEntityPlatformFlat::new, Blocks.FLAT);
		public static class_2591<TileEntityPlatformFloor> PLATFORM_FLOOR = REGISTRY.add("floor", TileEntityPlatformFloor::new, Blocks.FLOOR);
		public static class_2591<TileEntityPlatformFrame> PLATFORM_FRAME = REGISTRY.add("frame", TileEntityPlatformFrame::new, Blocks.FRAME);
		public static class_2591<TileEntityPlatformIncline> PLATFORM_RAMP = REGISTRY.add("ramp", TileEntityPlatformIncline::new, Blocks.RAMP);
		/**
		 * One type serves both the RAIL and RISE blocks and uses TileEntityPlatformRailing, so
		 * there is no separate rail tile type even though the field and id say rise.
		 */
		public static class_2591<TileEntityPlatformRailing> PLATFORM_RISE = REGISTRY.add("rise", TileEntityPlatformRailing::new, Blocks.RAIL, Blocks.RISE);
	}
	
	public static class Items
	{
		static void init() {}
		
		private static FabricItemSettings stackable() { return new FabricItemSettings(); }
		/**
		 * singleton builds on stackable and caps the stack at one; only WRENCH uses it.
		 */
		private static FabricItemSettings singleton() { return stackable().maxCount(1); }
		
		public static final class_1792 PLATFORMER = REGISTRY.addItem("platformer", new class_1747(Blocks.PLATFORMER, stackable()));
		public static final ItemBlockPlatform FLAT = REGISTRY.addItem("flat", new ItemBlockPlatform(EnumPlatformType.FLAT, Blocks.FLAT, stackable()));
		public static final ItemBlockPlatform FLOOR = REGISTRY.addItem("floor", new ItemBlockPlatform(EnumPlatformType.FLOOR, Blocks.FLOOR, stackable()));
		public static final ItemBlockPlatform FRAME = REGISTRY.addItem("frame", new ItemBlockPlatform(EnumPlatformType.FRAME, Blocks.FRAME, stackable()));
		public static final ItemBlockPlatform RAMP = REGISTRY.addItem("ramp", new ItemBlockPlatform(EnumPlatformType.RAMP, Blocks.RAMP, stackable()));
		public static final ItemBlockPlatform RISE = REGISTRY.addItem("rise", new ItemBlockPlatform(EnumPlatformType.RISE, Blocks.RISE, stackable()));
		public static final ItemBlockPlatform RAIL = REGISTRY.addItem("rail", new ItemBlockPlatform(EnumPlatformType.RAIL, Blocks.RAIL, stackable()));
		public static final ItemWrench WRENCH = REGISTRY.addItem("wrench", new ItemWrench(singleton()));
	}
	
	public static class Containers
	{
		static void init() {}
		
		/**
		 * Resolves a tile from the opening inventory and the extra data, and builds the container
		 * only when that tile is a TileEntityPlatFormer; any other result makes the factory return
		 * null.
		 */
		public static class_3917<ContainerPlatFormer> PLATFORMER = REGISTRY.add("platformer", (windowId, inv, data) -> {
			class_2586 tile = inv.field_7546.field_6002.method_8321(data.method_10811());
			return tile instanceof TileEntityPlatFormer ? new ContainerPlatFormer(windowId, inv, (TileEntityPlatFormer)tile) : null;
		});
	}
}
