/*
 * Stand-in for Minecraft 1.19.3 ClientWorld (class_638): the client's copy of the world, kept up
 * by the server's packets.
 */
package net.minecraft;

public class class_638 extends class_1937 implements class_1920
{
	public class_638() { super(true); }
}
