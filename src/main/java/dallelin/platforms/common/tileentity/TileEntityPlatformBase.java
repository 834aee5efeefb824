package dallelin.platforms.common.tileentity;

import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;

import dallelin.platforms.common.item.ItemBlockPlatform;
import dallelin.platforms.common.misc.EnumCovering;
import dallelin.platforms.common.misc.EnumPlatformType;

/**
 * A platform's frame and cover texture blocks, and the rail it may carry with the rail's own
 * textures. An empty stack is a missing texture.
 */
public abstract class TileEntityPlatformBase extends class_2586
{
	private class_1799 frame = class_1799.field_8037;
	private class_1799 cover = class_1799.field_8037;
	private EnumPlatformType railType = null;
	private class_1799 railFrame = class_1799.field_8037;
	private class_1799 railCover = class_1799.field_8037;
	private EnumCovering covering = EnumCovering.NONE;
	private class_1799 coveringBlock = class_1799.field_8037;

	public TileEntityPlatformBase(class_2591<?> type, class_2338 pos, class_2680 state)
	{
		super(type, pos, state);
	}

	/** Writes this platform's data; subclasses add theirs after calling super. */
	protected void buildNBT(class_2487 tag)
	{
		tag.method_10566("frame", frame.method_7953(new class_2487()));
		tag.method_10566("cover", cover.method_7953(new class_2487()));

		if (railType != null)
		{
			tag.method_10567("rail", (byte) railType.ordinal());
			tag.method_10566("railFrame", railFrame.method_7953(new class_2487()));
			tag.method_10566("railCover", railCover.method_7953(new class_2487()));
		}

		tag.method_10567("covering", (byte) covering.ordinal());
		tag.method_10566("coveringBlock", coveringBlock.method_7953(new class_2487()));
	}

	/** Reads what buildNBT wrote. */
	protected void processNBT(class_2487 tag)
	{
		frame = class_1799.method_7915(tag.method_10562("frame"));
		cover = class_1799.method_7915(tag.method_10562("cover"));
		railType = tag.method_10545("rail") ? EnumPlatformType.byIndex(tag.method_10571("rail")) : null;
		railFrame = class_1799.method_7915(tag.method_10562("railFrame"));
		railCover = class_1799.method_7915(tag.method_10562("railCover"));
		covering = EnumCovering.byIndex(tag.method_10571("covering"));
		coveringBlock = class_1799.method_7915(tag.method_10562("coveringBlock"));
	}

	@Override
	protected void method_11007(class_2487 nbt)
	{
		buildNBT(nbt);
	}

	@Override
	public void method_11014(class_2487 nbt)
	{
		processNBT(nbt);
	}

	/** The client gets the same data as the save. */
	@Override
	public class_2487 method_16887()
	{
		return this.method_38244();
	}

	@Override
	public class_2596<class_2602> method_38235()
	{
		return class_2622.method_38585(this);
	}

	/** Saves the change and sends it to the clients. */
	public void sync()
	{
		this.method_5431();
		if (this.field_11863 != null && !this.field_11863.field_9236) this.field_11863.method_8413(this.field_11867, this.method_11010(), this.method_11010(), 3);
	}

	/** Takes the frame and cover textures of a platform item. */
	public void setTextureInfo(class_1799 stack)
	{
		if (!stack.method_7960() && stack.method_7909() instanceof ItemBlockPlatform)
		{
			setFrameTextureBlock(ItemBlockPlatform.getFrameTextureStack(stack));
			setCoverTextureBlock(ItemBlockPlatform.getCoverTextureStack(stack));
		}
	}

	protected void setFrameTextureBlock(class_1799 stack)
	{
		this.frame = single(stack);
	}

	protected void setCoverTextureBlock(class_1799 stack)
	{
		this.cover = single(stack);
	}

	private static class_1799 single(class_1799 stack)
	{
		if (stack.method_7960()) return class_1799.field_8037;
		class_1799 one = stack.method_7972();
		one.method_7939(1);
		return one;
	}

	public EnumCovering getCovering()
	{
		return covering;
	}

	/** The block the layers are made of; empty without layers. */
	public class_1799 getCoveringBlock()
	{
		return coveringBlock;
	}

	/**
	 * The covering one more layer of the block gives: from none a manual layer starts the fixed
	 * family and the world's the reactive one. Null when it cannot be added: another block, the
	 * top level, or a covering this platform does not take.
	 */
	public EnumCovering nextCovering(class_1799 block, boolean manual)
	{
		if (covering != EnumCovering.NONE && !class_1799.method_31577(coveringBlock, single(block))) return null;
		EnumCovering next = covering == EnumCovering.NONE ? (manual ? EnumCovering.F1 : EnumCovering.A1) : covering.increment();
		return next != covering && canApplyCovering(next) ? next : null;
	}

	/** Adds a layer of the block; false when it cannot. */
	public boolean addCovering(class_1799 block, boolean manual)
	{
		EnumCovering next = nextCovering(block, manual);
		if (next == null) return false;
		covering = next;
		coveringBlock = single(block);
		sync();
		return true;
	}

	/** Takes a layer off; false without layers. */
	public boolean removeCovering()
	{
		if (covering == EnumCovering.NONE) return false;
		covering = covering.decrement();
		if (covering == EnumCovering.NONE) coveringBlock = class_1799.field_8037;
		sync();
		return true;
	}

	/** Whether the covering may lie on this platform. */
	protected boolean canApplyCovering(EnumCovering covering)
	{
		return true;
	}

	public class_1799 getFrameTextureBlock()
	{
		return frame;
	}

	public class_1799 getCoverTextureBlock()
	{
		return cover;
	}

	public class_1799 getRailFrameTextureBlock()
	{
		return railFrame;
	}

	public class_1799 getRailCoverTextureBlock()
	{
		return railCover;
	}

	public boolean hasRail()
	{
		return railType != null;
	}

	/** Rise or rail; null without a rail. */
	public EnumPlatformType getRailType()
	{
		return railType;
	}

	public void setRail(EnumPlatformType type, class_1799 frame, class_1799 cover)
	{
		this.railType = type;
		this.railFrame = single(frame);
		this.railCover = single(cover);
	}

	public void removeRail()
	{
		setRail(null, class_1799.field_8037, class_1799.field_8037);
	}

	/** Carries over the rail and the covering from the platform this one replaces; textures are set apart. */
	public void copySettingsFrom(class_2586 original)
	{
		if (original instanceof TileEntityPlatformBase platform && platform != this)
		{
			this.setRail(platform.railType, platform.railFrame, platform.railCover);
			this.covering = platform.covering;
			this.coveringBlock = platform.coveringBlock;
		}
	}
}
