/*
 * Stand-in for Cloth Config's AutoConfig entry point: registers config classes and hands out
 * their holders.
 */
package me.shedaniel.autoconfig;

import java.util.HashMap;
import java.util.Map;

import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.serializer.ConfigSerializer;

public final class AutoConfig
{
	private static final Map<Class<?>, ConfigHolder<?>> HOLDERS = new HashMap<>();
	
	private AutoConfig()
	{
	}
	
	/** Makes the serializer and holder for a @Config class and loads it from disk. */
	public static synchronized <T extends ConfigData> ConfigHolder<T> register(Class<T> configClass, ConfigSerializer.Factory<T> factory)
	{
		Config definition = configClass.getAnnotation(Config.class);
		if (definition == null)
		{
			throw new IllegalArgumentException(configClass.getName() + " has no @Config");
		}
		ConfigHolder<T> holder = new ConfigHolder<>(configClass, factory.create(definition, configClass));
		if (HOLDERS.putIfAbsent(configClass, holder) != null)
		{
			throw new IllegalStateException(configClass.getName() + " is already registered");
		}
		holder.load();
		return holder;
	}
	
	/** The holder made by register for this class. */
	@SuppressWarnings("unchecked")
	public static synchronized <T extends ConfigData> ConfigHolder<T> getConfigHolder(Class<T> configClass)
	{
		ConfigHolder<T> holder = (ConfigHolder<T>) HOLDERS.get(configClass);
		if (holder == null)
		{
			throw new IllegalStateException(configClass.getName() + " is not registered");
		}
		return holder;
	}
}
