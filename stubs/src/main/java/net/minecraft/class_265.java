/*
 * Stand-in for Minecraft 1.19.3 VoxelShape (class_265): a block's shape, one box here.
 */
package net.minecraft;

public class class_265
{
	private final class_238 box;

	public class_265(class_238 box) { this.box = box; }

	/** getBoundingBox */
	public class_238 method_1107() { return box; }
}
