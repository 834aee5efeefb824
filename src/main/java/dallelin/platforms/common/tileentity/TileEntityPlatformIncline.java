/*
 * Tile entity for the incline platform that stores a support value with the base data, saved under
 * "support" and clamped to 0–5 when set.
 */
package dallelin.platforms.common.tileentity;

import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_3532;
import net.minecraft.class_2680;

import dallelin.platforms.Roster;

public class TileEntityPlatformIncline extends TileEntityPlatformBase
{
	private byte support;

	public TileEntityPlatformIncline(class_2338 pos, class_2680 state)
	{
		super(Roster.Tiles.PLATFORM_RAMP, pos, state);
		support = 0;
	}

	@Override
	protected void buildNBT(class_2487 tag)
	{
		super.buildNBT(tag);
		tag.method_10567("support", this.support);
	}

	@Override
	protected void processNBT(class_2487 tag)
	{
		super.processNBT(tag);
		support = tag.method_10571("support");
	}

	public byte getSupport() {
		return support;
	}

	public void setSupport(int support) {
		// For example, setSupport(9) stores 5 and setSupport(-2) stores 0; processNBT reads the
		// byte without clamping.
		this.support = (byte) class_3532.method_15340(support, 0, 5);
	}
}
