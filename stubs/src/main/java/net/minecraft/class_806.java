/*
 * Stand-in for Minecraft 1.19.3 ModelOverrideList (class_806): an item model's overrides.
 */
package net.minecraft;

public class class_806
{
	/** EMPTY */
	public static final class_806 field_4292 = new class_806();
}
