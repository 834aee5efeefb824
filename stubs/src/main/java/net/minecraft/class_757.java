/*
 * Stand-in for Minecraft 1.19.3 GameRenderer (class_757): the shader programs.
 */
package net.minecraft;

public class class_757
{
	private static final class_5944 POSITION_TEX = new class_5944("position_tex"), POSITION_COLOR = new class_5944("position_color");

	/** getPositionTexProgram */
	public static class_5944 method_34542() { return POSITION_TEX; }

	/** getPositionColorProgram */
	public static class_5944 method_34540() { return POSITION_COLOR; }
}
