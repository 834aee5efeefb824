/*
 * Stand-in for Minecraft 1.19.3 Text (class_2561): literal or translatable pieces with siblings.
 * getString() resolves translations through Language (class_2477).
 */
package net.minecraft;

public interface class_2561
{
	/** literal */
	static class_5250 method_43470(String text) { return new class_5250(text, false); }

	/** translatable */
	static class_5250 method_43471(String key) { return new class_5250(key, true); }

	/** empty */
	static class_5250 method_43473() { return new class_5250("", false); }

	String getString();
}
