/*
 * Stand-in for Fabric Loader's Mixin global property service (Mixin's "blackboard"): Mixin's shared
 * settings, kept in a plain map.
 */
package net.fabricmc.loader.impl.launch;

import java.util.HashMap;
import java.util.Map;

import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IPropertyKey;

public class MixinGlobalProperties implements IGlobalPropertyService
{
	/** A property's key: its name. */
	private record Key(String name) implements IPropertyKey
	{
	}

	/** The properties by name. */
	private final Map<String, Object> properties = new HashMap<>();

	/** The key for a property name. */
	@Override
	public IPropertyKey resolveKey(String name)
	{
		return new Key(name);
	}

	/** The property's value, or null. */
	@Override
	@SuppressWarnings("unchecked")
	public synchronized <T> T getProperty(IPropertyKey key)
	{
		return (T) properties.get(((Key) key).name());
	}

	/** Sets the property's value. */
	@Override
	public synchronized void setProperty(IPropertyKey key, Object value)
	{
		properties.put(((Key) key).name(), value);
	}

	/** The property's value, or the default when unset. */
	@Override
	@SuppressWarnings("unchecked")
	public synchronized <T> T getProperty(IPropertyKey key, T defaultValue)
	{
		return (T) properties.getOrDefault(((Key) key).name(), defaultValue);
	}

	/** The property's value as text, or the default when unset. */
	@Override
	public synchronized String getPropertyString(IPropertyKey key, String defaultValue)
	{
		Object value = properties.get(((Key) key).name());
		return value != null ? value.toString() : defaultValue;
	}
}
