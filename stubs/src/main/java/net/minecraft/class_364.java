/*
 * Stand-in for Minecraft 1.19.3 Element (class_364).
 */
package net.minecraft;

public interface class_364
{
	/** mouseClicked */
	default boolean method_25402(double mouseX, double mouseY, int button) { return false; }

	/** mouseScrolled */
	default boolean method_25401(double mouseX, double mouseY, double amount) { return false; }

	/** keyPressed */
	default boolean method_25404(int keyCode, int scanCode, int modifiers) { return false; }

	/** isMouseOver */
	default boolean method_25405(double mouseX, double mouseY) { return false; }
}
