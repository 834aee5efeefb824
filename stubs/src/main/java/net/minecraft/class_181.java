/*
 * Stand-in for Minecraft 1.19.3 LootContextParameters (class_181).
 */
package net.minecraft;

/**
 * Only two of the game's parameters.
 */
public class class_181
{
	public static final class_169<class_2680> field_1224 = new class_169<>(new class_2960("block_state"));
	public static final class_169<class_2586> field_1228 = new class_169<>(new class_2960("block_entity"));
}
