/*
 * Stand-in for Minecraft 1.19.3 Property (class_2769).
 */
package net.minecraft;

import java.util.Collection;
import java.util.Optional;

/**
 * Equality is identity here; the game compares name and type.
 */
public abstract class class_2769<T extends Comparable<T>>
{
	private final String name;
	private final Class<T> type;

	protected class_2769(String name, Class<T> type)
	{
		this.name = name;
		this.type = type;
	}

	/** getName */
	public String method_11899() { return name; }

	/** getType */
	public Class<T> method_11902() { return type; }

	/** getValues */
	public abstract Collection<T> method_11898();

	/** name of a value */
	public abstract String method_11901(T value);

	/** parse */
	public abstract Optional<T> method_11900(String name);

	@Override
	public String toString() { return name; }
}
