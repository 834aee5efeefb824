/*
 * Stand-in for Minecraft 1.19.3 NbtCompound (class_2487): a map from keys to nested compounds,
 * lists of compounds, or primitive values. Written to bytes by PacketByteBuf.
 */
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class class_2487 implements class_2520
{
	/**
	 * Kept in insertion order, unlike the game's hash map, so written and printed key order
	 * follows the puts.
	 */
	final Map<String, Object> entries = new LinkedHashMap<>();

	/** put: a compound or list is stored as it is */
	public class_2520 method_10566(String key, class_2520 element) { entries.put(key, element); return element; }

	public void method_10556(String key, boolean value) { entries.put(key, (byte) (value ? 1 : 0)); }

	public void method_10567(String key, byte value) { entries.put(key, value); }

	public void method_10582(String key, String value) { entries.put(key, value); }

	public boolean method_10545(String key) { return entries.containsKey(key); }

	public class_2487 method_10562(String key) { return entries.get(key) instanceof class_2487 c ? c : new class_2487(); }

	public class_2499 method_10554(String key) { return entries.get(key) instanceof class_2499 l ? l : new class_2499(); }

	public String method_10558(String key) { return entries.get(key) instanceof String s ? s : ""; }

	public byte method_10571(String key) { return entries.get(key) instanceof Number n ? n.byteValue() : 0; }

	public boolean method_10577(String key) { return method_10571(key) != 0; }

	public boolean method_33133() { return entries.isEmpty(); }

	public Set<String> method_10541() { return entries.keySet(); }

	/** copy */
	public class_2487 method_10553()
	{
		class_2487 copy = new class_2487();
		entries.forEach((k, v) -> copy.entries.put(k, v instanceof class_2520 e ? e.method_10707() : v));
		return copy;
	}

	@Override
	public class_2520 method_10707() { return method_10553(); }

	@Override
	public boolean equals(Object o) { return o instanceof class_2487 c && c.entries.equals(entries); }

	@Override
	public int hashCode() { return entries.hashCode(); }

	/**
	 * The game prints SNBT such as {a:1b}; this prints Java map text such as {a=1}.
	 */
	@Override
	public String toString() { return entries.toString(); }
}
