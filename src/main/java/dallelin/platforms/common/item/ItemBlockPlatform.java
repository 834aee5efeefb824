package dallelin.platforms.common.item;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2487;
import net.minecraft.class_2561;

import dallelin.core.common.DistExecutor;
import dallelin.platforms.Values;
import dallelin.platforms.client.PlatformsClient;
import dallelin.platforms.client.misc.TextureInfoHelper;
import dallelin.platforms.common.misc.EnumPlatformType;
import dallelin.platforms.common.misc.EnumSubType;

/**
 * A platform item; its NBT keeps the frame and cover texture stacks ("frame", "cover") and, when
 * chosen, the subtype ("subtype").
 */
public class ItemBlockPlatform extends class_1747
{
	private final EnumPlatformType type;

	public ItemBlockPlatform(EnumPlatformType type, class_2248 block, class_1792.class_1793 settings)
	{
		super(block, settings);
		this.type = type;
		// Item models pick their subtype override by this value: the subtype's index, -1 for none.
		DistExecutor.runWhenOn(EnvType.CLIENT, () -> () -> PlatformsClient.addItemPredicate(this, "subtype", (stack, world, entity, seed) -> getSubType(stack) == null ? -1F : getSubType(stack).ordinal()));
	}

	public EnumPlatformType getPlatformType()
	{
		return type;
	}

	/** One platform of the type with the two texture blocks. */
	public static class_1799 createStack(EnumPlatformType type, class_1799 frameTex, class_1799 coverTex)
	{
		class_1799 stack = new class_1799(Values.getPlatform(type));
		// An empty texture is left out, so an untextured platform stays "missing" and stacks with its item.
		if (!frameTex.method_7960()) stack.method_7948().method_10566("frame", single(frameTex).method_7953(new class_2487()));
		if (!coverTex.method_7960()) stack.method_7948().method_10566("cover", single(coverTex).method_7953(new class_2487()));
		return stack;
	}

	/** The same textures as the template, as another type. */
	public static class_1799 createStack(EnumPlatformType type, class_1799 template)
	{
		return createStack(type, getFrameTextureStack(template), getCoverTextureStack(template));
	}

	private static class_1799 single(class_1799 stack)
	{
		class_1799 one = stack.method_7972();
		if (!one.method_7960()) one.method_7939(1);
		return one;
	}

	public static void setSubType(class_1799 stack, EnumSubType subType)
	{
		stack.method_7948().method_10582("subtype", subType.method_15434());
	}

	/** Null when the stack has no subtype. */
	public static EnumSubType getSubType(class_1799 stack)
	{
		class_2487 nbt = stack.method_7969();
		if (nbt == null || !nbt.method_10545("subtype")) return null;
		String name = nbt.method_10558("subtype");
		return EnumSubType.SIMPLE_LOOKUP.containsKey(name) ? EnumSubType.SIMPLE_LOOKUP.get(name) : EnumSubType.WALKWAY_LOOKUP.get(name);
	}

	public static class_1799 getFrameTextureStack(class_1799 stack)
	{
		return texture(stack, "frame");
	}

	public static class_1799 getCoverTextureStack(class_1799 stack)
	{
		return texture(stack, "cover");
	}

	private static class_1799 texture(class_1799 stack, String key)
	{
		class_2487 nbt = stack.method_7941(key);
		return nbt == null ? class_1799.field_8037 : class_1799.method_7915(nbt);
	}

	@Override
	public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context)
	{
		class_2487 nbt = stack.method_7969() == null ? new class_2487() : stack.method_7969();
		TextureInfoHelper.addTextureInfo(tooltip, nbt, "frame");
		TextureInfoHelper.addTextureInfo(tooltip, nbt, "cover");
	}
}
