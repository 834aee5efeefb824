/*
 * Assembles platform block and item models by stacking cached part models, each picked by a part
 * name, a texture key and a facing. For a block, the tile entity read from the extended block
 * state decides which parts and textures to use, and the quads of every chosen part are joined
 * into one list. For an item, the override list builds an AssembledBakedModel from a fixed set of
 * parts picked by the stack's value from func_77952_i modulo 10, with textures from its NBT tag
 * and display transforms from a static array built on first use. Both paths go through add, which
 * fills ModelPlatform_Base.CACHE on demand and falls back to the "default" texture.
 */
package dallelin.platforms.client.model;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.block.model.ItemOverrideList;
import net.minecraft.client.renderer.block.model.ItemTransformVec3f;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.common.property.IExtendedBlockState;

import org.lwjgl.util.vector.Vector3f;

import dallelin.core.client.model.AssembledBakedModel;
import dallelin.platforms.common.block.BlockPlatform;
import dallelin.platforms.common.helpers.EnumHelper;
import dallelin.platforms.common.tileentity.TileEntityPlatformTypes;

/**
 * Holds no per-instance state; the only shared state is the static name tables and the lazily
 * built transforms array.
 */
public class ModelPlatform_Composite implements IBakedModel
{
	/**
	 * Constant answers that do not depend on any state: the first two are true and the third is
	 * false.
	 */
	public boolean func_177555_b() { return true; }
	public boolean func_177556_c() { return true; }
	public boolean func_188618_c() { return false; }
	public TextureAtlasSprite func_177554_e() { return Minecraft.func_71410_x().func_147117_R().func_174944_f(); }
	public ItemCameraTransforms func_177552_f() { return ItemCameraTransforms.field_178357_a; }

	/**
	 * Quad order follows the order in which handleBlockState added the parts, and each part is
	 * asked for the same side and seed.
	 */
	@Override public List<BakedQuad> func_188616_a(IBlockState state, EnumFacing side, long rand)
	{
		List<BakedQuad> quads = new LinkedList();

		for (IBakedModel model: this.handleBlockState(state)) quads.addAll(model.func_188616_a(state, side, rand));

		return quads;
	}

	private List<IBakedModel> handleBlockState(IBlockState state)
	{
		List<IBakedModel> list = new ArrayList();

		Object object = null;

		// A plain block state leaves object null, so no branch below matches and the result is an
		// empty part list, which means no quads.
		if (state instanceof IExtendedBlockState) object = ((IExtendedBlockState)state).getValue(BlockPlatform.EIBS);

		if (object instanceof TileEntityPlatformTypes.TileEntityPlatformFlat)
		{
			final TileEntityPlatformTypes.TileEntityPlatformFlat tile = (TileEntityPlatformTypes.TileEntityPlatformFlat)object;
			// Texture slots as used below: 0 is the base or support, 1 is the platform top, 2 is
			// the rail support and 3 is the rail bar.
			final String[] textures = tile.getTextures();
			byte type = tile.getFlatType();
			// Types 0, 1 and 10 use the "normal" shapes and every other type uses "corner"; for
			// example, type 3 gives "flat-platform-corner-inside-dark_light".
			String base = (type == 0 || type == 1 || type == 10) ? "normal" : "corner";
			add(list, "flat-platform-" + base + "-" + flatTypes[type], textures[1], tile.getFacing());
			// Types 2 to 5 take the base with func_176734_d applied to the facing, while every
			// other type keeps the tile's facing.
			add(list, "flat-base-" + base, textures[0], (type > 1 && type < 6) ? tile.getFacing().func_176734_d() : tile.getFacing());
			// Types 10 and above never get a rail.
			if (tile.hasRail() && type < 10)
			{
				// Folds the flat type onto a railTypes index: 2 to 5 become 2 ("inside"), 6 to 9
				// become 3 ("outside"), and 0 and 1 stay as they are, so type 7 gives
				// "rail-bar-corner-outside".
				type = (type >= 6 && type <= 9) ? (byte)3 : (type >= 2 && type <= 5) ? (byte)2 : type;
				String rail = (tile.getRail().TYPE == EnumHelper.EnumPlatformType.RISE) ? "rise" : "rail";
				add(list, rail + "-bar-" + base + "-" + railTypes[type], textures[3], tile.getFacing());
				add(list, rail + "-support-" + base + "-" + railTypes[type], textures[2], tile.getFacing());
			}
		} else if (object instanceof TileEntityPlatformTypes.TileEntityPlatformRamp)
		{
			final TileEntityPlatformTypes.TileEntityPlatformRamp tile = (TileEntityPlatformTypes.TileEntityPlatformRamp)object;
			final String[] textures = tile.getTextures();
			add(list, "ramp-platform-" + rampTypes[tile.getRampType()], textures[1], tile.getFacing());
			add(list, "ramp-base", textures[0], tile.getFacing());
			// The support style comes from altSupport modulo 3: 0 gives "dual", 1 gives "single"
			// and 2 adds no support, so 4 gives "single" and 5 gives none.
			if (tile.getAltSupport() % 3 < 2) add(list,
				"ramp-support-" + ((tile.getAltSupport()%3) == 1 ? "single" : "dual"),
				textures[0], tile.getFacing());
			// Values above 2 also add a beam; for ramp type 0 and altSupport 4 (4 % 3 = 1) the
			// part is "ramp-support-beam-right-lb", for altSupport 5 it ends in "-sb", and the
			// middle ramp (type 2) gets no suffix.
			if (tile.getAltSupport() > 2) add(list,
				"ramp-support-beam-" + rampTypes[tile.getRampType()] + (tile.getRampType() == 2 ? "" : ((tile.getAltSupport()%3) != 1 ? "-sb" : "-lb")),
				textures[0], tile.getFacing());
			if (tile.hasRail())
			{
				String rail = (tile.getRail().TYPE == EnumHelper.EnumPlatformType.RISE) ? "rise" : "rail";
				add(list, "ramp-" + rail + "-bar-" + rampTypes[tile.getRampType()], textures[3], tile.getFacing());
				add(list, "ramp-" + rail + "-support-" + rampTypes[tile.getRampType()], textures[2], tile.getFacing());
			}
		} else if (object instanceof TileEntityPlatformTypes.TileEntityPlatformFloor)
		{
			final TileEntityPlatformTypes.TileEntityPlatformFloor tile = (TileEntityPlatformTypes.TileEntityPlatformFloor)object;
			final String[] textures = tile.getTextures();
			byte type = tile.getFloorType();
			String variant;
			// Types 0, 1 and 10 are straight pieces whose variant keeps the flatTypes name, so
			// type 10 gives variant "normal-middle".
			if (type == 0 || type == 1 || type == 10)
			{
				variant = "normal-" + flatTypes[type];
				add(list, "floor-platform-" + variant, textures[1], tile.getFacing());
			} else
			{
				add(list, "floor-platform-corner-" + flatTypes[type], textures[1], tile.getFacing());
				// Types 2 to 5 give "corner-inside", 6 to 9 give "corner-outside" and 11 and above
				// give "corner-middle"; the platform part uses the full flatTypes name while the
				// base and post use only this shorter variant.
				variant = "corner-" + (type < 6 ? "inside" : (type < 11 ? "outside" : "middle"));
			}
			add(list, "floor-base-" + variant, textures[0], (type > 1 && type < 6) ? tile.getFacing().func_176734_d() : tile.getFacing());

			// altSupport 0 adds legs, 1 adds a post, and any other value adds no support.
			if (tile.getAltSupport() == 0) add(list, "floor-support-legs", textures[0], tile.getFacing());
			else if (tile.getAltSupport() == 1)
			{
				if (type < 10)
				{
					// Both branches end up with func_176734_d of the facing for types 2 to 5 and
					// the plain facing for every other type below 10.
					if (type > 1 && type < 6) add(list, "floor-support-post-" + variant, textures[0], tile.getFacing().func_176734_d());
					else add(list, "floor-support-post-" + variant, textures[0], (type > 1 && type < 6) ? tile.getFacing().func_176734_d() : tile.getFacing());
				} else add(list, "floor-support-post-extension", textures[0], tile.getFacing());
			}
		} else if (object instanceof TileEntityPlatformTypes.TileEntityPlatformFrame)
		{
			final TileEntityPlatformTypes.TileEntityPlatformFrame tile = (TileEntityPlatformTypes.TileEntityPlatformFrame)object;
			final String[] textures = tile.getTextures();
			add(list, "frame-bar", textures[1], tile.getFacing());
			add(list, "frame-support", textures[0], tile.getFacing());
			EnumHelper.EnumPlatformTorch torch = tile.getTorchType();
			// A null torch and NONE both leave the frame without a brazier.
			if (torch != null && torch != EnumHelper.EnumPlatformTorch.NONE)
			{
				// The brazier base uses the fixed texture key "brazier", and the fill uses the
				// lowercased name of the torch constant as its texture key.
				add(list, "frame-brazier-base", "brazier", tile.getFacing());
				add(list, "frame-brazier-fill", torch.name().toLowerCase(), tile.getFacing());
			}
		} else if (object instanceof TileEntityPlatformTypes.TileEntityPlatformRise)
		{
			final TileEntityPlatformTypes.TileEntityPlatformRise tile = (TileEntityPlatformTypes.TileEntityPlatformRise)object;
			final String[] textures = tile.getTextures();
			// Rise types 4 and 5 map to empty suffixes, giving part names such as "rise-bar-" with
			// nothing after the dash.
			final String[] type = {"normal-right", "normal-left", "corner-inside", "corner-outside", "", ""};
			final String style = (tile.isRail()) ? "rail" : "rise";
			add(list, style + "-bar-" + type[tile.getRiseType()], textures[1], tile.getFacing());
			// The same bar and support shapes are used for both rise and rail pieces; only the
			// name prefix changes, and a floor link adds "-extended" to the support.
			add(list, style + "-support-" + type[tile.getRiseType()] + (tile.isLinkedToFloor() ? "-extended" : ""), textures[0], tile.getFacing());
			// A rise linked to a ramp keeps the parts it has just added out of the result, so it
			// renders no quads of its own.
			if (tile.isLinkedToRamp()) list.clear();
		}

		return list;
	}

	/**
	 * Builds a new override list on each call; it holds no overrides and sends every stack to
	 * handleItemState.
	 */
	@Override public ItemOverrideList func_188617_f()
	{
		return new ItemOverrideList(Lists.newArrayList())
		{
			public IBakedModel handleItemState(IBakedModel originalModel, ItemStack stack, World world, EntityLivingBase entity)
			{
				return ModelPlatform_Composite.this.handleItemState(stack);
			}
		};
	}

	private IBakedModel handleItemState(ItemStack stack)
	{
		// Built once and stored in a static field, so every instance shares the same six transform
		// sets.
		if (transforms == null) this.buildTransforms();
		String key1 = "default";
		String key2 = "default";
		NBTTagCompound nbtTag = stack.func_77978_p();
		if (nbtTag != null)
		{
			// A tag that lacks a key gives the literal with a leading space, so the lookup for
			// that texture goes through add's fallback to "default" unless the cache holds an
			// entry for that exact key.
			key1 = nbtTag.func_74764_b("texture1") ? nbtTag.func_74779_i("texture1") : " default";
			key2 = nbtTag.func_74764_b("texture2") ? nbtTag.func_74779_i("texture2") : " default";
		}

		List<IBakedModel> list = new ArrayList();
		// Modulo 10 keeps only the last digit, so value 13 selects case 3 (frame); texture2 always
		// goes to the top part and texture1 to the base or support.
		int type = stack.func_77952_i()%10;
		switch (type)
		{
			// Every item part is shown facing NORTH, which gives item models a fixed orientation.
			case 0: // Flat Platform
				this.add(list, "flat-platform-normal-left", key2, EnumFacing.NORTH);
				this.add(list, "flat-base-normal", key1, EnumFacing.NORTH);
				break;
			case 1: // Ramp
				this.add(list, "ramp-platform-left", key2, EnumFacing.NORTH);
				this.add(list, "ramp-base", key1, EnumFacing.NORTH);
				this.add(list, "ramp-support-single", key1, EnumFacing.NORTH);
				break;
			case 2: // Floor Platform
				this.add(list, "floor-platform-normal-left", key2, EnumFacing.NORTH);
				this.add(list, "floor-base-normal-left", key1, EnumFacing.NORTH);
				break;
			case 3: // Frame Platform
				this.add(list, "frame-bar", key2, EnumFacing.NORTH);
				this.add(list, "frame-support", key1, EnumFacing.NORTH);
				break;
			case 4: // Rise Platform
				this.add(list, "rise-bar-normal-left", key2, EnumFacing.NORTH);
				this.add(list, "rise-support-normal-left", key1, EnumFacing.NORTH);
				break;
			case 5: // Rail Platform
				this.add(list, "rail-bar-normal-left", key2, EnumFacing.NORTH);
				this.add(list, "rail-support-normal-left", key1, EnumFacing.NORTH);
				break;
		}

		// The transform set is picked by the same index as the switch, so the parts and their
		// display transforms always match.
		return new AssembledBakedModel(list, new ItemCameraTransforms[] {transforms[type]});
	}

	/**
	 * Indexed by flat and floor type: 0 and 1 are straight, 2 to 5 are inside corners, 6 to 9 are
	 * outside corners, 10 is middle and 11 to 14 are middle variants.
	 */
	private static String[] flatTypes = {"right", "left", "inside-dark_dark", "inside-dark_light", "inside-light_dark", "inside-light_light", "outside-dark_dark", "outside-dark_light", "outside-light_dark", "outside-light_light", "middle", "middle-dark_dark", "middle-dark_light", "middle-light_dark", "middle-light_light"};
	private static String[] rampTypes = {"right", "left", "middle"};
	/**
	 * Indexed by the folded type from the flat branch (0 to 3) and by nothing else here, so
	 * "middle" is not reached by these lookups.
	 */
	private static String[] railTypes = {"right", "left", "inside", "outside", "middle"};

	/**
	 * Appends the part model for one facing; the list order is the order in which parts are drawn.
	 */
	private void add(List<IBakedModel> list, String part, String texture, EnumFacing facing)
	{
		// Fills the cache entry for this part and texture before reading it, so the first request
		// for any pair costs a build.
		if (!ModelPlatform_Base.CACHE.contains(part, texture)) ModelPlatform_Base.buildCache(part, texture);

		Map<EnumFacing, IBakedModel> map = (Map)ModelPlatform_Base.CACHE.get(part, texture);
		// When no entry exists for the requested texture, the part is drawn with its "default"
		// texture instead.
		if (map == null) map = (Map)ModelPlatform_Base.CACHE.get(part, "default");
		// A part with no entry for either texture is skipped silently, leaving the rest of the
		// model intact.
		if (map == null) return;
		// The model stored under this facing is added as it is, without any check on its value.
		list.add(map.get(facing));
	}

	/**
	 * Null until the first item render; indexes 0 to 5 match item cases 0 to 5.
	 */
	private static ItemCameraTransforms[] transforms;
	private void buildTransforms()
	{
		transforms = new ItemCameraTransforms[6];
		transforms[0] = getFlatTransforms();
		transforms[1] = getRampTransforms();
		transforms[2] = getFloorTransforms();
		transforms[3] = getFrameTransforms();
		transforms[4] = getRiseTransforms();
		transforms[5] = getRailTransforms();
	}

	/**
	 * Each create call takes rotation, then translation in sixteenths of a block, then scale, for
	 * X, Y and Z in that order.
	 */
	private ItemCameraTransforms getFlatTransforms()
	{
		final ItemTransformVec3f thirdperson_left = create(75, 135, 0, 0, 2.5F, 3, 0.375F, 0.375F, 0.375F);
		final ItemTransformVec3f thirdperson_right = create(75, 135, 0, 0, 2.5F, 3, 0.375F, 0.375F, 0.375F);
		final ItemTransformVec3f firstperson_left = create(0, 135, 0, 0, 5.25F, 0, 0.4F, 0.4F, 0.4F);
		final ItemTransformVec3f firstperson_right = create(0, 135, 0, 0, 5.25F, 0, 0.4F, 0.4F, 0.4F);
		final ItemTransformVec3f head = ItemTransformVec3f.field_178366_a;
		final ItemTransformVec3f gui = create(30, 315, 0, 0, 1, 0, 0.625F, 0.625F, 0.625F);
		final ItemTransformVec3f ground = create(0, 0, 0, 0, 3, 0, 0.25F, 0.25F, 0.25F);
		final ItemTransformVec3f fixed = create(0, 0, 0, 0, 0, 0, 0.5F, 0.5F, 0.5F);

		// The argument order is third person left and right, first person left and right, head,
		// GUI, ground and fixed.
		return new ItemCameraTransforms(thirdperson_left, thirdperson_right, firstperson_left, firstperson_right, head, gui, ground, fixed);
	}

	private ItemCameraTransforms getRampTransforms()
	{
		final ItemTransformVec3f thirdperson_left = create(75, 315, 0, 0, 2.5F, 2, 0.375F, 0.375F, 0.375F);
		final ItemTransformVec3f thirdperson_right = create(75, 315, 0, 0, 2.5F, 2, 0.375F, 0.375F, 0.375F);
		final ItemTransformVec3f firstperson_left = create(0, 315, 0, 0, 0, 0, 0.4F, 0.4F, 0.4F);
		final ItemTransformVec3f firstperson_right = create(0, 315, 0, 0, 0, 0, 0.4F, 0.4F, 0.4F);
		final ItemTransformVec3f head = ItemTransformVec3f.field_178366_a;
		final ItemTransformVec3f gui = create(30, 315, 0, 0, 0.75F, 0, 0.625F, 0.625F, 0.625F);
		final ItemTransformVec3f ground = create(0, 0, 0, 0, 3, 0, 0.25F, 0.25F, 0.25F);
		final ItemTransformVec3f fixed = create(0, 90, 0, 0, 0, 0, 0.5F, 0.5F, 0.5F);

		return new ItemCameraTransforms(thirdperson_left, thirdperson_right, firstperson_left, firstperson_right, head, gui, ground, fixed);
	}

	private ItemCameraTransforms getFloorTransforms()
	{
		final ItemTransformVec3f thirdperson_left = create(75, 315, 0, 0, 2.5F, 2, 0.375F, 0.375F, 0.375F);
		final ItemTransformVec3f thirdperson_right = create(75, 315, 0, 0, 2.5F, 2, 0.375F, 0.375F, 0.375F);
		final ItemTransformVec3f firstperson_left = create(0, 315, 0, 0, 0, 0, 0.4F, 0.4F, 0.4F);
		final ItemTransformVec3f firstperson_right = create(0, 315, 0, 0, 0, 0, 0.4F, 0.4F, 0.4F);
		final ItemTransformVec3f head = ItemTransformVec3f.field_178366_a;
		final ItemTransformVec3f gui = create(30, 315, 0, 0, 0, 0, 0.625F, 0.625F, 0.625F);
		final ItemTransformVec3f ground = create(0, 0, 0, 0, 3, 0, 0.25F, 0.25F, 0.25F);
		final ItemTransformVec3f fixed = create(0, 90, 0, 0, 0, 0, 0.5F, 0.5F, 0.5F);

		return new ItemCameraTransforms(thirdperson_left, thirdperson_right, firstperson_left, firstperson_right, head, gui, ground, fixed);
	}

	private ItemCameraTransforms getFrameTransforms()
	{
		final ItemTransformVec3f thirdperson_left = create(75, 45, 0, 0, 2.5F, 0, 0.375F, 0.375F, 0.375F);
		final ItemTransformVec3f thirdperson_right = create(75, 45, 0, 0, 2.5F, 0, 0.375F, 0.375F, 0.375F);
		final ItemTransformVec3f firstperson_left = create(0, 225, 0, 0, 0, 0, 0.4F, 0.4F, 0.4F);
		final ItemTransformVec3f firstperson_right = create(0, 45, 0, 0, 0, 0, 0.4F, 0.4F, 0.4F);
		final ItemTransformVec3f head = ItemTransformVec3f.field_178366_a;
		final ItemTransformVec3f gui = create(30, 225, 0, 0, 0, 0, 0.625F, 0.625F, 0.625F);
		final ItemTransformVec3f ground = create(0, 0, 0, 0, 3, 0, 0.25F, 0.25F, 0.25F);
		final ItemTransformVec3f fixed = create(0, 0, 0, 0, 0, 0, 0.5F, 0.5F, 0.5F);

		return new ItemCameraTransforms(thirdperson_left, thirdperson_right, firstperson_left, firstperson_right, head, gui, ground, fixed);
	}

	/**
	 * Rise and rail items use identical values; only the third-person and first-person Y rotations
	 * differ between the left and right hands.
	 */
	private ItemCameraTransforms getRiseTransforms()
	{
		final ItemTransformVec3f thirdperson_left = create(75, 45, 0, -3.5F, 0, 0, 0.375F, 0.375F, 0.375F);
		final ItemTransformVec3f thirdperson_right = create(75, 225, 0, -3.5F, 0, 0, 0.375F, 0.375F, 0.375F);
		final ItemTransformVec3f firstperson_left = create(0, 45, 0, 0, 0, 0, 0.4F, 0.4F, 0.4F);
		final ItemTransformVec3f firstperson_right = create(0, 225, 0, 0, 0, 0, 0.4F, 0.4F, 0.4F);
		final ItemTransformVec3f head = ItemTransformVec3f.field_178366_a;
		final ItemTransformVec3f gui = create(30, 315, 0, 0.75F, -0.75F, 0, 0.625F, 0.625F, 0.625F);
		final ItemTransformVec3f ground = create(0, 0, 0, 0, 3, 0, 0.25F, 0.25F, 0.25F);
		final ItemTransformVec3f fixed = create(0, 90, 0, 0, 0, -2.75F, 0.5F, 0.5F, 0.5F);

		return new ItemCameraTransforms(thirdperson_left, thirdperson_right, firstperson_left, firstperson_right, head, gui, ground, fixed);
	}

	private ItemCameraTransforms getRailTransforms()
	{
		final ItemTransformVec3f thirdperson_left = create(75, 45, 0, -3.5F, 0, 0, 0.375F, 0.375F, 0.375F);
		final ItemTransformVec3f thirdperson_right = create(75, 225, 0, -3.5F, 0, 0, 0.375F, 0.375F, 0.375F);
		final ItemTransformVec3f firstperson_left = create(0, 45, 0, 0, 0, 0, 0.4F, 0.4F, 0.4F);
		final ItemTransformVec3f firstperson_right = create(0, 225, 0, 0, 0, 0, 0.4F, 0.4F, 0.4F);
		final ItemTransformVec3f head = ItemTransformVec3f.field_178366_a;
		final ItemTransformVec3f gui = create(30, 315, 0, 0.75F, -0.75F, 0, 0.625F, 0.625F, 0.625F);
		final ItemTransformVec3f ground = create(0, 0, 0, 0, 3, 0, 0.25F, 0.25F, 0.25F);
		final ItemTransformVec3f fixed = create(0, 90, 0, 0, 0, -2.75F, 0.5F, 0.5F, 0.5F);

		return new ItemCameraTransforms(thirdperson_left, thirdperson_right, firstperson_left, firstperson_right, head, gui, ground, fixed);
	}

	/**
	 * Rotation values are passed through unchanged, while translation and scale are adjusted
	 * before the transform is built.
	 */
	private ItemTransformVec3f create(float rX, float rY, float rZ, float tX, float tY, float tZ, float sX, float sY, float sZ)
	{
		final Vector3f rotation = new Vector3f(rX, rY, rZ);
		final Vector3f translation = new Vector3f(tX, tY, tZ);
			// Multiplying by 0.0625 turns sixteenths into block units, so 2.5 becomes 0.15625 and
			// 5.25 becomes 0.328125, before each component goes through func_76131_a with -1.5 and
			// 1.5 as bounds.
			translation.scale(0.0625F);
			translation.x = MathHelper.func_76131_a(translation.x, -1.5F, 1.5F);
			translation.y = MathHelper.func_76131_a(translation.y, -1.5F, 1.5F);
			translation.z = MathHelper.func_76131_a(translation.z, -1.5F, 1.5F);
		final Vector3f scale = new Vector3f(sX, sY, sZ);
			// Each scale component goes through func_76131_a with -4 and 4 as bounds, so all the
			// values used here, from 0.25 to 0.625, pass unchanged.
			scale.x = MathHelper.func_76131_a(scale.x, -4, 4);
			scale.y = MathHelper.func_76131_a(scale.y, -4, 4);
			scale.z = MathHelper.func_76131_a(scale.z, -4, 4);

		return new ItemTransformVec3f(rotation, translation, scale);
	}
}
