/*
 * Stand-in for Minecraft 1.19.3 ScreenHandler (class_1703): slots, a cursor stack and synced
 * properties. sendContentUpdates copies the slots and properties to the player's client copy.
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703
{
	private final class_3917<?> type;
	/** syncId */
	public final int field_7763;
	/** slots */
	public final class_2371<class_1735> field_7761 = new class_2371<>();
	private final List<class_3913> properties = new ArrayList<>();
	private class_1799 cursor = class_1799.field_8037;
	/** The server player whose client holds the copy of this handler. */
	class_3222 owner;

	protected class_1703(class_3917<?> type, int syncId)
	{
		this.type = type;
		this.field_7763 = syncId;
	}

	/** getType */
	public class_3917<?> method_17358() { return type; }

	/** addSlot */
	protected class_1735 method_7621(class_1735 slot)
	{
		slot.field_7874 = field_7761.size();
		field_7761.add(slot);
		return slot;
	}

	/** addProperties */
	protected void method_17360(class_3913 delegate) { properties.add(delegate); }

	/** getSlot */
	public class_1735 method_7611(int index) { return field_7761.get(index); }

	/** onButtonClick */
	public boolean method_7604(class_1657 player, int id) { return false; }

	/** canUse */
	public abstract boolean method_7597(class_1657 player);

	/** quickMove: what could not move stays; empty ends the move */
	public abstract class_1799 method_7601(class_1657 player, int slot);

	/** onClosed: the cursor stack goes back to the player */
	public void method_7595(class_1657 player)
	{
		if (!cursor.method_7960()) player.method_31548().method_7398(cursor);
		cursor = class_1799.field_8037;
	}

	public class_1799 method_34255() { return cursor; }

	public void method_34254(class_1799 stack) { cursor = stack; }

	/** onSlotClick: PICKUP takes, puts or swaps with the cursor; QUICK_MOVE moves the stack by quickMove */
	public void method_7593(int index, int button, class_1713 action, class_1657 player)
	{
		// Only PICKUP and QUICK_MOVE are handled; the game also takes index -999 as a click
		// outside that drops the cursor stack.
		class_1735 slot = field_7761.get(index);
		if (action == class_1713.field_7794)
		{
			class_1799 moved;
			do { moved = method_7601(player, index); }
			while (!moved.method_7960() && class_1799.method_31577(slot.method_7677(), moved) && !slot.method_7677().method_7960());
			return;
		}
		class_1799 inSlot = slot.method_7677();
		if (cursor.method_7960())
		{
			if (!inSlot.method_7960() && slot.method_7674(player))
			{
				cursor = slot.method_7671(button == 0 ? inSlot.method_7947() : (inSlot.method_7947() + 1) / 2);
				slot.method_7667(player, cursor);
			}
		}
		else if (slot.method_7680(cursor))
		{
			if (inSlot.method_7960())
			{
				int put = Math.min(button == 0 ? cursor.method_7947() : 1, slot.method_7675());
				class_1799 placed = cursor.method_7972();
				placed.method_7939(put);
				cursor.method_7934(put);
				slot.method_7673(placed);
			}
			else if (class_1799.method_31577(inSlot, cursor))
			{
				int put = Math.min(button == 0 ? cursor.method_7947() : 1, Math.min(slot.method_7675(), inSlot.method_7914()) - inSlot.method_7947());
				inSlot.method_7933(put);
				cursor.method_7934(put);
				slot.method_7668();
			}
			else if (slot.method_7674(player))
			{
				slot.method_7673(cursor);
				cursor = inSlot;
			}
		}
		if (cursor.method_7960()) cursor = class_1799.field_8037;
	}

	/** insertItem: merges the stack into the slots from start to end (exclusive) */
	protected boolean method_7616(class_1799 stack, int start, int end, boolean fromLast)
	{
		boolean moved = false;
		for (int pass = 0; pass < 2 && !stack.method_7960(); pass++)
		{
			for (int n = 0; n < end - start && !stack.method_7960(); n++)
			{
				class_1735 slot = field_7761.get(fromLast ? end - 1 - n : start + n);
				class_1799 inSlot = slot.method_7677();
				if (pass == 0 && !inSlot.method_7960() && class_1799.method_31577(inSlot, stack))
				{
					int put = Math.min(stack.method_7947(), Math.min(slot.method_7675(), inSlot.method_7914()) - inSlot.method_7947());
					if (put > 0) { inSlot.method_7933(put); stack.method_7934(put); slot.method_7668(); moved = true; }
				}
				else if (pass == 1 && inSlot.method_7960() && slot.method_7680(stack))
				{
					// This fills every empty slot it reaches, while the game stops after placing
					// into the first empty slot.
					slot.method_7673(stack.method_7971(Math.min(stack.method_7947(), slot.method_7675())));
					moved = true;
				}
			}
		}
		return moved;
	}

	/** setProperty */
	public void method_7606(int id, int value)
	{
		for (class_3913 delegate : properties)
		{
			if (id < delegate.method_17389()) { delegate.method_17391(id, value); return; }
			id -= delegate.method_17389();
		}
	}

	/** sendContentUpdates */
	public void method_7623()
	{
		if (owner == null) return;
		// Every slot, property and the cursor are copied straight into the client's handler on
		// each call, while the game sends packets only for what changed.
		List<Integer> values = new ArrayList<>();
		properties.forEach(d -> { for (int i = 0; i < d.method_17389(); i++) values.add(d.method_17390(i)); });
		List<class_1799> stacks = new ArrayList<>();
		field_7761.forEach(slot -> stacks.add(slot.method_7677().method_7972()));
		class_1799 cursorCopy = cursor.method_7972();
		owner.field_13987.getClientHandler().onScreenHandlerUpdate(field_7763, handler ->
		{
			for (int i = 0; i < stacks.size() && i < handler.field_7761.size(); i++) handler.field_7761.get(i).field_7871.method_5447(handler.field_7761.get(i).method_34266(), stacks.get(i));
			for (int i = 0; i < values.size(); i++) handler.method_7606(i, values.get(i));
			handler.cursor = cursorCopy;
		});
	}
}
