/*
 * Stand-in for Minecraft 1.19.3 HandledScreens (class_3929): the screen made for each screen
 * handler type. register is public here, as Fabric API's access widener makes it.
 */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_3929
{
	private static final Map<class_3917<?>, class_3930<?, ?>> PROVIDERS = new HashMap<>();

	/** register */
	public static <M extends class_1703, U extends class_437 & class_3936<M>> void method_17542(class_3917<? extends M> type, class_3930<M, U> provider) { PROVIDERS.put(type, provider); }

	/** open: the registered screen for the client's handler */
	@SuppressWarnings("unchecked")
	public static <T extends class_1703> void method_17541(class_3917<?> type, class_310 client, T handler, class_2561 title)
	{
		class_3930<T, ?> provider = (class_3930<T, ?>) PROVIDERS.get(type);
		if (provider != null) client.method_1507(provider.create(handler, client.field_1724.method_31548(), title));
	}

	public interface class_3930<T extends class_1703, U extends class_437 & class_3936<T>>
	{
		U create(T handler, class_1661 inventory, class_2561 title);
	}
}
