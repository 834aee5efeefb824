/*
 * Stand-in for Minecraft 1.19.3 TooltipContext (class_1836) with its defaults (class_1837).
 */
package net.minecraft;

public interface class_1836
{
	/** isAdvanced */
	boolean method_8035();

	enum class_1837 implements class_1836
	{
		field_8934, field_8935;

		@Override
		public boolean method_8035() { return this == field_8935; }
	}
}
