/*
 * Stand-in for Minecraft 1.19.3 AffineTransformation (class_4590).
 */
package net.minecraft;

import org.joml.Matrix4f;

public class class_4590
{
	private final Matrix4f matrix;

	public class_4590(Matrix4f matrix) { this.matrix = new Matrix4f(matrix); }

	/** getMatrix */
	public Matrix4f method_22936() { return new Matrix4f(matrix); }
}
