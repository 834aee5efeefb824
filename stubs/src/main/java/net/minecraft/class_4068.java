/*
 * Stand-in for Minecraft 1.19.3 Drawable (class_4068).
 */
package net.minecraft;

public interface class_4068
{
	/** render */
	void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta);
}
