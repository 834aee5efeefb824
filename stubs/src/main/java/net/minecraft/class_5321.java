/*
 * Stand-in for Minecraft 1.19.3 RegistryKey (class_5321), here only naming registries.
 */
package net.minecraft;

public class class_5321<T>
{
	private final class_2960 value;

	class_5321(class_2960 value) { this.value = value; }

	/** getValue */
	public class_2960 method_29177() { return value; }
}
