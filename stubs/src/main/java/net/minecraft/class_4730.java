/*
 * Stand-in for Minecraft 1.19.3 SpriteIdentifier (class_4730): a texture in an atlas.
 */
package net.minecraft;

public class class_4730
{
	private final class_2960 atlas, texture;

	public class_4730(class_2960 atlas, class_2960 texture)
	{
		this.atlas = atlas;
		this.texture = texture;
	}

	/** getTextureId */
	public class_2960 method_24147() { return texture; }
}
