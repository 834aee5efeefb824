/*
 * Stand-in for Minecraft 1.19.3 NbtList (class_2499), holding compounds.
 */
package net.minecraft;

import java.util.ArrayList;

/**
 * Unlike the game's NbtList, elements of mixed types are not refused.
 */
public class class_2499 extends ArrayList<class_2520> implements class_2520
{
	/** getCompound */
	public class_2487 method_10602(int index) { return get(index) instanceof class_2487 c ? c : new class_2487(); }

	@Override
	public class_2520 method_10707()
	{
		class_2499 copy = new class_2499();
		forEach(e -> copy.add(e.method_10707()));
		return copy;
	}
}
