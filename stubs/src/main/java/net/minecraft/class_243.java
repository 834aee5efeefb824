/*
 * Stand-in for Minecraft 1.19.3 Vec3d (class_243).
 */
package net.minecraft;

/**
 * Equality here is by identity, unlike the game's Vec3d, which compares coordinates.
 */
public class class_243
{
	public static final class_243 field_1353 = new class_243(0, 0, 0);
	public final double field_1352, field_1351, field_1350;

	public class_243(double x, double y, double z)
	{
		this.field_1352 = x;
		this.field_1351 = y;
		this.field_1350 = z;
	}

	/** add */
	public class_243 method_1031(double x, double y, double z) { return new class_243(field_1352 + x, field_1351 + y, field_1350 + z); }

	@Override
	public String toString() { return "(" + field_1352 + ", " + field_1351 + ", " + field_1350 + ")"; }
}
