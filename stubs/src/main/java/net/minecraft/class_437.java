/*
 * Stand-in for Minecraft 1.19.3 Screen (class_437): its children and drawables, the clicks,
 * scrolls and keys the client hands it, and the tooltip it was last asked to show.
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.lwjgl.glfw.GLFW;

public abstract class class_437 extends class_332 implements class_364, class_4068
{
	protected final class_2561 field_22785;
	private final List<class_364> children = new ArrayList<>();
	/** drawables: private in the game; the mod's access widener opens it */
	private final List<class_4068> field_33816 = new ArrayList<>();
	protected class_310 field_22787;
	protected class_918 field_22788;
	protected class_327 field_22793;
	public int field_22789, field_22790;
	/** The lines of the last tooltip drawn. */
	public List<class_2561> shownTooltip = List.of();

	protected class_437(class_2561 title) { this.field_22785 = title; }

	/** init(client, width, height) */
	public final void method_25423(class_310 client, int width, int height)
	{
		this.field_22787 = client;
		this.field_22788 = client.method_1480();
		this.field_22793 = client.field_1772;
		this.field_22789 = width;
		this.field_22790 = height;
		method_37067();
		method_25426();
	}

	/** init */
	protected void method_25426() {}

	/** clearChildren */
	protected void method_37067()
	{
		children.clear();
		field_33816.clear();
	}

	/** addDrawableChild */
	protected <T extends class_364 & class_4068 & class_6379> T method_37063(T child)
	{
		children.add(child);
		field_33816.add(child);
		return child;
	}

	/** children */
	public List<? extends class_364> method_25396() { return children; }

	@Override
	public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta)
	{
		for (class_4068 drawable : field_33816) drawable.method_25394(matrices, mouseX, mouseY, delta);
	}

	/** renderBackground */
	public void method_25420(class_4587 matrices) {}

	/** renderTooltip */
	public void method_32634(class_4587 matrices, List<class_2561> lines, Optional<class_5632> data, int x, int y) { shownTooltip = List.copyOf(lines); }

	@Override
	public boolean method_25402(double mouseX, double mouseY, int button)
	{
		for (class_364 child : List.copyOf(children)) if (child.method_25402(mouseX, mouseY, button)) return true;
		return false;
	}

	@Override
	public boolean method_25401(double mouseX, double mouseY, double amount)
	{
		for (class_364 child : children) if (child.method_25405(mouseX, mouseY) && child.method_25401(mouseX, mouseY, amount)) return true;
		return false;
	}

	/** keyPressed: Escape closes the screen */
	@Override
	public boolean method_25404(int keyCode, int scanCode, int modifiers)
	{
		if (keyCode == GLFW.GLFW_KEY_ESCAPE && method_25422())
		{
			method_25419();
			return true;
		}
		return false;
	}

	/** shouldCloseOnEsc */
	public boolean method_25422() { return true; }

	/** close */
	public void method_25419() { field_22787.method_1507(null); }

	/** removed */
	public void method_25432() {}

	/** shouldPause */
	public boolean method_25421() { return true; }
}
