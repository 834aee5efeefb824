/*
 * Stand-in for Minecraft 1.19.3 RenderSystem (com.mojang.blaze3d.systems, not remapped): keeps
 * the render state it is given; nothing is drawn.
 */
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_5944;

public class RenderSystem
{
	private static final class_2960[] TEXTURES = new class_2960[12];
	private static final class_4587 MODEL_VIEW = new class_4587();
	private static Supplier<class_5944> shader;
	private static boolean blend;
	private static final float[] COLOR = { 1, 1, 1, 1 };

	public static void setShaderTexture(int unit, class_2960 texture) { TEXTURES[unit] = texture; }

	/** The texture bound to the unit (the game gives its GL id). */
	public static class_2960 getShaderTexture(int unit) { return TEXTURES[unit]; }

	public static void setShader(Supplier<class_5944> program) { shader = program; }

	public static class_5944 getShader() { return shader == null ? null : shader.get(); }

	public static void enableBlend() { blend = true; }

	public static void disableBlend() { blend = false; }

	public static boolean isBlendEnabled() { return blend; }

	public static void defaultBlendFunc() {}

	public static void blendFuncSeparate(int srcFactor, int dstFactor, int srcAlpha, int dstAlpha) {}

	public static void setShaderColor(float red, float green, float blue, float alpha)
	{
		COLOR[0] = red;
		COLOR[1] = green;
		COLOR[2] = blue;
		COLOR[3] = alpha;
	}

	public static float[] getShaderColor() { return COLOR.clone(); }

	public static class_4587 getModelViewStack() { return MODEL_VIEW; }

	public static void applyModelViewMatrix() {}

	public static void enableDepthTest() {}

	public static void disableDepthTest() {}
}
