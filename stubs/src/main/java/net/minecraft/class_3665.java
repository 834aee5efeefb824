/*
 * Stand-in for Minecraft 1.19.3 ModelBakeSettings (class_3665): the turn a model is baked with.
 */
package net.minecraft;

public interface class_3665
{
	/** getRotation */
	default class_4590 method_3509() { return new class_4590(new org.joml.Matrix4f()); }

	/** isUvLocked: the textures keep to the world as the model turns */
	default boolean method_3512() { return false; }
}
