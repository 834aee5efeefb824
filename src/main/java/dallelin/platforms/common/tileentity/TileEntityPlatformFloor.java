/*
 * Binds the shared platform base to the PLATFORM_FLOOR tile type, passing position and state
 * straight through.
 */
package dallelin.platforms.common.tileentity;

import net.minecraft.class_2338;
import net.minecraft.class_2680;

import dallelin.platforms.Roster;

public class TileEntityPlatformFloor extends TileEntityPlatformBase
{
	public TileEntityPlatformFloor(class_2338 pos, class_2680 state)
	{
		super(Roster.Tiles.PLATFORM_FLOOR, pos, state);
	}
}
