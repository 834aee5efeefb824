/*
 * Stand-in for Minecraft 1.19.3 PressableWidget (class_4264).
 */
package net.minecraft;

public abstract class class_4264 extends class_339
{
	public class_4264(int x, int y, int width, int height, class_2561 message) { super(x, y, width, height, message); }

	/** onPress */
	public abstract void method_25306();

	@Override
	public void method_25348(double mouseX, double mouseY) { method_25306(); }

	/**
	 * Adds no narration here, unlike the game.
	 */
	@Override
	protected void method_47399(class_6382 builder) {}
}
