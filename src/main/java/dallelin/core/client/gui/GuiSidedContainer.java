package dallelin.core.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4068;
import net.minecraft.class_4185;
import net.minecraft.class_465;
import net.minecraft.class_4587;

import dallelin.core.common.ISidedContainer;

/**
 * A machine screen with three views: normal, info (what each part does) and config (which
 * inventory section each face of the block serves). Two tabs right of the background switch the
 * view.
 */
@Environment(EnvType.CLIENT)
public abstract class GuiSidedContainer<T extends class_1703> extends class_465<T>
{
	/** A face click is sent to the server as button FACE_BUTTON + face id * 8 + section + 1. */
	public static final int FACE_BUTTON = 64;

	public enum View { NORMAL, INFO, CONFIG }

	protected View view = View.NORMAL;
	/** Whether the title and the inventory label are drawn over the background. */
	private final boolean drawTitles;
	/** The section names, in the order of their indexes. */
	protected String[] invNames = new String[0];
	/** The section of each face, by Direction id; -1 is none. */
	protected byte[] indexSide = new byte[] { -1, -1, -1, -1, -1, -1 };
	/** The info view's text box; made on init. */
	protected InfoBox infoBox;

	public GuiSidedContainer(T container, boolean drawTitles, class_1661 inv, class_2561 title)
	{
		super(container, inv, title);
		this.drawTitles = drawTitles;
	}

	/** The info view's lines; a null line is a paragraph break. */
	protected abstract List<String> getInfoBoxText();

	/** Adds the screen's own widgets; runs on every init. */
	public void initSidedContainer() {}

	protected abstract void drawNormal(class_4587 matrixStack, float partialTicks, int mouseX, int mouseY);

	protected abstract void drawInfo(class_4587 matrixStack, float partialTicks, int mouseX, int mouseY);

	protected abstract void drawConfig(class_4587 matrixStack, float partialTicks, int mouseX, int mouseY);

	/** Draws one face's button in the config view. */
	protected void renderFaceButton(class_4587 matrixStack, class_4185 button, class_2350 face, int mouseX, int mouseY, float partialTicks)
	{
		class_332.method_25294(matrixStack, button.method_46426(), button.method_46427(), button.method_46426() + button.method_25368(), button.method_46427() + button.method_25364(), 0xFF8B8B8B);
	}

	public View getView()
	{
		return view;
	}

	public void setView(View view)
	{
		this.view = view;
		this.method_25423(this.field_22787, this.field_22789, this.field_22790);
	}

	@Override
	protected void method_25426()
	{
		super.method_25426();

		if (this.field_2797 instanceof ISidedContainer sided)
			for (int face = 0; face < 6; face++) indexSide[face] = sided.getSide(face);

		int tabX = this.field_2776 + this.field_2792 + 2;
		this.method_37063(new Tab(tabX, this.field_2800 + 4, "i", View.INFO));
		this.method_37063(new Tab(tabX, this.field_2800 + 22, "c", View.CONFIG));

		if (view == View.CONFIG)
		{
			// The faces are laid out as a net around north: up above, down below, west and east
			// beside it, south right of east.
			int cx = this.field_2776 + this.field_2792 / 2 - 6, cy = this.field_2800 + 40;
			int[][] net = { { 0, 1 }, { 0, -1 }, { 0, 0 }, { 2, 0 }, { -1, 0 }, { 1, 0 } };
			for (class_2350 face : class_2350.values())
				this.method_37063(new FaceButton(cx + net[face.method_10146()][0] * 14, cy + net[face.method_10146()][1] * 14, face));
		}

		this.infoBox = new InfoBox(this.field_2776 + 4, this.field_2800 + 4, this.field_2792 - 8, getInfoBoxText());
		this.initSidedContainer();
	}

	@Override
	protected void method_2389(class_4587 matrixStack, float partialTicks, int mouseX, int mouseY)
	{
		switch (view)
		{
			case INFO: drawInfo(matrixStack, partialTicks, mouseX, mouseY); break;
			case CONFIG: drawConfig(matrixStack, partialTicks, mouseX, mouseY); break;
			default: drawNormal(matrixStack, partialTicks, mouseX, mouseY);
		}

		if (drawTitles)
		{
			class_332.method_25303(matrixStack, this.field_22793, this.field_22785.getString(), this.field_2776 + 8, this.field_2800 + 6, 0xFF404040);
		}
	}

	/** A tab that opens its view, or goes back to the normal view when it is open. */
	private class Tab extends class_4185
	{
		private final View target;

		Tab(int x, int y, String label, View target)
		{
			super(x, y, 16, 16, class_2561.method_43470(label), null, field_40754);
			this.target = target;
		}

		@Override
		public void method_25306()
		{
			setView(view == target ? View.NORMAL : target);
		}
	}

	/** Steps its face through the sections and none, and tells the server. */
	private class FaceButton extends class_4185
	{
		private final class_2350 face;

		FaceButton(int x, int y, class_2350 face)
		{
			super(x, y, 12, 12, class_2561.method_43470(face.method_15434()), null, field_40754);
			this.face = face;
		}

		@Override
		public void method_25306()
		{
			int id = face.method_10146();
			int next = indexSide[id] + 1;
			indexSide[id] = (byte) (next >= invNames.length ? -1 : next);
			GuiSidedContainer.this.field_22787.field_1761.method_2900(GuiSidedContainer.this.field_2797.field_7763, FACE_BUTTON + id * 8 + indexSide[id] + 1);
		}

		@Override
		public class_2561 method_25369()
		{
			byte index = indexSide[face.method_10146()];
			return class_2561.method_43470(face.method_15434() + ": " + (index >= 0 && index < invNames.length ? invNames[index] : "-"));
		}

		@Override
		public void method_25359(class_4587 matrixStack, int mouseX, int mouseY, float partialTicks)
		{
			renderFaceButton(matrixStack, this, face, mouseX, mouseY, partialTicks);
		}
	}

	/** A dark box with the info lines; a null line leaves an empty line between paragraphs. */
	public class InfoBox implements class_4068
	{
		private final int x, y, width;
		public final List<String> lines = new ArrayList<>();

		InfoBox(int x, int y, int width, List<String> text)
		{
			this.x = x;
			this.y = y;
			this.width = width;
			for (String line : text) this.lines.add(line == null ? "" : line);
		}

		@Override
		public void method_25394(class_4587 matrixStack, int mouseX, int mouseY, float partialTicks)
		{
			int lineHeight = field_22793.field_2000 + 1;
			class_332.method_25294(matrixStack, x, y, x + width, y + lines.size() * lineHeight + 4, 0xC0101010);
			for (int i = 0; i < lines.size(); i++) class_332.method_25303(matrixStack, field_22793, lines.get(i), x + 2, y + 2 + i * lineHeight, 0xFFFFFFFF);
		}
	}
}
