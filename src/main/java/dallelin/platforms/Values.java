/*
 * Holds the key that tags the synced selection mode and maps each platform type to its registered
 * block.
 */
package dallelin.platforms;

import net.minecraft.class_2960;

import dallelin.platforms.common.block.BlockPlatformBase;
import dallelin.platforms.common.misc.EnumPlatformType;

public class Values
{
	public static final class_2960 CONFIGKEY_SELECT = new class_2960(Platforms.MOD_ID,"platform_select");
	
	public static BlockPlatformBase getPlatform(EnumPlatformType type)
	{
		switch (type)
		{
		case FLAT:  return Roster.Blocks.FLAT;
		case FLOOR: return Roster.Blocks.FLOOR;
		case FRAME: return Roster.Blocks.FRAME;
		case RAMP:  return Roster.Blocks.RAMP;
		case RISE:  return Roster.Blocks.RISE;
		case RAIL:  return Roster.Blocks.RAIL;
		}
		
		// Reached only when type matches none of the six cases; a null type fails at the switch
		// instead.
		throw new IncompatibleClassChangeError();
	}
}
