/*
 * Stand-in for Minecraft 1.19.3 Packet (class_2596). The integrated server hands packet objects to
 * the other side without encoding them, as the game does in singleplayer.
 */
package net.minecraft;

public interface class_2596<T>
{
	/** apply */
	void method_11054(T listener);
}
