/*
 * Stand-in for Cloth Config's AutoConfig ConfigHolder: keeps the loaded instance of one
 * registered config class and its serializer.
 */
package me.shedaniel.autoconfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import me.shedaniel.autoconfig.event.ConfigSerializeEvent;
import me.shedaniel.autoconfig.serializer.ConfigSerializer;
import net.minecraft.class_1269;

public final class ConfigHolder<T extends ConfigData>
{
	private static final Logger LOGGER = LoggerFactory.getLogger("AutoConfig");
	
	private final Class<T> configClass;
	private final ConfigSerializer<T> serializer;
	private T config;
	private final List<ConfigSerializeEvent.Load<T>> loadListeners = new ArrayList<>();
	
	ConfigHolder(Class<T> configClass, ConfigSerializer<T> serializer)
	{
		this.configClass = configClass;
		this.serializer = serializer;
	}
	
	/** The instance from the last load(). */
	public T getConfig()
	{
		return config;
	}
	
	/**
	 * Reads the file(s), writes them back so new keys and comments appear, then runs
	 * validatePostLoad; a failure leaves the defaults in use.
	 */
	public void load()
	{
		T read;
		try
		{
			read = serializer.deserialize();
		}
		catch (IOException e)
		{
			// An unreadable file is left as it is for the player to mend.
			LOGGER.error("Failed to read config {}, using defaults", configClass.getName(), e);
			config = serializer.createDefault();
			return;
		}
		for (ConfigSerializeEvent.Load<T> listener : loadListeners)
			if (listener.onLoad(this, read) == class_1269.field_5814) return;
		config = read;
		save();
		try
		{
			config.validatePostLoad();
		}
		catch (ConfigData.ValidationException e)
		{
			LOGGER.error("Config {} is invalid, using defaults", configClass.getName(), e);
			config = serializer.createDefault();
		}
	}
	
	public void registerLoadListener(ConfigSerializeEvent.Load<T> listener)
	{
		loadListeners.add(listener);
	}
	
	/** Writes the current instance to its file(s). */
	public void save()
	{
		try
		{
			serializer.serialize(config);
		}
		catch (IOException e)
		{
			LOGGER.error("Failed to save config {}", configClass.getName(), e);
		}
	}
}
