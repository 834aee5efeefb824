/*
 * Stand-in for Minecraft 1.19.3 MatrixStack (class_4587): a stack of scale factors and offsets.
 */
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

public class class_4587
{
	private final Deque<double[]> stack = new ArrayDeque<>();

	public class_4587() { stack.push(new double[] { 1, 1, 1, 0, 0, 0 }); }

	/** push */
	public void method_22903() { stack.push(stack.peek().clone()); }

	/** pop */
	public void method_22909()
	{
		if (stack.size() == 1) throw new IllegalStateException("Pop without push");
		stack.pop();
	}

	/** scale */
	public void method_22905(float x, float y, float z)
	{
		double[] top = stack.peek();
		top[0] *= x;
		top[1] *= y;
		top[2] *= z;
	}

	/** translate */
	public void method_22904(double x, double y, double z)
	{
		double[] top = stack.peek();
		top[3] += x * top[0];
		top[4] += y * top[1];
		top[5] += z * top[2];
	}

	/** isEmpty: only the base entry is left */
}
