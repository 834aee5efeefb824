/*
 * Stand-in for Minecraft 1.19.3 StateManager (class_2689) and its Builder (class_2690): makes one
 * state per combination of the properties' values; the default is the first of each.
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_2689<O, S extends class_2688<O, S>>
{
	private final Map<String, class_2769<?>> properties;
	private final List<S> states = new ArrayList<>();

	private class_2689(O owner, Map<String, class_2769<?>> properties, class_2691<O, S> factory)
	{
		this.properties = properties;
		List<Map<class_2769<?>, Comparable<?>>> combinations = new ArrayList<>();
		combinations.add(new LinkedHashMap<>());
		for (class_2769<?> property : properties.values())
		{
			List<Map<class_2769<?>, Comparable<?>>> next = new ArrayList<>();
			for (Map<class_2769<?>, Comparable<?>> combination : combinations)
			{
				for (Comparable<?> value : property.method_11898())
				{
					Map<class_2769<?>, Comparable<?>> map = new LinkedHashMap<>(combination);
					map.put(property, value);
					next.add(map);
				}
			}
			combinations = next;
		}
		Map<Map<class_2769<?>, Comparable<?>>, S> table = new HashMap<>();
		for (Map<class_2769<?>, Comparable<?>> combination : combinations)
		{
			S state = factory.create(owner, combination);
			state.table = table;
			table.put(new HashMap<>(combination), state);
			states.add(state);
		}
	}

	/** getStates */
	public List<S> method_11662() { return states; }

	/** getDefaultState */
	public S method_11664() { return states.get(0); }

	public interface class_2691<O, S>
	{
		S create(O owner, Map<class_2769<?>, Comparable<?>> entries);
	}

	public static class class_2690<O, S extends class_2688<O, S>>
	{
		private final O owner;
		private final Map<String, class_2769<?>> properties = new LinkedHashMap<>();

		public class_2690(O owner) { this.owner = owner; }

		/** add */
		public class_2690<O, S> method_11667(class_2769<?>... add)
		{
			// A repeated name silently replaces the earlier property here, and a property with one
			// value is accepted; the game's builder throws IllegalArgumentException for both.
			for (class_2769<?> property : add) properties.put(property.method_11899(), property);
			return this;
		}

		/** build */
		public class_2689<O, S> method_11668(class_2691<O, S> factory) { return new class_2689<>(owner, properties, factory); }
	}
}
