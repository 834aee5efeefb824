package dallelin.core.common;

import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

/**
 * A block or item whose tint comes from its own data; RegistryHelperClient.colorize registers it.
 */
public interface IColored
{
	/** The tint, as 0xRRGGBB, for one tint index of the model. */
	int getColorFor(Data data, int index);

	/** A placed block gives its state, world and position; an item gives its stack. */
	record Data(class_2680 state, class_1922 world, class_2338 pos, class_1799 stack) {}
}
