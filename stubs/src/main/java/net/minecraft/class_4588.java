/*
 * Stand-in for Minecraft 1.19.3 VertexConsumer (class_4588).
 */
package net.minecraft;

public interface class_4588
{
	/** vertex */
	class_4588 method_22912(double x, double y, double z);

	/** texture */
	class_4588 method_22913(float u, float v);

	/** color */
	class_4588 method_22915(float red, float green, float blue, float alpha);

	/** next */
	void method_1344();
}
