/*
 * Stand-in for Minecraft 1.19.3 MathHelper (class_3532).
 */
package net.minecraft;

public class class_3532
{
	public static double method_15350(double value, double min, double max) { return value < min ? min : Math.min(value, max); }

	public static int method_15340(int value, int min, int max) { return value < min ? min : Math.min(value, max); }
}
