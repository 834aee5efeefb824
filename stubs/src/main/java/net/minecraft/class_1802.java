/*
 * Stand-in for Minecraft 1.19.3 Items (class_1802): the vanilla items the stand-in world uses.
 */
package net.minecraft;

public class class_1802
{
	public static final class_1792 field_8162 = class_2378.method_10230(class_7923.field_41178, new class_2960("air"), new class_1792(new class_1792.class_1793()));
	public static final class_1792 field_8699 = class_2378.method_10230(class_7923.field_41178, new class_2960("iron_shovel"), new class_1821(new class_1792.class_1793().method_7889(1)));

	static
	{
		// Each vanilla block of the stand-in gets its block item.
		for (class_2248 block : class_7923.field_41175)
		{
			class_2960 id = class_7923.field_41175.method_10221(block);
			if (block != class_2246.field_10124) class_2378.method_10230(class_7923.field_41178, id, new class_1747(block, new class_1792.class_1793()));
		}
	}
}
