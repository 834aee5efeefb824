/*
 * Stand-in for Minecraft 1.19.3 BlockRenderManager (class_776): draws a block through its baked
 * model, a FabricBakedModel through its own emitting, the tint indices coloured by the block's
 * colour provider. Nothing is drawn: the quads and their colours are handed back.
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntUnaryOperator;

import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.fabricmc.fabric.api.renderer.v1.model.FabricBakedModel;

public class class_776
{
	private final class_773 models = new class_773();

	/** One quad drawn, with the colour its tint index gave (white without one). */
	public record DrawnQuad(class_777 quad, int color) {}

	/** getModels */
	public class_773 method_3351() { return models; }

	/** The quads the block at the position is drawn with. */
	public List<DrawnQuad> draw(class_1920 world, class_2680 state, class_2338 pos)
	{
		List<DrawnQuad> drawn = new ArrayList<>();
		class_1087 model = models.method_3335(state);
		class_322 colors = ColorProviderRegistry.BLOCK.get(state.method_26204());
		IntUnaryOperator tint = index -> colors == null ? 0xFFFFFF : colors.getColor(state, world, pos, index);
		if (model instanceof FabricBakedModel fabric && !fabric.isVanillaAdapter())
			fabric.emitBlockQuads(world, state, pos, class_5819::method_43053, () -> part -> drawQuads(part, state, tint, drawn));
		else if (model != null) drawQuads(model, state, tint, drawn);
		return drawn;
	}

	static void drawQuads(class_1087 model, class_2680 state, IntUnaryOperator tint, List<DrawnQuad> drawn)
	{
		for (class_2350 face : new class_2350[] { null, class_2350.field_11033, class_2350.field_11036, class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034 })
			for (class_777 quad : model.method_4707(state, face, class_5819.method_43053()))
				drawn.add(new DrawnQuad(quad, quad.method_3360() ? tint.applyAsInt(quad.method_3359()) : 0xFFFFFF));
	}
}
