/*
 * Stair platform blocks: hit box tables for each stair style are registered once when the class
 * loads, and buildShape picks the right one for selection or collision and adds an optional
 * railing box. updateBlock stores a support value in the tile entity and then syncs it. That value
 * is getSupports plus 3 when the stair touches a solid, different block ahead of it, or, for
 * corner types, also in the second direction derived from its facing.
 */
package dallelin.platforms.common.block;

import java.util.Arrays;
import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import dallelin.core.common.Function;
import dallelin.platforms.common.misc.EnumPlatformType;
import dallelin.platforms.common.misc.EnumSubType;
import dallelin.platforms.common.misc.TileHelper;
import dallelin.platforms.common.tileentity.TileEntityPlatformBase;

public class BlockPlatformStairs extends BlockPlatformType.Inclines
{
	/**
	 * Keys must follow the pattern "stairs_<style>_<select|collide>" that buildShape assembles;
	 * each row is one box of six values on a 0–16 scale, two boxes for normal and outside and
	 * three for inside.
	 */
	static
	{
		addHitBoxData("stairs_normal_select", new double[][] { { 0D, 0D, 0D, 16D, 8D, 16D }, { 0D, 8D, 0D, 16D, 16D, 8D } });
		addHitBoxData("stairs_normal_collide", new double[][] { { 0D, 0D, 0D, 16D, 8D, 16D }, { 0D, 8D, 0D, 16D, 16D, 8D } });
		addHitBoxData("stairs_inside_select", new double[][] { { 0D, 0D, 0D, 16D, 8D, 16D }, { 0D, 8D, 0D, 16D, 16D, 8D }, { 8D, 8D, 8D, 16D, 16D, 16D } });
		addHitBoxData("stairs_inside_collide", new double[][] { { 0D, 0D, 0D, 16D, 8D, 16D }, { 0D, 8D, 0D, 16D, 16D, 8D }, { 8D, 8D, 8D, 16D, 16D, 16D } });
		addHitBoxData("stairs_outside_select", new double[][] { { 0D, 0D, 0D, 16D, 8D, 16D }, { 8D, 8D, 0D, 16D, 16D, 8D } });
		addHitBoxData("stairs_outside_collide", new double[][] { { 0D, 0D, 0D, 16D, 8D, 16D }, { 8D, 8D, 0D, 16D, 16D, 8D } });
	}

	public BlockPlatformStairs()
	{
		super(EnumPlatformType.STAIRS);
	}

	@Override
	protected VoxelShape buildShape(EnumSubType subType, Direction direction, EnumPlatformType railType, String linkageInfo, boolean collision)
	{
		if (!HITBOXES.isEmpty())
		{
			VoxelShape[] shapes = new VoxelShape[2];
			// Every non-normal base type is looked up by its style name, so a style without a
			// matching registered key gets no main box.
			String alteredType = subType.getBaseType() == EnumSubType.EnumBase.NORMAL ? "normal" : subType.getStyleName();
			shapes[0] = HITBOXES.get("stairs_" + alteredType + (collision ? "_collide" : "_select"), direction);

			if (railType != null)
				shapes[1] = getRailingBox(subType.getStyleType(), railType, collision, direction);

			// The null filter drops the railing slot when there is no railing type, and the
			// remaining boxes are merged into one shape.
			return Shapes.m_83124_(Shapes.m_83040_(), Arrays.stream(shapes).filter(Objects::nonNull).toArray(VoxelShape[]::new));
		}

		// Null is returned while no hit box data has been registered.
		return null;
	}

	@Override
	protected void updateBlock(TileEntityPlatformBase tile, BlockState state, Level world, BlockPos pos)
	{
		int altSupport = getSupports(world, pos);
		Direction direction = state.m_61143_(FACING);
		// Example: getSupports gives 1 and the front neighbour connects, so 1 + 3 = 4 is stored;
		// without a connection the value stays 1.
		altSupport = (altSupport + ((connectsTo(state, world, pos, direction) || (getPlatformSubType(state).getBaseType() == EnumSubType.EnumBase.CORNER && connectsTo(state, world, pos, direction.m_122427_()))) ? 3 : 0));

		TileHelper.setAltSupport(tile, altSupport);
		Function.syncTile(tile);
	}

	/**
	 * Returns false for another block of the same kind and for a neighbour whose material passes
	 * the m_76336_ check.
	 */
	private boolean connectsTo(BlockState state, Level world, BlockPos pos, Direction direction)
	{
		BlockPos posF = pos.m_121945_(direction);
		BlockState stateF = world.m_8055_(posF);

		if (stateF.m_60734_() != state.m_60734_() && !stateF.m_60767_().m_76336_())
		{
			AABB aabbF = getShapeBoundingBox(stateF.m_60808_(world, posF));
			AABB aabb = getShapeBoundingBox(state.m_60808_(world, pos));
			// Both shape bounds are moved to world positions, and the neighbour's box is grown by
			// 0.1 so that faces which only touch still count as overlapping; a missing bound on
			// either side means no connection.
			return aabb != null && aabbF != null && aabb.m_82338_(pos).m_82381_(aabbF.m_82338_(posF).m_82400_(0.1D));
		}

		return false;
	}
}
