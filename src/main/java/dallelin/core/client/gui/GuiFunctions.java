/*
 * Switches the render state for blended textured GUI drawing; enter and exit go as a pair around
 * the draws, as GuiHelper's setRenderSystem and resetRenderSystem use them.
 */
package dallelin.core.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_757;

@Environment(EnvType.CLIENT)
public class GuiFunctions
{
	/** Textured drawing with alpha blending; the caller binds the texture. */
	public static void enterDrawTextureStateWithBlend()
	{
		RenderSystem.setShader(class_757::method_34542);
		// White, opaque shader colour, so the texture is drawn untinted.
		RenderSystem.setShaderColor(1F, 1F, 1F, 1F);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
	}

	public static void exitDrawTextureStateWithBlend()
	{
		RenderSystem.disableBlend();
	}
}
