/*
 * Stand-in for Cloth Config's AutoConfig PartitioningSerializer: splits a root config into its
 * module fields and keeps each module in its own file, "<root name>/<module name>".
 */
package me.shedaniel.autoconfig.serializer;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;

public final class PartitioningSerializer<T extends PartitioningSerializer.GlobalData, M extends ConfigData> implements ConfigSerializer<T>
{
	private final Class<T> configClass;
	private final Map<Field, ConfigSerializer<M>> modules = new LinkedHashMap<>();
	
	@SuppressWarnings("unchecked")
	private PartitioningSerializer(Config definition, Class<T> configClass, ConfigSerializer.Factory<M> inner)
	{
		this.configClass = configClass;
		for (Field field : moduleFields(configClass))
		{
			Config module = field.getType().getAnnotation(Config.class);
			if (module == null || !ConfigData.class.isAssignableFrom(field.getType()))
			{
				throw new IllegalStateException("Invalid module: " + field);
			}
			// The module's file name is nested under the root's name, as a folder.
			modules.put(field, inner.create(new Named(definition.name() + "/" + module.name()), (Class<M>) field.getType()));
		}
	}
	
	/** A factory that hands each module of the root class to a serializer made by inner. */
	public static <T extends GlobalData, M extends ConfigData> ConfigSerializer.Factory<T> wrap(ConfigSerializer.Factory<M> inner)
	{
		return (definition, configClass) -> new PartitioningSerializer<>(definition, configClass, inner);
	}
	
	/** Writes each module to its own file. */
	@Override
	@SuppressWarnings("unchecked")
	public void serialize(T config) throws IOException
	{
		for (Map.Entry<Field, ConfigSerializer<M>> module : modules.entrySet())
		{
			module.getValue().serialize((M) get(module.getKey(), config));
		}
	}
	
	/** A default root whose modules are each read from their own file. */
	@Override
	public T deserialize() throws IOException
	{
		T config = createDefault();
		for (Map.Entry<Field, ConfigSerializer<M>> module : modules.entrySet())
		{
			M value = module.getValue().deserialize();
			try
			{
				module.getKey().set(config, value);
			}
			catch (IllegalAccessException e)
			{
				throw new IllegalStateException(e);
			}
		}
		return config;
	}
	
	/** A new root made with its no-argument constructor; its field initialisers give the modules. */
	@Override
	public T createDefault()
	{
		try
		{
			return configClass.getConstructor().newInstance();
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException("Cannot create " + configClass.getName(), e);
		}
	}
	
	/** The non-static fields of the root class, each of which must be a module. */
	private static Field[] moduleFields(Class<?> configClass)
	{
		return Arrays.stream(configClass.getDeclaredFields()).filter(field -> !Modifier.isStatic(field.getModifiers())).toArray(Field[]::new);
	}
	
	private static Object get(Field field, Object owner)
	{
		try
		{
			return field.get(owner);
		}
		catch (IllegalAccessException e)
		{
			throw new IllegalStateException(e);
		}
	}
	
	/** A @Config value carrying the module's file name, for the module serializers. */
	private record Named(String name) implements Config
	{
		@Override
		public Class<? extends Annotation> annotationType()
		{
			return Config.class;
		}
	}
	
	/** Base of a root config whose every non-static field is a public @Config ConfigData module. */
	public abstract static class GlobalData implements ConfigData
	{
		/** Runs each module's validatePostLoad, in field order. */
		@Override
		public final void validatePostLoad() throws ValidationException
		{
			for (Field field : moduleFields(getClass()))
			{
				((ConfigData) get(field, this)).validatePostLoad();
			}
		}
	}
}
