/*
 * Stand-in for Minecraft 1.19.3 ItemStack (class_1799).
 */
package net.minecraft;

import java.util.Objects;

public final class class_1799
{
	/** EMPTY */
	public static final class_1799 field_8037 = new class_1799((class_1935) null);
	private final class_1792 item;
	private int count;
	private class_2487 nbt;

	public class_1799(class_1935 item) { this(item, 1); }

	public class_1799(class_1935 item, int count)
	{
		this.item = item == null ? null : item.method_8389();
		this.count = count;
	}

	/** getItem: air when empty */
	public class_1792 method_7909() { return method_7960() ? class_1802.field_8162 : item; }

	/** isOf */
	public boolean method_31574(class_1792 other) { return method_7909() == other; }

	/** isIn */
	public boolean method_31573(class_6862<class_1792> tag) { return tag.contains(class_7923.field_41178.method_10221(method_7909())); }

	/** isEmpty */
	public boolean method_7960() { return this == field_8037 || item == null || item == class_1802.field_8162 || count <= 0; }

	public int method_7947() { return method_7960() ? 0 : count; }

	public void method_7939(int count) { this.count = count; }

	/** decrement */
	public void method_7934(int amount) { this.count -= amount; }

	/** split: takes amount off this stack into a new one */
	public class_1799 method_7971(int amount)
	{
		class_1799 taken = method_7972();
		taken.method_7939(Math.min(amount, method_7947()));
		method_7934(taken.method_7947());
		return taken;
	}

	/** increment */
	public void method_7933(int amount) { this.count += amount; }

	/** getMaxCount */
	public int method_7914() { return method_7909().method_7882(); }

	/** copy */
	public class_1799 method_7972()
	{
		if (method_7960()) return field_8037;
		class_1799 copy = new class_1799(item, count);
		if (nbt != null) copy.nbt = nbt.method_10553();
		return copy;
	}

	/** getNbt */
	public class_2487 method_7969() { return nbt; }

	/** hasNbt */
	public boolean method_7985() { return nbt != null && !nbt.method_33133(); }

	/** getOrCreateNbt */
	public class_2487 method_7948()
	{
		if (nbt == null) nbt = new class_2487();
		return nbt;
	}

	/** setNbt */
	public void method_7980(class_2487 nbt) { this.nbt = nbt; }

	/** getSubNbt: null when absent */
	public class_2487 method_7941(String key) { return nbt != null && nbt.method_10545(key) ? nbt.method_10562(key) : null; }

	/** getTranslationKey */
	public String method_7922() { return method_7909().method_7866(this); }

	/** getName */
	public class_2561 method_7964() { return class_2561.method_43471(method_7922()); }

	/** writeNbt */
	public class_2487 method_7953(class_2487 out)
	{
		out.method_10582("id", String.valueOf(class_7923.field_41178.method_10221(method_7909())));
		out.method_10567("Count", (byte) method_7947());
		if (nbt != null) out.method_10566("tag", nbt.method_10553());
		return out;
	}

	/** fromNbt: empty for an unknown id */
	public static class_1799 method_7915(class_2487 in)
	{
		class_1792 item = in.method_10545("id") ? class_7923.field_41178.method_10223(new class_2960(in.method_10558("id"))) : null;
		if (item == null) return field_8037;
		class_1799 stack = new class_1799(item, in.method_10571("Count"));
		if (in.method_10545("tag")) stack.nbt = in.method_10562("tag").method_10553();
		return stack;
	}

	/** isItemEqual: same item, any NBT */
	public boolean method_7962(class_1799 other) { return !other.method_7960() && this.method_31574(other.method_7909()); }

	/** canCombine: same item and NBT */
	public static boolean method_31577(class_1799 a, class_1799 b) { return a.method_7909() == b.method_7909() && Objects.equals(a.nbt, b.nbt); }

	/** areEqual: same item, count and NBT */
	public static boolean method_7973(class_1799 a, class_1799 b) { return a.method_7960() && b.method_7960() || a.method_7947() == b.method_7947() && method_31577(a, b); }

	/**
	 * The game prints only the count and the item; the NBT appended here is not part of it.
	 */
	@Override
	public String toString() { return method_7947() + " " + method_7909() + (method_7985() ? nbt.toString() : ""); }
}
