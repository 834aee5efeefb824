/*
 * Stand-in for Minecraft 1.19.3 Sprite (class_1058): a texture in the block atlas.
 */
package net.minecraft;

public class class_1058
{
	private final class_7764 contents;

	public class_1058(class_2960 id) { this.contents = new class_7764(id); }

	/** getContents */
	public class_7764 method_45851() { return contents; }

	@Override
	public String toString() { return contents.method_45816().toString(); }
}
