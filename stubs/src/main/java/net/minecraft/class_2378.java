/*
 * Stand-in for Minecraft 1.19.3 Registry (class_2378): ids to entries, in registration order.
 */
package net.minecraft;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class class_2378<T> implements Iterable<T>
{
	private final Map<class_2960, T> byId = new LinkedHashMap<>();
	private final Map<T, class_2960> ids = new LinkedHashMap<>();

	/** register: an id or an entry registers once */
	public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry)
	{
		if (registry.byId.containsKey(id) || registry.ids.containsKey(entry)) throw new IllegalStateException("Registered twice: " + id);
		registry.byId.put(id, entry);
		registry.ids.put(entry, id);
		// Fabric API links a block to its BlockItem when the item is registered.
		if (entry instanceof class_1747 item) item.method_7713(class_1792.field_8003, item);
		return entry;
	}

	/** getId: null for an unregistered entry */
	public class_2960 method_10221(T entry) { return ids.get(entry); }

	/** get: null for an unknown id */
	public T method_10223(class_2960 id) { return byId.get(id); }

	/** getIds */
	public Set<class_2960> method_10235() { return byId.keySet(); }

	@Override
	public Iterator<T> iterator() { return byId.values().iterator(); }
}
