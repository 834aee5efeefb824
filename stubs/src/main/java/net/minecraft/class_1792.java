/*
 * Stand-in for Minecraft 1.19.3 Item (class_1792) and its Settings (class_1793).
 */
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1792 implements class_1935
{
	/** BLOCK_ITEMS */
	public static final Map<class_2248, class_1792> field_8003 = new HashMap<>();
	private final int maxCount;

	/**
	 * Only the max count is taken from the settings; the game's Item also keeps durability,
	 * rarity, food and more.
	 */
	public class_1792(class_1793 settings) { this.maxCount = settings.maxCount; }

	/** fromBlock */
	public static class_1792 method_7867(class_2248 block) { return field_8003.getOrDefault(block, class_1802.field_8162); }

	/** getMaxCount */
	public int method_7882() { return maxCount; }

	@Override
	public class_1792 method_8389() { return this; }

	/** getTranslationKey */
	public String method_7876()
	{
		class_2960 id = class_7923.field_41178.method_10221(this);
		return "item." + id.method_12836() + "." + id.method_12832().replace('/', '.');
	}

	/** getTranslationKey of a stack */
	public String method_7866(class_1799 stack) { return method_7876(); }

	/** useOnBlock */
	public class_1269 method_7884(class_1838 context) { return class_1269.field_5811; }

	/** appendTooltip */
	public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {}

	@Override
	public String toString() { return String.valueOf(class_7923.field_41178.method_10221(this)); }

	public static class class_1793
	{
		int maxCount = 64;

		/** maxCount */
		public class_1793 method_7889(int maxCount) { this.maxCount = maxCount; return this; }
	}
}
