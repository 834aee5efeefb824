/*
 * Stand-in for Fabric API's ColorProviderRegistry: the tint provider of each block and item.
 */
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1935;
import net.minecraft.class_2248;
import net.minecraft.class_322;
import net.minecraft.class_326;

public final class ColorProviderRegistry<T, P>
{
	public static final ColorProviderRegistry<class_1935, class_326> ITEM = new ColorProviderRegistry<>(true);
	public static final ColorProviderRegistry<class_2248, class_322> BLOCK = new ColorProviderRegistry<>(false);
	private final Map<Object, P> providers = new HashMap<>();
	/** Whether the keys are items, so a block stands for its item. */
	private final boolean items;

	private ColorProviderRegistry(boolean items) { this.items = items; }

	private Object key(T object) { return items ? ((class_1935) object).method_8389() : object; }

	@SafeVarargs
	public final void register(P provider, T... objects)
	{
		for (T object : objects) providers.put(key(object), provider);
	}

	/** The provider, or null. */
	public P get(T object) { return providers.get(key(object)); }
}
