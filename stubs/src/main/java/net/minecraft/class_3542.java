/*
 * Stand-in for Minecraft 1.19.3 StringIdentifiable (class_3542).
 */
package net.minecraft;

public interface class_3542
{
	/** asString */
	String method_15434();
}
