package dallelin.platforms.common.tileentity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import dallelin.platforms.Roster;

public class TileEntityPlatformIncline extends TileEntityPlatformBase
{
	private byte support;

	public TileEntityPlatformIncline(BlockPos pos, BlockState state)
	{
		super(Roster.Tiles.RAMP.get(), pos, state);
		support = 0;
	}

	@Override
	protected void buildNBT(CompoundTag tag)
	{
		super.buildNBT(tag);
		tag.m_128344_("support", this.support);
	}

	@Override
	protected void processNBT(CompoundTag tag)
	{
		super.processNBT(tag);
		support = tag.m_128445_("support");
	}

	public byte getSupport() {
		return support;
	}

	public void setSupport(int support) {
		this.support = (byte) Mth.m_14045_(support, 0, 5);
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public AABB getRenderBoundingBox()
	{
		AABB aabb = super.getRenderBoundingBox();
		aabb = aabb.m_82363_(0d, 0.25d, 0d);
		return aabb;
	}
}
