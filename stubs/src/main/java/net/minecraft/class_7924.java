/*
 * Stand-in for Minecraft 1.19.3 RegistryKeys (class_7924).
 */
package net.minecraft;

/**
 * Two of the game's many keys.
 */
public class class_7924
{
	public static final class_5321<class_2378<class_2248>> field_41254 = new class_5321<>(new class_2960("block"));
	public static final class_5321<class_2378<class_1792>> field_41197 = new class_5321<>(new class_2960("item"));
}
