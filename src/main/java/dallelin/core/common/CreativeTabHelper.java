package dallelin.core.common;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.minecraft.class_2960;

/**
 * Builds a mod's creative tab; a subclass calls these from its own init.
 */
public class CreativeTabHelper
{
	/** The tab is titled by the key itemGroup.<id>.<id>. */
	protected static class_1761 create(String id, Supplier<class_1799> icon, class_1761.class_7914 entries)
	{
		return FabricItemGroup.builder(new class_2960(id, id)).method_47320(icon).method_47317(entries).method_47324();
	}

	protected static class_1799 getIcon(class_1935 item)
	{
		return new class_1799(item);
	}

	/** The permission flag is accepted for the collector's shape; every stack is listed either way. */
	protected static void addItems(class_1761.class_7704 output, boolean hasPermissions, List<class_1799> items)
	{
		items.forEach(output::method_45420);
	}

	/** One stack of each item held in a public static field of the class, in declaration order. */
	protected static List<class_1799> collectItemsFrom(Class<?> holder)
	{
		List<class_1799> items = new ArrayList<>();

		for (Field field : holder.getDeclaredFields())
		{
			if (Modifier.isStatic(field.getModifiers()) && Modifier.isPublic(field.getModifiers()) && class_1935.class.isAssignableFrom(field.getType()))
			{
				try { items.add(new class_1799((class_1935) field.get(null))); }
				catch (IllegalAccessException e) { throw new IllegalStateException(e); }
			}
		}

		return items;
	}
}
