/*
 * Stand-in for Minecraft 1.19.3 DirectionProperty (class_2753).
 */
package net.minecraft;

import java.util.Arrays;

public class class_2753 extends class_2754<class_2350>
{
	private class_2753(String name, java.util.Collection<class_2350> values) { super(name, class_2350.class, values); }

	/** of */
	public static class_2753 method_11845(String name, class_2350... values) { return new class_2753(name, Arrays.asList(values)); }
}
