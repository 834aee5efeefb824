/*
 * Tile entity for railing platforms that adds flags for links to a ramp or floor and a rail flag
 * to the base data. buildNBT and processNBT persist all three by name. setTextureInfo sets the
 * rail flag from the platform item, and coverings are limited to those that render on rails.
 */
package dallelin.platforms.common.tileentity;

import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_1799;
import net.minecraft.class_2680;

import dallelin.platforms.Roster;
import dallelin.platforms.common.item.ItemBlockPlatform;
import dallelin.platforms.common.misc.EnumCovering;
import dallelin.platforms.common.misc.EnumPlatformType;

public class TileEntityPlatformRailing extends TileEntityPlatformBase
{
	/**
	 * Both link flags start false and change only through their setters or when saved data is
	 * loaded.
	 */
	private boolean linkedToRamp;
	private boolean linkedToFloor;
	private boolean isRail;

	public TileEntityPlatformRailing(class_2338 pos, class_2680 state)
	{
		super(Roster.Tiles.PLATFORM_RISE, pos, state);
		linkedToRamp = false;
		linkedToFloor = false;
		isRail = false;
	}

	@Override
	protected void buildNBT(class_2487 tag)
	{
		super.buildNBT(tag);
		tag.method_10556("linkedToRamp", linkedToRamp);
		tag.method_10556("linkedToFloor", linkedToFloor);
		tag.method_10556("isRail", isRail);
	}

	@Override
	protected void processNBT(class_2487 tag)
	{
		super.processNBT(tag);
		linkedToRamp = tag.method_10577("linkedToRamp");
		linkedToFloor = tag.method_10577("linkedToFloor");
		isRail = tag.method_10577("isRail");
	}

	@Override
	public void setTextureInfo(class_1799 stack)
	{
		// Unlike a plain texture set, this also records whether the stack's platform type is RAIL;
		// an empty or non-platform stack changes nothing.
		if (!stack.method_7960() && stack.method_7909() instanceof ItemBlockPlatform)
		{
			setFrameTextureBlock(ItemBlockPlatform.getFrameTextureStack(stack));
			setCoverTextureBlock(ItemBlockPlatform.getCoverTextureStack(stack));
			isRail = ((ItemBlockPlatform) stack.method_7909()).getPlatformType() == EnumPlatformType.RAIL;
		}
	}

	@Override
	protected boolean canApplyCovering(EnumCovering covering)
	{
		// A covering applies only if it renders on rails and the base class also allows it.
		return covering.renderOnRails() && super.canApplyCovering(covering);
	}

	public void setLinkedToRamp(boolean linkToRamp) {
		linkedToRamp = linkToRamp;
	}

	public boolean isLinkedToRamp() {
		return linkedToRamp;
	}

	public void setLinkedToFloor(boolean linkedToFloor) {
		this.linkedToFloor = linkedToFloor;
	}

	public boolean isLinkedToFloor() {
		return linkedToFloor;
	}

	/**
	 * True when linked to either the floor or a ramp.
	 */
	public boolean isLinked() {
		return isLinkedToFloor() || isLinkedToRamp();
	}

	public boolean isRail() {
		return isRail;
	}
}
