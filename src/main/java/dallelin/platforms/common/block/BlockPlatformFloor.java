/*
 * Floor platform block: the same walkway subtypes as the flat, with a TileEntityPlatformFloor for
 * each placed block, so the base class can link a rail above it.
 */
package dallelin.platforms.common.block;

import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2754;

import dallelin.platforms.common.misc.EnumPlatformType;
import dallelin.platforms.common.misc.EnumSubType;
import dallelin.platforms.common.tileentity.TileEntityPlatformFloor;

public class BlockPlatformFloor extends BlockPlatformBase
{
	/**
	 * Static, so it already exists when the base constructor gathers the state properties;
	 * getSubTypeProperty only returns it.
	 */
	private static final class_2754<EnumSubType> SUBTYPE = class_2754.method_11847("subtype", EnumSubType.class, EnumSubType.WALKWAY_LOOKUP.values());

	public BlockPlatformFloor()
	{
		super(EnumPlatformType.FLOOR);
	}

	@Override
	protected class_2754<EnumSubType> getSubTypeProperty()
	{
		return SUBTYPE;
	}

	@Override
	public class_2586 method_10123(class_2338 pos, class_2680 state)
	{
		return new TileEntityPlatformFloor(pos, state);
	}
}
