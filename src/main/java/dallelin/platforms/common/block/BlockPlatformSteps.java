/*
 * Step platform blocks, built like stairs: step hit boxes are registered once when the class
 * loads, and buildShape turns them into a selection or collision shape for the block's style and
 * facing, plus a railing box when a railing type is given. updateBlock stores the plain support
 * count from getSupports in the tile entity and syncs it, with no neighbour bonus.
 */
package dallelin.platforms.common.block;

import java.util.Arrays;
import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import dallelin.core.common.Function;
import dallelin.platforms.common.misc.EnumPlatformType;
import dallelin.platforms.common.misc.EnumSubType;
import dallelin.platforms.common.misc.TileHelper;
import dallelin.platforms.common.tileentity.TileEntityPlatformBase;

public class BlockPlatformSteps extends BlockPlatformType.Inclines
{
	/**
	 * These keys use the "steps_" prefix that buildShape looks up; the box data is the same as the
	 * stair tables, two boxes for normal and outside and three for inside.
	 */
	static
	{
		addHitBoxData("steps_normal_select", new double[][] { { 0D, 0D, 0D, 16D, 8D, 16D }, { 0D, 8D, 0D, 16D, 16D, 8D } });
		addHitBoxData("steps_normal_collide", new double[][] { { 0D, 0D, 0D, 16D, 8D, 16D }, { 0D, 8D, 0D, 16D, 16D, 8D } });
		addHitBoxData("steps_inside_select", new double[][] { { 0D, 0D, 0D, 16D, 8D, 16D }, { 0D, 8D, 0D, 16D, 16D, 8D }, { 8D, 8D, 8D, 16D, 16D, 16D } });
		addHitBoxData("steps_inside_collide", new double[][] { { 0D, 0D, 0D, 16D, 8D, 16D }, { 0D, 8D, 0D, 16D, 16D, 8D }, { 8D, 8D, 8D, 16D, 16D, 16D } });
		addHitBoxData("steps_outside_select", new double[][] { { 0D, 0D, 0D, 16D, 8D, 16D }, { 8D, 8D, 0D, 16D, 16D, 8D } });
		addHitBoxData("steps_outside_collide", new double[][] { { 0D, 0D, 0D, 16D, 8D, 16D }, { 8D, 8D, 0D, 16D, 16D, 8D } });
	}

	public BlockPlatformSteps()
	{
		super(EnumPlatformType.STEPS);
	}

	@Override
	protected VoxelShape buildShape(EnumSubType subType, Direction direction, EnumPlatformType railType, String linkageInfo, boolean collision)
	{
		if (!HITBOXES.isEmpty())
		{
			VoxelShape[] shapes = new VoxelShape[2];
			// Normal subtypes map to "normal", and every other subtype maps to its style name,
			// which must match a registered key.
			String alteredType = subType.getBaseType() == EnumSubType.EnumBase.NORMAL ? "normal" : subType.getStyleName();
			shapes[0] = HITBOXES.get("steps_" + alteredType + (collision ? "_collide" : "_select"), direction);

			if (railType != null)
				shapes[1] = getRailingBox(subType.getStyleType(), railType, collision, direction);

			// Null railing entries are filtered out before the remaining boxes are merged into one
			// shape.
			return Shapes.m_83124_(Shapes.m_83040_(), Arrays.stream(shapes).filter(Objects::nonNull).toArray(VoxelShape[]::new));
		}

		return null;
	}

	@Override
	protected void updateBlock(TileEntityPlatformBase tile, BlockState state, Level world, BlockPos pos)
	{
		// The stored value is exactly what getSupports returns, so steps never get the +3
		// neighbour bonus that stairs add.
		TileHelper.setAltSupport(tile, getSupports(world, pos));
		Function.syncTile(tile);
	}
}
