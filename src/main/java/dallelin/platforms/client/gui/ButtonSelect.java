/*
 * A GUI button with no label that draws one of three regions of a single texture, chosen by hover
 * and left-mouse state. The constructor stores each region's texture offset as a {u, v} pair. Each
 * drawn region has the same width and height as the button itself.
 */
package dallelin.platforms.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Mouse;

import dallelin.core.client.GuiFunctions;

public class ButtonSelect extends GuiButton
{
	private ResourceLocation texture;
	private final int[] normal, hover, pressed;
	
	public ButtonSelect(int id, int posX, int posY, int sizeX, int sizeY, ResourceLocation texture, int nU, int nV, int hU, int hV, int pU, int pV)
	{
		super(id, posX, posY, sizeX, sizeY, "");
		this.texture = texture;
		this.normal = new int[]{nU, nV};
		this.hover = new int[]{hU, hV};
		this.pressed = new int[]{pU, pV};
	}
	
	@Override
	public void func_146112_a(Minecraft mc, int mouseX, int mouseY)
	{
		if (!this.field_146125_m) { return; }
		
		mc.func_110434_K().func_110577_a(this.texture);
		
		// Hover is worked out again on every draw against a rectangle that includes its start and
		// excludes its end. With field_146128_h at 10 and field_146120_f at 20, mouseX 10 through
		// 29 counts as inside.
		this.field_146123_n = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;
		
		GuiFunctions.enterDrawTextureStateWithBlend();
		
		// The pressed look wins over hover. It reads the live state of mouse button 0, not a click
		// event.
		if (this.field_146123_n && Mouse.isButtonDown(0))	{ this.func_73729_b(this.field_146128_h, this.field_146129_i, this.pressed[0], this.pressed[1], this.field_146120_f, this.field_146121_g);}
		else if (this.field_146123_n)						{ this.func_73729_b(this.field_146128_h, this.field_146129_i, this.hover[0], this.hover[1], this.field_146120_f, this.field_146121_g);}
		else												{ this.func_73729_b(this.field_146128_h, this.field_146129_i, this.normal[0], this.normal[1], this.field_146120_f, this.field_146121_g);}
		
		GuiFunctions.exitDrawTextureStateWithBlend();
	}
	
	/**
	 * The empty body means releasing the mouse does nothing here.
	 */
	@Override
	public void func_146118_a(int mouseX, int mouseY)
	{
		
	}
}
