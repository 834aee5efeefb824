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
	public static final ColorProviderRegistry<class_1935, class_326> ITEM = new ColorProviderRegistry<>();
	public static final ColorProviderRegistry<class_2248, class_322> BLOCK = new ColorProviderRegistry<>();
	private final Map<Object, P> providers = new HashMap<>();

	@SafeVarargs
	public final void register(P provider, T... objects)
	{
		for (T object : objects) providers.put(object instanceof class_1935 c && !(object instanceof class_2248) ? c.method_8389() : object, provider);
	}

	/** The provider, or null. */
	public P get(T object) { return providers.get(object instanceof class_1935 c && !(object instanceof class_2248) ? c.method_8389() : object); }
}
