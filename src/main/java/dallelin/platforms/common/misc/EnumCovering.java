/*
 * Covering levels for platforms: two three-step families (A, world reactive, and F, not) plus a
 * single S2 entry. increment, decrement and min move only within a family, and the lookups fall
 * back to NONE on unknown input.
 */
package dallelin.platforms.common.misc;

import net.minecraft.class_3542;

public enum EnumCovering implements class_3542
{
	NONE ("0" , 0, true),
	A1   ("1" , 1, true),
	A2   ("2" , 2, true),
	A3   ("3" , 3, true),
	F1   ("f1", 1, false),
	F2   ("f2", 2, false),
	F3   ("f3", 3, false),
	S2   ("s2", 2, false);

	private final String name;
	private final boolean reactive;
	private final byte layer;

	private EnumCovering(String name, int layer, boolean reactive)
	{
		this.name = name;
		this.reactive = reactive;
		this.layer = (byte) layer;
	}

	@Override
	public String method_15434() { return this.name; }

	@Override
	public String toString() { return this.name; }

	public boolean isWorldReactive() { return this.reactive; }

	public byte getLayer() { return this.layer; }

	/**
	 * Steps up within one family; A3, F3 and S2 stay where they are, so canIncrement is false for
	 * them.
	 */
	public EnumCovering increment()
	{
		EnumCovering next;

		switch (this)
		{
			case F1:
				next = F2;
				break;
			case F2:
				next = F3;
				break;
			case A1:
				next = A2;
				break;
			case A2:
				next = A3;
				break;
			case NONE:
				next = A1;
				break;
			default:
				next = this;
		}

		return next;
	}

	/**
	 * F1, A1, S2 and NONE all drop to NONE, so only NONE reports canDecrement as false.
	 */
	public EnumCovering decrement()
	{
		EnumCovering next;

		switch (this)
		{
			case F3:
				next = F2;
				break;
			case F2:
				next = F1;
				break;
			case A3:
				next = A2;
				break;
			case A2:
				next = A1;
				break;
			default:
				next = NONE;
		}

		return next;
	}

	/**
	 * Returns the lowest entry of the same family; NONE and S2 map to themselves.
	 */
	public EnumCovering min()
	{
		EnumCovering next;

		switch (this)
		{
			case F1:
			case F2:
			case F3:
				next = F1;
				break;
			case A1:
			case A2:
			case A3:
				next = A1;
				break;
			default:
				next = this;
		}

		return next;
	}

	public boolean canIncrement()
	{
		return this != increment();
	}

	public boolean canDecrement()
	{
		return this != decrement();
	}

	public boolean renderOnRails()
	{
		return this != S2;
	}

	public boolean renderSides()
	{
		return this != S2;
	}

	/**
	 * Matching ignores case, so "F2" and "f2" both give F2; any unmatched text, including null,
	 * gives NONE.
	 */
	public static EnumCovering byName(String text)
	{
		for (EnumCovering entry : values())
		{
			if (entry.method_15434().equalsIgnoreCase(text))
				return entry;
		}

		return NONE;
	}

	/**
	 * The index is the declaration order, so 0 is NONE and 7 is S2; anything outside 0–7 gives
	 * NONE.
	 */
	public static EnumCovering byIndex(int index)
	{
		EnumCovering[] values = values();
		return (index >= 0 && index < values.length) ? values[index] : NONE;
	}
}
