package dallelin.core.common;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

public class Function
{
	/** Puts the stack into the player's inventory and drops whatever does not fit. */
	public static void giveItem(class_1657 player, class_1799 stack)
	{
		player.method_31548().method_7398(stack);
	}
}
