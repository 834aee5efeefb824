/*
 * Rail block: a rise in every way but its platform type, RAIL.
 */
package dallelin.platforms.common.block;

import dallelin.platforms.common.misc.EnumPlatformType;

public class BlockPlatformRail extends BlockPlatformRise
{
	public BlockPlatformRail()
	{
		super(EnumPlatformType.RAIL);
	}
}
