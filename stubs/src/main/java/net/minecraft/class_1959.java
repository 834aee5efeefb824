/*
 * Stand-in for Minecraft 1.19.3 Biome (class_1959): only its precipitation (class_1963).
 */
package net.minecraft;

public class class_1959
{
	private final class_1963 precipitation;

	public class_1959(class_1963 precipitation) { this.precipitation = precipitation; }

	/** getPrecipitation */
	public class_1963 method_8688() { return precipitation; }

	public enum class_1963
	{
		/** NONE, RAIN, SNOW */
		field_9384, field_9382, field_9383
	}
}
