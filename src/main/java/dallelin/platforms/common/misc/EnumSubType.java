/*
 * Names the platform subtypes and maps each one to and from its serialized name. The six simple
 * subtypes come first, then fifteen variants each for edge, middle, inside and outside, making 66
 * constants. The static block fills two name maps from declaration order. The simple map,
 * getSimpleValues and byIndex all rely on that order, so reordering constants changes what they
 * return.
 */
package dallelin.platforms.common.misc;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_3542;

/**
 * The platform subtypes: six simple ones, then the walkway variants, named <simple>_<d> or
 * <simple>_<d1d2> after the texture directions of the walkway's two halves.
 */
public enum EnumSubType implements class_3542
{
	/**
	 * These six must stay first: the simple map and getSimpleValues take ordinals 0 to 5 as the
	 * simple set.
	 */
	RIGHT("right"),
	LEFT("left"),
	EDGE("edge"),
	MIDDLE("middle"),
	INSIDE("inside"),
	OUTSIDE("outside"),
	/**
	 * Each of the four walkway families has the same fifteen suffixes, so these take ordinals 6 to
	 * 65.
	 */
	EDGE_E("edge_e"),
	EDGE_S("edge_s"),
	EDGE_W("edge_w"),
	EDGE_NE("edge_ne"),
	EDGE_NS("edge_ns"),
	EDGE_NW("edge_nw"),
	EDGE_EN("edge_en"),
	EDGE_ES("edge_es"),
	EDGE_EW("edge_ew"),
	EDGE_SN("edge_sn"),
	EDGE_SE("edge_se"),
	EDGE_SW("edge_sw"),
	EDGE_WN("edge_wn"),
	EDGE_WE("edge_we"),
	EDGE_WS("edge_ws"),
	MIDDLE_E("middle_e"),
	MIDDLE_S("middle_s"),
	MIDDLE_W("middle_w"),
	MIDDLE_NE("middle_ne"),
	MIDDLE_NS("middle_ns"),
	MIDDLE_NW("middle_nw"),
	MIDDLE_EN("middle_en"),
	MIDDLE_ES("middle_es"),
	MIDDLE_EW("middle_ew"),
	MIDDLE_SN("middle_sn"),
	MIDDLE_SE("middle_se"),
	MIDDLE_SW("middle_sw"),
	MIDDLE_WN("middle_wn"),
	MIDDLE_WE("middle_we"),
	MIDDLE_WS("middle_ws"),
	INSIDE_E("inside_e"),
	INSIDE_S("inside_s"),
	INSIDE_W("inside_w"),
	INSIDE_NE("inside_ne"),
	INSIDE_NS("inside_ns"),
	INSIDE_NW("inside_nw"),
	INSIDE_EN("inside_en"),
	INSIDE_ES("inside_es"),
	INSIDE_EW("inside_ew"),
	INSIDE_SN("inside_sn"),
	INSIDE_SE("inside_se"),
	INSIDE_SW("inside_sw"),
	INSIDE_WN("inside_wn"),
	INSIDE_WE("inside_we"),
	INSIDE_WS("inside_ws"),
	OUTSIDE_E("outside_e"),
	OUTSIDE_S("outside_s"),
	OUTSIDE_W("outside_w"),
	OUTSIDE_NE("outside_ne"),
	OUTSIDE_NS("outside_ns"),
	OUTSIDE_NW("outside_nw"),
	OUTSIDE_EN("outside_en"),
	OUTSIDE_ES("outside_es"),
	OUTSIDE_EW("outside_ew"),
	OUTSIDE_SN("outside_sn"),
	OUTSIDE_SE("outside_se"),
	OUTSIDE_SW("outside_sw"),
	OUTSIDE_WN("outside_wn"),
	OUTSIDE_WE("outside_we"),
	OUTSIDE_WS("outside_ws");

	/** The six simple subtypes by name. */
	public static final Map<String, EnumSubType> SIMPLE_LOOKUP = new LinkedHashMap<>();
	/** The walkway subtypes by name: edge, middle, inside and outside, each with its variants. */
	public static final Map<String, EnumSubType> WALKWAY_LOOKUP = new LinkedHashMap<>();

	static
	{
		for (EnumSubType type : values())
		{
			// Ordinals 0 to 5 are RIGHT to OUTSIDE.
			if (type.ordinal() < 6) SIMPLE_LOOKUP.put(type.name, type);
			// Only right and left are left out, so the four simple walkway subtypes sit in both
			// maps.
			if (type != RIGHT && type != LEFT) WALKWAY_LOOKUP.put(type.name, type);
		}
	}

	private final String name;

	EnumSubType(String name)
	{
		this.name = name;
	}

	@Override
	public String method_15434() { return this.name; }

	public static List<EnumSubType> getSimpleValues()
	{
		// The list is a view of a fresh copy of values(), so the constants themselves cannot be
		// changed through it.
		return Collections.unmodifiableList(Arrays.asList(values()).subList(0, 6));
	}

	/** The inverse of ordinal(); null outside the constants. */
	public static EnumSubType byIndex(int index)
	{
		// Ordinals run 0 to 65, so byIndex(65) gives OUTSIDE_WS and byIndex(66) or byIndex(-1)
		// gives null.
		return index >= 0 && index < values().length ? values()[index] : null;
	}
}
