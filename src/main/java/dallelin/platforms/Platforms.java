/*
 * Mod entry point: the loader constructs it, which sets INSTANCE and LOGGER, then calls
 * onInitialize to register content, config, networking and the block right-click handler, in that
 * order.
 */
package dallelin.platforms;

import com.mojang.logging.LogUtils;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.serializer.JanksonConfigSerializer;
import me.shedaniel.autoconfig.serializer.PartitioningSerializer;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1269;

import org.slf4j.Logger;

import dallelin.platforms.common.misc.EventHandler;
import dallelin.platforms.common.network.NetworkHandler;

@SuppressWarnings("deprecation")
public class Platforms implements ModInitializer
{
	public static final String MOD_ID = "platforms";
	public static Platforms INSTANCE = null;
	public static Logger LOGGER = null;
	
	/**
	 * Holds defaults until onInitialize swaps in the loaded instance, so earlier reads see default
	 * values rather than null.
	 */
	public static Configuration CONFIG = new Configuration();
	
	public Platforms()
	{
		INSTANCE = this;
		LOGGER = LogUtils.getLogger();
	}
	
	@Override
	public void onInitialize()
	{
		Roster.process();
		
		// PartitioningSerializer.wrap makes each category field of Configuration its own
		// Jankson-format file.
		AutoConfig.register(Configuration.class, PartitioningSerializer.wrap(JanksonConfigSerializer::new));
		CONFIG = AutoConfig.getConfigHolder(Configuration.class).getConfig();
		// A reload replaces the instance, so CONFIG follows it before the new values are synced.
		AutoConfig.getConfigHolder(Configuration.class).registerLoadListener((holder, config) -> { CONFIG = config; return class_1269.field_5811; });
		
		NetworkHandler.initialise();
		
		UseBlockCallback.EVENT.register(EventHandler::playerRightClickBlock);
	}
}
