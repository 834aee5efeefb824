/*
 * Stand-in for Minecraft 1.19.3 Material (class_3614).
 */
package net.minecraft;

public final class class_3614
{
	public static final class_3614 field_15959 = new class_3614("air");
	public static final class_3614 field_15914 = new class_3614("stone");
	public static final class_3614 field_15932 = new class_3614("wood");
	public static final class_3614 field_15953 = new class_3614("metal");
	/** AGGREGATE: sand and gravel */
	public static final class_3614 field_15916 = new class_3614("aggregate");
	public static final class_3614 field_15948 = new class_3614("snow_layer");
	public static final class_3614 field_15924 = new class_3614("decoration");

	private final String name;

	private class_3614(String name) { this.name = name; }

	@Override
	public String toString() { return name; }
}
