/*
 * Stand-in for Minecraft 1.19.3 ItemGroup (class_1761) with its Builder (class_7913),
 * EntryCollector (class_7914) and Entries (class_7704). Built groups are kept in GROUPS, as the
 * creative inventory lists them.
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class class_1761
{
	/** Every group built, in order. */
	public static final List<class_1761> GROUPS = new ArrayList<>();
	private final class_2561 name;
	private final Supplier<class_1799> icon;
	private final class_7914 entries;

	private class_1761(class_2561 name, Supplier<class_1799> icon, class_7914 entries)
	{
		this.name = name;
		this.icon = icon;
		this.entries = entries;
	}

	/** getDisplayName */
	public class_2561 method_7737() { return name; }

	/** getIcon */
	public class_1799 method_7747() { return icon.get(); }

	/** getDisplayStacks: what the collector adds, for a player with operator rights or not */
	public List<class_1799> method_47313(boolean operator)
	{
		List<class_1799> stacks = new ArrayList<>();
		entries.accept(new class_7699(), new class_7704()
		{
			@Override
			public void method_45420(class_1799 stack) { stacks.add(stack); }
		}, operator);
		return stacks;
	}

	public static class class_7913
	{
		private final class_2561 name;
		private Supplier<class_1799> icon = () -> class_1799.field_8037;
		private class_7914 entries = (features, entries, operator) -> {};

		public class_7913(class_2561 name) { this.name = name; }

		/** icon */
		public class_7913 method_47320(Supplier<class_1799> icon) { this.icon = icon; return this; }

		/** entries */
		public class_7913 method_47317(class_7914 entries) { this.entries = entries; return this; }

		/** build */
		public class_1761 method_47324()
		{
			class_1761 group = new class_1761(name, icon, entries);
			GROUPS.add(group);
			return group;
		}
	}

	@FunctionalInterface
	public interface class_7914
	{
		void accept(class_7699 enabledFeatures, class_7704 entries, boolean operatorEnabled);
	}

	public interface class_7704
	{
		/** add */
		void method_45420(class_1799 stack);

		/** add */
		default void method_45421(class_1935 item) { method_45420(new class_1799(item)); }
	}
}
