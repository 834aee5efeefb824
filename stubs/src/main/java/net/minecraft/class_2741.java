/*
 * Stand-in for Minecraft 1.19.3 Properties (class_2741).
 */
package net.minecraft;

public class class_2741
{
	/** HORIZONTAL_FACING */
	public static final class_2753 field_12481 = class_2753.method_11845("facing", class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034);
}
