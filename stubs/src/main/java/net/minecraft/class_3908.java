/*
 * Stand-in for Minecraft 1.19.3 NamedScreenHandlerFactory (class_3908).
 */
package net.minecraft;

public interface class_3908
{
	/** getDisplayName */
	class_2561 method_5476();

	/** createMenu */
	class_1703 createMenu(int syncId, class_1661 inventory, class_1657 player);
}
