/*
 * Stand-in for Minecraft 1.19.3 Mouse (class_312).
 */
package net.minecraft;

public class class_312
{
	/** Whether the left button is held down. */
	public boolean leftButtonDown;

	/** wasLeftButtonClicked */
	public boolean method_1608() { return leftButtonDown; }
}
