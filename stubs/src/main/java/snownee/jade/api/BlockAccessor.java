/*
 * Stand-in for Jade's BlockAccessor: the block the player looks at.
 */
package snownee.jade.api;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

public interface BlockAccessor
{
	class_1657 getPlayer();

	class_1937 getLevel();

	class_2338 getPosition();

	class_2680 getBlockState();

	default class_2248 getBlock() { return getBlockState().method_26204(); }

	class_2586 getBlockEntity();

	class_1799 getPickedResult();
}
