/*
 * Stand-in for Minecraft 1.19.3 LivingEntity (class_1309): walking, jumping, gravity and the
 * climbing steps of the game: a climbing entity's motion is clamped in applyClimbingSpeed,
 * sneaking holds on a ladder, and pushing against a wall or jumping climbs.
 */
package net.minecraft;

public abstract class class_1309 extends class_1297
{
	/** jumping */
	protected boolean field_6282;
	/** sidewaysSpeed, forwardSpeed: the movement input */
	public float field_6212, field_6250;
	/** handSwinging */
	public boolean field_6252;
	/** preferredHand */
	public class_1268 field_6266;

	protected class_1309(class_1937 world) { super(world); }

	/** isClimbing */
	public boolean method_6101() { return method_36601().method_26164(class_3481.field_22414); }

	/** applyClimbingSpeed */
	public class_243 method_18801(class_243 motion)
	{
		if (this.method_6101())
		{
			this.method_38785();
			double x = class_3532.method_15350(motion.field_1352, -0.15D, 0.15D);
			double z = class_3532.method_15350(motion.field_1350, -0.15D, 0.15D);
			double y = Math.max(motion.field_1351, -0.15D);
			// Holding onto a ladder: a sneaking player neither falls nor slides down.
			if (y < 0.0D && this.method_5715() && this instanceof class_1657) y = 0.0D;
			motion = new class_243(x, y, z);
		}
		return motion;
	}

	/** setJumping */
	public void method_6100(boolean jumping) { this.field_6282 = jumping; }

	/** jump */
	protected void method_6043() { method_18799(new class_243(method_18798().field_1352, 0.42D, method_18798().field_1350)); }

	/** travel: input is (sideways, up, forward) relative to the yaw */
	public void method_6091(class_243 input)
	{
		double yaw = Math.toRadians(method_36454());
		double speed = field_5952 ? 0.1D : 0.02D;
		double dx = (input.field_1352 * Math.cos(yaw) - input.field_1350 * Math.sin(yaw)) * speed;
		double dz = (input.field_1350 * Math.cos(yaw) + input.field_1352 * Math.sin(yaw)) * speed;
		method_18799(method_18798().method_1031(dx, 0, dz));
		method_18799(this.method_18801(method_18798()));
		method_5784(method_18798());
		class_243 velocity = method_18798();
		if ((field_5976 || field_6282) && this.method_6101()) velocity = new class_243(velocity.field_1352, 0.2D, velocity.field_1350);
		double friction = field_5952 ? 0.546D : 0.91D;
		method_18799(new class_243(velocity.field_1352 * friction, (velocity.field_1351 - 0.08D) * 0.98D, velocity.field_1350 * friction));
	}

	/** tickMovement */
	public void method_6007()
	{
		if (field_6282 && field_5952) method_6043();
		method_6091(new class_243(field_6212, 0, field_6250));
	}

	@Override
	public void method_5773() { method_6007(); }

	/** getStackInHand */
	public abstract class_1799 method_5998(class_1268 hand);

	/** swingHand */
	public void method_6104(class_1268 hand)
	{
		this.field_6252 = true;
		this.field_6266 = hand;
	}
}
