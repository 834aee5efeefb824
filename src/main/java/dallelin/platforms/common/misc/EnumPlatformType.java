package dallelin.platforms.common.misc;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_3542;

/**
 * The platform types. Rise and rail are addons that a platform can carry, and each is the other's
 * alternative.
 */
public enum EnumPlatformType implements class_3542
{
	FLAT("flat"),
	FLOOR("floor"),
	FRAME("frame"),
	RAMP("ramp"),
	RISE("rise"),
	RAIL("rail");

	/** By serialized name. */
	public static final Map<String, EnumPlatformType> LOOKUP = new HashMap<>();

	static
	{
		for (EnumPlatformType type : values()) LOOKUP.put(type.name, type);
	}

	private final String name;

	EnumPlatformType(String name)
	{
		this.name = name;
	}

	@Override
	public String method_15434() { return this.name; }

	/** The inverse of ordinal(); null outside the constants. */
	public static EnumPlatformType byIndex(int index)
	{
		return index >= 0 && index < values().length ? values()[index] : null;
	}

	public boolean hasAlternatives()
	{
		return this.isAddon();
	}

	/** The types this one can be swapped for, itself included. */
	public EnumPlatformType[] getAlternatives()
	{
		return this.isAddon() ? new EnumPlatformType[] { RISE, RAIL } : new EnumPlatformType[] { this };
	}

	public boolean isIncline()
	{
		return this == RAMP;
	}

	/** Rise and rail, which can be added to a flat, floor or ramp. */
	public boolean isAddon()
	{
		return this == RISE || this == RAIL;
	}
}
