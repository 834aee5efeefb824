/*
 * Draws the PlatFormer container screen in the normal, info and config drawing modes of
 * GuiSidedContainer. Normal mode draws two 98-row strips of the PLATFORMER texture and renders the
 * platformer's entity as a preview. Info and config draw the top strip plus a guide layer of
 * translucent coloured rectangles with Roman numerals, and info mode also renders infoBox. Two
 * ButtonIndex buttons step the platform type left or right, and renderFaceButton colours each side
 * button through indexSide, using the same palette as the guide.
 */
package dallelin.platforms.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1074;
import net.minecraft.class_1661;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_4185;
import net.minecraft.class_4587;

import dallelin.core.client.gui.GuiFunctions;
import dallelin.core.client.gui.GuiSidedContainer;
import dallelin.core.common.StringUtil;
import dallelin.platforms.common.inventory.ContainerPlatFormer;
import dallelin.platforms.common.misc.EnumPlatformType;

@Environment(EnvType.CLIENT)
public class GuiPlatFormer extends GuiSidedContainer<ContainerPlatFormer>
{
	private final String TEXT_STORAGE = class_1074.method_4662("gui.platformer.slot.storage.info");
	private final String TEXT_CRAFT = class_1074.method_4662("gui.platformer.slot.craft.info");
	private final String TEXT_DECON = class_1074.method_4662("gui.platformer.slot.decon.info");
	private final String TEXT_BUFFER = class_1074.method_4662("gui.platformer.slot.buffer.info");
	private final String TEXT_MATERIAL = class_1074.method_4662("gui.platformer.slot.material.info");
	private final String TEXT_SELECT = class_1074.method_4662("gui.platformer.button.select.info");
	private final String TEXT_PREVIEW = class_1074.method_4662("gui.platformer.preview.info");

	public GuiPlatFormer(ContainerPlatFormer screenContainer, class_1661 inv, class_2561 title)
	{
		super(screenContainer, false, inv, title);
		this.field_2792 = 182;
		this.field_2779 = 194;

		this.invNames = StringUtil.translateAll("gui.platformer.basic",
				"gui.platformer.decon",
				"gui.platformer.output",
				"gui.platformer.storage");
	}

	@Override
	protected List<String> getInfoBoxText()
	{
		// Each § code colours only the numeral, and §r resets the colour. Every colour matches
		// that region's overlay: §9 is 0x5555FF for I, §e 0xFFFF55 for II, §1 0x0000AA for III, §6
		// 0xFFAA00 for IV, §3 0x00AAAA for V, §a 0x55FF55 for VI and §2 0x00AA00 for VII.
		List<String> lines = new ArrayList<String>();
		lines.add("§9I:§r " + TEXT_STORAGE);
		lines.add(null);
		lines.add("§eII:§r " + TEXT_CRAFT);
		lines.add(null);
		lines.add("§1III:§r " + TEXT_DECON);
		lines.add(null);
		lines.add("§6IV:§r " + TEXT_BUFFER);
		lines.add(null);
		lines.add("§3V:§r " + TEXT_MATERIAL);
		lines.add(null);
		lines.add("§aVI:§r " + TEXT_SELECT);
		lines.add(null);
		lines.add("§2VII:§r " + TEXT_PREVIEW);

		return lines;
	}

	/**
	 * Arrow button that shifts the platform type by indexShift (-1 on the left button, 1 on the
	 * right) and wraps at both ends of EnumPlatformType.
	 */
	private class ButtonIndex extends class_4185
	{
		int shift;

		ButtonIndex(int posX, int posY, int indexShift)
		{
			super(posX, posY, 6, 42, class_2561.method_43473(), null, field_40754);
			this.shift = indexShift;
		}

		@Override
		public void method_25306()
		{
			// field_22762 is recomputed on every render from the pointer bounds, so a click acts
			// only if the pointer was over the button on the last frame.
			if (this.field_22762)
			{
				int index = GuiPlatFormer.this.field_2797.getPlatformIndex();
				int max = EnumPlatformType.values().length - 1;
				index += this.shift;
				// Wraps at the ends: with 5 types (max 4), stepping -1 from 0 gives 4 and stepping
				// 1 from 4 gives 0. Nothing is stored here; the next click reads the index again
				// from getPlatformIndex.
				index = index < 0 ? max : index > max ? 0 : index;
				GuiPlatFormer.this.field_22787.field_1761.method_2900(GuiPlatFormer.this.field_2797.field_7763, index);
			}
		}

		@SuppressWarnings("deprecation")
		@Override
		public void method_25359(class_4587 matrixStack, int mouseX, int mouseY, float partialTicks)
		{
			class_310 minecraft = class_310.method_1551();
			int x = this.method_46426();
			int y = this.method_46427();

			RenderSystem.setShaderTexture(0, Textures.PLATFORMER.get());
			GuiFunctions.enterDrawTextureStateWithBlend();

			this.field_22762 = mouseX >= x && mouseY >= y && mouseX < x + this.field_22758 && mouseY < y + this.field_22759;
			// Picks the image column. The left button uses 220 when idle, 226 when hovered, and
			// 232 when hovered with minecraft.field_1729.method_1608() true; the right button adds
			// 18, giving 238, 244 and 250.
			int index = this.shift > 0 ? 18 : 0;

			if (this.field_22762 && minecraft.field_1729.method_1608())
				this.method_25302(matrixStack, x, y, 232 + index, 214, this.field_22758, this.field_22759);
			else if (this.field_22762)
				this.method_25302(matrixStack, x, y, 226 + index, 214, this.field_22758, this.field_22759);
			else
				this.method_25302(matrixStack, x, y, 220 + index, 214, this.field_22758, this.field_22759);

			GuiFunctions.exitDrawTextureStateWithBlend();
		}
	}

	@Override
	public void initSidedContainer()
	{
		// Buttons sit at x 35 and 87, y 16. drawInfo tints exactly these 6-by-42 areas (35 to 41
		// and 87 to 93, 16 to 58) as region VI.
		this.method_37063(new ButtonIndex(this.field_2776 + 35, this.field_2800 + 16, -1));
		this.method_37063(new ButtonIndex(this.field_2776 + 87, this.field_2800 + 16, 1));
	}

	private void drawCommon(class_4587 matrixStack)
	{
		// Top 98 rows, shared by all three modes; drawNormal adds a second 98-row strip below it,
		// taken at 0,158 instead of 0,60.
		this.method_25302(matrixStack, this.field_2776, this.field_2800, 0, 60, 182, 98);
	}

	@SuppressWarnings("deprecation")
	private void bindTexture()
	{
		RenderSystem.setShaderTexture(0, Textures.PLATFORMER.get());
	}

	@Override
	protected void drawNormal(class_4587 matrixStack, float partialTicks, int mouseX, int mouseY)
	{
		// The blits between enterDrawTextureStateWithBlend and exitDrawTextureStateWithBlend use
		// the texture bound here, which follows the GUI style setting through Textures.get.
		bindTexture();

		GuiFunctions.enterDrawTextureStateWithBlend();
		this.drawCommon(matrixStack);
		this.method_25302(matrixStack, this.field_2776, this.field_2800 + 98, 0, 158, 182, 98);
		GuiFunctions.exitDrawTextureStateWithBlend();

		if (this.field_2797.platformer.getEntity() != null)
			this.field_2797.platformer.getEntity().render(this.field_22787, true, 175F, 0F, 0F, this.field_2776 + 64, this.field_2800 + 64, 50F, -100F, 100F, 100F);
	}

	private void drawGuide(class_4587 matrixStack)
	{
		// Same columns as the idle ButtonIndex images (220 and 238), drawn at the button
		// positions.
		this.method_25302(matrixStack, this.field_2776 + 35, this.field_2800 + 16, 220, 214, 6, 42);
		this.method_25302(matrixStack, this.field_2776 + 87, this.field_2800 + 16, 238, 214, 6, 42);

		this.method_25294(matrixStack, this.field_2776 + 10, this.field_2800 + 70, this.field_2776 + 172, this.field_2800 + 88, 0x805555FF);
		this.method_25294(matrixStack, this.field_2776 + 120, this.field_2800 + 26, this.field_2776 + 142, this.field_2800 + 48, 0x80FFFF55);
		this.method_25294(matrixStack, this.field_2776 + 154, this.field_2800 + 42, this.field_2776 + 172, this.field_2800 + 59, 0x800000AA);
		this.method_25294(matrixStack, this.field_2776 + 145, this.field_2800 + 15, this.field_2776 + 163, this.field_2800 + 33, 0x80FFAA00);
	}

	private void drawGuideText(class_4587 matrixStack, boolean info)
	{
		this.method_25300(matrixStack, this.field_22793, "I", this.field_2776 + 91, this.field_2800 + 75, 0xFFFFFFFF);
		this.method_25300(matrixStack, this.field_22793, "II", this.field_2776 + 131, this.field_2800 + 33, 0xFFFFFFFF);
		this.method_25300(matrixStack, this.field_22793, "III", this.field_2776 + 163, this.field_2800 + 46, 0xFFFFFFFF);
		this.method_25300(matrixStack, this.field_22793, "IV", this.field_2776 + 154, this.field_2800 + 20, 0xFFFFFFFF);

		if (info)
		{
			this.method_25300(matrixStack, this.field_22793, "V", this.field_2776 + 19, this.field_2800 + 33, 0xFFFFFFFF);
			this.method_25300(matrixStack, this.field_22793, "VI", this.field_2776 + 64, this.field_2800 + 6, 0xFFFFFFFF);
			this.method_25300(matrixStack, this.field_22793, "VII", this.field_2776 + 64, this.field_2800 + 33, 0xFFFFFFFF);
		}
	}

	@Override
	protected void drawInfo(class_4587 matrixStack, float partialTicks, int mouseX, int mouseY)
	{
		bindTexture();

		GuiFunctions.enterDrawTextureStateWithBlend();
		this.drawCommon(matrixStack);
		this.drawGuide(matrixStack);
		GuiFunctions.exitDrawTextureStateWithBlend();

		this.method_25294(matrixStack, this.field_2776 + 10, this.field_2800 + 19, this.field_2776 + 28, this.field_2800 + 55, 0x8000AAAA);

		this.method_25294(matrixStack, this.field_2776 + 35, this.field_2800 + 16, this.field_2776 + 41, this.field_2800 + 58, 0x8055FF55);
		this.method_25294(matrixStack, this.field_2776 + 87, this.field_2800 + 16, this.field_2776 + 93, this.field_2800 + 58, 0x8055FF55);
		// These three green calls use x 37 and 90 and y 9 to 16, spanning the gap above both
		// buttons so they read as one region VI, labelled at x 64, y 6.
		this.method_25292(matrixStack, this.field_2776 + 37, this.field_2776 + 90, this.field_2800 + 9, 0x8055FF55);
		this.method_25301(matrixStack, this.field_2776 + 37, this.field_2800 + 9, this.field_2800 + 16, 0x8055FF55);
		this.method_25301(matrixStack, this.field_2776 + 90, this.field_2800 + 9, this.field_2800 + 16, 0x8055FF55);
		this.method_25294(matrixStack, this.field_2776 + 42, this.field_2800 + 15, this.field_2776 + 86, this.field_2800 + 59, 0x8000AA00);

		if (this.infoBox != null)
			this.infoBox.method_25394(matrixStack, mouseX, mouseY, partialTicks);

		this.drawGuideText(matrixStack, true);
	}

	@Override
	protected void drawConfig(class_4587 matrixStack, float partialTicks, int mouseX, int mouseY)
	{
		bindTexture();

		GuiFunctions.enterDrawTextureStateWithBlend();
		this.drawCommon(matrixStack);
		this.drawGuide(matrixStack);
		GuiFunctions.exitDrawTextureStateWithBlend();

		this.drawGuideText(matrixStack, false);
	}

	@Override
	protected void renderFaceButton(class_4587 matrixStack, class_4185 button, class_2350 face, int mouseX, int mouseY, float partialTicks)
	{
		int x = button.method_46426();
		int y = button.method_46427();

		// The byte from indexSide picks a palette from the guide. 0 is yellow with a gold left
		// half and a blue bottom half (II, IV, I), 2 is the same without blue, 1 is dark blue
		// (III) and 3 is blue (I). Any other value gets translucent black.
		byte index = indexSide[face.method_10146()];

		if (index == 0 || index == 2)
		{
			this.method_25294(matrixStack, x, y, x + button.method_25368(), y + button.method_25364(), 0xFFFFFF55);
			this.method_25294(matrixStack, x, y, x + button.method_25368() / 2, y + button.method_25364(), 0xFFFFAA00);
			if (index == 0)
				this.method_25294(matrixStack, x, y + button.method_25364() / 2, x + button.method_25368(), y + button.method_25364(), 0xFF5555FF);
		}
		else
		{
			int color = index == 1 ? 0xFF0000AA : index == 3 ? 0xFF5555FF : 0x80000000;
			this.method_25294(matrixStack, x, y, x + button.method_25368(), y + button.method_25364(), color);
		}
	}
}
