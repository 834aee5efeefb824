/*
 * Stand-in for Minecraft 1.19.3 RotationAxis (class_7833).
 */
package net.minecraft;

import org.joml.Quaternionf;

/**
 * Only the positive axes; the game's also has negative ones.
 */
@FunctionalInterface
public interface class_7833
{
	/** POSITIVE_X */
	class_7833 field_40714 = angle -> new Quaternionf().rotationX(angle);
	/** POSITIVE_Y */
	class_7833 field_40716 = angle -> new Quaternionf().rotationY(angle);
	/** POSITIVE_Z */
	class_7833 field_40718 = angle -> new Quaternionf().rotationZ(angle);

	/** rotation, in radians */
	Quaternionf rotation(float angle);

	default Quaternionf rotationDegrees(float degrees) { return rotation((float) Math.toRadians(degrees)); }
}
