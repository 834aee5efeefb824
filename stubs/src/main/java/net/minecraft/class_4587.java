/*
 * Stand-in for Minecraft 1.19.3 MatrixStack (class_4587): a stack of JOML matrices, the game's own
 * maths.
 */
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class class_4587
{
	private final Deque<class_4665> stack = new ArrayDeque<>();

	public class_4587() { stack.push(new class_4665(new Matrix4f())); }

	/** push */
	public void method_22903() { stack.push(new class_4665(new Matrix4f(stack.peek().matrix))); }

	/** pop */
	public void method_22909()
	{
		if (stack.size() == 1) throw new IllegalStateException("Pop without push");
		stack.pop();
	}

	/** scale */
	public void method_22905(float x, float y, float z) { stack.peek().matrix.scale(x, y, z); }

	/** translate */
	public void method_22904(double x, double y, double z) { stack.peek().matrix.translate((float) x, (float) y, (float) z); }

	/** multiply: turns by the rotation */
	public void method_22907(Quaternionf rotation) { stack.peek().matrix.rotate(rotation); }

	/** peek */
	public class_4665 method_23760() { return stack.peek(); }

	/** Entry */
	public static final class class_4665
	{
		private final Matrix4f matrix;

		class_4665(Matrix4f matrix) { this.matrix = matrix; }

		/** getPositionMatrix */
		public Matrix4f method_23761() { return matrix; }
	}
}
