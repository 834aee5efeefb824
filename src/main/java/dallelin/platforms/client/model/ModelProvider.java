package dallelin.platforms.client.model;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.model.ModelProviderContext;
import net.fabricmc.fabric.api.client.model.ModelResourceProvider;
import net.fabricmc.fabric.api.renderer.v1.model.FabricBakedModel;
import net.fabricmc.fabric.api.renderer.v1.render.RenderContext;
import net.minecraft.class_1058;
import net.minecraft.class_1087;
import net.minecraft.class_1100;
import net.minecraft.class_1799;
import net.minecraft.class_1920;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3665;
import net.minecraft.class_4590;
import net.minecraft.class_4730;
import net.minecraft.class_5819;
import net.minecraft.class_7775;
import net.minecraft.class_777;
import net.minecraft.class_806;
import net.minecraft.class_809;

import dallelin.platforms.Platforms;
import dallelin.platforms.common.item.ItemBlockPlatform;
import dallelin.platforms.common.misc.EnumPlatformType;
import dallelin.platforms.common.tileentity.TileEntityPlatformBase;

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

		/** The loader resolves only the models it bakes, so the parts' own parents are resolved here. */
		@Override
		public void method_45785(Function<class_2960, class_1100> modelLoader)
		{
			getParts().forEach(part -> modelLoader.apply(part.getLocation()).method_45785(modelLoader));
		}

		@Override
		public class_1087 method_4753(class_7775 baker, Function<class_4730, class_1058> textureGetter, class_3665 settings, class_2960 modelId)
		{
			return new BakedPlatformModel(this, baker, textureGetter, settings);
		}
	}

	/**
	 * A baked platform model, turned as its blockstate variant says: it draws the type's parts
	 * retextured, through CacheBuilder, with the frame and cover of the placed block's entity or
	 * of the item's stack.
	 */
	public static class BakedPlatformModel implements class_1087, FabricBakedModel
	{
		private final PlatformModel model;
		private final class_7775 baker;
		private final Function<class_4730, class_1058> textureGetter;
		private final class_3665 settings;

		BakedPlatformModel(PlatformModel model, class_7775 baker, Function<class_4730, class_1058> textureGetter, class_3665 settings)
		{
			this.model = model;
			this.baker = baker;
			this.textureGetter = textureGetter;
			this.settings = settings;
		}

		public List<PartData> getParts()
		{
			return model.getParts();
		}

		/** The part baked with the sprite in place of its default texture, its UVs locked when the part asks. */
		class_1087 bakePart(PartData part, class_1058 sprite)
		{
			class_3665 partSettings = !part.isUvLocked() ? settings : new class_3665()
			{
				@Override
				public class_4590 method_3509() { return settings.method_3509(); }

				@Override
				public boolean method_3512() { return true; }
			};
			return baker.method_45872(part.getLocation()).method_4753(baker, id -> id.method_24147().toString().equals(part.getDefaultTexture()) ? sprite : textureGetter.apply(id), partSettings, part.getLocation());
		}

		@Override
		public boolean isVanillaAdapter()
		{
			return false;
		}

		@Override
		public void emitBlockQuads(class_1920 blockView, class_2680 state, class_2338 pos, Supplier<class_5819> randomSupplier, RenderContext context)
		{
			if (blockView.method_8321(pos) instanceof TileEntityPlatformBase tile)
			{
				emit(tile.getFrameTextureBlock(), tile.getCoverTextureBlock(), context);
				// A flat has no linked block above to show its rail, so it draws the rail itself.
				if (tile.hasRail() && model.type == EnumPlatformType.FLAT)
					CacheBuilder.INSTANCE.getRailModel(this, tile.getRailType(), tile.getRailFrameTextureBlock(), tile.getRailCoverTextureBlock()).forEach(context.fallbackConsumer());
			}
			else emit(class_1799.field_8037, class_1799.field_8037, context);
		}

		@Override
		public void emitItemQuads(class_1799 stack, Supplier<class_5819> randomSupplier, RenderContext context)
		{
			emit(ItemBlockPlatform.getFrameTextureStack(stack), ItemBlockPlatform.getCoverTextureStack(stack), context);
		}

		private void emit(class_1799 frame, class_1799 cover, RenderContext context)
		{
			CacheBuilder.INSTANCE.getModel(this, frame, cover).forEach(context.fallbackConsumer());
		}

		/** The parts are emitted per block or stack, so the plain path has no quads of its own. */
		@Override
		public List<class_777> method_4707(class_2680 state, class_2350 face, class_5819 random)
		{
			return List.of();
		}

		@Override
		public boolean method_4708() { return true; }

		@Override
		public boolean method_4712() { return true; }

		@Override
		public boolean method_24304() { return true; }

		@Override
		public boolean method_4713() { return false; }

		/** Particles show the default texture. */
		@Override
		public class_1058 method_4711()
		{
			return CacheBuilder.INSTANCE.getTextureSprite(class_1799.field_8037);
		}

		@Override
		public class_809 method_4709() { return class_809.field_4301; }

		@Override
		public class_806 method_4710() { return class_806.field_4292; }
	}
}
