/*
 * Stand-in for Minecraft 1.19.3 ItemColorProvider (class_326).
 */
package net.minecraft;

@FunctionalInterface
public interface class_326
{
	/** getColor */
	int getColor(class_1799 stack, int tintIndex);
}
