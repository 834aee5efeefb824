/*
 * Stand-in for Minecraft 1.19.3 BlockColorProvider (class_322).
 */
package net.minecraft;

@FunctionalInterface
public interface class_322
{
	/** getColor */
	int getColor(class_2680 state, class_1922 world, class_2338 pos, int tintIndex);
}
