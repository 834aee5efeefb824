package dallelin.platforms.common.tileentity;

import java.util.stream.IntStream;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.minecraft.class_1278;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3913;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

import dallelin.core.common.entity.EntityGuiItem;
import dallelin.platforms.Configuration.CommonFile.Menu_Crafting;
import dallelin.platforms.Platforms;
import dallelin.platforms.Roster;
import dallelin.platforms.Values;
import dallelin.platforms.common.inventory.ContainerPlatFormer;
import dallelin.platforms.common.item.ItemBlockPlatform;
import dallelin.platforms.common.misc.EnumPlatformType;

/**
 * The PlatFormer: two material blocks (frame, cover) make platforms of the selected type; a
 * platform put in decon is taken apart into its materials, which go to storage; what is left of a
 * batch taken in part waits in the buffer. Each face serves one section to hoppers.
 */
public class TileEntityPlatFormer extends class_2586 implements class_1278, ExtendedScreenHandlerFactory
{
	public static final int STORAGE = 0, OUTPUT = 9, DECON = 10, BUFFER = 11, FRAME = 12, COVER = 13, SIZE = 14;
	/** Sections as the sided screen names them. */
	public static final byte BASIC = 0, DECONSTRUCT = 1, OUT = 2, STORE = 3;
	private static final class_6862<class_1792> STORAGE_BLOCKS = class_6862.method_40092(class_7924.field_41197, new class_2960("c", "storage_blocks"));

	private final class_2371<class_1799> items = class_2371.method_10213(SIZE, class_1799.field_8037);
	private int platformIndex = 0;
	private final byte[] sides = new byte[] { -1, -1, -1, -1, -1, -1 };
	private EntityGuiItem preview;

	/** The platform index, then the section of each face, for the screen handler to sync. */
	private final class_3913 data = new class_3913()
	{
		@Override
		public int method_17390(int index) { return index == 0 ? platformIndex : sides[index - 1]; }

		@Override
		public void method_17391(int index, int value)
		{
			if (index == 0) setPlatformIndex(value);
			else setSide(index - 1, value);
		}

		@Override
		public int method_17389() { return 7; }
	};

	public TileEntityPlatFormer(class_2338 pos, class_2680 state)
	{
		super(Roster.Tiles.PLATFORMER, pos, state);
	}

	public class_3913 getData()
	{
		return data;
	}

	public EnumPlatformType getPlatformType()
	{
		return EnumPlatformType.values()[platformIndex];
	}

	public void setPlatformIndex(int index)
	{
		if (index < 0 || index >= EnumPlatformType.values().length) return;
		this.platformIndex = index;
		changed();
	}

	/** -1 (none) to 3. */
	public void setSide(int face, int section)
	{
		if (face < 0 || face > 5 || section < -1 || section > 3) return;
		this.sides[face] = (byte) section;
		changed();
	}

	public byte getSide(int face)
	{
		return sides[face];
	}

	/** The count a craft gives: the type's CRAFTING count, times blockMultiplier for one storage block and twice that for two, at most a stack. */
	public static int getCraftCount(EnumPlatformType type, class_1799 frame, class_1799 cover)
	{
		Menu_Crafting crafting = Platforms.CONFIG.COMMON.CRAFTING;
		int count = switch (type)
		{
			case FLAT -> crafting.flat;
			case FLOOR -> crafting.floor;
			case FRAME -> crafting.frame;
			case RAMP -> crafting.ramp;
			case RISE -> crafting.rise;
			case RAIL -> crafting.rail;
		};
		int blocks = (frame.method_31573(STORAGE_BLOCKS) ? 1 : 0) + (cover.method_31573(STORAGE_BLOCKS) ? 1 : 0);
		if (blocks > 0) count *= blocks * crafting.blockMultiplier;
		return Math.min(count, Values.getPlatform(type).method_8389().method_7882());
	}

	/** What the materials make, or empty. */
	public class_1799 getOutput()
	{
		class_1799 frame = items.get(FRAME), cover = items.get(COVER);
		if (!isMaterial(frame) || !isMaterial(cover)) return class_1799.field_8037;
		class_1799 output = ItemBlockPlatform.createStack(getPlatformType(), frame, cover);
		output.method_7939(getCraftCount(getPlatformType(), frame, cover));
		return output;
	}

	private static boolean isMaterial(class_1799 stack)
	{
		return !stack.method_7960() && stack.method_7909() instanceof class_1747 && !(stack.method_7909() instanceof ItemBlockPlatform);
	}

	/** Whether a craft's leftover fits in the buffer. */
	private boolean bufferTakes(class_1799 rest)
	{
		class_1799 buffer = items.get(BUFFER);
		return rest.method_7960() || buffer.method_7960() || class_1799.method_31577(buffer, rest) && buffer.method_7947() + rest.method_7947() <= buffer.method_7914();
	}

	/** Crafts once: gives up to the amount, puts the rest in the buffer and uses one of each material. */
	private class_1799 craft(int amount)
	{
		class_1799 output = getOutput();
		if (output.method_7960()) return class_1799.field_8037;
		class_1799 taken = output.method_7971(amount);
		if (!bufferTakes(output)) return class_1799.field_8037;
		if (!output.method_7960())
		{
			if (items.get(BUFFER).method_7960()) items.set(BUFFER, output);
			else items.get(BUFFER).method_7933(output.method_7947());
		}
		items.get(FRAME).method_7934(1);
		items.get(COVER).method_7934(1);
		changed();
		return taken;
	}

	/**
	 * Takes apart the platforms in decon, a full batch at a time, into the one frame and one cover
	 * block the batch cost, while storage has room for both; platforms short of a batch wait.
	 */
	private void deconstruct()
	{
		class_1799 platform = items.get(DECON);

		while (!platform.method_7960() && platform.method_7909() instanceof ItemBlockPlatform)
		{
			class_1799 frame = ItemBlockPlatform.getFrameTextureStack(platform), cover = ItemBlockPlatform.getCoverTextureStack(platform);
			int batch = getCraftCount(((ItemBlockPlatform) platform.method_7909()).getPlatformType(), frame, cover);
			if (frame.method_7960() || cover.method_7960() || platform.method_7947() < batch || !storeAll(frame, cover)) return;
			platform.method_7934(batch);
		}
	}

	/** Puts both stacks into storage, or nothing when they do not both fit. */
	private boolean storeAll(class_1799 first, class_1799 second)
	{
		class_2371<class_1799> before = class_2371.method_10213(9, class_1799.field_8037);
		for (int i = 0; i < 9; i++) before.set(i, items.get(STORAGE + i).method_7972());
		if (store(first.method_7972()) && store(second.method_7972())) return true;
		for (int i = 0; i < 9; i++) items.set(STORAGE + i, before.get(i));
		return false;
	}

	private boolean store(class_1799 stack)
	{
		for (int i = STORAGE; i < STORAGE + 9 && !stack.method_7960(); i++)
		{
			class_1799 slot = items.get(i);
			if (slot.method_7960()) { items.set(i, stack.method_7972()); stack.method_7939(0); }
			else if (class_1799.method_31577(slot, stack))
			{
				int move = Math.min(stack.method_7947(), slot.method_7914() - slot.method_7947());
				slot.method_7933(move);
				stack.method_7934(move);
			}
		}
		return stack.method_7960();
	}

	/** After any change: decon runs on the server, and the clients get the new state. */
	private void changed()
	{
		if (field_11863 != null && !field_11863.field_9236)
		{
			deconstruct();
			for (int i = 0; i < SIZE; i++) if (items.get(i).method_7960()) items.set(i, class_1799.field_8037);
			this.method_5431();
			field_11863.method_8413(field_11867, method_11010(), method_11010(), 3);
		}
		preview = null;
	}

	/** The preview of what the materials make; null when they make nothing. */
	public EntityGuiItem getEntity()
	{
		class_1799 output = getOutput();
		if (output.method_7960()) return null;
		if (preview == null || !class_1799.method_31577(preview.method_6983(), output)) preview = new EntityGuiItem(field_11863, 0, 0, 0, output);
		return preview;
	}

	@Override
	public int method_5439() { return SIZE; }

	@Override
	public boolean method_5442() { return items.stream().allMatch(class_1799::method_7960); }

	/** The output slot shows what a craft would give. */
	@Override
	public class_1799 method_5438(int slot) { return slot == OUTPUT ? getOutput() : items.get(slot); }

	@Override
	public class_1799 method_5434(int slot, int amount)
	{
		if (slot == OUTPUT) return craft(amount);
		class_1799 taken = items.get(slot).method_7971(amount);
		changed();
		return taken;
	}

	@Override
	public class_1799 method_5441(int slot)
	{
		return method_5434(slot, method_5438(slot).method_7947());
	}

	@Override
	public void method_5447(int slot, class_1799 stack)
	{
		if (slot == OUTPUT) return;
		items.set(slot, stack);
		changed();
	}

	@Override
	public boolean method_5443(class_1657 player) { return true; }

	/** Materials take blocks, decon platforms, storage anything; output and buffer take nothing in. */
	@Override
	public boolean method_5437(int slot, class_1799 stack)
	{
		if (slot == FRAME || slot == COVER) return isMaterial(stack);
		if (slot == DECON) return stack.method_7909() instanceof ItemBlockPlatform;
		return slot < OUTPUT;
	}

	/** The slots of the face's section: basic the materials, decon, output the buffer then the craft, storage. */
	@Override
	public int[] method_5494(class_2350 side)
	{
		return switch (sides[side.method_10146()])
		{
			case BASIC -> new int[] { FRAME, COVER };
			case DECONSTRUCT -> new int[] { DECON };
			case OUT -> new int[] { BUFFER, OUTPUT };
			case STORE -> IntStream.range(STORAGE, STORAGE + 9).toArray();
			default -> new int[0];
		};
	}

	@Override
	public boolean method_5492(int slot, class_1799 stack, class_2350 dir)
	{
		if (!method_5437(slot, stack) || IntStream.of(method_5494(dir)).noneMatch(s -> s == slot)) return false;
		// A material slot holding another block is left for the other one.
		class_1799 inSlot = items.get(slot);
		return inSlot.method_7960() || class_1799.method_31577(inSlot, stack);
	}

	@Override
	public boolean method_5493(int slot, class_1799 stack, class_2350 dir)
	{
		return IntStream.of(method_5494(dir)).anyMatch(s -> s == slot);
	}

	@Override
	protected void method_11007(class_2487 nbt)
	{
		class_2499 list = new class_2499();
		for (int i = 0; i < SIZE; i++)
		{
			if (i == OUTPUT || items.get(i).method_7960()) continue;
			class_2487 entry = items.get(i).method_7953(new class_2487());
			entry.method_10567("Slot", (byte) i);
			list.add(entry);
		}
		nbt.method_10566("Items", list);
		nbt.method_10567("platform", (byte) platformIndex);
		for (int face = 0; face < 6; face++) nbt.method_10567("side" + face, sides[face]);
	}

	@Override
	public void method_11014(class_2487 nbt)
	{
		for (int i = 0; i < SIZE; i++) items.set(i, class_1799.field_8037);
		class_2499 list = nbt.method_10554("Items");
		for (int i = 0; i < list.size(); i++) items.set(list.method_10602(i).method_10571("Slot"), class_1799.method_7915(list.method_10602(i)));
		platformIndex = nbt.method_10571("platform");
		for (int face = 0; face < 6; face++) sides[face] = nbt.method_10545("side" + face) ? nbt.method_10571("side" + face) : -1;
		preview = null;
	}

	@Override
	public class_2487 method_16887() { return this.method_38244(); }

	@Override
	public class_2596<class_2602> method_38235() { return class_2622.method_38585(this); }

	@Override
	public void writeScreenOpeningData(class_3222 player, class_2540 buf)
	{
		buf.method_10807(field_11867);
	}

	@Override
	public class_2561 method_5476()
	{
		return class_2561.method_43471("block.platforms.platformer");
	}

	@Override
	public class_1703 createMenu(int syncId, class_1661 inventory, class_1657 player)
	{
		return new ContainerPlatFormer(syncId, inventory, this);
	}
}
