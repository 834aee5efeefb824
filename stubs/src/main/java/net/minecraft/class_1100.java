/*
 * Stand-in for Minecraft 1.19.3 UnbakedModel (class_1100).
 */
package net.minecraft;

import java.util.Collection;

public interface class_1100
{
	/** getModelDependencies */
	Collection<class_2960> method_4755();
}
