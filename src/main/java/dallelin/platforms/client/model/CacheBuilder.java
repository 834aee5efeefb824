package dallelin.platforms.client.model;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1058;
import net.minecraft.class_1087;
import net.minecraft.class_1093;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2350;
import net.minecraft.class_310;
import net.minecraft.class_777;

import dallelin.platforms.common.misc.EnumPlatformType;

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
		return cache.computeIfAbsent(List.of(model, frame.method_7909(), cover.method_7909()), key -> bake(model, model.getParts(), frame, cover));
	}

	/**
	 * The parts of the rail a platform draws in its own block, turned with the platform and baked
	 * with the rail's sprites; their tint indices move to 2 (rail frame) and 3 (rail cover).
	 */
	public List<class_1087> getRailModel(ModelProvider.BakedPlatformModel model, EnumPlatformType rail, class_1799 frame, class_1799 cover)
	{
		return cache.computeIfAbsent(List.of(model, rail, frame.method_7909(), cover.method_7909()), key -> bake(model, ModelProvider.PARTS.get(rail), frame, cover).stream()
				.map(CacheBuilder::railTinted).toList());
	}

	private List<class_1087> bake(ModelProvider.BakedPlatformModel model, List<PartData> parts, class_1799 frame, class_1799 cover)
	{
		return parts.stream().map(part -> model.bakePart(part, getTextureSprite(part.getDefaultTexture().endsWith("acacia_planks") ? frame : cover))).toList();
	}

	private static class_1087 railTinted(class_1087 part)
	{
		Map<class_2350, List<class_777>> faces = new EnumMap<>(class_2350.class);
		for (class_2350 face : class_2350.values()) faces.put(face, railTinted(part.method_4707(null, face, null)));
		return new class_1093(railTinted(part.method_4707(null, null, null)), faces, part.method_4708(), part.method_24304(), part.method_4712(), part.method_4711(), part.method_4709(), part.method_4710());
	}

	private static List<class_777> railTinted(List<class_777> quads)
	{
		return quads.stream().map(quad -> new class_777(quad.method_3357(), quad.method_3360() ? quad.method_3359() + 2 : -1, quad.method_3358(), quad.method_35788(), quad.method_24874())).toList();
	}
}
