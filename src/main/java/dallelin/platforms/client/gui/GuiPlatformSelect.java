/*
 * Lets the player pick a sub type for the platform at pos. The constructor builds one item stack
 * per sub type the block allows, each with the tile's platform type and frame and cover textures.
 * The screen shows the selected stack as an EntityGuiItem, with up to three neighbours on each
 * side. Scrolling and keys move index through that list with wraparound. Enter or a right click
 * calls setPlatform, which sends the choice to the server only if it differs from the starting sub
 * type.
 */
package dallelin.platforms.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1074;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_437;
import net.minecraft.class_4587;

import org.lwjgl.glfw.GLFW;

import dallelin.core.client.gui.GuiFunctions;
import dallelin.core.common.ToolHelper;
import dallelin.core.common.entity.EntityGuiItem;
import dallelin.platforms.common.block.BlockPlatformBase;
import dallelin.platforms.common.item.ItemBlockPlatform;
import dallelin.platforms.common.misc.EnumPlatformType;
import dallelin.platforms.common.misc.EnumSubType;
import dallelin.platforms.common.network.NetworkHandler;
import dallelin.platforms.common.network.PacketPlatformSelect;
import dallelin.platforms.common.tileentity.TileEntityPlatformBase;

@Environment(EnvType.CLIENT)
public class GuiPlatformSelect extends class_437
{
	private final String TEXT_BACK = class_1074.method_4662("gui.platform_select.back");
	private final String TEXT_NEXT = class_1074.method_4662("gui.platform_select.next");
	private final String TEXT_FIRST = class_1074.method_4662("gui.platform_select.first");
	private final String TEXT_SAVE = class_1074.method_4662("gui.platform_select.save");

	private final class_1657 player;
	private final class_1937 world;
	private final class_2338 pos;
	private EntityGuiItem displayItem = null;
	private final List<class_1799> types;
	private int start;
	private int index;
	private final int listSize;

	private final int xSize = 182;
	private final int ySize = 110;
	private int guiLeft;
	private int guiTop;
	/**
	 * Set once at construction; method_25402 ignores right clicks until 25 ms after that.
	 */
	private final long debounce = System.currentTimeMillis();

	public GuiPlatformSelect(class_1657 player, class_1937 world, class_2338 pos, EnumPlatformType platformType, TileEntityPlatformBase tile)
	{
		super(class_2561.method_43473());

		this.player = player;
		this.world = world;
		this.pos = pos;

		Collection<EnumSubType> subTypes = null;

		class_2248 block = tile.method_11010().method_26204();

		EnumSubType subType = null;

		if (block instanceof BlockPlatformBase)
		{
			subTypes = ((BlockPlatformBase) block).getAllowedValues();
			subType = BlockPlatformBase.getPlatformSubType(tile.method_11010());
		}

		// Any block other than BlockPlatformBase leaves subTypes null and throws Error. At least
		// one allowed value is also needed, since updateDisplayItem reads types.get(index).
		if (subTypes == null) throw new Error("Unexpected Platform");

		this.start = 0;

		int index = 0;

		// start becomes the position of the current sub type among the allowed values; if the sub
		// type is not among them, start stays 0.
		for (EnumSubType type : subTypes)
		{
			if (type == subType)
			{
				this.start = index;
				break;
			}

			index++;
		}

		this.index = this.start;

		class_1799 basePlatform = ItemBlockPlatform.createStack(platformType, tile.getFrameTextureBlock(), tile.getCoverTextureBlock());
		this.types = new ArrayList<class_1799>();

		// Stacks are added in subTypes order, so positions in types line up with start; each stack
		// is a copy of basePlatform with only the sub type changed.
		for (EnumSubType type : subTypes)
		{
			class_1799 stack = basePlatform.method_7972();
			ItemBlockPlatform.setSubType(stack, type);
			this.types.add(stack);
		}

		this.listSize = this.types.size();
		this.updateDisplayItem();
	}

	@Override
	public void method_25426()
	{
		super.method_25426();

		// Centres the panel: with field_22789 = 400, the left edge is (400 - 182) / 2 = 109.
		this.guiLeft = (this.field_22789 - this.xSize) / 2;
		this.guiTop = (this.field_22790 - this.ySize) / 2;
	}

	private void updateDisplayItem()
	{
		this.displayItem = new EntityGuiItem(this.world, 0, 0, 0, this.types.get(this.index));
	}

	public void bindTexture(class_2960 id)
	{
		RenderSystem.setShaderTexture(0, id);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void method_25394(class_4587 matrixStack, int mouseX, int mouseY, float partialTicks)
	{
		bindTexture(Textures.WRENCH.get());

		GuiFunctions.enterDrawTextureStateWithBlend();
		method_25302(matrixStack, this.guiLeft, this.guiTop, 0, 0, this.xSize, this.ySize);
		GuiFunctions.exitDrawTextureStateWithBlend();

		int centerX = this.guiLeft + this.xSize / 2;
		int centerY = this.guiTop + this.ySize / 2;

		// 1-based position, e.g. index 2 of 8 shows as 3 / 8.
		method_25300(matrixStack, this.field_22793, (this.index + 1) + " / " + this.listSize, centerX, centerY + 5, 0xFFFF8800);
		method_25300(matrixStack, this.field_22793, TEXT_BACK, centerX, centerY + 14, 0xFF8B8B8B);
		method_25300(matrixStack, this.field_22793, TEXT_NEXT, centerX, centerY + 22, 0xFF8B8B8B);
		method_25300(matrixStack, this.field_22793, TEXT_FIRST, centerX, centerY + 30, 0xFF8B8B8B);
		method_25300(matrixStack, this.field_22793, TEXT_SAVE, centerX, centerY + 38, 0xFF8B8B8B);

		if (this.displayItem != null)
			this.displayItem.render(this.field_22787, true, 130F, 0F, 0F, this.guiLeft + 91, this.guiTop + 52, 50F, -90F, 90F, 90F);

		int count = this.types.size();

		// Neighbours are added in pairs only when they are distinct. With 2 items, offsets -1 and
		// 1 wrap to the same stack; with 4, -2 and 2 do; with 6, -3 and 3 do. Each pair sits 18
		// pixels further out.
		if (count > 2)
		{
			this.field_22788.method_4023(this.types.get(getOffsetIndex(-1)), this.guiLeft + 52, this.guiTop + 34);
			this.field_22788.method_4023(this.types.get(getOffsetIndex(1)), this.guiLeft + 114, this.guiTop + 34);

			if (count > 4)
			{
				this.field_22788.method_4023(this.types.get(getOffsetIndex(-2)), this.guiLeft + 34, this.guiTop + 34);
				this.field_22788.method_4023(this.types.get(getOffsetIndex(2)), this.guiLeft + 132, this.guiTop + 34);

				if (count > 6)
				{
					this.field_22788.method_4023(this.types.get(getOffsetIndex(-3)), this.guiLeft + 16, this.guiTop + 34);
					this.field_22788.method_4023(this.types.get(getOffsetIndex(3)), this.guiLeft + 150, this.guiTop + 34);
				}
			}
		}
	}

	private int getOffsetIndex(int offset)
	{
		// floorMod keeps negative sums in 0 to listSize - 1: index 0, offset -2 and 8 items gives
		// 6.
		int value = this.index + offset;
		// Wrap around the list in both directions
		return Math.floorMod(value, this.listSize);
	}

	@Override
	public boolean method_25421()
	{
		return false;
	}

	@Override
	public boolean method_25401(double mouseX, double mouseY, double scroll)
	{
		// A negative scroll moves forward and a positive one moves back; the event still goes to
		// super afterwards.
		if (scroll < 0)
		{
			this.index = getOffsetIndex(1);
			this.updateDisplayItem();
		}
		else if (scroll > 0)
		{
			this.index = getOffsetIndex(-1);
			this.updateDisplayItem();
		}

		return super.method_25401(mouseX, mouseY, scroll);
	}

	@Override
	public boolean method_25402(double mouseX, double mouseY, int mouseButton)
	{
		// Only button 1, the right button, commits; other buttons return false.
		if (mouseButton == 1 && System.currentTimeMillis() > this.debounce + 25L)
		{
			this.setPlatform();
			return true;
		}

		return false;
	}

	@Override
	public boolean method_25404(int keyCode, int scanCode, int modifiers)
	{
		switch (keyCode)
		{
			case GLFW.GLFW_KEY_LEFT:
			case GLFW.GLFW_KEY_DOWN:
				this.index = this.getOffsetIndex(-1);
				this.updateDisplayItem();
				return true;
			case GLFW.GLFW_KEY_RIGHT:
			case GLFW.GLFW_KEY_UP:
				this.index = this.getOffsetIndex(1);
				this.updateDisplayItem();
				return true;

			case GLFW.GLFW_KEY_SPACE:
				// Space returns to start, the sub type the platform had when the screen opened;
				// keys not handled here go to super.
				this.index = this.start;
				this.updateDisplayItem();
				return true;

			case GLFW.GLFW_KEY_ENTER:
			case GLFW.GLFW_KEY_KP_ENTER:
				this.setPlatform();
				return true;

			default:
				return super.method_25404(keyCode, scanCode, modifiers);
		}
	}

	private void setPlatform()
	{
		// Choosing the sub type the platform already has sends nothing; the packet carries the
		// chosen EnumSubType ordinal and pos.
		if (this.index != this.start)
			NetworkHandler.sendToServer(new PacketPlatformSelect(ItemBlockPlatform.getSubType(this.types.get(this.index)).ordinal(), this.pos));

		// Only the first hand holding a wrench, in class_1268.values() order, gets method_6104.
		for (class_1268 hand : class_1268.values())
		{
			class_1799 stack = this.player.method_5998(hand);

			if (ToolHelper.isWrench(stack))
			{
				this.player.method_6104(hand);
				break;
			}
		}

		// Reached whether or not a packet was sent.
		this.field_22787.field_1724.method_3137();
	}
}
