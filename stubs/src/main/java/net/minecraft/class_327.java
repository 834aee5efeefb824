/*
 * Stand-in for Minecraft 1.19.3 TextRenderer (class_327): six pixels a character, nine a line.
 */
package net.minecraft;

public class class_327
{
	/** fontHeight */
	public final int field_2000 = 9;

	/** getWidth */
	public int method_1727(String text) { return text == null ? 0 : text.replaceAll("§.", "").length() * 6; }
}
