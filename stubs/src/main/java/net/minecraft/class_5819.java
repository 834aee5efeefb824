/*
 * Stand-in for Minecraft 1.19.3 Random (class_5819).
 */
package net.minecraft;

/**
 * A class here; the game's is an interface.
 */
public class class_5819
{
	private final java.util.Random random;

	public class_5819(long seed) { this.random = new java.util.Random(seed); }

	/** create */
	public static class_5819 method_43053() { return new class_5819(System.nanoTime()); }

	/** nextInt(bound) */
	public int method_43048(int bound) { return random.nextInt(bound); }

	/** nextFloat */
}
