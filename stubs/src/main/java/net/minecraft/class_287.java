/*
 * Stand-in for Minecraft 1.19.3 BufferBuilder (class_287): counts the vertices it is given and
 * hands them on as a BuiltBuffer (class_7433).
 */
package net.minecraft;

public class class_287 implements class_4588
{
	private boolean building;
	private int vertices;

	/** begin */
	public void method_1328(class_293.class_5596 mode, class_293 format)
	{
		if (building) throw new IllegalStateException("Already building!");
		building = true;
		vertices = 0;
	}

	@Override
	public class_4588 method_22912(double x, double y, double z) { return this; }

	@Override
	public class_4588 method_22913(float u, float v) { return this; }

	@Override
	public class_4588 method_22915(float red, float green, float blue, float alpha) { return this; }

	@Override
	public void method_1344() { vertices++; }

	/** end */
	public class_7433 method_1326()
	{
		if (!building) throw new IllegalStateException("Not building!");
		building = false;
		return new class_7433(vertices);
	}

	public record class_7433(int vertexCount) {}
}
