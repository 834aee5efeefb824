/*
 * Stand-in for Minecraft 1.19.3 I18n (class_1074).
 */
package net.minecraft;

public class class_1074
{
	/** translate, with String.format arguments */
	public static String method_4662(String key, Object... args)
	{
		String text = class_2477.method_10517().method_4679(key);
		return args.length == 0 ? text : String.format(text, args);
	}
}
