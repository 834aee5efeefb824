/*
 * Stand-in for Fabric API's FabricBakedModel: a baked model that emits its quads itself, per
 * placed block or per stack.
 */
package net.fabricmc.fabric.api.renderer.v1.model;

import java.util.function.Supplier;

import net.minecraft.class_1799;
import net.minecraft.class_1920;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_5819;

import net.fabricmc.fabric.api.renderer.v1.render.RenderContext;

public interface FabricBakedModel
{
	/** Whether the renderer may take the model's vanilla quads instead. */
	boolean isVanillaAdapter();

	void emitBlockQuads(class_1920 blockView, class_2680 state, class_2338 pos, Supplier<class_5819> randomSupplier, RenderContext context);

	void emitItemQuads(class_1799 stack, Supplier<class_5819> randomSupplier, RenderContext context);
}
