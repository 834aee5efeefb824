/*
 * Stand-in for Minecraft 1.19.3 DrawableHelper (class_332): drawing calls draw nothing.
 */
package net.minecraft;

public abstract class class_332
{
	/** drawTexture from a 256 by 256 texture */
	public void method_25302(class_4587 matrices, int x, int y, int u, int v, int width, int height) {}

	/** drawTexture with a texture size */
	public static void method_25290(class_4587 matrices, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {}

	/** fill */
	public static void method_25294(class_4587 matrices, int x1, int y1, int x2, int y2, int color) {}

	/** drawHorizontalLine */
	protected void method_25292(class_4587 matrices, int x1, int x2, int y, int color) {}

	/** drawVerticalLine */
	protected void method_25301(class_4587 matrices, int x, int y1, int y2, int color) {}

	/** drawCenteredText */
	public static void method_25300(class_4587 matrices, class_327 textRenderer, String text, int centerX, int y, int color) {}

	/** drawStringWithShadow */
	public static void method_25303(class_4587 matrices, class_327 textRenderer, String text, int x, int y, int color) {}
}
