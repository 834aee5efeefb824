package dallelin.core.client;

import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_638;

/**
 * A value that item models choose their overrides by.
 */
@FunctionalInterface
public interface ItemModelPredicateProvider
{
	float call(class_1799 stack, class_638 world, class_1309 entity, int seed);
}
