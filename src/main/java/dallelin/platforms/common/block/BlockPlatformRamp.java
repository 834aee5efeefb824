/*
 * Ramp platform block: five subtypes, and a TileEntityPlatformIncline for each placed block.
 */
package dallelin.platforms.common.block;

import java.util.List;

import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2754;

import dallelin.platforms.common.misc.EnumPlatformType;
import dallelin.platforms.common.misc.EnumSubType;
import dallelin.platforms.common.tileentity.TileEntityPlatformIncline;

public class BlockPlatformRamp extends BlockPlatformBase
{
	/**
	 * The base class checks an item's subtype against getAllowedValues, which returns this list,
	 * so any other subtype is ignored on placement.
	 */
	private static final class_2754<EnumSubType> SUBTYPE = class_2754.method_11847("subtype", EnumSubType.class, List.of(EnumSubType.RIGHT, EnumSubType.LEFT, EnumSubType.MIDDLE, EnumSubType.INSIDE, EnumSubType.OUTSIDE));

	public BlockPlatformRamp()
	{
		super(EnumPlatformType.RAMP);
	}

	@Override
	protected class_2754<EnumSubType> getSubTypeProperty()
	{
		return SUBTYPE;
	}

	@Override
	public class_2586 method_10123(class_2338 pos, class_2680 state)
	{
		return new TileEntityPlatformIncline(pos, state);
	}
}
