/*
 * Stand-in for Minecraft 1.19.3 Entity (class_1297): position, velocity, and a move that stops at
 * blocks which block movement (as full cubes), for a 0.6 by 1.8 box.
 */
package net.minecraft;

public abstract class class_1297
{
	/** world */
	public class_1937 field_6002;
	private class_243 pos = class_243.field_1353;
	private class_243 velocity = class_243.field_1353;
	/** onGround */
	protected boolean field_5952;
	/** horizontalCollision */
	public boolean field_5976;
	/** fallDistance */
	public float field_6017;
	private boolean sneaking;
	private float yaw;

	protected class_1297(class_1937 world) { this.field_6002 = world; }

	public double method_23317() { return pos.field_1352; }

	public double method_23318() { return pos.field_1351; }

	public double method_23321() { return pos.field_1350; }

	/** squaredDistanceTo the point */
	public double method_5649(double x, double y, double z) { return (pos.field_1352 - x) * (pos.field_1352 - x) + (pos.field_1351 - y) * (pos.field_1351 - y) + (pos.field_1350 - z) * (pos.field_1350 - z); }

	/** setPosition */
	public void method_5814(double x, double y, double z) { pos = new class_243(x, y, z); }

	/** getVelocity */
	public class_243 method_18798() { return velocity; }

	/** setVelocity */
	public void method_18799(class_243 velocity) { this.velocity = velocity; }

	/** isSneaking */
	public boolean method_5715() { return sneaking; }

	/** setSneaking */
	public void method_5660(boolean sneaking) { this.sneaking = sneaking; }

	/** getBlockPos */
	public class_2338 method_24515() { return new class_2338(pos.field_1352, pos.field_1351, pos.field_1350); }

	/** getBlockStateAtPos */
	public class_2680 method_36601() { return field_6002.method_8320(method_24515()); }

	/** onLanding */
	public void method_38785() { field_6017 = 0; }

	/** getYaw */
	public float method_36454() { return yaw; }

	/** setYaw */
	public void method_36456(float yaw) { this.yaw = yaw; }

	/** getHorizontalFacing */
	public class_2350 method_5735() { return class_2350.method_10150(yaw); }

	/** tick */
	public void method_5773() {}

	/** move: each axis in turn, stopped by a blocking block */
	public void method_5784(class_243 movement)
	{
		double x = pos.field_1352, y = pos.field_1351, z = pos.field_1350;
		double ny = y + movement.field_1351;
		boolean stoppedY = blocked(x, ny, z);
		if (stoppedY)
		{
			ny = movement.field_1351 < 0 ? Math.floor(y) : y;
			velocity = new class_243(velocity.field_1352, 0, velocity.field_1350);
		}
		field_5952 = stoppedY && movement.field_1351 < 0;
		double nx = x + movement.field_1352, nz = z + movement.field_1350;
		// Unlike the game's Entity.move, a blocked horizontal axis is refused whole rather than
		// cut to the wall, and never steps up onto a low block.
		boolean stoppedX = blocked(nx, ny, z), stoppedZ = blocked(stoppedX ? x : nx, ny, nz);
		field_5976 = stoppedX || stoppedZ;
		if (field_6017 > 0 && field_5952) method_38785();
		if (movement.field_1351 < 0 && !field_5952) field_6017 -= movement.field_1351;
		pos = new class_243(stoppedX ? x : nx, ny, stoppedZ ? z : nz);
		// An entity walking on a block steps on it.
		if (field_5952 && (pos.field_1352 != x || pos.field_1350 != z))
		{
			class_2338 below = new class_2338(pos.field_1352, pos.field_1351 - 0.2D, pos.field_1350);
			class_2680 state = field_6002.method_8320(below);
			state.method_26204().method_9591(field_6002, below, state, this);
		}
	}

	private boolean blocked(double x, double y, double z)
	{
		for (double dx : new double[] { -0.3, 0.3 - 1e-7 }) for (double dz : new double[] { -0.3, 0.3 - 1e-7 }) for (double dy : new double[] { 0, 0.9, 1.8 - 1e-7 })
			if (field_6002.method_8320(new class_2338(x + dx, y + dy, z + dz)).blocksMovement()) return true;
		return false;
	}
}
