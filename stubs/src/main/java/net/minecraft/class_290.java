/*
 * Stand-in for Minecraft 1.19.3 VertexFormats (class_290).
 */
package net.minecraft;

public class class_290
{
	public static final class_293 field_1585 = new class_293(), field_1576 = new class_293();
}
