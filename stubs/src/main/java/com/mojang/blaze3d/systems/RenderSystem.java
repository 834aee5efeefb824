/*
 * Stand-in for Minecraft 1.19.3 RenderSystem (com.mojang.blaze3d.systems, not remapped): takes
 * the render state it is given and draws nothing; only the model-view stack is kept.
 */
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_5944;

public class RenderSystem
{
	private static final class_4587 MODEL_VIEW = new class_4587();

	public static void setShaderTexture(int unit, class_2960 texture) {}

	public static void setShader(Supplier<class_5944> program) {}

	public static void enableBlend() {}

	public static void disableBlend() {}

	public static void defaultBlendFunc() {}

	public static void blendFuncSeparate(int srcFactor, int dstFactor, int srcAlpha, int dstAlpha) {}

	public static void setShaderColor(float red, float green, float blue, float alpha) {}

	public static class_4587 getModelViewStack() { return MODEL_VIEW; }

	public static void applyModelViewMatrix() {}
}
