/*
 * Stand-in for Minecraft 1.19.3 VertexConsumer (class_4588).
 */
package net.minecraft;

public interface class_4588
{
	/** vertex */
	class_4588 method_22912(double x, double y, double z);

	/** vertex, through the matrix */
	default class_4588 method_22918(org.joml.Matrix4f matrix, float x, float y, float z)
	{
		org.joml.Vector4f position = matrix.transform(new org.joml.Vector4f(x, y, z, 1F));
		return method_22912(position.x, position.y, position.z);
	}

	/** texture */
	class_4588 method_22913(float u, float v);

	/** color */
	class_4588 method_22915(float red, float green, float blue, float alpha);

	/** next */
	void method_1344();
}
