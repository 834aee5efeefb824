/*
 * Stand-in for Minecraft 1.19.3 ModifiableWorld (class_1945).
 */
package net.minecraft;

public interface class_1945
{
	/** setBlockState: flag 2 sends the change to clients */
	boolean method_8652(class_2338 pos, class_2680 state, int flags);

	/** removeBlock */
	boolean method_8650(class_2338 pos, boolean move);
}
