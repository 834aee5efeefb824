package dallelin.platforms.client.model;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1058;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_310;

import dallelin.platforms.common.misc.EnumPlatformType;

/**
 * Builds and keeps the platform models retextured with a platform's frame and cover blocks.
 */
@Environment(EnvType.CLIENT)
public class CacheBuilder
{
	public static final CacheBuilder INSTANCE = new CacheBuilder();
	private final Map<List<Object>, Map<String, class_1058>> cache = new HashMap<>();

	/** The sprite a texture block shows; oak planks for an empty stack or an item that is no block. */
	public class_1058 getTextureSprite(class_1799 stack)
	{
		class_1747 item = !stack.method_7960() && stack.method_7909() instanceof class_1747 block ? block : (class_1747) class_2246.field_10161.method_8389();
		return class_310.method_1551().method_1541().method_3351().method_3339(item.method_7711().method_9564());
	}

	/** Each part of the type's model with its sprite: base parts the frame's, the others the cover's. */
	public Map<String, class_1058> getModel(EnumPlatformType type, class_1799 frame, class_1799 cover)
	{
		return cache.computeIfAbsent(List.of(type, frame.method_7909(), cover.method_7909()), key ->
		{
			Map<String, class_1058> textures = new LinkedHashMap<>();
			for (PartData part : ModelProvider.PARTS.get(type))
				textures.put(part.getName(), getTextureSprite(part.getDefaultTexture().endsWith("acacia_planks") ? frame : cover));
			return textures;
		});
	}
}
