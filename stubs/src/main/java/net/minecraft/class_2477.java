/*
 * Stand-in for Minecraft 1.19.3 Language (class_2477): the en_us translations of every namespace
 * that has registered blocks or items, read from assets/<namespace>/lang/en_us.json.
 */
package net.minecraft;

import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import blue.endless.jankson.Jankson;
import blue.endless.jankson.JsonObject;
import blue.endless.jankson.JsonPrimitive;

public class class_2477
{
	private static final class_2477 INSTANCE = new class_2477();
	private final Map<String, String> translations = new HashMap<>();
	private final Set<String> loaded = new HashSet<>();

	/** getInstance */
	public static class_2477 method_10517() { return INSTANCE; }

	/** get: the key itself when it has no translation */
	public synchronized String method_4679(String key)
	{
		Set<String> namespaces = new HashSet<>();
		class_7923.field_41175.method_10235().forEach(id -> namespaces.add(id.method_12836()));
		class_7923.field_41178.method_10235().forEach(id -> namespaces.add(id.method_12836()));
		// The game loads all translations at resource reload; here each namespace's file is read
		// on the first lookup once that namespace has a registered block or item.
		for (String namespace : namespaces) if (loaded.add(namespace)) load(namespace);
		return translations.getOrDefault(key, key);
	}

	private void load(String namespace)
	{
		try (InputStream in = class_2477.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json"))
		{
			if (in == null) return;
			JsonObject json = Jankson.builder().build().load(in);
			json.forEach((k, v) -> { if (v instanceof JsonPrimitive p) translations.put(k, p.asString()); });
		}
		catch (Exception e) { throw new IllegalStateException("Bad language file of " + namespace, e); }
	}
}
