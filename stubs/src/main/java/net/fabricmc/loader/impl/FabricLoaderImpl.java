/*
 * Stand-in for Fabric Loader's implementation (net.fabricmc.loader.impl.FabricLoaderImpl): the mods
 * read from every fabric.mod.json on the game's classpath, their entrypoints, mixin configs and
 * access wideners. The host runs a client with its integrated server.
 */
package net.fabricmc.loader.impl;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import blue.endless.jankson.Jankson;
import blue.endless.jankson.JsonArray;
import blue.endless.jankson.JsonElement;
import blue.endless.jankson.JsonObject;
import blue.endless.jankson.JsonPrimitive;
import blue.endless.jankson.api.SyntaxError;
import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;

public class FabricLoaderImpl implements FabricLoader
{
	/** The one loader of the running game (FabricLoader.getInstance()). */
	public static final FabricLoaderImpl INSTANCE = new FabricLoaderImpl();

	/** Mods every Fabric game has without a fabric.mod.json of their own on the classpath. */
	private static final List<String> BUILTIN_MODS = List.of("minecraft", "java", "fabricloader");

	/** What the loader keeps of one fabric.mod.json. */
	private record Mod(String id, Map<String, List<String>> entrypoints, List<String> mixins, String accessWidener)
	{
	}

	/** The mods by id, in classpath order. */
	private final Map<String, Mod> mods = new LinkedHashMap<>();
	/** The folder the game was started in. */
	private final Path gameDir = Paths.get("").toAbsolutePath();

	/** Reads every fabric.mod.json visible to this class's loader (the game's), in classpath order. */
	private FabricLoaderImpl()
	{
		Jankson jankson = Jankson.builder().build();

		try
		{
			for (URL url : Collections.list(FabricLoaderImpl.class.getClassLoader().getResources("fabric.mod.json")))
			{
				try (InputStream in = url.openStream())
				{
					Mod mod = read(jankson.load(in), url);

					if (mods.putIfAbsent(mod.id(), mod) != null)
					{
						throw new IllegalStateException("mod " + mod.id() + " is on the classpath twice: " + url);
					}
				}
			}
		}
		catch (IOException e)
		{
			throw new UncheckedIOException("could not read the mods' fabric.mod.json", e);
		}
		catch (SyntaxError e)
		{
			throw new IllegalStateException("bad fabric.mod.json: " + e.getCompleteMessage(), e);
		}
	}

	/** One mod from its fabric.mod.json; entrypoint and mixin entries may be plain strings or objects. */
	private static Mod read(JsonObject json, URL url)
	{
		String id = json.get(String.class, "id");

		if (id == null)
		{
			throw new IllegalStateException(url + " has no mod id");
		}

		Map<String, List<String>> entrypoints = new HashMap<>();
		JsonObject points = json.getObject("entrypoints");

		if (points != null)
		{
			points.forEach((key, list) -> entrypoints.put(key, strings(list, "value")));
		}

		return new Mod(id, entrypoints, strings(json.get("mixins"), "config"), json.get(String.class, "accessWidener"));
	}

	/** The strings of a JSON array (or one value); an object entry gives its member named key. */
	private static List<String> strings(JsonElement element, String key)
	{
		List<String> values = new ArrayList<>();

		for (JsonElement entry : element instanceof JsonArray array ? array : element == null ? List.<JsonElement>of() : List.of(element))
		{
			JsonElement value = entry instanceof JsonObject object ? object.get(key) : entry;

			if (value instanceof JsonPrimitive primitive)
			{
				values.add(primitive.asString());
			}
		}

		return values;
	}

	/** A new instance of every class declared under the key, in mod order; each class once per call. */
	@Override
	public <T> List<T> getEntrypoints(String key, Class<T> type)
	{
		Map<String, T> made = new LinkedHashMap<>();

		for (Mod mod : mods.values())
		{
			for (String name : mod.entrypoints().getOrDefault(key, List.of()))
			{
				if (made.containsKey(name))
				{
					continue;
				}

				try
				{
					// The loader's own class loader is the game's, so the entrypoints link to the game's classes.
					Class<?> c = Class.forName(name, true, FabricLoaderImpl.class.getClassLoader());
					made.put(name, type.cast(c.getDeclaredConstructor().newInstance()));
				}
				catch (ReflectiveOperationException | ClassCastException e)
				{
					throw new IllegalStateException("mod " + mod.id() + ": could not create its '" + key + "' entrypoint " + name, e);
				}
			}
		}

		return new ArrayList<>(made.values());
	}

	/** Calls the action on every entrypoint under the key, in mod order. */
	public <T> void invokeEntrypoints(String key, Class<T> type, Consumer<T> action)
	{
		getEntrypoints(key, type).forEach(action);
	}

	/** Whether a mod with the id is on the classpath (or is one of Fabric's built-in mods). */
	@Override
	public boolean isModLoaded(String id)
	{
		return mods.containsKey(id) || BUILTIN_MODS.contains(id);
	}

	/** Always the client: the host runs a client with its integrated server. */
	@Override
	public EnvType getEnvironmentType()
	{
		return EnvType.CLIENT;
	}

	/** The absolute working directory the game was started in. */
	@Override
	public Path getGameDir()
	{
		return gameDir;
	}

	/** gameDir/config, made when first asked for. */
	@Override
	public Path getConfigDir()
	{
		Path dir = gameDir.resolve("config");

		try
		{
			Files.createDirectories(dir);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException("could not create " + dir, e);
		}

		return dir;
	}

	/** The mixin config files the mods name, each with its mod's id, in mod order (read by KnotClassLoader). */
	public Map<String, String> getMixinConfigs()
	{
		Map<String, String> configs = new LinkedHashMap<>();
		mods.values().forEach(mod -> mod.mixins().forEach(config -> configs.put(config, mod.id())));
		return configs;
	}

	/** The access widener files the mods name, in mod order (read by KnotClassLoader). */
	public List<String> getAccessWideners()
	{
		List<String> wideners = new ArrayList<>();
		mods.values().stream().filter(mod -> mod.accessWidener() != null).forEach(mod -> wideners.add(mod.accessWidener()));
		return wideners;
	}
}
