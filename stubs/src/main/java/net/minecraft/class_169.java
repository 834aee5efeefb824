/*
 * Stand-in for Minecraft 1.19.3 LootContextParameter (class_169).
 */
package net.minecraft;

public class class_169<T>
{
	private final class_2960 id;

	public class_169(class_2960 id) { this.id = id; }

	@Override
	public String toString() { return id.toString(); }
}
