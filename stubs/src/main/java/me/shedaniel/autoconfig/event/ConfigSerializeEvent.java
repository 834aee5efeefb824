/*
 * Stand-in for Cloth Config's AutoConfig ConfigSerializeEvent: listeners told of each load.
 */
package me.shedaniel.autoconfig.event;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.ConfigHolder;
import net.minecraft.class_1269;

public final class ConfigSerializeEvent
{
	@FunctionalInterface
	public interface Load<T extends ConfigData>
	{
		/** Called with the newly read instance, before it is validated; FAIL keeps the old one. */
		class_1269 onLoad(ConfigHolder<T> holder, T config);
	}
}
