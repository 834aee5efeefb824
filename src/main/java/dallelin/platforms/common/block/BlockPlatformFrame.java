/*
 * Frame platform block: it allows only the MIDDLE subtype, makes a TileEntityPlatformFrame for
 * each placed block, and passes its own settings to the base class.
 */
package dallelin.platforms.common.block;

import java.util.List;

import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2754;
import net.minecraft.class_3614;
import net.minecraft.class_4970;

import dallelin.platforms.common.misc.EnumPlatformType;
import dallelin.platforms.common.misc.EnumSubType;
import dallelin.platforms.common.tileentity.TileEntityPlatformFrame;

public class BlockPlatformFrame extends BlockPlatformBase
{
	/**
	 * Only MIDDLE is allowed, so when an item carries any other subtype, the base class's
	 * placement check on getAllowedValues fails and the state keeps the default subtype value.
	 */
	private static final class_2754<EnumSubType> SUBTYPE = class_2754.method_11847("subtype", EnumSubType.class, List.of(EnumSubType.MIDDLE));

	public BlockPlatformFrame()
	{
		// A frame is climbed from inside, like scaffolding, so it stops nobody.
		super(EnumPlatformType.FRAME, class_4970.class_2251.method_9637(class_3614.field_15932).method_9632(1F).method_22488().method_9634());
	}

	@Override
	protected class_2754<EnumSubType> getSubTypeProperty()
	{
		return SUBTYPE;
	}

	@Override
	public class_2586 method_10123(class_2338 pos, class_2680 state)
	{
		return new TileEntityPlatformFrame(pos, state);
	}
}
