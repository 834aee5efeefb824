/*
 * Stand-in for Minecraft 1.19.3 ItemRenderer (class_918): draws a stack through its item's baked
 * model, a FabricBakedModel through its own emitting, the tint indices coloured by the item's
 * colour provider. Nothing is drawn: each stack keeps the quads and the model-view matrix it was
 * last drawn with.
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.IntUnaryOperator;

import org.joml.Matrix4f;

import com.mojang.blaze3d.systems.RenderSystem;

import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.fabricmc.fabric.api.renderer.v1.model.FabricBakedModel;

public class class_918
{
	/** The item models, filled by the model loader. */
	final Map<class_1792, class_1087> models = new HashMap<>();
	/** Each stack drawn, by identity, with what it was last drawn with. */
	public final Map<class_1799, DrawnStack> drawn = new IdentityHashMap<>();

	public record DrawnStack(List<class_776.DrawnQuad> quads, Matrix4f modelView) {}

	/** renderInGuiWithOverrides: through the model-view stack */
	public void method_4023(class_1799 stack, int x, int y) { draw(stack, RenderSystem.getModelViewStack().method_23760().method_23761()); }

	/** Draws the stack with the matrix. */
	public void draw(class_1799 stack, Matrix4f modelView)
	{
		List<class_776.DrawnQuad> quads = new ArrayList<>();
		class_1087 model = models.get(stack.method_7909());
		class_326 colors = ColorProviderRegistry.ITEM.get(stack.method_7909());
		IntUnaryOperator tint = index -> colors == null ? 0xFFFFFF : colors.getColor(stack, index);
		if (model instanceof FabricBakedModel fabric && !fabric.isVanillaAdapter())
			fabric.emitItemQuads(stack, class_5819::method_43053, () -> part -> class_776.drawQuads(part, null, tint, quads));
		else if (model != null) class_776.drawQuads(model, null, tint, quads);
		drawn.put(stack, new DrawnStack(quads, new Matrix4f(modelView)));
	}
}
