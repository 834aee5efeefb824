package dallelin.platforms.client.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1058;
import net.minecraft.class_1087;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_310;

/**
 * Builds and keeps the platform models retextured with a platform's frame and cover blocks.
 */
@Environment(EnvType.CLIENT)
public class CacheBuilder
{
	public static final CacheBuilder INSTANCE = new CacheBuilder();
	private final Map<List<Object>, List<class_1087>> cache = new HashMap<>();

	/** The sprite a texture block shows; oak planks for an empty stack or an item that is no block. */
	public class_1058 getTextureSprite(class_1799 stack)
	{
		class_1747 item = !stack.method_7960() && stack.method_7909() instanceof class_1747 block ? block : (class_1747) class_2246.field_10161.method_8389();
		return class_310.method_1551().method_1541().method_3351().method_3339(item.method_7711().method_9564());
	}

	/**
	 * The model's parts baked with their sprites, kept per model (type and turn) and texture
	 * blocks: base parts take the frame's sprite, the others the cover's.
	 */
	public List<class_1087> getModel(ModelProvider.BakedPlatformModel model, class_1799 frame, class_1799 cover)
	{
		return cache.computeIfAbsent(List.of(model, frame.method_7909(), cover.method_7909()), key -> model.getParts().stream()
				.map(part -> model.bakePart(part, getTextureSprite(part.getDefaultTexture().endsWith("acacia_planks") ? frame : cover))).toList());
	}
}
