/*
 * Stand-in for Minecraft 1.19.3 DefaultedList (class_2371): a fixed-size list.
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;

public class class_2371<E> extends ArrayList<E>
{
	/** ofSize */
	public static <E> class_2371<E> method_10213(int size, E value)
	{
		class_2371<E> list = new class_2371<>();
		list.addAll(Collections.nCopies(size, value));
		return list;
	}
}
