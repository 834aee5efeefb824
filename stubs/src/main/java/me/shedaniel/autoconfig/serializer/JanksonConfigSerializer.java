/*
 * Stand-in for Cloth Config's AutoConfig JanksonConfigSerializer: keeps one config class in
 * "<config dir>/<@Config name>.json5", using the Jankson library.
 */
package me.shedaniel.autoconfig.serializer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import blue.endless.jankson.Jankson;
import blue.endless.jankson.JsonElement;
import blue.endless.jankson.JsonGrammar;
import blue.endless.jankson.JsonObject;
import blue.endless.jankson.api.SyntaxError;
import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.cloth.clothconfig.shadowed.blue.endless.jankson.Comment;
import net.fabricmc.loader.api.FabricLoader;

public class JanksonConfigSerializer<T extends ConfigData> implements ConfigSerializer<T>
{
	private static final Logger LOGGER = LoggerFactory.getLogger("AutoConfig");
	private static final Jankson JANKSON = Jankson.builder().build();
	
	private final Class<T> configClass;
	private final Path path;
	
	public JanksonConfigSerializer(Config definition, Class<T> configClass)
	{
		this.configClass = configClass;
		this.path = FabricLoader.getInstance().getConfigDir().resolve(definition.name() + ".json5");
	}
	
	/** Writes every field as JSON5, with each field's @Comment text above it. */
	@Override
	public void serialize(T config) throws IOException
	{
		JsonObject json = (JsonObject) JANKSON.toJson(config);
		addComments(json, configClass);
		Files.createDirectories(path.getParent());
		Files.writeString(path, json.toJson(JsonGrammar.JSON5) + "\n", StandardCharsets.UTF_8);
	}
	
	/** Reads the file into a default instance, so keys missing from the file keep their defaults. */
	@Override
	public T deserialize() throws IOException
	{
		T config = createDefault();
		if (Files.exists(path))
		{
			try
			{
				read(JANKSON.load(path.toFile()), config);
			}
			catch (SyntaxError e)
			{
				throw new IOException(path + ": " + e.getCompleteMessage(), e);
			}
		}
		return config;
	}
	
	/** A new instance made with the class's public no-argument constructor. */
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
	
	/**
	 * Sets each field of target from its key in json, going into nested objects; keys with no
	 * field are ignored and a value Jankson cannot convert leaves the field as it was.
	 */
	private void read(JsonObject json, Object target)
	{
		for (Field field : fields(target.getClass()))
		{
			JsonElement value = json.get(field.getName());
			try
			{
				Object current = field.get(target);
				if (value instanceof JsonObject nested && current != null && !(current instanceof Map))
				{
					// Field by field, so one bad value does not reset the rest of the object.
					read(nested, current);
				}
				else if (value != null)
				{
					Object converted = JANKSON.getMarshaller().marshall(field.getGenericType(), value);
					if (converted == null)
					{
						throw new IllegalArgumentException(value.toJson());
					}
					field.set(target, converted);
				}
			}
			catch (ReflectiveOperationException | RuntimeException e)
			{
				LOGGER.warn("{}: ignoring bad value for {}: {}", path, field.getName(), e.getMessage());
			}
		}
	}
	
	/** Sets each field's @Comment on its key in json, going into nested objects too. */
	private static void addComments(JsonObject json, Class<?> type)
	{
		for (Field field : fields(type))
		{
			Comment comment = field.getAnnotation(Comment.class);
			if (comment != null && json.containsKey(field.getName()))
			{
				// Jankson only knows its own @Comment, so the mod's is copied over by hand. Lines
				// are split at \n only, so a \r would be left at each line end.
				json.setComment(field.getName(), comment.value().replace("\r", ""));
			}
			if (json.get(field.getName()) instanceof JsonObject nested && !Map.class.isAssignableFrom(field.getType()))
			{
				addComments(nested, field.getType());
			}
		}
	}
	
	/** The non-static, non-transient fields of type and its superclasses, made accessible. */
	private static List<Field> fields(Class<?> type)
	{
		List<Field> fields = new ArrayList<>();
		for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass())
		{
			for (Field field : c.getDeclaredFields())
			{
				if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers()))
				{
					field.setAccessible(true);
					fields.add(field);
				}
			}
		}
		return fields;
	}
}
