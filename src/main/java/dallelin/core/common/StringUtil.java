package dallelin.core.common;

import java.util.List;

import net.minecraft.class_1074;
import net.minecraft.class_2561;

public class StringUtil
{
	/** Each key translated, in the same order. */
	public static String[] translateAll(String... keys)
	{
		String[] texts = new String[keys.length];
		for (int i = 0; i < keys.length; i++) texts[i] = class_1074.method_4662(keys[i]);
		return texts;
	}

	/** One text line per line of the text; "\n" and a written "\n" both break. */
	public static void multiLineTooltip(String text, List<class_2561> out)
	{
		for (String line : text.split("\n|\\\\n")) out.add(class_2561.method_43470(line));
	}
}
