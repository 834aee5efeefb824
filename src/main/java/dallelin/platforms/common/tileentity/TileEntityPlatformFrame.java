/*
 * Binds the shared platform base to the PLATFORM_FRAME tile type, passing position and state
 * straight through.
 */
package dallelin.platforms.common.tileentity;

import net.minecraft.class_2338;
import net.minecraft.class_2680;

import dallelin.platforms.Roster;

public class TileEntityPlatformFrame extends TileEntityPlatformBase
{
	public TileEntityPlatformFrame(class_2338 pos, class_2680 state)
	{
		super(Roster.Tiles.PLATFORM_FRAME, pos, state);
	}
}
