/*
 * Stand-in for Fabric API's RenderContext: what a FabricBakedModel emits into.
 */
package net.fabricmc.fabric.api.renderer.v1.render;

import java.util.function.Consumer;

import net.minecraft.class_1087;

@FunctionalInterface
public interface RenderContext
{
	/** Draws a baked model's quads as the renderer draws a vanilla model. */
	Consumer<class_1087> fallbackConsumer();
}
