/*
 * Stand-in for Minecraft 1.19.3 ModelRotation (class_1086): a blockstate variant's turn in steps
 * of 90 degrees about x, then y, as the game turns it.
 */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import org.joml.Matrix4f;

public class class_1086 implements class_3665
{
	private static final Map<Integer, class_1086> ROTATIONS = new HashMap<>();
	private final class_4590 rotation;

	private class_1086(int x, int y)
	{
		this.rotation = new class_4590(new Matrix4f().rotateYXZ((float) Math.toRadians(-y), (float) Math.toRadians(-x), 0F));
	}

	/** get: null for a turn that is no multiple of 90 */
	public static class_1086 method_4699(int x, int y)
	{
		if (x % 90 != 0 || y % 90 != 0) return null;
		return ROTATIONS.computeIfAbsent(Math.floorMod(x, 360) * 1000 + Math.floorMod(y, 360), key -> new class_1086(key / 1000, key % 1000));
	}

	@Override
	public class_4590 method_3509() { return rotation; }
}
