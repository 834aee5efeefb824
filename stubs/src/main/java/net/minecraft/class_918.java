/*
 * Stand-in for Minecraft 1.19.3 ItemRenderer (class_918): draws nothing.
 */
package net.minecraft;

public class class_918
{
	/** renderInGuiWithOverrides */
	public void method_4023(class_1799 stack, int x, int y) {}
}
