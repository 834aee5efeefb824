/*
 * Stand-in for Minecraft 1.19.3 ClampedModelPredicateProvider (class_6395).
 */
package net.minecraft;

@FunctionalInterface
public interface class_6395
{
	/** unclampedCall */
	float method_27878(class_1799 stack, class_638 world, class_1309 entity, int seed);
}
