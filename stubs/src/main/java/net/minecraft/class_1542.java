/*
 * Stand-in for Minecraft 1.19.3 ItemEntity (class_1542).
 */
package net.minecraft;

public class class_1542 extends class_1297
{
	private class_1799 stack;

	public class_1542(class_1937 world, double x, double y, double z, class_1799 stack)
	{
		// Starts motionless, unlike the game's random toss.
		super(world);
		this.method_5814(x, y, z);
		this.stack = stack;
	}

	/** getStack */
	public class_1799 method_6983() { return stack; }

	/** setStack */
}
