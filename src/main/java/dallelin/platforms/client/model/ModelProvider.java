package dallelin.platforms.client.model;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.model.ModelProviderContext;
import net.fabricmc.fabric.api.client.model.ModelResourceProvider;
import net.minecraft.class_1100;
import net.minecraft.class_2960;

import dallelin.platforms.Platforms;
import dallelin.platforms.common.misc.EnumPlatformType;

/**
 * Gives the platform blocks and items (platforms:block/<type>, platforms:item/<type>) models made
 * of parts: the base parts take the frame texture, the others the cover texture.
 */
@Environment(EnvType.CLIENT)
public class ModelProvider implements ModelResourceProvider
{
	/** The parts of each type's model. */
	static final Map<EnumPlatformType, List<PartData>> PARTS = Map.of(
			EnumPlatformType.FLAT, List.of(new PartData("flat_frame", true), new PartData("flat_cover", false).lockUV()),
			EnumPlatformType.FLOOR, List.of(new PartData("floor_frame", true), new PartData("floor_cover", false).lockUV()),
			EnumPlatformType.FRAME, List.of(new PartData("frame_post", true), new PartData("frame_brace", false)),
			EnumPlatformType.RAMP, List.of(new PartData("ramp_frame", true), new PartData("ramp_cover", false).lockUV()),
			EnumPlatformType.RISE, List.of(new PartData("rise_post", true), new PartData("rise_cover", false)),
			EnumPlatformType.RAIL, List.of(new PartData("rail_post", true), new PartData("rail_bar", false)));

	@Override
	public class_1100 loadModelResource(class_2960 id, ModelProviderContext context)
	{
		if (!id.method_12836().equals(Platforms.MOD_ID)) return null;
		String path = id.method_12832();
		String name = path.startsWith("block/") ? path.substring(6) : path.startsWith("item/") ? path.substring(5) : null;
		EnumPlatformType type = name == null ? null : EnumPlatformType.LOOKUP.get(name);
		return type == null ? null : new PlatformModel(type);
	}

	/** An unbaked platform model: its parts, retextured per platform by CacheBuilder. */
	public static class PlatformModel implements class_1100
	{
		public final EnumPlatformType type;

		PlatformModel(EnumPlatformType type)
		{
			this.type = type;
		}

		public List<PartData> getParts()
		{
			return PARTS.get(type);
		}

		@Override
		public Collection<class_2960> method_4755()
		{
			return getParts().stream().map(PartData::getLocation).toList();
		}
	}
}
