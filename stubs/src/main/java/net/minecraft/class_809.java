/*
 * Stand-in for Minecraft 1.19.3 ModelTransformation (class_809): how an item model is held and shown.
 */
package net.minecraft;

public class class_809
{
	/** NONE */
	public static final class_809 field_4301 = new class_809();
}
