/*
 * Stand-in for Minecraft 1.19.3 ShovelItem (class_1821); path-making is not simulated.
 */
package net.minecraft;

public class class_1821 extends class_1792
{
	public class_1821(class_1792.class_1793 settings) { super(settings); }
}
