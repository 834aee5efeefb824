package dallelin.core.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_4587;
import net.minecraft.class_757;

@Environment(EnvType.CLIENT)
public class GuiHelper
{
	/** Binds the texture for textured, blended drawing. */
	public static void setRenderSystem(class_2960 texture)
	{
		RenderSystem.setShaderTexture(0, texture);
		GuiFunctions.enterDrawTextureStateWithBlend();
	}

	/** Ends blending; the texture stays bound for the next textured draw. */
	public static void resetRenderSystem()
	{
		GuiFunctions.exitDrawTextureStateWithBlend();
		RenderSystem.setShader(class_757::method_34542);
	}

	/** Draws a region of the bound 256 by 256 texture. */
	public static void drawTexture(class_4587 matrices, int x, int y, int u, int v, int width, int height)
	{
		class_332.method_25290(matrices, x, y, u, v, width, height, 256, 256);
	}

	/** Draws a region at the scale, with (x, y) the scaled top left corner on screen. */
	public static void drawTextureScaled(class_4587 matrices, int x, int y, int u, int v, int width, int height, double scale)
	{
		matrices.method_22903();
		matrices.method_22905((float) scale, (float) scale, 1F);
		drawTexture(matrices, (int) Math.round(x / scale), (int) Math.round(y / scale), u, v, width, height);
		matrices.method_22909();
	}

	/** A straight line of the width between the points, in 0xAARRGGBB. */
	public static void drawLine(class_4587 matrices, int x1, int y1, int x2, int y2, int width, int argb)
	{
		int half = width / 2;
		class_332.method_25294(matrices, Math.min(x1, x2) - half, Math.min(y1, y2) - half, Math.max(x1, x2) - half + width, Math.max(y1, y2) - half + width, argb);
	}
}
