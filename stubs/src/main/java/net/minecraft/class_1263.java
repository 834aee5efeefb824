/*
 * Stand-in for Minecraft 1.19.3 Inventory (class_1263).
 */
package net.minecraft;

public interface class_1263
{
	/** size */
	int method_5439();

	/** isEmpty */
	boolean method_5442();

	/** getStack */
	class_1799 method_5438(int slot);

	/** removeStack(slot, amount) */
	class_1799 method_5434(int slot, int amount);

	/** removeStack(slot) */
	class_1799 method_5441(int slot);

	/** setStack */
	void method_5447(int slot, class_1799 stack);

	/** markDirty */
	void method_5431();

	/** canPlayerUse */
	boolean method_5443(class_1657 player);

	/** isValid */
	default boolean method_5437(int slot, class_1799 stack) { return true; }

	/** getMaxCountPerStack */
	default int method_5444() { return 64; }

	/** clear */
	default void method_5448() { for (int i = 0; i < method_5439(); i++) method_5447(i, class_1799.field_8037); }
}
