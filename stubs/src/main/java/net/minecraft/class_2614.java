/*
 * Stand-in for Minecraft 1.19.3 HopperBlockEntity (class_2614): five slots; each tick it moves
 * one item down into the inventory below, through that block's top face, as a sided inventory
 * allows.
 */
package net.minecraft;

import java.util.Set;

public class class_2614 extends class_2586 implements class_1263
{
	public static final class_2591<class_2614> TYPE = class_2378.method_10230(class_7923.field_41181, new class_2960("hopper"), new class_2591<>(class_2614::new, Set.of(class_2246.field_10312)));
	private final class_2371<class_1799> inventory = class_2371.method_10213(5, class_1799.field_8037);

	public class_2614(class_2338 pos, class_2680 state) { super(TYPE, pos, state); }

	/** serverTick */
	public static void method_11253(class_1937 world, class_2338 pos, class_2680 state, class_2614 hopper)
	{
		// The game also pulls items from above, follows the hopper's facing and waits an
		// eight-tick cooldown after a move; this stub only pushes down, on every tick.
		if (world.method_8321(pos.method_10074()) instanceof class_1263 below)
		{
			for (int slot = 0; slot < 5; slot++)
			{
				class_1799 stack = hopper.method_5438(slot);
				if (stack.method_7960()) continue;
				class_1799 one = stack.method_7972();
				one.method_7939(1);
				if (method_11260(hopper, below, one, class_2350.field_11036).method_7960())
				{
					stack.method_7934(1);
					break;
				}
			}
		}
	}

	/** transfer: puts the stack into the target through the side; returns what did not fit */
	public static class_1799 method_11260(class_1263 from, class_1263 to, class_1799 stack, class_2350 side)
	{
		int[] slots = to instanceof class_1278 sided && side != null ? sided.method_5494(side) : java.util.stream.IntStream.range(0, to.method_5439()).toArray();
		for (int slot : slots)
		{
			if (stack.method_7960()) break;
			if (!to.method_5437(slot, stack) || to instanceof class_1278 sided && side != null && !sided.method_5492(slot, stack, side)) continue;
			class_1799 inSlot = to.method_5438(slot);
			if (inSlot.method_7960())
			{
				to.method_5447(slot, stack.method_7972());
				stack = class_1799.field_8037;
			}
			else if (class_1799.method_31577(inSlot, stack) && inSlot.method_7947() < Math.min(inSlot.method_7914(), to.method_5444()))
			{
				int move = Math.min(stack.method_7947(), Math.min(inSlot.method_7914(), to.method_5444()) - inSlot.method_7947());
				inSlot.method_7933(move);
				stack.method_7934(move);
				to.method_5447(slot, inSlot);
			}
		}
		return stack.method_7960() ? class_1799.field_8037 : stack;
	}

	@Override
	public int method_5439() { return 5; }

	@Override
	public boolean method_5442() { return inventory.stream().allMatch(class_1799::method_7960); }

	@Override
	public class_1799 method_5438(int slot) { return inventory.get(slot); }

	@Override
	public class_1799 method_5434(int slot, int amount) { return inventory.get(slot).method_7971(amount); }

	@Override
	public class_1799 method_5441(int slot) { return inventory.set(slot, class_1799.field_8037); }

	@Override
	public void method_5447(int slot, class_1799 stack) { inventory.set(slot, stack); }

	@Override
	public void method_5431() {}

	/**
	 * Always true here; the game checks the player's distance to the block.
	 */
	@Override
	public boolean method_5443(class_1657 player) { return true; }
}
