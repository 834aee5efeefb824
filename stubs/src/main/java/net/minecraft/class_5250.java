/*
 * Stand-in for Minecraft 1.19.3 MutableText (class_5250).
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5250 implements class_2561
{
	private final String content;
	private final boolean translatable;
	private final List<class_2561> siblings = new ArrayList<>();

	class_5250(String content, boolean translatable)
	{
		this.content = content;
		this.translatable = translatable;
	}

	/** append */
	public class_5250 method_10852(class_2561 text) { siblings.add(text); return this; }

	/** append a literal */
	public class_5250 method_27693(String text) { return method_10852(class_2561.method_43470(text)); }

	@Override
	public String getString()
	{
		StringBuilder out = new StringBuilder(translatable ? class_2477.method_10517().method_4679(content) : content);
		siblings.forEach(s -> out.append(s.getString()));
		return out.toString();
	}

	/**
	 * Gives the displayed string, while the game's toString gives a debug form of content, style
	 * and siblings.
	 */
	@Override
	public String toString() { return getString(); }
}
