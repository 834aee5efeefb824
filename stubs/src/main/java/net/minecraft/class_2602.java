/*
 * Stand-in for Minecraft 1.19.3 ClientPlayPacketListener (class_2602).
 */
package net.minecraft;

public interface class_2602
{
	/** onBlockUpdate */
	void method_11136(class_2626 packet);

	/** onBlockEntityUpdate */
	void method_11094(class_2622 packet);
}
