/*
 * Stand-in for Minecraft 1.19.3 BufferRenderer (class_286): draws nothing.
 */
package net.minecraft;

public class class_286
{
	/** drawWithGlobalProgram */
	public static void method_43433(class_287.class_7433 buffer) {}
}
