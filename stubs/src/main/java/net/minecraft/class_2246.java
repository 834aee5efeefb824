/*
 * Stand-in for Minecraft 1.19.3 Blocks (class_2246): the vanilla blocks the stand-in world uses.
 */
package net.minecraft;

public class class_2246
{
	public static final class_2248 field_10124 = register("air", new class_2248(class_4970.class_2251.method_9637(class_3614.field_15959).method_9634()));
	/**
	 * No strength or tool need is set, unlike the game's blocks.
	 */
	public static final class_2248 field_10340 = register("stone", new class_2248(class_4970.class_2251.method_9637(class_3614.field_15914)));
	public static final class_2248 field_10161 = register("oak_planks", new class_2248(class_4970.class_2251.method_9637(class_3614.field_15932)));
	public static final class_2248 field_9975 = register("spruce_planks", new class_2248(class_4970.class_2251.method_9637(class_3614.field_15932)));
	public static final class_2248 field_10085 = register("iron_block", new class_2248(class_4970.class_2251.method_9637(class_3614.field_15953)));
	public static final class_2248 field_10201 = register("diamond_block", new class_2248(class_4970.class_2251.method_9637(class_3614.field_15953)));
	public static final class_2248 field_10102 = register("sand", new class_2346(class_4970.class_2251.method_9637(class_3614.field_15916)));
	public static final class_2248 field_10255 = register("gravel", new class_2346(class_4970.class_2251.method_9637(class_3614.field_15916)));
	/**
	 * Snow and ladder are plain blocks here, not the game's layered snow and wall-facing ladder.
	 */
	public static final class_2248 field_10477 = register("snow", new class_2248(class_4970.class_2251.method_9637(class_3614.field_15948)));
	public static final class_2248 field_9983 = register("ladder", new class_2248(class_4970.class_2251.method_9637(class_3614.field_15924).method_9634()));

	public static final class_2248 field_10312 = register("hopper", new class_2377(class_4970.class_2251.method_9637(class_3614.field_15953)));

	private static class_2248 register(String id, class_2248 block) { return class_2378.method_10230(class_7923.field_41175, new class_2960(id), block); }
}
