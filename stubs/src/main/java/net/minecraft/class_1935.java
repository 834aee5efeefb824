/*
 * Stand-in for Minecraft 1.19.3 ItemConvertible (class_1935).
 */
package net.minecraft;

public interface class_1935
{
	/** asItem */
	class_1792 method_8389();
}
