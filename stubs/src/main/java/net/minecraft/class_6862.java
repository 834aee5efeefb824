/*
 * Stand-in for Minecraft 1.19.3 TagKey (class_6862): a block or item tag, whose entries are
 * vanilla's own (given in code) and those read from data/<namespace>/tags/<blocks|items>/<path>.json
 * in every classpath root, merged.
 */
package net.minecraft;

import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

import blue.endless.jankson.Jankson;
import blue.endless.jankson.JsonArray;
import blue.endless.jankson.JsonElement;
import blue.endless.jankson.JsonObject;
import blue.endless.jankson.JsonPrimitive;

public class class_6862<T>
{
	private final String folder;
	private final class_2960 id;
	private final Set<class_2960> builtin;
	private Set<class_2960> entries;

	class_6862(String folder, class_2960 id, Set<class_2960> builtin)
	{
		this.folder = folder;
		this.id = id;
		this.builtin = builtin;
	}

	/** of: a tag of the registry the key names */
	public static <T> class_6862<T> method_40092(class_5321<? extends class_2378<T>> registry, class_2960 id)
	{
		return new class_6862<>(registry.method_29177().method_12832() + "s", id, Set.of());
	}

	/** id */
	public class_2960 comp_327() { return id; }

	/** Whether the registry id is listed in the tag. */
	public synchronized boolean contains(class_2960 entry)
	{
		if (entries == null) entries = load();
		return entries.contains(entry);
	}

	private Set<class_2960> load()
	{
		Set<class_2960> set = new HashSet<>(builtin);
		try
		{
			Enumeration<URL> files = class_6862.class.getClassLoader().getResources("data/" + id.method_12836() + "/tags/" + folder + "/" + id.method_12832() + ".json");
			while (files.hasMoreElements())
			{
				try (InputStream in = files.nextElement().openStream())
				{
					JsonObject json = Jankson.builder().build().load(in);
					JsonElement values = json.get("values");
					if (values instanceof JsonArray array) for (JsonElement e : array) if (e instanceof JsonPrimitive p) set.add(new class_2960(p.asString()));
				}
			}
		}
		catch (Exception e) { throw new IllegalStateException("Bad tag " + id, e); }
		return set;
	}
}
