package dallelin.core.common;

import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

public class ToolHelper
{
	/** Wrenches of every mod are listed in the c:wrenches item tag. */
	private static final class_6862<net.minecraft.class_1792> WRENCHES = class_6862.method_40092(class_7924.field_41197, new class_2960("c", "wrenches"));

	public static boolean isWrench(class_1799 stack)
	{
		return !stack.method_7960() && stack.method_31573(WRENCHES);
	}
}
