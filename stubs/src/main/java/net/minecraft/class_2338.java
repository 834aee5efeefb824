/*
 * Stand-in for Minecraft 1.19.3 BlockPos (class_2338).
 */
package net.minecraft;

public class class_2338 extends class_2382
{
	public class_2338(int x, int y, int z) { super(x, y, z); }

	/** The block holding the point. */
	public class_2338(double x, double y, double z) { super((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

	/** up */
	public class_2338 method_10084() { return new class_2338(x, y + 1, z); }

	/** down */
	public class_2338 method_10074() { return new class_2338(x, y - 1, z); }

	/** offset */
	public class_2338 method_10093(class_2350 d) { return new class_2338(x + d.method_10148(), y + d.method_10164(), z + d.method_10165()); }

	/** add */
}
