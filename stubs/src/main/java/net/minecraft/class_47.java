/*
 * Stand-in for Minecraft 1.19.3 LootContext (class_47): only its Builder (class_48), which carries
 * the parameters a block's drops are computed from.
 */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_47
{
	public static class class_48
	{
		private final class_3218 world;
		private final Map<class_169<?>, Object> parameters = new HashMap<>();

		public class_48(class_3218 world) { this.world = world; }

		/** parameter */
		public <T> class_48 method_312(class_169<T> key, T value) { parameters.put(key, value); return this; }

		/** optionalParameter */
		public <T> class_48 method_306(class_169<T> key, T value) { if (value != null) parameters.put(key, value); return this; }

		/** getNullable */
		@SuppressWarnings("unchecked")
		public <T> T method_305(class_169<T> key) { return (T) parameters.get(key); }

		/** getWorld */
		public class_3218 method_313() { return world; }
	}
}
