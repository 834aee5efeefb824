/*
 * Rise platform block, which the rail also builds on: it takes the simple subtypes and makes a
 * TileEntityPlatformRailing, the entity the base class looks for when it links a rail above a ramp
 * or floor.
 */
package dallelin.platforms.common.block;

import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2754;

import dallelin.platforms.common.misc.EnumPlatformType;
import dallelin.platforms.common.misc.EnumSubType;
import dallelin.platforms.common.tileentity.TileEntityPlatformRailing;

public class BlockPlatformRise extends BlockPlatformBase
{
	/**
	 * The rail inherits getSubTypeProperty, so both blocks' states carry this one static property.
	 */
	private static final class_2754<EnumSubType> SUBTYPE = class_2754.method_11847("subtype", EnumSubType.class, EnumSubType.getSimpleValues());

	public BlockPlatformRise()
	{
		this(EnumPlatformType.RISE);
	}

	/** A rail is a rise of another type: the same subtypes and block entity. */
	protected BlockPlatformRise(EnumPlatformType type)
	{
		super(type);
	}

	@Override
	protected class_2754<EnumSubType> getSubTypeProperty()
	{
		return SUBTYPE;
	}

	@Override
	public class_2586 method_10123(class_2338 pos, class_2680 state)
	{
		return new TileEntityPlatformRailing(pos, state);
	}
}
