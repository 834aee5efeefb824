/*
 * Declares the mod's settings as one AutoConfig root split into a client part and a common part,
 * which the partitioning serializer registered in Platforms saves as separate files named by each
 * part's @Config name. The client part holds how a wrench sneak-click chooses a platform and the
 * GUI styles. The common part holds frame climbing, craft output and dust covering. After the
 * client part loads, sync forwards the selection mode to the server.
 */
package dallelin.platforms;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;
import me.shedaniel.autoconfig.serializer.PartitioningSerializer;
import me.shedaniel.cloth.clothconfig.shadowed.blue.endless.jankson.Comment;

import net.fabricmc.api.EnvType;
import net.minecraft.class_310;

import dallelin.core.common.DistExecutor;
import dallelin.core.common.network.PacketPlayerConfig;
import dallelin.platforms.common.network.NetworkHandler;

/**
 * Registered once in Platforms.onInitialize, after which Platforms.CONFIG points at the loaded
 * instance rather than the default built there.
 */
@Config(name = Platforms.MOD_ID)
public class Configuration extends PartitioningSerializer.GlobalData
{
	/**
	 * TransitiveObject lays the client fields out directly on the "client" tab instead of behind a
	 * nested entry.
	 */
	@ConfigEntry.Category("client")
	@ConfigEntry.Gui.TransitiveObject
	public ClientFile CLIENT = new ClientFile();
	
	@ConfigEntry.Category("common")
	@ConfigEntry.Gui.TransitiveObject
	public CommonFile COMMON = new CommonFile();
	
	@Config(name = "client")
	public static class ClientFile implements ConfigData
	{
		/**
		 * sync sends the ordinal of the chosen constant, so GUI is 0, CYCLE 1 and MIXED 2 in the
		 * packet; reordering these constants changes what the server receives.
		 */
		public static enum PlatformSelect
		{
			GUI, CYCLE, MIXED
		}
		
		@Comment("Changes what sneak right-clicking on a platform with a wrench will do \r\n" +
		 	"GUI: opens the platform selector GUI \r\n" +
		 	"CYCLE: cycles through the options \r\n" +
		 	"MIXED: uses the GUI if the is more then 5 options")
		public PlatformSelect selection_mode = PlatformSelect.MIXED;
		
		@ConfigEntry.Gui.CollapsibleObject
		@Comment("Select A GUI Style")
		public Menu_GUI GUI_STYLE = new Menu_GUI();
		
		public static class Menu_GUI
		{
			public static enum STYLE
			{
				DEFAULT, VANILLA
			}
			
			@Comment("Platform Builder \r\n" +
					"#Allowed Values: DEFAULT, VANILLA")
			public STYLE platformer = STYLE.DEFAULT;
			
			@Comment("Platform Select Menu \r\n" +
					"#Allowed Values: DEFAULT, VANILLA")
			public STYLE platform_select = STYLE.DEFAULT;
		}
		
		/**
		 * Runs after the client part is read, so the server learns the stored mode without the
		 * player opening the config screen. Any exception from sync is dropped, so a failed send
		 * never turns into a failed config load.
		 */
		@Override
		public void validatePostLoad() throws ValidationException
		{
			ConfigData.super.validatePostLoad();
			
			try { sync(); } catch (Exception e) { /*If this failed to execute they are not loaded yet*/ }
		}
	}
	
	@Config(name = "common")
	public static class CommonFile implements ConfigData
	{
		/**
		 * Each mode maps to two flags: NONE gives false for both, LADDER only walkAscend, SCAFFOLD
		 * only sneakDescend, and HYBRID both.
		 */
		public static enum ClimbMode
		{
			NONE, LADDER, SCAFFOLD, HYBRID;
			
			public boolean sneakDescend()
			{
				return this == SCAFFOLD || this == HYBRID;
			}
			
			/**
			 * True for LADDER and HYBRID, the modes where walking moves the player up.
			 */
			public boolean walkAscend()
			{
				return this == LADDER || this == HYBRID;
			}
		}
		
		@Comment("Sets Frame climbing behaviour \r\n" +
				"NONE: Can not be climbed \r\n" +
				"LADDER: Ascend via walking. Descends automatically. Sneak holds position. \r\n" +
				"SCAFFOLD: Ascend via jumping. Descend via sneaking. Automatically holds position. \r\n" +
				"HYBRID: Ascend via walking. Descend via sneaking. Automatically holds position.")
		public ClimbMode frame_climb_mode = ClimbMode.HYBRID;
		
		@ConfigEntry.Gui.CollapsibleObject
		@Comment("Craft Output Control")
		public Menu_Crafting CRAFTING = new Menu_Crafting();
		
		public static class Menu_Crafting
		{
			@Comment("Multiplies the craft amount by the given value if a 'compressed' block is used (2x value if two are used) \r\n" +
					"See 'data/c/tags/items/storage_blocks.json' to know what qualifies \r\n" +
					"Note: Final value will be capped at a full stack")
			@ConfigEntry.BoundedDiscrete(min = 1l, max = 16l)
			public int blockMultiplier = 4;
			
			/**
			 * Base craft amounts per platform type; the config screen keeps each between 1 and 16.
			 */
			@ConfigEntry.BoundedDiscrete(min = 1l, max = 16l)
			public int flat = 4;
			
			@ConfigEntry.BoundedDiscrete(min = 1l, max = 16l)
			public int floor = 2;
			
			@ConfigEntry.BoundedDiscrete(min = 1l, max = 16l)
			public int ramp = 2;
			
			@ConfigEntry.BoundedDiscrete(min = 1l, max = 16l)
			public int frame = 2;
			
			@ConfigEntry.BoundedDiscrete(min = 1l, max = 16l)
			public int rise = 4;
			
			@ConfigEntry.BoundedDiscrete(min = 1l, max = 16l)
			public int rail = 4;
		}
		
		@ConfigEntry.Gui.CollapsibleObject
		@Comment("Platform Dust Covering Options")
		public Menu_DustCovering COVERING = new Menu_DustCovering();
		
		public static class Menu_DustCovering
		{
			@Comment("Enables the manual placement of sand, snow, and gravel via sneak place \r\n" +
					"Other blocks are supported as long as the extend FallingBlock and use Material.SAND")
			public boolean canManuallyAdd = true;
			
			@Comment("When enabled the amount of snow/sand built up on platforms will change with the weather")
			public boolean isEnvironmentReactive = true;
			
			@Comment("When enabled walking on platforms will disturb the collected snow/sand \r\n" +
					"Regardless of setting you can still remove layers by right clicking with a shovel")
			public boolean isEntityReactive = true;
			
			@Comment("1 in x chance sand will passively accumulate \r\n" +
					"Disabled when set to zero, or when 'isEnvironmentReactive' is disabled")
			@ConfigEntry.BoundedDiscrete(min = 0L, max = 100L)
			public int chanceSand = 4;
			
			@Comment("1 in x chance sand will accumulate during a storm \r\n" +
					"Disabled when set to zero, or when 'isEnvironmentReactive' is disabled")
			@ConfigEntry.BoundedDiscrete(min = 1L, max = 100L)
			public int chanceSandStorm = 3;
			
			@Comment("1 in x chance snow will accumulate while snowing \r\n" +
					"Disabled when set to zero, or when 'isEnvironmentReactive' is disabled")
			@ConfigEntry.BoundedDiscrete(min = 1L, max = 100L)
			public int chanceSnow = 3;
			
			@Comment("1 in x chance rain will wash away dust layers \r\n" +
					"Disabled when set to zero, or when 'isEnvironmentReactive' is disabled")
			@ConfigEntry.BoundedDiscrete(min = 1L, max = 100L)
			public int chanceRainWash = 3;
		}
	}
	
	/**
	 * Platforms.CONFIG is read when the queued task runs, not when sync is called, so a reload
	 * that replaced CONFIG in between is what gets sent. A failure while building or sending the
	 * packet is swallowed inside the task, apart from the catch in validatePostLoad, which only
	 * covers scheduling.
	 */
	public static void sync()
	{
		DistExecutor.runWhenOn(EnvType.CLIENT, () -> () -> class_310.method_1551().execute(() ->
		{
			try { NetworkHandler.sendToServer(PacketPlayerConfig.sync(Values.CONFIGKEY_SELECT, Platforms.CONFIG.CLIENT.selection_mode.ordinal())); }
			catch (Exception e) { /*If this failed to execute they are not loaded yet*/ }
		}));
	}
}
