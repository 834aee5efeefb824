/*
 * Stand-in for Minecraft 1.19.3 ClickableWidget (class_339).
 */
package net.minecraft;

public abstract class class_339 extends class_332 implements class_364, class_4068, class_6379
{
	private int x, y;
	/** width, height */
	public int field_22758, field_22759;
	private class_2561 message;
	/** hovered */
	protected boolean field_22762;
	/** active */
	public boolean field_22763 = true;
	/** visible */
	public boolean field_22764 = true;

	public class_339(int x, int y, int width, int height, class_2561 message)
	{
		this.x = x;
		this.y = y;
		this.field_22758 = width;
		this.field_22759 = height;
		this.message = message;
	}

	public int method_46426() { return x; }

	public int method_46427() { return y; }

	public void method_46421(int x) { this.x = x; }

	public int method_25368() { return field_22758; }

	public int method_25364() { return field_22759; }

	/** getMessage */
	public class_2561 method_25369() { return message; }

	@Override
	public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta)
	{
		if (!field_22764) return;
		field_22762 = mouseX >= x && mouseY >= y && mouseX < x + field_22758 && mouseY < y + field_22759;
		// renderButton draws nothing here, while the game draws the widget.
		method_25359(matrices, mouseX, mouseY, delta);
	}

	/** renderButton */
	public void method_25359(class_4587 matrices, int mouseX, int mouseY, float delta) {}

	@Override
	public boolean method_25405(double mouseX, double mouseY) { return field_22763 && field_22764 && mouseX >= x && mouseY >= y && mouseX < x + field_22758 && mouseY < y + field_22759; }

	@Override
	public boolean method_25402(double mouseX, double mouseY, int button)
	{
		if (button == 0 && method_25405(mouseX, mouseY))
		{
			// No click sound is played here, unlike the game.
			method_25348(mouseX, mouseY);
			return true;
		}
		return false;
	}

	/** onClick */
	public void method_25348(double mouseX, double mouseY) {}

	/** appendClickableNarrations */
	protected abstract void method_47399(class_6382 builder);
}
