/*
 * Client-only description of one model part: its short name, a resource location built under the
 * platforms block folder, a default texture, and a UV-lock flag that starts false and is set
 * through lockUV.
 */
package dallelin.platforms.client.model;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

import dallelin.core.client.model.IPartData;

@Environment(EnvType.CLIENT)
class PartData implements IPartData
{
	private final String name;
	private final class_2960 location;
	private final String texture;
	private boolean uvLock;

	/**
	 * base picks the acacia planks default, otherwise oak planks.
	 */
	PartData(String location, boolean base)
	{ this(location, base ? "minecraft:block/acacia_planks" : "minecraft:block/oak_planks"); }

	PartData(String location, String defaultTexture)
	{
		this.name = location;
		this.location = new class_2960("platforms:block/" + location);
		this.texture = defaultTexture;
	}

	public String getName() { return name; }

	@Override
	public class_2960 getLocation() { return location; }

	/**
	 * Returns this so the lock can be chained onto construction.
	 */
	PartData lockUV() { uvLock = true; return this; }

	public boolean isUvLocked() { return uvLock; }

	public String getDefaultTexture() { return texture; }
}
