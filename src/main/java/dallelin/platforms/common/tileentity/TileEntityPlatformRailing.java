package dallelin.platforms.common.tileentity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

import dallelin.platforms.Roster;
import dallelin.platforms.common.item.ItemBlockPlatform;
import dallelin.platforms.common.misc.EnumCovering;
import dallelin.platforms.common.misc.EnumPlatformType;

public class TileEntityPlatformRailing extends TileEntityPlatformBase
{
	private boolean linkedToRamp;
	private boolean linkedToFloor;
	private boolean isRail;

	public TileEntityPlatformRailing(BlockPos pos, BlockState state)
	{
		super(Roster.Tiles.RISE.get(), pos, state);
		linkedToRamp = false;
		linkedToFloor = false;
		isRail = false;
	}

	@Override
	protected void buildNBT(CompoundTag tag)
	{
		super.buildNBT(tag);
		tag.m_128379_("linkedToRamp", linkedToRamp);
		tag.m_128379_("linkedToFloor", linkedToFloor);
		tag.m_128379_("isRail", isRail);
	}

	@Override
	protected void processNBT(CompoundTag tag)
	{
		super.processNBT(tag);
		linkedToRamp = tag.m_128471_("linkedToRamp");
		linkedToFloor = tag.m_128471_("linkedToFloor");
		isRail = tag.m_128471_("isRail");
	}

	@Override
	public void setTextureInfo(ItemStack stack)
	{
		if (!stack.m_41619_() && stack.m_41720_() instanceof ItemBlockPlatform)
		{
			setFrameTextureBlock(ItemBlockPlatform.getFrameTextureStack(stack));
			setCoverTextureBlock(ItemBlockPlatform.getCoverTextureStack(stack));
			isRail = ((ItemBlockPlatform) stack.m_41720_()).getPlatformType() == EnumPlatformType.RAIL;
		}
	}

	@Override
	protected boolean canApplyCovering(EnumCovering covering)
	{
		return covering.renderOnRails() && super.canApplyCovering(covering);
	}

	public void setLinkedToRamp(boolean linkToRamp) {
		linkedToRamp = linkToRamp;
	}

	public boolean isLinkedToRamp() {
		return linkedToRamp;
	}

	public void setLinkedToFloor(boolean linkedToFloor) {
		this.linkedToFloor = linkedToFloor;
	}

	public boolean isLinkedToFloor() {
		return linkedToFloor;
	}

	public boolean isLinked() {
		return isLinkedToFloor() || isLinkedToRamp();
	}

	public boolean isRail() {
		return isRail;
	}
}
