/*
 * Builds the screen's slot list: the fourteen machine slots first, then the player's 27 main slots
 * and 9 hotbar slots, so container indices 0 to 13 belong to the machine. Button clicks become
 * setPlatformIndex or setSide calls on the machine. The chosen type and the six face sections are
 * read back through a seven-value data holder that the server fills and the client mirrors.
 */
package dallelin.platforms.common.inventory;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_3913;

import dallelin.core.client.gui.GuiSidedContainer;
import dallelin.core.common.ISidedContainer;
import dallelin.platforms.Roster;
import dallelin.platforms.common.item.ItemBlockPlatform;
import dallelin.platforms.common.misc.EnumPlatformType;
import dallelin.platforms.common.tileentity.TileEntityPlatFormer;

/**
 * The PlatFormer's slots and the player's inventory. Button ids below the number of platform
 * types select the type; the sided screen's face buttons set a face's section.
 */
public class ContainerPlatFormer extends class_1703 implements ISidedContainer
{
	public final TileEntityPlatFormer platformer;
	/** On the server the machine's own values; on the client a copy the server keeps up. */
	private final class_3913 data;

	public ContainerPlatFormer(int syncId, class_1661 inv, TileEntityPlatFormer tile)
	{
		super(Roster.Containers.PLATFORMER, syncId);
		this.platformer = tile;
		// On a client-side world a fresh Copy starts at 0 and -1s and is overwritten as the server
		// sends updates; otherwise the entity's own getData values are shared.
		this.data = tile.method_10997() != null && tile.method_10997().field_9236 ? new Copy() : tile.getData();
		this.method_17360(data);

		// Storage takes container indices 0 to 8, then output 9, decon 10, buffer 11, frame 12,
		// cover 13; method_7601 depends on these exact indices.
		for (int i = 0; i < 9; i++) this.method_7621(new MachineSlot(tile, TileEntityPlatFormer.STORAGE + i, 11 + i * 18, 71));
		this.method_7621(new MachineSlot(tile, TileEntityPlatFormer.OUTPUT, 123, 29));
		this.method_7621(new MachineSlot(tile, TileEntityPlatFormer.DECON, 155, 43));
		this.method_7621(new MachineSlot(tile, TileEntityPlatFormer.BUFFER, 146, 16));
		this.method_7621(new MachineSlot(tile, TileEntityPlatFormer.FRAME, 11, 20));
		this.method_7621(new MachineSlot(tile, TileEntityPlatFormer.COVER, 11, 38));

		// Main rows start at player index 9: row 1, column 2 is 9 + 9 + 2 = 20, drawn at x 47, y
		// 130. The hotbar, indices 0 to 8, sits below at y 170.
		for (int row = 0; row < 3; row++)
			for (int col = 0; col < 9; col++) this.method_7621(new class_1735(inv, 9 + row * 9 + col, 11 + col * 18, 112 + row * 18));
		for (int col = 0; col < 9; col++) this.method_7621(new class_1735(inv, col, 11 + col * 18, 170));
	}

	public int getPlatformIndex()
	{
		return data.method_17390(0);
	}

	@Override
	public byte getSide(int face)
	{
		// Face f's section sits at data index 1 + f, so faces 0 to 5 use indices 1 to 6; the
		// client reads -1 until the server sends a value.
		return (byte) data.method_17390(1 + face);
	}

	@Override
	public boolean method_7604(class_1657 player, int id)
	{
		// Ids from 0 to the type count minus one pick a platform type, and they are checked before
		// any face button.
		if (id >= 0 && id < EnumPlatformType.values().length)
		{
			platformer.setPlatformIndex(id);
			return true;
		}

		// Face buttons come in blocks of eight per face, with section = remainder - 1: FACE_BUTTON
		// + 19 gives face 2, section 2. A remainder of 0 gives section -1, which passes; sections
		// 4 to 6 and faces above 5 are refused.
		int face = (id - GuiSidedContainer.FACE_BUTTON) / 8, section = (id - GuiSidedContainer.FACE_BUTTON) % 8 - 1;
		if (id < GuiSidedContainer.FACE_BUTTON || face > 5 || section > 3) return false;
		platformer.setSide(face, section);
		return true;
	}

	@Override
	public boolean method_7597(class_1657 player)
	{
		return !platformer.method_11015();
	}

	/** Machine slots go to the player; the player's blocks to the materials, platforms to decon, the rest to storage. */
	@Override
	public class_1799 method_7601(class_1657 player, int index)
	{
		class_1735 slot = this.field_7761.get(index);
		class_1799 stack = slot.method_7677();
		if (stack.method_7960()) return class_1799.field_8037;
		int machine = TileEntityPlatFormer.SIZE, end = this.field_7761.size();

		if (index < machine)
		{
			// The whole stack is taken out and offered to the player's slots from the end first;
			// any leftover goes straight into the player's inventory, and the empty return stops
			// further transfers.
			class_1799 taken = slot.method_7671(stack.method_7947());
			this.method_7616(taken, machine, end, true);
			if (!taken.method_7960()) player.method_31548().method_7398(taken);
			return class_1799.field_8037;
		}

		// A platform item tries only decon (10); another item tries frame and cover (12, 13) only
		// if the machine accepts it as a frame; when nothing moved, storage 0 to 8 is tried.
		boolean moved = stack.method_7909() instanceof ItemBlockPlatform
				? this.method_7616(stack, 10, 11, false)
				: platformer.method_5437(TileEntityPlatFormer.FRAME, stack) && this.method_7616(stack, 12, 14, false);
		if (!moved) this.method_7616(stack, 0, 9, false);
		// The inserts shrink the stack in place, so the slot is told that it changed.
		slot.method_7668();
		return class_1799.field_8037;
	}

	/** Takes only what the machine accepts in that slot. */
	private static class MachineSlot extends class_1735
	{
		MachineSlot(class_1263 inventory, int index, int x, int y)
		{
			super(inventory, index, x, y);
		}

		@Override
		public boolean method_7680(class_1799 stack)
		{
			// Defers to the machine's own rule for this slot's index.
			return this.field_7871.method_5437(this.method_34266(), stack);
		}
	}

	/** The client's copy of the synced values. */
	private static class Copy implements class_3913
	{
		/**
		 * Index 0 is the platform type, starting at 0; indices 1 to 6 are the faces' sections, -1
		 * until synced.
		 */
		private final int[] values = new int[] { 0, -1, -1, -1, -1, -1, -1 };

		@Override
		public int method_17390(int index) { return values[index]; }

		@Override
		public void method_17391(int index, int value) { values[index] = value; }

		@Override
		public int method_17389() { return values.length; }
	}
}
