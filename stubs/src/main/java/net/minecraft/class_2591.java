/*
 * Stand-in for Minecraft 1.19.3 BlockEntityType (class_2591).
 */
package net.minecraft;

import java.util.Set;

public class class_2591<T extends class_2586>
{
	private final class_5559<? extends T> factory;
	private final Set<class_2248> blocks;

	/**
	 * Takes no data-fixer type, unlike the game's BlockEntityType constructor.
	 */
	public class_2591(class_5559<? extends T> factory, Set<class_2248> blocks)
	{
		this.factory = factory;
		this.blocks = blocks;
	}

	/** instantiate: null for a state of another block */
	public T method_11032(class_2338 pos, class_2680 state) { return method_20526(state) ? factory.create(pos, state) : null; }

	/** supports */
	public boolean method_20526(class_2680 state) { return blocks.contains(state.method_26204()); }

	@FunctionalInterface
	public interface class_5559<T extends class_2586>
	{
		T create(class_2338 pos, class_2680 state);
	}
}
