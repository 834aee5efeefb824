/*
 * Stand-in for Minecraft 1.19.3 PlayerInventory (class_1661): 36 main slots (0 to 8 the hotbar)
 * and the off hand as slot 40.
 */
package net.minecraft;

public class class_1661 implements class_1263
{
	public final class_1657 field_7546;
	public final class_2371<class_1799> field_7547 = class_2371.method_10213(36, class_1799.field_8037);
	public final class_2371<class_1799> field_7544 = class_2371.method_10213(1, class_1799.field_8037);
	public int field_7545;

	public class_1661(class_1657 player) { this.field_7546 = player; }

	/** getMainHandStack */
	public class_1799 method_7391() { return field_7547.get(field_7545); }

	@Override
	public int method_5439() { return 41; }

	@Override
	public boolean method_5442() { return field_7547.stream().allMatch(class_1799::method_7960) && field_7544.get(0).method_7960(); }

	/**
	 * Slots 36 to 39 read as empty and writes to them are dropped; the game's inventory keeps the
	 * armor there.
	 */
	@Override
	public class_1799 method_5438(int slot) { return slot < 36 ? field_7547.get(slot) : slot == 40 ? field_7544.get(0) : class_1799.field_8037; }

	@Override
	public void method_5447(int slot, class_1799 stack)
	{
		if (slot < 36) field_7547.set(slot, stack);
		else if (slot == 40) field_7544.set(0, stack);
	}

	@Override
	public class_1799 method_5434(int slot, int amount)
	{
		class_1799 stack = method_5438(slot);
		if (stack.method_7960()) return class_1799.field_8037;
		class_1799 taken = stack.method_7972();
		taken.method_7939(Math.min(amount, stack.method_7947()));
		stack.method_7934(taken.method_7947());
		if (stack.method_7960()) method_5447(slot, class_1799.field_8037);
		return taken;
	}

	@Override
	public class_1799 method_5441(int slot)
	{
		class_1799 stack = method_5438(slot);
		method_5447(slot, class_1799.field_8037);
		return stack;
	}

	@Override
	public void method_5431() {}

	/**
	 * The game refuses a removed player or one more than 8 blocks away.
	 */
	@Override
	public boolean method_5443(class_1657 player) { return true; }

	/** indexOf: the main slot holding the same item and NBT, or -1 */
	public int method_7371(class_1799 stack)
	{
		for (int i = 0; i < field_7547.size(); i++)
			if (!field_7547.get(i).method_7960() && class_1799.method_31577(stack, field_7547.get(i))) return i;
		return -1;
	}

	/** insertStack: merges into matching stacks, then empty slots; false when nothing fits */
	public boolean method_7394(class_1799 stack)
	{
		if (stack.method_7960()) return false;
		int before = stack.method_7947();
		for (int i = 0; i < field_7547.size() && !stack.method_7960(); i++)
		{
			class_1799 slot = field_7547.get(i);
			if (!slot.method_7960() && class_1799.method_31577(slot, stack))
			{
				int move = Math.min(stack.method_7947(), slot.method_7914() - slot.method_7947());
				slot.method_7933(move);
				stack.method_7934(move);
			}
		}
		// The leftover goes whole into one empty slot, even past the item's max count, which the
		// game splits.
		for (int i = 0; i < field_7547.size() && !stack.method_7960(); i++)
		{
			if (field_7547.get(i).method_7960())
			{
				field_7547.set(i, stack.method_7972());
				stack.method_7939(0);
			}
		}
		return stack.method_7947() < before;
	}

	/** offerOrDrop: what does not fit is dropped at the player */
	public void method_7398(class_1799 stack)
	{
		method_7394(stack);
		if (!stack.method_7960()) field_7546.method_7328(stack, false);
	}
}
