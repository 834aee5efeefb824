package dallelin.core.client.gui;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_4587;

/**
 * A plain screen element drawn from the bound texture: normal or hover UVs, a name to find it by,
 * a tooltip, and an action run by a click.
 */
@Environment(EnvType.CLIENT)
public class BasicUiElement
{
	public final String name;
	public String tooltip;
	public int x, y;
	public final int width, height;
	public final int[] normal, hover;
	public final float scale;
	public boolean visible = true;
	public boolean enabled = true;
	private final SimpleAction action;

	public BasicUiElement(int x, int y, int width, int height, int nU, int nV, int hU, int hV, float scale, String name, String tooltip, SimpleAction action)
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.normal = new int[] { nU, nV };
		this.hover = new int[] { hU, hV };
		this.scale = scale;
		this.name = name;
		this.tooltip = tooltip;
		this.action = action;
	}

	/** Moves the element by the screen offset, so x and y become screen coordinates. */
	public void setScreenOffset(int left, int top)
	{
		this.x += left;
		this.y += top;
	}

	public boolean isMouseOver(double mouseX, double mouseY)
	{
		return mouseX >= x && mouseY >= y && mouseX < x + width * scale && mouseY < y + height * scale;
	}

	/**
	 * Runs the action when enabled and under the mouse; true when it ran. Visibility is not
	 * asked: a screen may use it for the selected mark of an option that stays clickable.
	 */
	public boolean mouseClicked(double mouseX, double mouseY, int button)
	{
		if (enabled && action != null && isMouseOver(mouseX, mouseY))
		{
			action.run();
			return true;
		}

		return false;
	}

	/** The hover UVs while under the mouse, the normal ones otherwise. */
	public void render(class_4587 matrices, int mouseX, int mouseY)
	{
		if (!visible) return;
		int[] uv = isMouseOver(mouseX, mouseY) ? hover : normal;
		if (scale == 1F) GuiHelper.drawTexture(matrices, x, y, uv[0], uv[1], width, height);
		else GuiHelper.drawTextureScaled(matrices, x, y, uv[0], uv[1], width, height, scale);
	}

	@FunctionalInterface
	public interface SimpleAction
	{
		void run();
	}
}
