/*
 * Stand-in for Minecraft 1.19.3 Bootstrap (class_2966): fills the vanilla registries.
 */
package net.minecraft;

public class class_2966
{
	/** initialize */
	public static void method_12851()
	{
		class_2246.field_10124.method_9564();
		class_1802.field_8162.method_7882();
		class_2614.TYPE.method_20526(class_2246.field_10312.method_9564());
	}
}
