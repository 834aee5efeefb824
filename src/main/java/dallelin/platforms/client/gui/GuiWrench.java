/*
 * Builds and draws a client screen for editing one PlatformDataSet per platform type, then sends
 * every edit to the server in one packet. Init (method_25426) works out the vertical sections for the
 * active type, rebuilds the tab widgets and the custom BasicUiElement list, and re-syncs every
 * highlight from the preset; it runs again whenever a tab is picked or a preset is reverted. Each
 * setter writes a choice into the shared data set and then calls updateElements, so element
 * visibility always follows preset state. Render paints the panels, elements, item previews, the
 * walkway texture grid and a delayed tooltip; applyChanges collects the non-empty changes and
 * closes the screen.
 */
package dallelin.platforms.client.gui;

import com.google.common.base.Strings;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_287;
import net.minecraft.class_286;
import net.minecraft.class_290;
import net.minecraft.class_4587;
import net.minecraft.class_289;
import net.minecraft.class_293;
import net.minecraft.class_4264;
import net.minecraft.class_339;
import net.minecraft.class_6382;
import net.minecraft.class_437;
import net.minecraft.class_757;
import net.minecraft.class_1074;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_1799;

import dallelin.core.client.gui.BasicUiElement;
import dallelin.core.client.gui.ButtonIcon;
import dallelin.core.client.gui.GuiHelper;
import dallelin.core.common.StringUtil;
import dallelin.platforms.Platforms;
import dallelin.platforms.common.item.ItemBlockPlatform;
import dallelin.platforms.common.misc.EnumPlatformType;
import dallelin.platforms.common.misc.EnumSubType;
import dallelin.platforms.common.misc.PlatformDataSet;
import dallelin.platforms.common.network.NetworkHandler;
import dallelin.platforms.common.network.PacketWrenchEdit;

@Environment(EnvType.CLIENT)
public class GuiWrench  extends class_437
{
	/**
	 * Translated once per screen instance; each string is used as a button label or as tooltip
	 * text.
	 */
	private final String TEXT_APPLY = class_1074.method_4662("gui.platforms.wrench.edit.apply");
	private final String TEXT_APPLY_INFO = class_1074.method_4662("gui.platforms.wrench.edit.apply.info");
	private final String TEXT_REMOVE_INFO = class_1074.method_4662("gui.platforms.wrench.edit.remove.info");
	private final String TEXT_PLACE_INFO = class_1074.method_4662("gui.platforms.wrench.edit.place.info");
	private final String TEXT_REVERT = class_1074.method_4662("gui.platforms.wrench.edit.revert");
	private final String TEXT_DIRECTION = class_1074.method_4662("gui.platforms.wrench.edit.direction");

	/**
	 * The screen changes these data sets in place (toRemove, toPlace, direction, subtype,
	 * variant), and applyChanges reads them back from this same map.
	 */
	private final Map<EnumPlatformType,PlatformDataSet> presets;
	/**
	 * Passed on unchanged by applyChanges, each set only when some preset needs that action.
	 */
	private final Set<class_2338> posEditBlocks, posPlaceBlocks;
	/**
	 * Preset types in enum order; activeTab and TabButton.index are indices into this array, so
	 * init needs at least one preset.
	 */
	private final EnumPlatformType[] keySet;
	private int guiLeft;
	/**
	 * Absolute top y of each section: 0 holds the header, 1 the subtype row, 2 the variant row or
	 * texture grid, and 3 the bottom edge, which lets render end section 2's change bar.
	 */
	private final int[] sectionY = new int[4];
	private final List<BasicUiElement> elements = new ArrayList<>();
	/**
	 * Number of tabs shown at once, and also how many tabs one arrow click scrolls.
	 */
	private final int scrollTabs = 5;
	/**
	 * Index of the leftmost visible tab, always moved in steps of scrollTabs; it keeps its value
	 * across re-init, so the scroll position survives a tab switch.
	 */
	private int firstTab = 0;
	private int activeTab;
	/**
	 * Item previews drawn by render, in the same left-to-right order as the matching UiSelect
	 * elements.
	 */
	private final List<class_1799> subTypeStacks = new ArrayList<>();
	private final List<class_1799> variantStacks = new ArrayList<>();

	public GuiWrench(Map<EnumPlatformType,PlatformDataSet> presets, Set<class_2338> posEditBlocks, Set<class_2338> posPlaceBlocks)
	{
		super(class_2561.method_43473());
		this.presets = presets;
		this.posEditBlocks = posEditBlocks;
		this.posPlaceBlocks = posPlaceBlocks;
		this.keySet = presets.keySet().stream().sorted().toArray(EnumPlatformType[]::new);
	}

	@Override
	protected void method_25426() // ON INIT
	{
		super.method_25426();

		// Init runs again on every tab change and revert, so without this clear the widgets would
		// pile up.
		this.method_37067(); // CLEAR ALL RENDERABLES AND LISTENERS

		elements.clear();

		// Reset first, because guiTop is added to each entry further down.
		sectionY[3] = sectionY[2] = sectionY[1] = sectionY[0] = 0;
		// Example for a walkway type with several presets: 51 + 12 = 63, so sectionY[0] = 12 and
		// sectionY[1] = 63; then 87 becomes sectionY[2]; the grid adds 96 to give sectionY[3] =
		// 183; the final total is 190.
		int ySize = 51;

		// A tab strip is drawn only when there is more than one type, and it pushes the whole
		// header down 12 pixels.
		if (presets.size() > 1)
		{
			ySize += 12;
			sectionY[0] = 12;
		}

		EnumPlatformType type = keySet[this.activeTab];
		boolean isWalkway = (type == EnumPlatformType.FLAT || type == EnumPlatformType.FLOOR);

		// FRAME has no subtype or variant section, so sectionY[1] and sectionY[2] end up equal to
		// guiTop.
		if (type != EnumPlatformType.FRAME)
		{
			sectionY[1] = ySize;
			ySize += 24;
			sectionY[2] = ySize;
		}

		// Alternatives win over the walkway grid when a type has both.
		if (type.hasAlternatives()) ySize += 24;
		else if (isWalkway) ySize += 96;

		sectionY[3] = ySize;
		ySize += 7;

		// Centres a panel 128 pixels wide and ySize pixels tall.
		this.guiLeft = (field_22789 - 128) / 2;
		int guiTop = (field_22790 - ySize) / 2;

		sectionY[0] += guiTop;
		sectionY[1] += guiTop;
		sectionY[2] += guiTop;
		sectionY[3] += guiTop;

		yTooltip = guiTop + ySize + 10;

		PlatformDataSet preset = presets.get(type);

		// Aborts before any widget is added, so render never runs on a half-built screen from this
		// path.
		if (preset == null)
		{
			Platforms.LOGGER.error("Data missing for Wrench GUI; closing to prevent crash");
			this.method_25419(); // CLOSE GUI
			return;
		}

		class_2960 texture = Textures.WRENCH_EDIT.get();

		if (keySet.length > 1)
		{
			List<TabButton> tabs = new ArrayList<>();
			// Arrows appear only with more than six types; at exactly six all tabs fit, so there
			// are no arrows and no 9-pixel offset.
			boolean shift = keySet.length > (scrollTabs + 1);

			for (int index = 0; index < keySet.length; ++index)
			{
				EnumPlatformType platformType = keySet[index];
				// Example: index 2 with firstTab 0 and arrows present gives x = guiLeft + 10 + 36
				// + 9 = guiLeft + 55; tabs before firstTab get negative offsets and are hidden by
				// TabButton.
				tabs.add(new TabButton(this, index, this.guiLeft + 10 + (index - firstTab) * 18 + (shift ? 9 : 0), guiTop, presets.get(platformType), shift, texture));
			}

			tabs.forEach(tab -> this.method_37063(tab));

			if (shift)
			{
				UiElement[] scroll = new UiElement[2];

				// Moves the window back one page and slides every tab 90 pixels right; visibility
				// is recomputed inside shift from the updated firstTab.
				scroll[0] = new UiElement(guiLeft + 1, guiTop, 18, 18, 220, 170, 220, 170, "left", "", () -> {
					if (firstTab > 0)
					{
						firstTab -= scrollTabs;
						tabs.forEach(tab -> tab.shift(18 * scrollTabs));
					}

					scroll[0].visible = firstTab > 0;
					scroll[1].visible = true;
				});

				scroll[1] = new UiElement(guiLeft + 109, guiTop, 18, 18, 238, 170, 238, 170, "right", "", () -> {
					// Example with 8 types: firstTab goes from 0 to 5, tabs 5 to 7 become visible,
					// and the right arrow hides because 10 is not below 8.
					if ((firstTab + scrollTabs) < keySet.length)
					{
						firstTab += scrollTabs;
						tabs.forEach(tab -> tab.shift(-18 * scrollTabs));
					}

					scroll[0].visible = true;
					scroll[1].visible = (firstTab + scrollTabs) < keySet.length;
				});

				// Initial arrow visibility comes from the kept firstTab, so a rebuilt screen shows
				// the same page.
				scroll[0].visible = firstTab > 0;
				scroll[1].visible = (firstTab + scrollTabs) < keySet.length;
				elements.add(scroll[0]);
				elements.add(scroll[1]);
			}
		}

		this.method_37063(new Button(guiLeft + 57, sectionY[0] + 11, 56, 16, texture, 200, 224, 200, 240, 200, 224, TEXT_APPLY_INFO)
			.setText(TEXT_APPLY)
			.setPress(button -> this.applyChanges())
		);

		// The toggle starts from the preset's flag, and each click writes the new state back.
		this.method_37063(new Toggle(guiLeft + 58, sectionY[0] + 35, 24, 12, texture, 208, 200, 208, 212, 208, 188, preset.toRemove, TEXT_REMOVE_INFO)
			.setPress(button -> preset.toRemove = ((Toggle) button).toggle())
		);

		// Switching placement on makes this preset the only one with toPlace across all types;
		// switching it off clears only this one.
		this.method_37063(new Toggle(guiLeft + 88, sectionY[0] + 35, 24, 12, texture, 232, 200, 232, 212, 232, 188, preset.toPlace, TEXT_PLACE_INFO)
			.setPress(button -> { if (((Toggle) button).toggle()) presets.values().forEach(v -> v.toPlace = v.equals(preset)); else preset.toPlace = false; })
		);

		// Revert rebuilds the whole screen, so every highlight and toggle reads the reset preset
		// again.
		elements.add(new UiElement(guiLeft + 7, sectionY[0] + 7, 12, 12, 184, 188, 196, 188, "revert", TEXT_REVERT, () -> { preset.reset(); this.method_25426(); }));
		// The predicate hands the Direction's method_15434 string to setDirection and always returns
		// true, so a hit on any arrow consumes the click.
		elements.add(new UiDirection(guiLeft + 17, sectionY[0] + 17, 24, 12, "direction:north", TEXT_DIRECTION, preset, (d) -> { this.setDirection(preset, d.method_15434()); return true; }));
		setDirection(preset, null);

		subTypeStacks.clear();
		variantStacks.clear();

		if (type != EnumPlatformType.FRAME)
		{
			boolean isIncline = type.isIncline();
			// Centres the row by half a slot per skipped subtype: walkways skip two, which gives
			// 18, and inclines skip one, which gives 9.
			int left = guiLeft + 11 + (isWalkway ? 18 : (isIncline ? 9 : 0));
			int index = 0;

			for (EnumSubType subType : EnumSubType.getSimpleValues())
			{
				boolean skip = (isWalkway && (subType == EnumSubType.RIGHT || subType == EnumSubType.LEFT)) || (isIncline && subType == EnumSubType.EDGE);
				if (skip) continue;

				class_1799 stack = preset.itemStack.method_7972();
				ItemBlockPlatform.setSubType(stack, subType);
				subTypeStacks.add(stack);
				String name = subType.method_15434();
				// name is captured separately for each iteration, so every button sets its own
				// subtype.
				elements.add(new UiSelect(left + 18 * index, sectionY[1] + 4, "subtype:" + name, () -> this.setSubType(preset, name)));
				++index;
			}

			// With null nothing is written; this only syncs the highlight and the style previews
			// with the preset's current subtype.
			setSubType(preset, null);

			if (type.hasAlternatives())
			{
				// Centres the alternatives row: with 4 alternatives, left = guiLeft + 11 + 18.
				left = guiLeft + 11 + (6 - type.getAlternatives().length) * 9;
				index = 0;

				for (EnumPlatformType variant : type.getAlternatives())
				{
					String name = variant.method_15434();
					elements.add(new UiSelect(left + 18 * index, sectionY[2] + 4, "variant:" + name, () -> this.setVariant(preset, name)));
					++index;
				}

				setVariant(preset, null);
			}
			else if (isWalkway)
			{
				// 4 x 4 grid named row letter then column letter; row 1, column 2 gives "es".
				String[] names = new String[] { "n", "e", "s", "w" };

				for (int y = 0; y < 4; ++y)
				{
					for (int x = 0; x < 4; ++x)
					{
						String name = names[y] + names[x];
						elements.add(new UiSelect(guiLeft + 37 + 18 * x, sectionY[2] + 22 + 18 * y, "texture:" + name, () -> this.setTextureVariant(preset, name)));
					}
				}

				setTextureVariant(preset, null);
			}
		}
	}

	/**
	 * Only a non-null direction is written; revert is shown and enabled only while the preset
	 * differs from its reset state.
	 */
	private void setDirection(PlatformDataSet preset, String direction)
	{
		if (direction != null) preset.setDirection(direction);
		this.elements.forEach(element -> {
			if (element.name.equals("revert")) element.enabled = element.visible = preset.hasChanges();
		});
	}

	/**
	 * A null subtype leaves the preset alone and only refreshes highlights and dependent state.
	 */
	private void setSubType(PlatformDataSet preset, String subType)
	{
		if (subType != null) preset.setSubType(subType);
		this.updateElements(preset, "subtype:", preset.getSubType(), elements);

		// An edge walkway only accepts matching letter pairs, so a mixed texture like "ne" is
		// forced to "nn" here; setTextureVariant accepts it because both letters are equal.
		if (preset.isWalkway() && preset.isEdge())
		{
			String texture = preset.getVariant();

			if (texture.charAt(0) != texture.charAt(1))
			{
				texture = String.format("%c%c", texture.charAt(0), texture.charAt(0));
				this.setTextureVariant(preset, texture);
			}
		}

		// Rebuilds the alternative previews so they show the newly chosen subtype.
		if (preset.hasAlternatives()) this.updateStyleStacks(preset);
	}

	private void setVariant(PlatformDataSet preset, String variant)
	{
		if (variant != null) preset.setVariant(variant);
		this.updateElements(preset, "variant:", preset.getVariant(), elements);
	}

	private void setTextureVariant(PlatformDataSet preset, String texture)
	{
		if (texture != null)
		{
			// Mixed pairs are ignored while the preset is an edge; the old variant and the
			// highlights stay as they were.
			if (preset.isEdge() && texture.charAt(0) != texture.charAt(1)) return;
			preset.setVariant(texture);
		}

		this.updateElements(preset, "texture:", preset.getVariant(), elements);
	}

	/**
	 * Within the key's group, an element stays visible only when its name ends with the selected
	 * name, e.g. "texture:es" for "es"; revert visibility is refreshed on every call as well.
	 */
	private void updateElements(PlatformDataSet preset, String key, String name, List<BasicUiElement> elements)
	{
		elements.forEach(element -> {
			if (element.name.startsWith(key)) element.visible = element.name.endsWith(name);
			if (element.name.equals("revert")) element.enabled = element.visible = preset.hasChanges();
		});
	}

	/**
	 * One preview per alternative, built from the preset's stack; the subtype is applied only when
	 * SIMPLE_LOOKUP finds the preset's subtype string.
	 */
	private void updateStyleStacks(PlatformDataSet preset)
	{
		this.variantStacks.clear();
		EnumSubType subType = EnumSubType.SIMPLE_LOOKUP.get(preset.getSubType());

		for (EnumPlatformType variant : preset.getAlternatives())
		{
			class_1799 stack = ItemBlockPlatform.createStack(variant, preset.itemStack);
			if (subType != null) ItemBlockPlatform.setSubType(stack, subType);
			variantStacks.add(stack);
		}
	}

	@Override
	public void method_25394(class_4587 matrixStack, int mouseX, int mouseY, float partialTicks) // ON RENDER
	{
		super.method_25420(matrixStack);
		GuiHelper.setRenderSystem(Textures.WRENCH_EDIT.get());

		EnumPlatformType type = keySet[this.activeTab];

		// FRAME draws one taller header piece (58) that stands in for all the missing sections.
		if (type == EnumPlatformType.FRAME) method_25302(matrixStack, guiLeft, sectionY[0], 0, 0, 128, 58);
		else
		{
			method_25302(matrixStack, guiLeft, sectionY[0], 0, 0, 128, 51);

			// Addon types get a taller subtype panel, 31 pixels instead of 24.
			if (type.isAddon()) method_25302(matrixStack, guiLeft, sectionY[1], 0, 58, 128, 31);
			else method_25302(matrixStack, guiLeft, sectionY[1], 0, 58, 128, 24);

			if (type.hasAlternatives()) method_25302(matrixStack, guiLeft, sectionY[2], 0, 89, 128, 31);
			else if (type == EnumPlatformType.FLAT || type == EnumPlatformType.FLOOR) method_25302(matrixStack, guiLeft, sectionY[2], 0, 120, 128, 103);
		}

		GuiHelper.resetRenderSystem();

		elements.forEach(element -> element.render(matrixStack, mouseX, mouseY));
		// Frames are drawn after every element, so a selection outline is never covered by a
		// neighbouring button's base.
		elements.forEach(element -> { if (element instanceof UiSelect) ((UiSelect) element).renderFrame(matrixStack); });
		field_33816.forEach(widget -> widget.method_25394(matrixStack, mouseX, mouseY, partialTicks));

		PlatformDataSet preset = presets.get(type);

		// A change bar runs from just below section index's top to 6 pixels above the next
		// section; e.g. section 0 runs from sectionY[0] + 13 to sectionY[1] - 6.
		for (int index = 0; index < 3; ++index)
		{
			if (preset.isChanged(index)) GuiHelper.drawLine(matrixStack, guiLeft + 7, sectionY[index] + (index == 0 ? 13 : 6), guiLeft + 7, sectionY[index + 1] - 6, 1, 0xFF373737);
		}

		if (type != EnumPlatformType.FRAME)
		{
			// Same centring rule as init: with 4 previews, x = guiLeft + 11 + 18.
			int x = this.guiLeft + 11 + (6 - this.subTypeStacks.size()) * 9;

			for (int index = 0; index < this.subTypeStacks.size(); ++index)
			{
				field_22788.method_4023(this.subTypeStacks.get(index), x + index * 18, sectionY[1] + 4);
			}

			if (type.hasAlternatives())
			{
				x = this.guiLeft + 11 + (6 - this.variantStacks.size()) * 9;

				for (int index = 0; index < this.variantStacks.size(); ++index)
				{
					field_22788.method_4023(this.variantStacks.get(index), x + index * 18, sectionY[2] + 4);
				}
			}

			// The walkway grid is drawn as triangles: each grid cell shows the column's texture
			// rotation in its lower-right half and the row's rotation in its upper-left half,
			// which previews the texture pair.
			if (preset.isWalkway())
			{
				GuiHelper.setRenderSystem(preset.texture);
				RenderSystem.setShader(class_757::method_34542);
				class_287 renderer = class_289.method_1348().method_1349();
				renderer.method_1328(class_293.class_5596.field_27379, class_290.field_1585);

				int rx = guiLeft + 37;
				int ry = sectionY[2] + 4;

				// Each row of u and v is one of four rotations of the texture corners; the first
				// pass picks it by column and the second by row.
				int[][] u = new int[][] { {0, 1, 1, 0}, {1, 1, 0, 0}, {1, 0, 0, 1}, {0, 0, 1, 1} };
				int[][] v = new int[][] { {1, 1, 0, 0}, {1, 0, 0, 1}, {0, 0, 1, 1}, {0, 1, 1, 0} };

				// Lower-right triangles in 4 columns by 5 rows starting at sectionY[2] + 4; row 0
				// sits above the grid as a column header showing that column's rotation alone.
				for (int sx = 0; sx < 4; ++sx)
				{
					for (int sy = 0; sy < 5; ++sy)
					{
						renderer.method_22912(rx + sx * 18, ry + sy * 18 + 16, 1).method_22913(u[sx][0], v[sx][0]).method_1344();
						renderer.method_22912(rx + sx * 18 + 16, ry + sy * 18 + 16, 1).method_22913(u[sx][1], v[sx][1]).method_1344();
						renderer.method_22912(rx + sx * 18 + 16, ry + sy * 18, 1).method_22913(u[sx][2], v[sx][2]).method_1344();
					}
				}

				// Second pass starts one slot left and one slot down, so column 0 becomes a row
				// header and the upper-left triangles fill the grid cells.
				rx -= 18;
				ry += 18;

				for (int sx = 0; sx < 5; ++sx)
				{
					for (int sy = 0; sy < 4; ++sy)
					{
						renderer.method_22912(rx + sx * 18, ry + sy * 18 + 16, 1).method_22913(u[sy][0], v[sy][0]).method_1344();
						renderer.method_22912(rx + sx * 18 + 16, ry + sy * 18, 1).method_22913(u[sy][2], v[sy][2]).method_1344();
						renderer.method_22912(rx + sx * 18, ry + sy * 18, 1).method_22913(u[sy][3], v[sy][3]).method_1344();
					}
				}

				GuiHelper.resetRenderSystem();
				class_286.method_43433(renderer.method_1326());

				RenderSystem.enableBlend();
				RenderSystem.blendFuncSeparate(770, 771, 1, 0);
				RenderSystem.setShader(class_757::method_34540);
				renderer = class_289.method_1348().method_1349();
				renderer.method_1328(class_293.class_5596.field_29344, class_290.field_1576);
				// Back up one row so the diagonal seams cover the header row and column as well.
				ry -= 18;

				for (int sx = 0; sx < 5; ++sx)
				{
					for (int sy = 0; sy < 5; ++sy)
					{
						// Seams are skipped where sx equals sy: the empty corner and grid cells
						// whose row and column share one rotation, so both halves match.
						if (sy != sx)
						{
							renderer.method_22912(rx + sx * 18, ry + sy * 18 + 16, 1).method_22915(0, 0, 0, 0.5f).method_1344();
							renderer.method_22912(rx + sx * 18 + 16, ry + sy * 18, 1).method_22915(0, 0, 0, 0.5f).method_1344();
						}
					}
				}

				class_286.method_43433(renderer.method_1326());
				RenderSystem.disableBlend();

				// In edge mode every mixed cell (row differs from column) is overlaid, matching
				// the pairs that setTextureVariant refuses.
				if (preset.isEdge())
				{
					GuiHelper.setRenderSystem(Textures.WRENCH_EDIT.get());
					// Undo the earlier shift so rx and ry line up with the UiSelect grid at
					// guiLeft + 37 and sectionY[2] + 22.
					rx += 18;
					ry += 18;

					for (int sx = 0; sx < 4; ++sx)
					{
						for (int sy = 0; sy < 4; ++sy)
						{
							if (sy != sx) method_25302(matrixStack, rx + sx * 18 + 2, ry + sy * 18 + 2, 184, 224, 12, 12);
						}
					}

					GuiHelper.resetRenderSystem();
				}

				rx = guiLeft + 27;
				ry = sectionY[2] + 8;
				// Corner arrows label the axes: rows run down and columns run right.
				method_25300(matrixStack, field_22793, "\u2193\u2192", rx, ry, 0xFFFFFFFF);
				rx += 3;
				ry += 5;

				// N, E, S and W down the left side label the four rows.
				renderScaledStrings(matrixStack, 0.6f, 1.67f, DIRECTION_HEADERS,
					rx, ry + 18,
					rx, ry + 36,
					rx, ry + 54,
					rx, ry + 72
				);

				rx -= 7;
				ry -= 7;

				// Moved up and left by 7 so the same letters label the four columns across the
				// top.
				renderScaledStrings(matrixStack, 0.6f, 1.67f, DIRECTION_HEADERS,
					rx + 18, ry,
					rx + 36, ry,
					rx + 54, ry,
					rx + 72, ry
				);
			}
		}

		// Compass letters around the direction widget, in N, E, S, W order to match
		// DIRECTION_HEADERS.
		renderScaledStrings(matrixStack, 0.6f, 1.67f, DIRECTION_HEADERS,
			guiLeft + 29, sectionY[0] + 10,
			guiLeft + 45, sectionY[0] + 27,
			guiLeft + 29, sectionY[0] + 43,
			guiLeft + 12, sectionY[0] + 27
		);

		AtomicReference<String> fetch = new AtomicReference<>("");
		// The last hovered match wins, and widgets are checked after elements, so a widget's
		// tooltip overrides an element's; Button gives its raw tooltip and other widgets give
		// their message.
		elements.forEach(element -> { if (element.visible && element.isMouseOver(mouseX, mouseY)) fetch.set(element.tooltip); });
		field_33816.forEach(renderable -> { if (renderable instanceof class_339 && ((class_339) renderable).method_25405(mouseX, mouseY)) fetch.set(renderable instanceof Button ? ((Button) renderable).tooltip : ((class_339) renderable).method_25369().getString()); });

		String tooltip = fetch.get();

		if (!Strings.isNullOrEmpty(tooltip))
		{
			// The counter counts frames spent on the same tooltip and is not reset when nothing is
			// hovered, so going back to the same control shows the tooltip at once.
			if (!tooltip.equals(this.lastToolTip))
			{
				this.lastToolTip = tooltip;
				this.countToolTip = 0;
			}
			else ++this.countToolTip;

			// Shown after 40 frames of hovering; clamping stops the counter from growing while the
			// tooltip stays up.
			if (this.countToolTip >= 40)
			{
				this.countToolTip = 40;
				List<class_2561> lines = new ArrayList<>();
				StringUtil.multiLineTooltip(tooltip, lines);
				this.method_32634(matrixStack, lines, Optional.empty(), mouseX, mouseY);
			}
		}
	}

	private final String[] DIRECTION_HEADERS = new String[] { "N", "E", "S", "W" };

	/**
	 * xys holds x,y pairs in screen space; each pair is multiplied by unscale (about 1/scale) so
	 * text lands there after scaling, e.g. 100 becomes 167, which scales back to about 100; lines
	 * without a pair are drawn at the origin.
	 */
	private void renderScaledStrings(class_4587 matrixStack, float scale, float unscale, String[] lines, int... xys)
	{
		matrixStack.method_22903();
		matrixStack.method_22905(scale, scale, scale);
		int pointer = 0;

		for (String line : lines)
		{
			if ((pointer + 2) <= xys.length)
			{
				method_25300(matrixStack, field_22793, line, Math.round(xys[pointer] * unscale), Math.round(xys[pointer + 1] * unscale), 0xFFFFFFFF);
				pointer += 2;
			}
			else method_25300(matrixStack, field_22793, line, 0, 0, 0xFFFFFFFF);
		}

		matrixStack.method_22909();
	}

	private String lastToolTip;
	private int countToolTip;
	private int yTooltip;

	@Override
	public boolean method_25402(double mouseX, double mouseY, int button)
	{
		// Custom elements get the click first, and the first one that consumes it stops the
		// search; only then do the registered widgets receive it through super.
		for (BasicUiElement element : elements)
			if (element.mouseClicked(mouseX, mouseY, button)) return true;

		return super.method_25402(mouseX, mouseY, button);
	}

	@Override
	public boolean method_25421() // IS PAUSING GAME
	{
		return false;
	}

	/**
	 * actions[0] asks the server to edit the existing blocks and actions[1] to place new ones; an
	 * array is used because the lambda cannot assign locals. If every preset writes an empty tag,
	 * nothing is sent and the screen stays open.
	 */
	private void applyChanges()
	{
		boolean[] actions = new boolean[] { false, false };
		class_2487 allChanges = new class_2487();

		presets.forEach((type, data) ->
		{
			if (data.toRemove || data.hasChanges()) actions[0] = true;
			// Placement counts only for a preset that is not also marked for removal.
			if (!data.toRemove && data.toPlace) actions[1] = true;

			class_2487 changes = data.write(new class_2487());

			// Changes are keyed by the type's method_15434 string, and types without changes are left
			// out.
			if (!changes.method_33133()) allChanges.method_10566(type.method_15434(), changes);
		});

		if (!allChanges.method_33133())
		{
			NetworkHandler.sendToServer(new PacketWrenchEdit(allChanges, (actions[0] ? posEditBlocks : Collections.emptySet()), (actions[1] ? posPlaceBlocks : Collections.emptySet())));
			this.method_25419(); // CLOSE GUI
		}
	}

	private static class UiElement extends BasicUiElement
	{
		/**
		 * Built at the local origin and then placed with setScreenOffset.
		 */
		public UiElement(int x, int y, int width, int height, int nU, int nV, int hU, int hV, String name, String tooltip, SimpleAction action)
		{
			super(0, 0, width, height, nU, nV, hU, hV, 1.0F, name, tooltip, action);
			this.setScreenOffset(x, y);
		}
	}

	/**
	 * A square control split into four triangles around its centre, one per direction, each
	 * limited to a band sizeButton wide along its own axis.
	 */
	private static class UiDirection extends UiElement
	{
		private final PlatformDataSet preset;
		private final int sizeButton;
		private final Predicate<class_2350> action;

		public UiDirection(int x, int y, int size, int sizeButton, String name, String tooltip, PlatformDataSet preset, Predicate<class_2350> action)
		{
			super(x, y, size, size, 0, 0, 0, 0, name, tooltip, null);
			this.preset = preset;
			this.sizeButton = sizeButton;
			this.action = action;
		}

		@Override
		public boolean mouseClicked(double mouseX, double mouseY, int button)
		{
			// Example with size 24 and sizeButton 12: btn = 6 and the centre is 12. North needs
			// localY in [0, 12) and localX in [max(6, localY), min(24 - localY, 18)), so at localY
			// 10 only x from 10 to 13 hits. A miss in every region returns false and lets the
			// click go on.
			if (this.enabled && this.isMouseOver(mouseX, mouseY))
			{
				double localX = mouseX - this.x;
				double localY = mouseY - this.y;

				int btn = sizeButton / 2;
				int cX = this.width / 2;
				int cY = this.height / 2;

				if (localX >= Math.max(cX - btn, localY) && localX < Math.min(this.width - localY, cX + btn) && localY >= 0 && localY < cY) return action.test(class_2350.field_11043);
				else if (localX >= Math.max(cX - btn, this.width - localY) && localX < Math.min(localY, cX + btn) && localY >= cY && localY < this.height) return action.test(class_2350.field_11035);
				else if (localX >= cX && localX < this.width && localY >= Math.max(cY - btn, this.height - localX) && localY < Math.min(localX, cY + btn)) return action.test(class_2350.field_11034);
				else if (localX >= 0 && localX < cX && localY >= Math.max(cY - btn, localX) && localY < Math.min(this.height - localX, cY + btn)) return action.test(class_2350.field_11039);
			}

			return false;
		}

		@Override
		public void render(class_4587 matrixStack, int mouseX, int mouseY)
		{
			// Draws only the arrow for the current direction, offset toward its edge; any other
			// direction string draws nothing.
			if (this.visible)
			{
				switch (preset.getDirection())
				{
					case "north": GuiHelper.drawTexture(matrixStack, this.x + 6, this.y, 184, 200, this.sizeButton, this.sizeButton); break;
					case "south": GuiHelper.drawTexture(matrixStack, this.x + 6, this.y + 12, 196, 200, this.sizeButton, this.sizeButton); break;
					case "east": GuiHelper.drawTexture(matrixStack, this.x + 12, this.y + 6, 184, 212, this.sizeButton, this.sizeButton); break;
					case "west": GuiHelper.drawTexture(matrixStack, this.x, this.y + 6, 196, 212, this.sizeButton, this.sizeButton); break;
				}
			}
		}
	}

	/**
	 * A 16-pixel selection slot: render always draws its base, and renderFrame adds the larger
	 * outline only while the slot is the visible, selected one.
	 */
	private static class UiSelect extends UiElement
	{
		public UiSelect(int x, int y, String name, SimpleAction action)
		{
			super(x, y, 16, 16, 162, 238, 180, 236, name, "", action);
		}

		@Override
		public void render(class_4587 matrixStack, int mouseX, int mouseY)
		{
			GuiHelper.drawTexture(matrixStack, this.x - 1, this.y - 1, this.normal[0], this.normal[1], this.width + 2, this.height + 2);
		}

		public void renderFrame(class_4587 matrixStack)
		{
			if (this.visible)
			{
				GuiHelper.drawTexture(matrixStack, this.x - 2, this.y - 2, this.hover[0], this.hover[1], this.width + 4, this.height + 4);
			}
		}
	}

	private static class Button extends ButtonIcon
	{
		/**
		 * Kept as a plain string because render's tooltip lookup reads it directly for Button
		 * widgets.
		 */
		public final String tooltip;
		private final class_2561 message;

		public Button(int posX, int posY, int sizeX, int sizeY, class_2960 texture, int nU, int nV, int hU, int hV, int pU, int pV, String tooltip)
		{
			this(posX, posY, sizeX, sizeY, texture, new int[] { nU, nV }, new int[] { hU, hV }, new int[] { pU, pV }, tooltip);
		}

		public Button(int posX, int posY, int sizeX, int sizeY, class_2960 texture, int[] normal, int[] hover, int[] pressed, String tooltip)
		{
			super(posX, posY, sizeX, sizeY, texture, normal, hover, pressed);
			this.tooltip = tooltip;
			this.message = class_2561.method_43471(tooltip);
		}

		@Override
		public class_2561 method_25369()
		{
			return this.message;
		}
	}

	/**
	 * Shows its on state by rewriting its normal coordinates in place with the pressed ones; that
	 * array is the same one handed to ButtonIcon, and original keeps a copy for switching back.
	 */
	private static class Toggle extends Button
	{
		private final int[] normal;
		private final int[] pressed;
		private final int[] original;
		private boolean toggled;

		public Toggle(int posX, int posY, int sizeX, int sizeY, class_2960 texture, int nU, int nV, int hU, int hV, int pU, int pV, boolean toggled, String tooltip)
		{
			this(posX, posY, sizeX, sizeY, texture, new int[] { nU, nV }, new int[] { hU, hV }, new int[] { pU, pV }, toggled, tooltip);
		}

		private Toggle(int posX, int posY, int sizeX, int sizeY, class_2960 texture, int[] normal, int[] hover, int[] pressed, boolean toggled, String tooltip)
		{
			super(posX, posY, sizeX, sizeY, texture, normal, hover, pressed, tooltip);
			this.original = normal.clone();
			this.normal = normal;
			this.pressed = pressed;
			// A toggle that starts on is switched through toggle() so its coordinates change too.
			if (toggled) this.toggle();
		}

		public boolean isToggled()
		{
			return this.toggled;
		}

		public boolean toggle()
		{
			this.toggled = !this.toggled;
			this.normal[0] = this.toggled ? this.pressed[0] : this.original[0];
			this.normal[1] = this.toggled ? this.pressed[1] : this.original[1];

			return this.toggled;
		}
	}

	/**
	 * A tab for one preset; it is visible only while its index lies in the window from firstTab to
	 * firstTab + scrollTabs - 1.
	 */
	private static class TabButton extends class_4264
	{
		private final GuiWrench parent;
		private final int index;
		private final PlatformDataSet preset;
		private final class_2960 texture;

		public TabButton(GuiWrench parent, int index, int x, int y, PlatformDataSet preset, boolean shifted, class_2960 texture)
		{
			super(x, y, 18, 15, class_2561.method_43471(preset.itemStack.method_7922()));
			this.parent = parent;
			this.index = index;
			this.preset = preset;
			this.texture = texture;
			this.field_22764 = shifted ? ((this.index >= this.parent.firstTab) && (this.index < (this.parent.firstTab + this.parent.scrollTabs))) : true;
		}

		public void shift(int value)
		{
			this.method_46421(this.method_46426() + value);
			this.field_22764 = (this.index >= this.parent.firstTab) && (this.index < (this.parent.firstTab + this.parent.scrollTabs));
		}

		@Override
		public void method_25306() // onPress()
		{
			// Switching tabs rebuilds the whole screen for the new type; the presets keep their
			// edits.
			this.parent.activeTab = this.index;
			this.parent.method_25426(); // ON INIT
		}

		@Override
		public void method_25359(class_4587 matrixStack, int mouseX, int mouseY, float partialTicks)
		{
			if (this.field_22764)
			{
				RenderSystem.setShaderTexture(0, this.texture);
				method_25302(matrixStack, this.method_46426(), this.method_46427(), (index == this.parent.activeTab ? 184 : 202), 170, 18, 18);

				class_4587 posestack = RenderSystem.getModelViewStack();
				posestack.method_22903();
				posestack.method_22905(0.6F, 0.6F, 0.6F);
				// The item icon is drawn at 0.6 scale, so its position is multiplied by 1.67 to
				// land at x + 3, y + 5 on screen.
				this.parent.field_22788.method_4023(preset.itemStack, Math.round((this.method_46426() + 3) * 1.67f), Math.round((this.method_46427() + 5) * 1.67f));
				posestack.method_22909();
				RenderSystem.applyModelViewMatrix();

				// Small badges above the tab: one for unsaved changes at +3, and one at +9 whose
				// texture row depends on the remove and place flags.
				if (this.preset.toPlace || this.preset.toRemove || this.preset.hasChanges())
				{
					RenderSystem.setShaderTexture(0, texture);

					if (this.preset.hasChanges()) GuiHelper.drawTextureScaled(matrixStack, this.method_46426() + 3, this.method_46427() - 3, 172, 224, 12, 12, 0.5);

					if (this.preset.toPlace || this.preset.toRemove)
					{
						int pt = (this.preset.toRemove ? (this.preset.toPlace ? 200 : 212) : 188);
						GuiHelper.drawTextureScaled(matrixStack, this.method_46426() + 9, this.method_46427() - 3, 172, pt, 12, 12, 0.5);
					}
				}
			}
		}

		@Override
		public void method_47399(class_6382 narration) {}
	}
}
