/*
 * Stand-in for Minecraft 1.19.3 Direction (class_2350): DOWN, UP, NORTH, SOUTH, WEST, EAST, in id
 * order; horizontal ids run SOUTH, WEST, NORTH, EAST.
 */
package net.minecraft;

public enum class_2350 implements class_3542
{
	field_11033("down", 0, -1, 0, -1),
	field_11036("up", 0, 1, 0, -1),
	field_11043("north", 0, 0, -1, 2),
	field_11035("south", 0, 0, 1, 0),
	field_11039("west", -1, 0, 0, 1),
	field_11034("east", 1, 0, 0, 3);

	private final String name;
	private final int dx, dy, dz, horizontal;

	class_2350(String name, int dx, int dy, int dz, int horizontal)
	{
		this.name = name;
		this.dx = dx;
		this.dy = dy;
		this.dz = dz;
		this.horizontal = horizontal;
	}

	@Override
	public String method_15434() { return name; }

	/** getId */
	public int method_10146() { return ordinal(); }

	/** byId, wrapping */
	public static class_2350 method_10143(int id) { return values()[Math.floorMod(id, 6)]; }

	/** getHorizontal: -1 for up and down */
	public int method_10161() { return horizontal; }

	/** fromHorizontal */
	public static class_2350 method_10139(int id)
	{
		int index = Math.floorMod(id, 4);
		for (class_2350 d : values()) if (d.horizontal == index) return d;
		return field_11043;
	}

	/** byName: null when unknown */
	public static class_2350 method_10168(String name)
	{
		for (class_2350 d : values()) if (d.name.equals(name)) return d;
		return null;
	}

	/** getOpposite */
	public class_2350 method_10153() { return values()[ordinal() ^ 1]; }

	/** rotateYClockwise (north, east, south, west) */
	public class_2350 method_10170()
	{
		return this == field_11043 ? field_11034 : this == field_11034 ? field_11035 : this == field_11035 ? field_11039 : this == field_11039 ? field_11043 : this;
	}

	public int method_10148() { return dx; }

	public int method_10164() { return dy; }

	public int method_10165() { return dz; }

	/** transform: the direction the matrix turns this one to */
	public static class_2350 method_23225(org.joml.Matrix4f matrix, class_2350 direction)
	{
		org.joml.Vector4f turned = matrix.transform(new org.joml.Vector4f(direction.dx, direction.dy, direction.dz, 0F));
		class_2350 nearest = direction;
		for (class_2350 d : values()) if (d.dx * turned.x + d.dy * turned.y + d.dz * turned.z > 0.5F) nearest = d;
		return nearest;
	}

	/** fromRotation: the horizontal direction a yaw in degrees looks at */
	public static class_2350 method_10150(double yaw)
	{
		return method_10139((int) Math.floor(yaw / 90.0D + 0.5D) & 3);
	}
}
