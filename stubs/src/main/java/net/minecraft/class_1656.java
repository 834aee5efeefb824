/*
 * Stand-in for Minecraft 1.19.3 PlayerAbilities (class_1656).
 */
package net.minecraft;

public class class_1656
{
	/** creativeMode */
	public boolean field_7477;
	/** allowModifyWorld: false in adventure mode */
	public boolean field_7476 = true;
}
