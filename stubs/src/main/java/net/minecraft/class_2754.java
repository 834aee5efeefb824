/*
 * Stand-in for Minecraft 1.19.3 EnumProperty (class_2754).
 */
package net.minecraft;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Optional;

public class class_2754<T extends Enum<T> & class_3542> extends class_2769<T>
{
	private final List<T> values;

	protected class_2754(String name, Class<T> type, Collection<T> values)
	{
		super(name, type);
		if (values.isEmpty()) throw new IllegalArgumentException("No values for " + name);
		// Values with the same asString name are accepted here, unlike the game's EnumProperty,
		// which throws; parsing then gives the first match.
		this.values = List.copyOf(values);
	}

	/** of: every constant */
	public static <T extends Enum<T> & class_3542> class_2754<T> method_11850(String name, Class<T> type) { return method_11847(name, type, Arrays.asList(type.getEnumConstants())); }

	/** of: the given constants */
	public static <T extends Enum<T> & class_3542> class_2754<T> method_11847(String name, Class<T> type, Collection<T> values) { return new class_2754<>(name, type, values); }

	@Override
	public Collection<T> method_11898() { return values; }

	@Override
	public String method_11901(T value) { return value.method_15434(); }

	@Override
	public Optional<T> method_11900(String name) { return values.stream().filter(v -> v.method_15434().equals(name)).findFirst(); }
}
