/*
 * Picks one UV pair from the hover and mouse state, draws that region of its texture with blending
 * on, then writes the label over it when one is set; a press hands the button itself to the press
 * consumer.
 */
package dallelin.core.client.gui;

import java.util.function.Consumer;

import com.mojang.blaze3d.systems.RenderSystem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4264;
import net.minecraft.class_4587;

/**
 * A button drawn from a texture with normal, hover and pressed UVs; the UV arrays are kept as
 * given, so their owner may change them later.
 */
@Environment(EnvType.CLIENT)
public class ButtonIcon extends class_4264
{
	private final class_2960 texture;
	/**
	 * Each array is read as {u, v}, so it needs at least two elements.
	 */
	private final int[] normal, hover, pressed;
	private String text = "";
	/**
	 * A no-op default, so a press before setPress is harmless.
	 */
	private Consumer<ButtonIcon> onPress = button -> {};

	public ButtonIcon(int x, int y, int width, int height, class_2960 texture, int[] normal, int[] hover, int[] pressed)
	{
		// The widget's own message stays empty; the label is drawn from text in render instead.
		super(x, y, width, height, class_2561.method_43473());
		this.texture = texture;
		this.normal = normal;
		this.hover = hover;
		this.pressed = pressed;
	}

	/** A label centred on the button. */
	public ButtonIcon setText(String text)
	{
		this.text = text;
		return this;
	}

	public ButtonIcon setPress(Consumer<ButtonIcon> onPress)
	{
		this.onPress = onPress;
		return this;
	}

	@Override
	public void method_25306()
	{
		onPress.accept(this);
	}

	@Override
	public void method_25359(class_4587 matrices, int mouseX, int mouseY, float delta)
	{
		class_310 client = class_310.method_1551();
		// While hovered, the pressed UVs when the client's mouse reports its left button down, the
		// hover UVs otherwise.
		int[] uv = this.field_22762 ? (client.field_1729.method_1608() ? pressed : hover) : normal;
		GuiHelper.setRenderSystem(texture);
		GuiHelper.drawTexture(matrices, this.method_46426(), this.method_46427(), uv[0], uv[1], this.field_22758, this.field_22759);
		GuiHelper.resetRenderSystem();
		// The x is the button's centre for centred text, and (height - 8) / 2 centres an 8-pixel
		// line: a 20-high button puts it 6 pixels down.
		if (!text.isEmpty()) class_332.method_25300(matrices, client.field_1772, text, this.method_46426() + this.field_22758 / 2, this.method_46427() + (this.field_22759 - 8) / 2, 0xFFFFFFFF);
		// Binds this texture again after the text, so the next textured draw still uses it.
		RenderSystem.setShaderTexture(0, texture);
	}
}
