/*
 * Stand-in for Minecraft 1.19.3 HandledScreen (class_465): a screen over a screen handler, centred
 * by its background size; clicks on a slot go to the server as slot clicks.
 */
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 implements class_3936<T>
{
	/** handler */
	protected final T field_2797;
	/** backgroundWidth, backgroundHeight */
	protected int field_2792 = 176, field_2779 = 166;
	/** x, y */
	protected int field_2776, field_2800;

	public class_465(T handler, class_1661 inventory, class_2561 title)
	{
		super(title);
		this.field_2797 = handler;
	}

	@Override
	protected void method_25426()
	{
		this.field_2776 = (this.field_22789 - this.field_2792) / 2;
		this.field_2800 = (this.field_22790 - this.field_2779) / 2;
	}

	/** drawBackground */
	protected abstract void method_2389(class_4587 matrices, float delta, int mouseX, int mouseY);

	/**
	 * Draws only the background and the screen's children; vanilla also draws the slots, their
	 * items, the labels and tooltips.
	 */
	@Override
	public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta)
	{
		this.method_2389(matrices, delta, mouseX, mouseY);
		super.method_25394(matrices, mouseX, mouseY, delta);
	}

	@Override
	public T method_17577() { return field_2797; }

	/**
	 * A click on a slot always goes as the same action; vanilla also handles shift-click quick
	 * moves, drags and clicks outside the window.
	 */
	@Override
	public boolean method_25402(double mouseX, double mouseY, int button)
	{
		if (super.method_25402(mouseX, mouseY, button)) return true;
		for (class_1735 slot : field_2797.field_7761)
		{
			int sx = field_2776 + slot.field_7873, sy = field_2800 + slot.field_7872;
			if (mouseX >= sx - 1 && mouseX < sx + 17 && mouseY >= sy - 1 && mouseY < sy + 17)
			{
				field_22787.field_1761.method_2906(field_2797.field_7763, slot.field_7874, button, class_1713.field_7790, field_22787.field_1724);
				return true;
			}
		}
		return false;
	}

	@Override
	public void method_25419()
	{
		field_22787.field_1724.method_3137();
	}

	@Override
	public boolean method_25421() { return false; }
}
