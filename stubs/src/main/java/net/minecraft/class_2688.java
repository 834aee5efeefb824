/*
 * Stand-in for Minecraft 1.19.3 State (class_2688): one combination of property values. States
 * are made once by the StateManager, so with() returns the shared instance.
 */
package net.minecraft;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class class_2688<O, S>
{
	protected final O field_24739;
	private final Map<class_2769<?>, Comparable<?>> entries;
	Map<Map<class_2769<?>, Comparable<?>>, S> table;

	protected class_2688(O owner, Map<class_2769<?>, Comparable<?>> entries)
	{
		this.field_24739 = owner;
		this.entries = entries;
	}

	/** get */
	public <T extends Comparable<T>> T method_11654(class_2769<T> property)
	{
		Comparable<?> value = entries.get(property);
		if (value == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + field_24739);
		return property.method_11902().cast(value);
	}

	/** with */
	public <T extends Comparable<T>, V extends T> S method_11657(class_2769<T> property, V value)
	{
		if (!entries.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + field_24739);
		Map<class_2769<?>, Comparable<?>> wanted = new HashMap<>(entries);
		wanted.put(property, value);
		S state = table.get(wanted);
		if (state == null) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + field_24739);
		return state;
	}

	/** contains */
	public boolean method_28498(class_2769<?> property) { return entries.containsKey(property); }

	/** getProperties */
	public Collection<class_2769<?>> method_28501() { return entries.keySet(); }

	/** getEntries */
	public Map<class_2769<?>, Comparable<?>> method_11656() { return entries; }

	@Override
	public String toString()
	{
		// The game prints properties in square brackets, comma-joined, and nothing for a state
		// without properties; this stub prints Java map text, {} when empty.
		Map<String, Object> shown = new LinkedHashMap<>();
		entries.forEach((k, v) -> shown.put(k.method_11899(), v));
		return field_24739 + shown.toString();
	}
}
