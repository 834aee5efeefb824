/*
 * Stand-in for Minecraft 1.19.3 Material (class_3614).
 */
package net.minecraft;

public final class class_3614
{
	public static final class_3614 field_15959 = new class_3614("air", true);
	public static final class_3614 field_15914 = new class_3614("stone", false);
	public static final class_3614 field_15932 = new class_3614("wood", false);
	public static final class_3614 field_15953 = new class_3614("metal", false);
	/** AGGREGATE: sand and gravel */
	public static final class_3614 field_15916 = new class_3614("aggregate", false);
	public static final class_3614 field_15948 = new class_3614("snow_layer", true);
	public static final class_3614 field_15924 = new class_3614("decoration", false);

	private final String name;
	private final boolean replaceable;

	private class_3614(String name, boolean replaceable) { this.name = name; this.replaceable = replaceable; }

	/** isReplaceable: placing a block takes its place. */
	public boolean method_15800() { return replaceable; }

	/**
	 * Gives the name, unlike the game's Material, which keeps Object's default.
	 */
	@Override
	public String toString() { return name; }
}
