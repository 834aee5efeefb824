/*
 * Stand-in for Minecraft 1.19.3 SidedInventory (class_1278).
 */
package net.minecraft;

public interface class_1278 extends class_1263
{
	/** getAvailableSlots */
	int[] method_5494(class_2350 side);

	/** canInsert */
	boolean method_5492(int slot, class_1799 stack, class_2350 dir);

	/** canExtract */
	boolean method_5493(int slot, class_1799 stack, class_2350 dir);
}
