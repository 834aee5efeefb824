/*
 * One block class stands for every platform variant: flat, ramp, floor, frame and rise in wood,
 * stone and metal, plus the platformer. The variant lives in the 16-value VARIANT meta property,
 * and the detailed shape lives in the tile entity that createTileEntity picks for each variant and
 * TileHelper reads: type number, facing, rail, torch, textures and alt support. Collision,
 * selection, ladder climbing, drops, redstone, light and particles are all worked out from the
 * variant plus that tile. Right-clicking with the block's own item adds a rail, and torches or
 * glowstone add torch states; sneaking with a wrench-level tool takes them out again. Ramps and
 * floors that carry a rail keep a linked Rise block in the space above, which editRampRail and
 * editFloorRail create, set up or remove, and neighbour updates delete a Rise whose base has gone.
 */
package dallelin.platforms.common.block;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockFence;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.particle.ParticleManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.ForgeModContainer;
import net.minecraftforge.common.property.ExtendedBlockState;
import net.minecraftforge.common.property.IExtendedBlockState;
import net.minecraftforge.common.property.IUnlistedProperty;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import dallelin.core.asm.Hooks;
import dallelin.core.common.Function;
import dallelin.core.common.IColored;
import dallelin.core.common.MaterialImmovable;
import dallelin.core.common.ParticleHelper;
import dallelin.core.common.block.properties.UnlistedPropertyTile;
import dallelin.platforms.Platforms;
import dallelin.platforms.Values;
import dallelin.platforms.common.helpers.CraftHelper.MaterialId;
import dallelin.platforms.common.helpers.EnumHelper;
import dallelin.platforms.common.helpers.EnumHelper.EnumPlatform;
import dallelin.platforms.common.helpers.EnumHelper.EnumPlatformMaterial;
import dallelin.platforms.common.helpers.EnumHelper.EnumPlatformTorch;
import dallelin.platforms.common.helpers.EnumHelper.EnumPlatformType;
import dallelin.platforms.common.helpers.PlatformHelper;
import dallelin.platforms.common.helpers.TileHelper;
import dallelin.platforms.common.tileentity.TileEntityPlatFormer;
import dallelin.platforms.common.tileentity.TileEntityPlatformTypes.TileEntityPlatformFlat;
import dallelin.platforms.common.tileentity.TileEntityPlatformTypes.TileEntityPlatformFloor;
import dallelin.platforms.common.tileentity.TileEntityPlatformTypes.TileEntityPlatformFrame;
import dallelin.platforms.common.tileentity.TileEntityPlatformTypes.TileEntityPlatformRamp;
import dallelin.platforms.common.tileentity.TileEntityPlatformTypes.TileEntityPlatformRise;
import dallelin.platforms.common.tileentity.TileEntityTypeBase;
import dallelin.platforms.common.tileentity.TileEntityTypeBaseWithRail;

/**
 * The particle overrides and getColorFor serve the two interfaces. Almost every method first reads
 * the variant through getEnumPlatform and then looks up the tile, treating a missing tile as the
 * plain full-cube or no-effect case.
 */
public class BlockPlatform extends Block implements Hooks.IParticleOverride, IColored
{
	/**
	 * The only listed property, so all 16 meta values map to exactly one EnumType each way; it is
	 * assigned in the static block at the end of the class.
	 */
	public final static PropertyEnum<EnumType> VARIANT;
	/**
	 * Unlisted property that carries the position's tile entity into the extended state;
	 * getExtendedState sets it only when a tile is found.
	 */
	public final static UnlistedPropertyTile EIBS;

	public BlockPlatform()
	{
		// This material is only the default passed up; func_149688_o returns a material chosen per
		// variant instead.
		super(MaterialImmovable.TRANSLUCENT);
		this.func_149647_a(Values.tabPlatforms);
		this.func_149711_c(3);
	}

	@Override
	protected BlockStateContainer func_180661_e()
	{
		// An ExtendedBlockState is required because getExtendedState casts the state to
		// IExtendedBlockState to attach EIBS.
		return new ExtendedBlockState(this, new IProperty[] { VARIANT }, new IUnlistedProperty[] { EIBS });
	}

	@Override
	public IBlockState func_176203_a(int meta)
	{
		// byValue clamps the number to 0..15 and falls back to WOOD_FLAT, so any meta value gives
		// a valid variant instead of throwing.
		return func_176223_P().func_177226_a(VARIANT, EnumType.byValue(meta));
	}

	@Override
	public int func_176201_c(IBlockState state)
	{
		// Inverse of func_176203_a; each EnumType value is unique in 0..15, so a state survives
		// the round trip unchanged.
		return getEnumType(state).getValue();
	}

	@Override
	public IBlockState getExtendedState(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		TileEntityTypeBase tile = TileHelper.getPlatformTile(world, pos);
		// The state is completed by func_176221_a before the cast, so the extended state keeps
		// whatever that call adds.
		state = this.func_176221_a(state, world, pos);
		IExtendedBlockState extendedState = (IExtendedBlockState) state;
		// Without a tile the EIBS property stays unset, and any reader must cope with that.
		if (tile != null) extendedState = extendedState.withProperty(EIBS, tile);
		return extendedState;
	}

	@Override
	public boolean hasTileEntity(IBlockState state)
	{
		return true;
	}

	@Override
	public TileEntity createTileEntity(World world, IBlockState state)
	{
		EnumType platform = getEnumType(state);

		// The platformer is checked first and gets its own tile class, outside the platform-type
		// switch.
		if (platform == EnumType.PLATFORMER) return new TileEntityPlatFormer();

		switch (platform.platform.TYPE)
		{
			case FLAT:
				return new TileEntityPlatformFlat();
			case RAMP:
				return new TileEntityPlatformRamp();
			case FLOOR:
				return new TileEntityPlatformFloor();
			case FRAME:
				return new TileEntityPlatformFrame();
			case RISE:
				return new TileEntityPlatformRise();
			default:
				// Any other platform TYPE gets no tile entity, so every method here that looks up
				// the tile takes its null branch for such a variant.
				return null;
		}
	}

	@Override
	public boolean func_149662_c(IBlockState state)
	{
		return false;
	}

	@Override
	public boolean func_149686_d(IBlockState state)
	{
		return getEnumType(state) == EnumType.PLATFORMER;
	}

	@Override
	public boolean func_176205_b(IBlockAccess world, BlockPos pos)
	{
		return getEnumType(world.func_180495_p(pos)) != EnumType.PLATFORMER;
	}

	@Override
	public int func_180651_a(IBlockState state)
	{
		return -1;
	}

	@Override
	public float func_176195_g(IBlockState state, World world, BlockPos pos)
	{
		// Reads the variant from the world rather than the passed state: wood variants give 2 and
		// all others give 3.
		return (getEnumPlatform(world.func_180495_p(pos)).MATERIAL == EnumPlatformMaterial.WOOD ? 2 : 3);
	}

	/**
	 * True when either the base variant or the installed rail is wood; with no rail present the
	 * rail check gives false.
	 */
	public boolean isWood(IBlockAccess world, BlockPos pos)
	{
		if (getEnumPlatform(world.func_180495_p(pos)).MATERIAL == EnumPlatformMaterial.WOOD) return true;

		TileEntityTypeBase tile = TileHelper.getPlatformTile(world, pos);
		EnumPlatform rail = TileHelper.getRail(tile);
		return rail != null ? rail.MATERIAL == EnumPlatformMaterial.WOOD : false;
	}

	@Override
	public Material func_149688_o(IBlockState state)
	{
		EnumPlatformMaterial material = getEnumPlatform(state).MATERIAL;
		// METAL maps to field_151573_f, STONE to field_151576_e, and every other material, WOOD
		// included, to field_151575_d.
		return material == EnumPlatformMaterial.METAL ? Material.field_151573_f : (material == EnumPlatformMaterial.STONE ? Material.field_151576_e : Material.field_151575_d);
	}

	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		EnumPlatform platform = getEnumPlatform(state);
		// The platformer is always a full cube; other variants use the tile-driven bounds and fall
		// back to a full cube when no tile exists.
		if (platform == EnumPlatform.PLATFORMER) return field_185505_j;

		TileEntityTypeBase tile = TileHelper.getPlatformTile(world, pos);
		// getBounds reads the tile's rayTracing and traceBlock fields, so this box follows the
		// part chosen by the most recent ray trace.
		return tile != null ? getBounds(tile, platform) : field_185505_j;
	}

	@Override
	public RayTraceResult func_180636_a(IBlockState state, World world, BlockPos pos, Vec3d start, Vec3d end)
	{
		EnumPlatform platform = getEnumPlatform(state);
		// Only flat platforms that carry a rail, and rises, are traced part by part; every other
		// case uses the plain trace on the box above.
		if (platform.TYPE == EnumPlatformType.FLAT || platform.TYPE == EnumPlatformType.RISE)
		{
			TileEntityTypeBase tile = TileHelper.getPlatformTile(world, pos);
			if (tile != null && (platform.TYPE == EnumPlatformType.RISE || TileHelper.hasRail(tile)))
			{
				RayTraceResult areaHit = null;
				// rayTracing and traceBlock tell getBounds which rail part box to build for each
				// pass of the loop.
				tile.rayTracing = true;
				double hitDist = 100;
				// Two passes, traceBlock 1 and 2, each tested against its own part box; the nearer
				// hit wins, compared by the func_72436_e value from the ray start. Hits at 100 or
				// more are ignored.
				for (byte check = 1; check < 3; check++)
				{
					tile.traceBlock = check;
					RayTraceResult mop = func_185503_a(pos, start, end, getBounds(tile, platform));
					if (mop != null)
					{
						// getPickBlock checks subHit > 0 to return the rail item instead of the
						// base item.
						mop.subHit = check; // Used to determine which part was hit
						double ringDist = mop.field_72307_f.func_72436_e(start);
						if (ringDist < hitDist)
						{
							hitDist = ringDist;
							areaHit = mop;
						}
					}
				}

				if (areaHit != null && areaHit.subHit > 0)
				{
					// When a part was hit, rayTracing stays true and traceBlock keeps the winning
					// part, so later bounds queries return that part's box.
					tile.traceBlock = (byte) areaHit.subHit;
					return areaHit;
				}

				// Reset only when no part was hit, so the next bounds query goes back to the flat
				// slab.
				tile.rayTracing = false;
			}
		}

		return super.func_180636_a(state, world, pos, start, end);
	}

	/**
	 * The bottom eighth of the block, the slab of a flat platform.
	 */
	private static final AxisAlignedBB AABB_FLAT = new AxisAlignedBB(0D, 0D, 0D, 1D, 0.125D, 1D);

	/**
	 * The part of the block above the bottom eighth, used for floors.
	 */
	private static final AxisAlignedBB AABB_FLOOR = new AxisAlignedBB(0D, 0.125D, 0D, 1D, 1D, 1D);

	/**
	 * Builds the selection box. FLAT gives the slab unless a rail part is being traced, RISE
	 * always gives a rail part box, FLOOR gives AABB_FLOOR, and all others give a full cube. Rail
	 * boxes are a 3/16 strip along one edge, chosen by facing and the reduced type: 0 straight, 1
	 * ascending, 2 corner, 3 T-junction.
	 */
	private AxisAlignedBB getBounds(TileEntityTypeBase tile, EnumPlatform platform)
	{
		byte type = TileHelper.getType(tile);
		EnumFacing facing = tile.getFacing();

		switch (platform.TYPE)
		{
			case FLAT:
				// Flat types of 10 and up never get a rail shape, and neither do untraced or
				// rail-less tiles.
				if (type >= 10 || !TileHelper.hasRail(tile) || !tile.rayTracing || tile.traceBlock <= 0) return AABB_FLAT;
				// Flat types fold into the rail shapes: 2..5 become corner 2 and 6..9 become
				// T-junction 3, while 0 and 1 are kept. For example, type 7 becomes 3.
				type = (type >= 2 && type <= 5 ? (byte) 2 : (type >= 6 && type <= 9 ? (byte) 3 : type));
				break;

			case RISE:
				break;

			case FLOOR:
				return AABB_FLOOR;

			default:
				return field_185505_j;
		}

		// T-Junction, each traced part is handled as a straight rail
		if (type == 3)
		{
			type = 0;
			// The second traced part of a T-junction uses the facing turned by func_176735_f, so
			// the two passes cover the two arms.
			if (tile.traceBlock == 2) facing = facing.func_176735_f();
		}

		// Index order is minX, minY, minZ, maxX, maxY, maxZ, with full height kept for selection.
		double[] railBounds = new double[] { 0D, 0D, 0D, 1D, 1D, 1D };

		// Straight or corner
		if (type != 1)
		{
			// Straight rail: facing NORTH gives x 0.8125..1; SOUTH gives x 0..0.1875; EAST gives z
			// 0.8125..1; WEST gives z 0..0.1875.
			railBounds[0] = (facing == EnumFacing.NORTH ? 0.8125D : 0D);
			railBounds[3] = (facing == EnumFacing.SOUTH ? 0.1875D : 1D);
			railBounds[2] = (facing == EnumFacing.EAST ? 0.8125D : 0D);
			railBounds[5] = (facing == EnumFacing.WEST ? 0.1875D : 1D);

			// Corner
			if (type == 2)
			{
				// A corner also narrows the other axis. For example, facing NORTH with type 2 goes
				// from x 0.8125..1 to z 0..0.1875 as well, leaving a 3/16 corner post.
				railBounds[0] = (facing == EnumFacing.EAST ? 0.8125D : railBounds[0]);
				railBounds[3] = (facing == EnumFacing.WEST ? 0.1875D : railBounds[3]);
				railBounds[2] = (facing == EnumFacing.SOUTH ? 0.8125D : railBounds[2]);
				railBounds[5] = (facing == EnumFacing.NORTH ? 0.1875D : railBounds[5]);
			}
		}
		// Ascending
		else
		{
			// The ascending rail uses the opposite edge from a straight rail with the same facing:
			// facing SOUTH gives x 0.8125..1.
			railBounds[0] = (facing == EnumFacing.SOUTH ? 0.8125D : 0D);
			railBounds[3] = (facing == EnumFacing.NORTH ? 0.1875D : 1D);
			railBounds[2] = (facing == EnumFacing.WEST ? 0.8125D : 0D);
			railBounds[5] = (facing == EnumFacing.EAST ? 0.1875D : 1D);
		}

		return new AxisAlignedBB(railBounds[0], railBounds[1], railBounds[2], railBounds[3], railBounds[4], railBounds[5]);
	}

	/**
	 * Frame collision box, inset by 1/16 on all four sides and full height.
	 */
	private static final AxisAlignedBB AABB_FRAME = new AxisAlignedBB(0.0625D, 0D, 0.0625D, 0.9375D, 1D, 0.9375D);

	/**
	 * Adds collision boxes made of the base part plus any rail parts. Boxes reach the block edge
	 * when the neighbour on that side is also a BlockPlatform, and stop 1/16 short otherwise, so
	 * joined platforms leave no gaps.
	 */
	@SuppressWarnings("incomplete-switch")
	@Override
	public void func_185477_a(IBlockState state, World world, BlockPos pos, AxisAlignedBB mask, List<AxisAlignedBB> list, Entity entity)
	{
		EnumPlatform platform = getEnumPlatform(state);
		if (platform == EnumPlatform.PLATFORMER)
		{
			func_185492_a(pos, mask, list, field_185505_j);
			return;
		}
		else if (platform.TYPE == EnumPlatformType.FRAME)
		{
			func_185492_a(pos, mask, list, BlockPlatform.AABB_FRAME);
			return;
		}

		TileEntityTypeBase tile = TileHelper.getPlatformTile(world, pos);
		if (tile == null)
		{
			func_185492_a(pos, mask, list, field_185505_j);
			return;
		}

		// Each bound is 0 or 1 when the neighbour on that side is a BlockPlatform, and 0.0625 or
		// 0.9375 otherwise; for example, a platform to the west gives minX 0.
		final double minX = (world.func_180495_p(pos.func_177976_e()).func_177230_c() instanceof BlockPlatform ? 0D : 0.0625D);
		final double minZ = (world.func_180495_p(pos.func_177978_c()).func_177230_c() instanceof BlockPlatform ? 0D : 0.0625D);
		final double maxX = (world.func_180495_p(pos.func_177974_f()).func_177230_c() instanceof BlockPlatform ? 1D : 0.9375D);
		final double maxZ = (world.func_180495_p(pos.func_177968_d()).func_177230_c() instanceof BlockPlatform ? 1D : 0.9375D);

		EnumPlatform railType = TileHelper.getRail(tile);
		final EnumFacing facing = tile.getFacing();
		byte type = TileHelper.getType(tile);

		switch (platform.TYPE)
		{
			case FLOOR:
				// A floor adds its full-height body and then continues into the FLAT case, so it
				// also gets the slab box and any rail boxes.
				func_185492_a(pos, mask, list, new AxisAlignedBB(minX, 0D, minZ, maxX, 1D, maxZ));
			case FLAT:
				// The slab reaches down to -0.125, below the block's own bottom face.
				func_185492_a(pos, mask, list, new AxisAlignedBB(minX, -0.125D, minZ, maxX, 0.125D, maxZ));

				// Without a rail, or for types above 9, only the slab is added.
				if (railType == null || type > 9) break; // Fall through for FLAT and FLOOR with a rail

				// The same folding as in getBounds: 6..9 become T-junction 3 and 2..5 become
				// corner 2.
				type = (type >= 6 && type <= 9 ? (byte) 3 : (type >= 2 && type <= 5 ? (byte) 2 : type));

			case RISE:

				// Rails are built for reduced types 0..3; a Rise linked to a ramp adds no boxes
				// here.
				if (type < 4 && (!(tile instanceof TileEntityPlatformRise) || !((TileEntityPlatformRise) tile).isLinkedToRamp()))
				{
					// Flat and floor rails occupy the top 3/16 of the block, y 0.8125..1.
					double[] railBounds = new double[] { minX, 0.8125D, minZ, maxX, 1D, maxZ };

					// T-Junction
					if (type == 3)
					{
						// The T-junction first adds its extra arm using the corner edge rules,
						// then goes on to the straight box below, since type 3 is not 1.
						railBounds[0] = (facing == EnumFacing.EAST ? 0.8125D : minX);
						railBounds[3] = (facing == EnumFacing.WEST ? 0.1875D : maxX);
						railBounds[2] = (facing == EnumFacing.SOUTH ? 0.8125D : minZ);
						railBounds[5] = (facing == EnumFacing.NORTH ? 0.1875D : maxZ);

						func_185492_a(pos, mask, list, new AxisAlignedBB(railBounds[0], railBounds[1], railBounds[2], railBounds[3], railBounds[4], railBounds[5]));
					}

					// Straight or corner
					if (type != 1)
					{
						railBounds[0] = (facing == EnumFacing.NORTH ? 0.8125D : minX);
						railBounds[3] = (facing == EnumFacing.SOUTH ? 0.1875D : maxX);
						railBounds[2] = (facing == EnumFacing.EAST ? 0.8125D : minZ);
						railBounds[5] = (facing == EnumFacing.WEST ? 0.1875D : maxZ);

						// Corner
						if (type == 2)
						{
							railBounds[0] = (facing == EnumFacing.EAST ? 0.8125D : railBounds[0]);
							railBounds[3] = (facing == EnumFacing.WEST ? 0.1875D : railBounds[3]);
							railBounds[2] = (facing == EnumFacing.SOUTH ? 0.8125D : railBounds[2]);
							railBounds[5] = (facing == EnumFacing.NORTH ? 0.1875D : railBounds[5]);
						}
					}
					// Ascending
					else
					{
						railBounds[0] = (facing == EnumFacing.SOUTH ? 0.8125D : minX);
						railBounds[3] = (facing == EnumFacing.NORTH ? 0.1875D : maxX);
						railBounds[2] = (facing == EnumFacing.WEST ? 0.8125D : minZ);
						railBounds[5] = (facing == EnumFacing.EAST ? 0.1875D : maxZ);
					}

					if (platform.TYPE == EnumPlatformType.RISE) // Rail raises to full block
					{
						func_185492_a(pos, mask, list, new AxisAlignedBB(railBounds[0], 0D, railBounds[2], railBounds[3], 1D, railBounds[5]));
					}
					else
					{
						func_185492_a(pos, mask, list, new AxisAlignedBB(railBounds[0], railBounds[1], railBounds[2], railBounds[3], railBounds[4], railBounds[5]));
					}
				}
				break;

			case RAMP:
				// A rail whose type is RISE gets one tall box after the steps instead of a box per
				// step.
				boolean altRail = (railType != null && railType.TYPE == EnumPlatformType.RISE);

				// The first step is 0.125 tall at floor level; the rail array starts one block up,
				// at y 1..1.125.
				double[] stepBounds = new double[] { minX, 0D, minZ, maxX, 0.125D, maxZ };
				double[] railBounds = new double[] { minX, 1D, minZ, maxX, 1.125D, maxZ };

				// Each later step moves its back edge 0.25 in from the side given by facing and
				// rises by 0.25. For example, facing NORTH with maxZ 1 gives step z ends of 1,
				// 0.75, 0.5 and 0.25 and tops of 0.125, 0.375, 0.625 and 0.875.
				for (byte step = 0; step < 4; step++)
				{
					if (step > 0)
					{
						switch (facing)
						{
							case NORTH:
								stepBounds[5] -= 0.25D;
								railBounds[5] = stepBounds[5];
								break;

							case EAST:
								stepBounds[0] += 0.25D;
								railBounds[0] = stepBounds[0];
								break;

							case SOUTH:
								stepBounds[2] += 0.25D;
								railBounds[2] = stepBounds[2];
								break;

							case WEST:
								stepBounds[3] -= 0.25D;
								railBounds[3] = stepBounds[3];
								break;
						}
					}

					func_185492_a(pos, mask, list, new AxisAlignedBB(stepBounds[0], stepBounds[1], stepBounds[2], stepBounds[3], stepBounds[4], stepBounds[5]));

					// No per-step rail for a missing rail, type 2, or a RISE-type rail.
					if (railType == null || type == 2 || altRail) // Rail cannot be placed
					{

					}
					else // Rail can be placed
					{
						if (facing.func_176740_k() == EnumFacing.Axis.Z)
						{
							// Ramp rails sit on one x edge for north and south ramps and on one z
							// edge for east and west ramps, and type 0 and 1 pick opposite edges.
							railBounds[0] = (facing == EnumFacing.SOUTH && type == 1) || (facing == EnumFacing.NORTH && type == 0) ? 0.8125D : minX;
							railBounds[3] = (facing == EnumFacing.SOUTH && type == 0) || (facing == EnumFacing.NORTH && type == 1) ? 0.1875D : maxX;
						}
						else
						{
							railBounds[2] = (facing == EnumFacing.WEST && type == 1) || (facing == EnumFacing.EAST && type == 0) ? 0.8125D : minZ;
							railBounds[5] = (facing == EnumFacing.WEST && type == 0) || (facing == EnumFacing.EAST && type == 1) ? 0.1875D : maxZ;
						}

						// The first step's rail post starts at the ground, y 0..1.125; later posts
						// float one block above their step, for example step 1 at y 1.25..1.375.
						railBounds[1] = (step == 0 ? 0D : stepBounds[1] + 1D);
						railBounds[4] = stepBounds[4] + 1D;

						func_185492_a(pos, mask, list, new AxisAlignedBB(railBounds[0], railBounds[1], railBounds[2], railBounds[3], railBounds[4], railBounds[5]));
					}

					stepBounds[1] += 0.25D;
					stepBounds[4] += 0.25D;
				}

				// Only a RISE-type rail reaches this branch, and it adds a single box from y 1 to
				// 2, since the step loop never changed railBounds[1].
				if (railType == null || type == 2 || !altRail) // Rail cannot be placed
				{

				}
				else // Rail can be placed
				{
					// Straight or corner
					if (type != 1)
					{
						railBounds[0] = (facing == EnumFacing.NORTH ? 0.8125D : minX);
						railBounds[3] = (facing == EnumFacing.SOUTH ? 0.1875D : maxX);
						railBounds[2] = (facing == EnumFacing.EAST ? 0.8125D : minZ);
						railBounds[5] = (facing == EnumFacing.WEST ? 0.1875D : maxZ);
					}
					// Ascending
					else
					{
						railBounds[0] = (facing == EnumFacing.SOUTH ? 0.8125D : minX);
						railBounds[3] = (facing == EnumFacing.NORTH ? 0.1875D : maxX);
						railBounds[2] = (facing == EnumFacing.WEST ? 0.8125D : minZ);
						railBounds[5] = (facing == EnumFacing.EAST ? 0.1875D : maxZ);
					}

					railBounds[4] = 2D;
					func_185492_a(pos, mask, list, new AxisAlignedBB(railBounds[0], railBounds[1], railBounds[2], railBounds[3], railBounds[4], railBounds[5]));
				}
				break;
		}
	}

	@Override
	public boolean isSideSolid(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side)
	{
		EnumPlatform platform = getEnumPlatform(state);
		// The platformer is solid on all sides, frames and floors only on top, and everything else
		// on no side.
		return platform == EnumPlatform.PLATFORMER || (platform.TYPE == EnumPlatformType.FRAME || platform.TYPE == EnumPlatformType.FLOOR) && side == EnumFacing.UP;
	}

	@Override
	public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest)
	{
		// When the player will harvest, true is returned without removing the block, so the tile
		// is still there when func_180657_a computes drops from it; removal then happens in that
		// method.
		return willHarvest || super.removedByPlayer(state, world, pos, player, false);
	}

	@Override
	public void func_180663_b(World world, BlockPos pos, IBlockState state)
	{
		TileEntity tile = world.func_175625_s(pos);

		// The platformer drops its stored items before the block goes.
		if (tile instanceof TileEntityPlatFormer)
		{
			((TileEntityPlatFormer) tile).dropItems();
		}
		else if (tile instanceof TileEntityPlatformFrame)
		{
			EnumPlatformTorch torch = ((TileEntityPlatformFrame) tile).getTorchType();
			// A frame whose torch was giving power tells its neighbours, and the block above when
			// it is not a platform, that the power is gone.
			if (torch == EnumPlatformTorch.REDSTONE_ON || torch == EnumPlatformTorch.LAMP_ON)
			{
				//Notify that the block lost power
				world.func_175685_c(pos, this);
				if (world.func_180495_p(pos.func_177984_a()).func_177230_c() != this) world.func_175685_c(pos.func_177984_a(), this);
			}
		}

		super.func_180663_b(world, pos, state);
	}

	@Override
	public void func_180657_a(World world, EntityPlayer player, BlockPos pos, IBlockState state, TileEntity tile, ItemStack stack)
	{
		super.func_180657_a(world, player, pos, state, tile, stack);
		// Deferred removal, matching removedByPlayer returning early when harvesting.
		world.func_175698_g(pos);
	}

	@Override
	public List<ItemStack> getDrops(IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
	{
		final EnumPlatform platform = getEnumPlatform(state);
		List<ItemStack> ret = new ArrayList<ItemStack>();

		// Drop the Platformer
		if (platform == EnumPlatform.PLATFORMER)
		{
			// The platformer always drops one of this block's items with damage value 50.
			ret.add(new ItemStack(this, 1, 50));
			return ret;
		}

		TileEntityTypeBase tile = TileHelper.getPlatformTile(world, pos);
		if (tile != null)
		{
			// Base item first, then the rail item, then the torch item, plus its base item for
			// upgraded torches.
			ItemStack stack = getBaseStack(tile);
			if (stack != null) ret.add(stack);

			EnumPlatform rail = TileHelper.getRail(tile);
			if (rail != null)
			{
				// The rail item is built from the rail textures at indexes 2 and 3.
				stack = getRailStack((TileEntityTypeBaseWithRail) tile);
				if (stack != null) ret.add(stack);
			}

			EnumPlatformTorch torch = TileHelper.getTorch(tile);
			if (torch != null && torch != EnumPlatformTorch.NONE)
			{
				ret.add(torch.getItemStack());
				if (torch.isUpgrade()) ret.add(torch.getBaseItemStack());
			}
		}

		return ret;
	}

	private ItemStack getBaseStack(TileEntityTypeBase tile)
	{
		if (tile != null)
		{
			EnumPlatform platform = getEnumPlatform(tile.func_145831_w().func_180495_p(tile.func_174877_v()));
			// A Rise marked as rail drops the RAIL platform of the same material instead of its
			// own variant.
			if (tile instanceof TileEntityPlatformRise && ((TileEntityPlatformRise) tile).isRail())
				platform = EnumHelper.getPlatform(platform.MATERIAL, EnumPlatformType.RAIL);

			// The base item is built from the base textures at indexes 0 and 1.
			return PlatformHelper.getStack(platform, tile.getTextures()[0], tile.getTextures()[1]);
		}
		else
		{
			return null;
		}
	}

	private ItemStack getRailStack(TileEntityTypeBaseWithRail tile)
	{
		if (tile != null)
		{
			return PlatformHelper.getStack(tile.getRail(), tile.getTextures()[2], tile.getTextures()[3]);
		}
		else
		{
			return null;
		}
	}

	@Override
	public void func_180649_a(World world, BlockPos pos, EntityPlayer player)
	{
		// Only a sneaking player holding an item with a "wrench" harvest level of 0 or more can
		// take parts out.
		if (player == null || !player.func_70093_af()) return;

		ItemStack currentItem = player.func_184614_ca();

		if (currentItem == null) return;
		if (currentItem.func_77973_b().getHarvestLevel(currentItem, "wrench") < 0) return;

		final EnumPlatformType platformType = getEnumPlatform(world.func_180495_p(pos)).TYPE;
		// Rails and rises are skipped here; their parts are not removed this way.
		if (platformType == EnumPlatformType.RAIL || platformType == EnumPlatformType.RISE) return;

		TileEntityTypeBase tile = TileHelper.getPlatformTile(world, pos);
		// Nothing happens unless the tile has a rail or a torch.
		if (tile == null || (!TileHelper.hasRail(tile) && !TileHelper.hasTorch(tile))) return;

		ItemStack stack = null;

		// Frames give back their torch item; other tiles give back their rail item.
		if (platformType == EnumPlatformType.FRAME)
		{
			EnumPlatformTorch torchType = TileHelper.getTorch(tile);
			stack = (torchType != null ? torchType.getItemStack() : null);
		}
		else if (tile instanceof TileEntityTypeBaseWithRail)
		{
			stack = getRailStack((TileEntityTypeBaseWithRail) tile);
		}

		if (stack != null)
		{
			Function.giveItem(player, stack);

			if (platformType == EnumPlatformType.FRAME)
			{
				TileHelper.removeTorch(tile);
				// Removing a torch changes light and power, so an update is scheduled at this
				// position.
				world.func_180496_d(pos, this); // Cause an update to happen
			}
			else
			{
				TileHelper.removeRail(tile);
				// After the rail is taken out, the linked Rise above a ramp or floor is removed
				// again by these helpers.
				if (tile instanceof TileEntityPlatformRamp) editRampRail((TileEntityPlatformRamp) tile);
				if (tile instanceof TileEntityPlatformFloor) editFloorRail((TileEntityPlatformFloor) tile);
			}
			Function.syncTile(tile);
		}
	}

	@Override
	public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, ItemStack heldItem, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		EnumPlatform platform = getEnumPlatform(state);

		// If platformer, open the GUI
		if (platform == EnumPlatform.PLATFORMER)
		{
			// The GUI opens only on the side where field_72995_K is false, but the click counts as
			// handled on both sides.
			if (!world.field_72995_K) player.openGui(Platforms.INSTANCE, 0, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
			return true;
		}
		else if (heldItem == null) return false;

		TileEntityTypeBase tile = TileHelper.getPlatformTile(world, pos);
		if (tile == null) return false;

		boolean isGlowstone = (heldItem.func_77973_b() == Items.field_151114_aO);
		if (heldItem.func_77973_b() == Item.func_150898_a(Blocks.field_150429_aA) || heldItem.func_77973_b() == Item.func_150898_a(Blocks.field_150478_aa) || isGlowstone)
		{
			if (platform.TYPE == EnumPlatformType.FRAME)
			{
				boolean placed = false;
				// A frame without a torch accepts the torch items. The item of
				// Blocks.field_150429_aA starts in REDSTONE_OFF when already powered and
				// REDSTONE_ON otherwise, the same rule the neighbour update follows.
				if (!TileHelper.hasTorch(tile) && !isGlowstone)
				{
					if (heldItem.func_77973_b() == Item.func_150898_a(Blocks.field_150429_aA))
						placed = TileHelper.setTorch(tile, (isPowered(world, pos) ? EnumPlatformTorch.REDSTONE_OFF : EnumPlatformTorch.REDSTONE_ON));
					else
						placed = TileHelper.setTorch(tile, EnumPlatformTorch.LIGHT);
				}
				else if (isGlowstone)
				{
					EnumPlatformTorch torch = TileHelper.getTorch(tile);

					// Glowstone upgrades an existing torch: REDSTONE_OFF becomes LAMP_ON and
					// REDSTONE_ON becomes LAMP_OFF, which keeps the powered state matched under
					// the lamp's opposite rule; LIGHT becomes GLOWSTONE.
					if (torch != null) switch (torch)
					{
						case REDSTONE_OFF:
							placed = TileHelper.setTorch(tile, EnumPlatformTorch.LAMP_ON);
							break;
						case REDSTONE_ON:
							placed = TileHelper.setTorch(tile, EnumPlatformTorch.LAMP_OFF);
							break;
						case LIGHT:
							placed = TileHelper.setTorch(tile, EnumPlatformTorch.GLOWSTONE);
							break;
						default:
					}
				}

				if (placed)
				{
					// One item is used up unless player.field_71075_bZ.field_75098_d is set.
					if (!player.field_71075_bZ.field_75098_d) heldItem.field_77994_a--;

					world.func_184133_a(player, pos, SoundEvents.field_187891_gV, SoundCategory.BLOCKS, 1F, world.field_73012_v.nextFloat() * 0.1F + 0.9F);
					// Neighbours and a non-platform block above are told about the new torch,
					// because it may give off power.
					world.func_175685_c(pos, this);
					if (world.func_180495_p(pos.func_177984_a()).func_177230_c() != this) world.func_175685_c(pos.func_177984_a(), this);
					Function.syncTile(tile);
					return true;
				}
			}
		}
		else if (heldItem.func_77973_b() == Item.func_150898_a(this))
		{
			// Holding this block's own item places it as a rail when canPlaceRailOn allows it and
			// setRail accepts the stack.
			if (canPlaceRailOn(tile) && TileHelper.setRail(tile, heldItem))
			{
				if (!player.field_71075_bZ.field_75098_d) heldItem.field_77994_a--;

				EnumPlatform rail = TileHelper.getRail(tile);
				if (rail != null)
				{
					// Metal, stone and other rail materials each play their own placing sound.
					SoundEvent sound = (rail.MATERIAL == EnumPlatformMaterial.METAL ? SoundEvents.field_187772_dn : (rail.MATERIAL == EnumPlatformMaterial.STONE ? SoundEvents.field_187845_fY : SoundEvents.field_187891_gV));
					world.func_184133_a(player, pos, sound, SoundCategory.BLOCKS, 1F, world.field_73012_v.nextFloat() * 0.1F + 0.9F);

					// Sync the TileEntity
					Function.syncTile(tile);

					// Create Rise (or update) to complete the Ramp, if necessary
					if (tile instanceof TileEntityPlatformRamp && TileHelper.getType(tile) < 2) editRampRail((TileEntityPlatformRamp) tile);
					// Ramps of type 0 or 1 and floors below type 9 need the linked Rise above.
					if (tile instanceof TileEntityPlatformFloor && TileHelper.getType(tile) < 9) editFloorRail((TileEntityPlatformFloor) tile);

					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Only tiles that can hold a rail and have none yet qualify. Flat and floor tiles need type
	 * below 10; ramps need a type other than 2, and the block above must pass func_76222_j on its
	 * material so a Rise can take its place.
	 */
	public static boolean canPlaceRailOn(TileEntityTypeBase tile)
	{
		if (!(tile instanceof TileEntityTypeBaseWithRail) || TileHelper.hasRail(tile)) return false;

		if (tile instanceof TileEntityPlatformFlat || tile instanceof TileEntityPlatformFloor)
			return TileHelper.getType(tile) < 10;

		else if (tile instanceof TileEntityPlatformRamp)
		{
			if (TileHelper.getType(tile) == 2) return false;

			IBlockState stateUp = tile.func_145831_w().func_180495_p(tile.func_174877_v().func_177984_a());
			return stateUp.func_185904_a().func_76222_j();
		}

		return false;
	}

	/**
	 * Keeps the Rise above a ramp in step with the ramp's rail. While the ramp is type 0 or 1 and
	 * has a rail, a Rise is placed if the space allows it and is then given the ramp's facing,
	 * rail textures, type and rail flag; otherwise a Rise linked to the ramp is removed.
	 */
	private void editRampRail(TileEntityPlatformRamp tile)
	{
		World world = tile.func_145831_w();
		BlockPos pos = tile.func_174877_v();

		Block above = world.func_180495_p(pos.func_177984_a()).func_177230_c();

		// Create a new Rise to finish the Ramp
		if (tile.getRampType() < 2 && tile.hasRail())
		{
			// A platform already above is reused rather than replaced; any other block is replaced
			// only when func_176200_f allows it.
			if (above != this && above.func_176200_f(world, pos.func_177984_a()))
			{
				EnumPlatform platform = EnumHelper.getPlatform(tile.getRail().MATERIAL.VALUE, 4);
				// The new block copies this ramp's state and only swaps the variant for the rail
				// material's platform.
				Function.setBlock(world, pos.func_177984_a(), world.func_180495_p(pos).func_177226_a(VARIANT, EnumType.byPlatform(platform)), false);
			}

			// Runs for both a new and an existing Rise, so rotating or re-railing the ramp also
			// updates the Rise.
			TileEntityTypeBase oTile = TileHelper.getPlatformTile(world, pos.func_177984_a());
			if (oTile instanceof TileEntityPlatformRise)
			{
				oTile.setFacing(tile.getFacing());
				((TileEntityTypeBase) oTile).setTextures(tile.getTextures()[2], tile.getTextures()[3]);
				((TileEntityPlatformRise) oTile).setRiseType(tile.getRampType());
				((TileEntityPlatformRise) oTile).setLinkedToRamp(true);
				((TileEntityPlatformRise) oTile).setIsRail(tile.getRail().TYPE == EnumPlatformType.RAIL);
				Function.syncTile(oTile);
			}
		}
		// Remove the Rise
		else
		{
			TileEntityTypeBase oTile = TileHelper.getPlatformTile(world, pos.func_177984_a());
			// Only a Rise flagged as linked to a ramp is removed, so a Rise placed by hand
			// survives.
			if (oTile instanceof TileEntityPlatformRise && ((TileEntityPlatformRise) oTile).isLinkedToRamp())
			{
				Function.removeBlock(world, pos.func_177984_a(), true);
			}
		}
	}

	/**
	 * Same steps as editRampRail for floors of type below 10, but the Rise type is folded from the
	 * floor type and the Rise is flagged as linked to a floor.
	 */
	private void editFloorRail(TileEntityPlatformFloor tile)
	{
		World world = tile.func_145831_w();
		BlockPos pos = tile.func_174877_v();

		Block above = world.func_180495_p(pos.func_177984_a()).func_177230_c();

		// Create a new Rise to finish the Floor
		int type = tile.getFloorType();
		if (type < 10 && tile.hasRail())
		{
			if (above != this && above.func_176200_f(world, pos.func_177984_a()))
			{
				EnumPlatform platform = EnumHelper.getPlatform(tile.getRail().MATERIAL.VALUE, 4);
				Function.setBlock(world, pos.func_177984_a(), world.func_180495_p(pos).func_177226_a(VARIANT, EnumType.byPlatform(platform)), false);
			}

			TileEntityTypeBase oTile = TileHelper.getPlatformTile(world, pos.func_177984_a());
			if (oTile instanceof TileEntityPlatformRise)
			{
				oTile.setFacing(tile.getFacing());
				oTile.setTextures(tile.getTextures()[2], tile.getTextures()[3]);
				((TileEntityPlatformRise) oTile).setRiseType(type >= 6 && type <= 9 ? 3 : (type >= 2 && type <= 5 ? 2 : type));
				((TileEntityPlatformRise) oTile).setLinkedToFloor(true);
				((TileEntityPlatformRise) oTile).setIsRail(tile.getRail().TYPE == EnumPlatformType.RAIL);
				Function.syncTile(oTile);
			}
		}
		// Remove the Rise
		else
		{
			TileEntityTypeBase oTile = TileHelper.getPlatformTile(world, pos.func_177984_a());
			if (oTile instanceof TileEntityPlatformRise && ((TileEntityPlatformRise) oTile).isLinkedToFloor())
			{
				Function.removeBlock(world, pos.func_177984_a(), true);
			}
		}
	}

	@Override
	public boolean canCreatureSpawn(IBlockState state, IBlockAccess world, BlockPos pos, EntityLiving.SpawnPlacementType type)
	{
		return false;
	}

	@Override
	public void func_180634_a(World world, BlockPos pos, IBlockState state, Entity entity)
	{
		// Every entity inside the block sets the global Forge ladder flag; isLadder clears it
		// again through resetAndReturn.
		ForgeModContainer.fullBoundingBoxLadders = true;
	}

	@Override
	public void func_176199_a(World world, BlockPos pos, Entity entity)
	{
		// Restoration happens on ladder call
	}

	/**
	 * Every isLadder result goes through here, which clears the global flag unless func_70093_af
	 * is true for the entity, so the flag does not stay set for other blocks.
	 */
	private boolean resetAndReturn(boolean isLadder, Entity entity)
	{
		if (!entity.func_70093_af()) ForgeModContainer.fullBoundingBoxLadders = false;
		return isLadder;
	}

	@Override
	public boolean isLadder(IBlockState state, IBlockAccess world, BlockPos pos, EntityLivingBase entity)
	{
		// Only players who are not riding can climb; every other entity gets false.
		if (!(entity instanceof EntityPlayer) || entity.func_184218_aH()) return resetAndReturn(false, entity);

		final EnumPlatform platform = getEnumPlatform(state);
		if (platform == EnumPlatform.PLATFORMER) return resetAndReturn(false, entity);

		final EnumPlatformType platformType = platform.TYPE;
		// Frames and floors can always be climbed.
		if (platformType == EnumPlatformType.FRAME || platformType == EnumPlatformType.FLOOR)
			return resetAndReturn(true, entity);
		else if (platformType == EnumPlatformType.RISE)
		{
			// A Rise with no platform below can be climbed.
			if (world.func_180495_p(pos.func_177977_b()).func_177230_c() != this) return resetAndReturn(true, entity); // Not above a Platform
			else
			{
				final EnumPlatformType typeDown = getEnumPlatform(world.func_180495_p(pos.func_177977_b())).TYPE;
				// Above a flat or ramp, the answer comes from the platform below, tested at that
				// position.
				if (typeDown == EnumPlatformType.FLAT || typeDown == EnumPlatformType.RAMP) return isLadder(world.func_180495_p(pos.func_177977_b()), world, pos.func_177977_b(), entity); // Will defer to the platform below
				else if (entity.field_70122_E && typeDown == EnumPlatformType.FLOOR) return resetAndReturn(false, entity); // Floors provide ground walking
				else if (world.func_180495_p(pos.func_177979_c(2)).func_177230_c() != this) return resetAndReturn(true, entity); // Not two above a Platform
				else
				{
					final EnumPlatformType typeDownTwo = getEnumPlatform(world.func_180495_p(pos.func_177979_c(2))).TYPE;
					// A Rise two above a flat, ramp or floor gives no ladder while the player is
					// on the ground, so the player can walk down; otherwise it can be climbed.
					if (entity.field_70122_E && (typeDownTwo == EnumPlatformType.FLAT || typeDownTwo == EnumPlatformType.RAMP || typeDownTwo == EnumPlatformType.FLOOR)) return resetAndReturn(false, entity); // Allow them to descend naturally to their vanilla goal
					else return resetAndReturn(true, entity); // Double Rise with a player above
				}
			}
		}
		else
		{
			final TileEntityTypeBase tile = TileHelper.getPlatformTile(world, pos);
			if (tile == null) return resetAndReturn(false, entity);

			// vY is the player's feet height, and adj is the column the player stands in, from
			// Function.getBlockXZ.
			final double vY = entity.field_70163_u - entity.func_70033_W();
			final int[] adj = Function.getBlockXZ(entity.field_70165_t, entity.field_70161_v);

			// When that column at this height holds a platform, every edge flag below stays false.
			final boolean onPlatform = world.func_180495_p(new BlockPos(adj[0], pos.func_177956_o(), adj[1])).func_177230_c() instanceof BlockPlatform;

			if (tile instanceof TileEntityPlatformFlat)
			{
				// Standing near a block boundary (fraction under 0.1) beside a flat platform with
				// a frame under it gives a ladder; a flat without a rail gives none.
				if (!onPlatform && (vY - (int) vY) < 0.1F && world.func_175625_s(pos.func_177977_b()) instanceof TileEntityPlatformFrame) return resetAndReturn(true, entity);
				else if (!TileHelper.hasRail((TileEntityPlatformFlat) tile)) return resetAndReturn(false, entity);
			}

			// The flags use the player's offset within the column. For example, z 10.8 in column
			// 10 gives 0.8, which sets atNorth; offsets below 0.3 set atSouth or atEast.
			final boolean atNorth = (!onPlatform && entity.field_70161_v - adj[1] > 0.7F);
			final boolean atSouth = (!onPlatform && entity.field_70161_v - adj[1] < 0.3F);
			final boolean atWest = (!onPlatform && entity.field_70165_t - adj[0] > 0.7F);
			final boolean atEast = (!onPlatform && entity.field_70165_t - adj[0] < 0.3F);

			final EnumFacing facing = tile.getFacing();
			byte type = TileHelper.getType(tile);

			// Flat types fold further than elsewhere: 2..5 become 2, 6..9 become 3, 10 becomes 4
			// and 11..14 become 5, and only 0, 1 and 3 are tested below.
			if (tile instanceof TileEntityPlatformFlat) type = (type >= 2 && type <= 5 ? (byte) 2 : (type >= 6 && type <= 9 ? (byte) 3 : (type == 10 ? (byte) 4 : (type >= 11 && type <= 14 ? (byte) 5 : type))));

			if (tile instanceof TileEntityPlatformRamp)
			{
				// A ramp over a frame can be climbed from the edge facing away from the ramp's
				// facing while the player's feet are near a block boundary; a ramp without a rail
				// gives none.
				if (!onPlatform && (vY - (int) vY) < 0.1F && world.func_175625_s(pos.func_177977_b()) instanceof TileEntityPlatformFrame && ((atNorth && facing == EnumFacing.SOUTH) || (atEast && facing == EnumFacing.WEST) || (atSouth && facing == EnumFacing.NORTH) || (atWest && facing == EnumFacing.EAST)))
					return resetAndReturn(true, entity);
				else if (!TileHelper.hasRail(tile)) return resetAndReturn(false, entity);
			}

			boolean isLadder = false;

			// Straight and ascending rails can be climbed from the edge picked by facing and type.
			if ((atNorth && ((facing == EnumFacing.WEST && type == 0) || (facing == EnumFacing.EAST && type == 1)))) isLadder = true;
			if ((atSouth && ((facing == EnumFacing.WEST && type == 1) || (facing == EnumFacing.EAST && type == 0)))) isLadder = true;
			if ((atWest && ((facing == EnumFacing.SOUTH && type == 0) || (facing == EnumFacing.NORTH && type == 1)))) isLadder = true;
			if ((atEast && ((facing == EnumFacing.SOUTH && type == 1) || (facing == EnumFacing.NORTH && type == 0)))) isLadder = true;

			if (tile instanceof TileEntityPlatformFlat)
			{
				// A flat T-junction adds two more climbable edges for each facing.
				if (atNorth && ((facing == EnumFacing.WEST && type == 3) || (facing == EnumFacing.NORTH && type == 3))) isLadder = true;
				if (atSouth && ((facing == EnumFacing.SOUTH && type == 3) || (facing == EnumFacing.EAST && type == 3))) isLadder = true;
				if (atWest && ((facing == EnumFacing.SOUTH && type == 3) || (facing == EnumFacing.WEST && type == 3))) isLadder = true;
				if (atEast && ((facing == EnumFacing.NORTH && type == 3) || (facing == EnumFacing.EAST && type == 3))) isLadder = true;
			}

			return this.resetAndReturn(isLadder, entity);
		}
	}

	@Override
	public void func_189540_a(IBlockState state, World world, BlockPos pos, Block block)
	{
		// Reacts to neighbour changes: ramps and floors check their rail and their support, frames
		// switch redstone torches and lamps with power, and a Rise whose ramp or floor below has
		// gone is removed.
		TileEntityTypeBase tile = TileHelper.getPlatformTile(world, pos);
		EnumPlatformType platformType = getEnumPlatform(state).TYPE;

		if (platformType == EnumPlatformType.RAMP)
		{
			// Make sure the rail is kept intact
			if (TileHelper.hasRail(tile) && TileHelper.getType(tile) < 2 && world.func_180495_p(pos.func_177984_a()).func_177230_c() != this)
			{
				TileHelper.removeRail(tile);
				Function.syncTile(tile);
			}

			// altSupport is 2 when func_175623_d is true below or the box below tops out under 1,
			// 1 for a fence or a box inset by more than 1/16, and 0 for a full-width box. For
			// example, a box 0.25..0.75 wide reaching y 1 gives 1.
			int altSupport = 0;

			// Block below
			if (world.func_175623_d(pos.func_177977_b())) altSupport = 2;
			else
			{
				IBlockState stateDown = world.func_180495_p(pos.func_177977_b());
				Block blockDown = stateDown.func_177230_c();
				if (blockDown instanceof BlockFence) altSupport = 1;
				else
				{
					AxisAlignedBB aabbDown = stateDown.func_185900_c(world, pos.func_177977_b());
					if (aabbDown.field_72337_e >= 1D)
						altSupport = (aabbDown.field_72340_a > 0.0625D || aabbDown.field_72339_c > 0.0625D || aabbDown.field_72336_d < 0.9375D || aabbDown.field_72334_f < 0.9375D) ? 1 : 0;
					else altSupport = 2;
				}
			}

			// Space in front
			if (tile != null && !world.func_175623_d(pos.func_177972_a(tile.getFacing())))
			{
				BlockPos posForward = pos.func_177972_a(tile.getFacing());
				IBlockState stateForward = world.func_180495_p(posForward);
				Material materialForward = stateForward.func_185904_a();
				if (!materialForward.func_76222_j())
				{
					AxisAlignedBB aabbForward = stateForward.func_185900_c(world, posForward);
					altSupport += ((state.func_185900_c(world, pos).func_186670_a(pos)).func_72326_a(aabbForward.func_186670_a(posForward).func_186662_g(0.1D)) ? 3 : 0);
				}
			}

			TileHelper.setAltSupport(tile, altSupport);
			Function.syncTile(tile);
		}
		else if (platformType == EnumPlatformType.FLOOR)
		{
			// Make sure the rail is kept intact
			if (TileHelper.hasRail(tile) && TileHelper.getType(tile) < 9 && world.func_180495_p(pos.func_177984_a()).func_177230_c() != this)
			{
				TileHelper.removeRail(tile);
				Function.syncTile(tile);
			}

			// Floors work out support from the block below in the same way as ramps, with no check
			// in front.
			int altSupport = 0;

			// Block below
			if (world.func_175623_d(pos.func_177977_b())) altSupport = 2;
			else
			{
				IBlockState stateDown = world.func_180495_p(pos.func_177977_b());
				Block blockDown = stateDown.func_177230_c();
				if (blockDown instanceof BlockFence) altSupport = 1;
				else
				{
					AxisAlignedBB aabbDown = stateDown.func_185900_c(world, pos.func_177977_b());
					if (aabbDown.field_72337_e >= 1D)
						altSupport = (aabbDown.field_72340_a > 0.0625D || aabbDown.field_72339_c > 0.0625D || aabbDown.field_72336_d < 0.9375D || aabbDown.field_72334_f < 0.9375D) ? 1 : 0;
					else altSupport = 2;
				}
			}

			TileHelper.setAltSupport(tile, altSupport);
			Function.syncTile(tile);
		}
		else if (platformType == EnumPlatformType.FRAME)
		{
			if (tile != null && TileHelper.hasTorch(tile))
			{
				boolean notify = false;
				EnumPlatformTorch torch = TileHelper.getTorch(tile);
				// A redstone torch is OFF while powered and ON otherwise; a lamp is ON while
				// powered and OFF otherwise. The state is written and synced only when it changes.
				if (torch == EnumPlatformTorch.REDSTONE_OFF || torch == EnumPlatformTorch.REDSTONE_ON)
				{
					if (isPowered(world, pos))
					{
						if (torch != EnumPlatformTorch.REDSTONE_OFF)
						{
							TileHelper.setTorch(tile, EnumPlatformTorch.REDSTONE_OFF);
							notify = true;
							Function.syncTile(tile);
						}
					}
					else
					{
						if (torch != EnumPlatformTorch.REDSTONE_ON)
						{
							TileHelper.setTorch(tile, EnumPlatformTorch.REDSTONE_ON);
							notify = true;
							Function.syncTile(tile);
						}
					}
				}
				else if (torch == EnumPlatformTorch.LAMP_OFF || torch == EnumPlatformTorch.LAMP_ON)
				{
					if (isPowered(world, pos))
					{
						if (torch != EnumPlatformTorch.LAMP_ON)
						{
							TileHelper.setTorch(tile, EnumPlatformTorch.LAMP_ON);
							notify = true;
							Function.syncTile(tile);
						}
					}
					else
					{
						if (torch != EnumPlatformTorch.LAMP_OFF)
						{
							TileHelper.setTorch(tile, EnumPlatformTorch.LAMP_OFF);
							notify = true;
							Function.syncTile(tile);
						}
					}
				}

				// Neighbours hear about it only on a real change.
				if (notify)
				{
					world.func_175685_c(pos, this);
					if (world.func_180495_p(pos.func_177984_a()).func_177230_c() != this) world.func_175685_c(pos.func_177984_a(), this);
				}
			}
		}
		else if (platformType == EnumPlatformType.RISE)
		{
			// Remove the Rise if this was a Ramp
			TileEntityTypeBase oTile = TileHelper.getPlatformTile(world, pos.func_177977_b());
			if (tile instanceof TileEntityPlatformRise && ((TileEntityPlatformRise) tile).isLinkedToRamp() && !(oTile instanceof TileEntityPlatformRamp)) Function.removeBlock(world, pos, true);
			// Remove the Rise if this was a Floor
			if (tile instanceof TileEntityPlatformRise && ((TileEntityPlatformRise) tile).isLinkedToFloor() && !(oTile instanceof TileEntityPlatformFloor)) Function.removeBlock(world, pos, true);
		}
	}

	@Override
	public boolean rotateBlock(World world, BlockPos pos, EnumFacing axis)
	{
		// Rotation through the world is refused; the tile overload below does the turning.
		return false;
	}

	/**
	 * Turns the tile's facing, or when changeType is set, steps its type through its range and
	 * wraps to 0. A frame only ever turns. A Rise above a ramp, or linked to a floor, passes the
	 * call to the tile below, so the base and its Rise change together.
	 */
	public boolean rotateBlock(TileEntityTypeBase tile, boolean changeType)
	{
		if (tile == null) return false;

		EnumPlatform platform = getEnumPlatform(tile.func_145831_w().func_180495_p(tile.func_174877_v()));
		if (platform == null || platform == EnumPlatform.PLATFORMER) return false;
		if (platform.TYPE == EnumPlatformType.FRAME) changeType = false;

		if (tile instanceof TileEntityPlatformRise)
		{
			TileEntityTypeBase oTile = TileHelper.getPlatformTile(tile.func_145831_w(), tile.func_174877_v().func_177977_b());
			if (oTile instanceof TileEntityPlatformRamp || (oTile instanceof TileEntityPlatformFloor && ((TileEntityPlatformRise) tile).isLinkedToFloor())) return rotateBlock(oTile, changeType);
		}

		if (!changeType) tile.setFacing(tile.getFacing().func_176746_e());
		else
		{
			int type = TileHelper.getType(tile);
			switch (platform.TYPE)
			{
				case FLAT:
				case FLOOR:
					// With a rail, flat and floor types run 0..9; without one they run 0..14. Any
					// value at or past the limit wraps, so type 12 with a rail becomes 0.
					type = (type >= (TileHelper.hasRail(tile) ? 9 : 14) ? 0 : type + 1);
					break;
				case RAMP:
					// Ramps cycle 0..1 with a rail and 0..2 without one, and rises cycle 0..3.
					type = (type >= (TileHelper.hasRail(tile) ? 1 : 2) ? 0 : type + 1);
					break;
				case RISE:
					type = (type == 3 ? 0 : type + 1);
					break;
				default:
					return false;
			}
			TileHelper.setType(tile, type);
		}

		Function.syncTile(tile);
		// Rebuilds or removes the linked Rise to match the new facing or type.
		if (tile instanceof TileEntityPlatformRamp) editRampRail((TileEntityPlatformRamp) tile);
		if (tile instanceof TileEntityPlatformFloor) editFloorRail((TileEntityPlatformFloor) tile);

		return true;
	}

	@Override
	public EnumFacing[] getValidRotations(World world, BlockPos pos)
	{
		return null;
	}

	/**
	 * Power counts when func_175709_b is true below, or when a horizontal neighbour gives
	 * func_175651_c above 1. Platform neighbours holding a torch are skipped, and frames send only
	 * 1 to their sides, so a single neighbouring frame torch never switches this one.
	 */
	private boolean isPowered(World world, BlockPos pos)
	{
		if (world.func_175709_b(pos.func_177977_b(), EnumFacing.DOWN)) return true;
		for (EnumFacing facing : EnumFacing.field_176754_o)
		{
			TileEntityTypeBase tile = TileHelper.getPlatformTile(world, pos.func_177972_a(facing));
			if ((tile == null || !TileHelper.hasTorch(tile)) && world.func_175651_c(pos.func_177972_a(facing), facing) > 1) return true;
		}
		return false;
	}

	@Override
	public int func_176211_b(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side)
	{
		// Strong power goes only downward and equals the weak value there.
		return (side == EnumFacing.DOWN ? func_180656_a(state, world, pos, side) : 0);
	}

	@Override
	public int func_180656_a(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side)
	{
		if (side == EnumFacing.UP) return 0;

		EnumPlatformType platformType = getEnumPlatform(state).TYPE;

		if (platformType == EnumPlatformType.FRAME)
		{
			TileEntityTypeBase tile = TileHelper.getPlatformTile(world, pos);
			if (tile != null)
			{
				EnumPlatformTorch torch = TileHelper.getTorch(tile);
				// A lit redstone torch or lamp gives 15 downward, 1 to the sides and 0 upward.
				return (torch == EnumPlatformTorch.REDSTONE_ON || torch == EnumPlatformTorch.LAMP_ON ? (side == EnumFacing.DOWN ? 15 : 1) : 0);
			}
		}

		return 0;
	}

	@Override
	public int getLightValue(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		EnumPlatformType platformType = getEnumPlatform(state).TYPE;

		if (platformType == EnumPlatformType.FRAME)
		{
			TileEntityTypeBase tile = TileHelper.getPlatformTile(world, pos);
			if (tile != null)
			{
				EnumPlatformTorch torch = TileHelper.getTorch(tile);
				// Frames take their light level from the default state of the matching block in
				// Blocks; unlit states and other variants use the superclass value.
				if (torch != null) switch (torch)
				{
					case REDSTONE_ON:
						return Blocks.field_150429_aA.func_149750_m(Blocks.field_150429_aA.func_176223_P());
					case LIGHT:
						return Blocks.field_150478_aa.func_149750_m(Blocks.field_150478_aa.func_176223_P());
					case GLOWSTONE:
						return Blocks.field_150426_aN.func_149750_m(Blocks.field_150426_aN.func_176223_P());
					case LAMP_ON:
						return Blocks.field_150374_bv.func_149750_m(Blocks.field_150374_bv.func_176223_P());
					default:
				}
			}
		}

		return super.getLightValue(state, world, pos);
	}

	@Override
	public boolean isToolEffective(String type, IBlockState state)
	{
		boolean isWood = getEnumPlatform(state).MATERIAL == EnumPlatformMaterial.WOOD;
		// Axes are effective on wood variants and pickaxes on all others; the rail material is not
		// considered.
		return ("axe".equals(type) && isWood) || ("pickaxe".equals(type) && !isWood);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public boolean addDestroyEffects(World world, BlockPos pos, ParticleManager effectRenderer)
	{
		TileEntityTypeBase tile = TileHelper.getPlatformTile(world, pos);
		if (tile != null)
		{
			// Break particles use the material from base texture index 1. If the tile, material,
			// item or state cannot be found, false is returned and the default effects apply.
			MaterialId id = MaterialId.getFor(tile.getTextures()[1]);
			if (id != null)
			{
				ItemStack stack = id.toStack();
				if (stack != null && stack.func_77973_b() instanceof ItemBlock)
				{
					IBlockState state = ((ItemBlock) stack.func_77973_b()).func_179223_d().func_176203_a(stack.func_77973_b().func_77647_b(stack.func_77952_i()));
					if (state != null)
					{
						return ParticleHelper.addDestroyEffects(world, pos, effectRenderer, Block.func_176210_f(state));
					}
				}
			}
		}

		return false;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_180655_c(IBlockState state, World world, BlockPos pos, Random rand)
	{
		EnumPlatformType platformType = getEnumPlatform(state).TYPE;
		if (platformType != EnumPlatformType.FRAME) return;

		TileEntityTypeBase tile = TileHelper.getPlatformTile(world, pos);
		if (tile == null || !TileHelper.hasTorch(tile)) return;

		EnumPlatformTorch torch = TileHelper.getTorch(tile);
		if (torch == null) return;

		// Particles start at the block centre, three quarters of the way up.
		double x = (double) pos.func_177958_n() + 0.5F;
		double y = (double) pos.func_177956_o() + 0.75F;
		double z = (double) pos.func_177952_p() + 0.5F;

		switch (torch)
		{
			case REDSTONE_ON:
			case LAMP_ON:
				x += (rand.nextFloat() - 0.5F) * 0.2D;
				y += (rand.nextFloat() - 0.5F) * 0.2D;
				z += (rand.nextFloat() - 0.5F) * 0.2D;
				// Redstone gets no green. For a lamp, 0.75 - (r - 0.25) with r from nextFloat
				// gives green between 0 and 1; r = 0.5 gives 0.5.
				float green = (torch == EnumPlatformTorch.REDSTONE_ON ? 0F : 0.75F - (rand.nextFloat() - 0.25F));
				world.func_175688_a(EnumParticleTypes.REDSTONE, x, y, z, 1D, green, 0D);
				break;
			case LIGHT:
				world.func_175688_a(EnumParticleTypes.SMOKE_NORMAL, x, y, z, 0D, 0D, 0D);
				world.func_175688_a(EnumParticleTypes.FLAME, x, y, z, 0D, 0D, 0D);
				break;
			default:
		}
	}

	@Override
	public boolean addLandingEffects(IBlockState state, WorldServer world, BlockPos pos, IBlockState state2, EntityLivingBase entity, int numberOfParticles)
	{
		// Landing and running particles use texture index 1; hit particles pick index 0 or 1 at
		// random.
		return ParticleHelper.addLandingEffects(world, pos, entity, numberOfParticles, this.getParticleStateId(state, world, pos, entity, 1));
	}

	@Override
	public boolean overrideRunningEffects(World world, BlockPos pos, IBlockState state, Entity entity)
	{
		return ParticleHelper.addRunningEffects(world, pos, entity, this.getParticleStateId(state, world, pos, entity, 1));
	}

	@Override
	@SideOnly(Side.CLIENT)
	public boolean addHitEffects(IBlockState state, World world, RayTraceResult target, ParticleManager effectRenderer)
	{
		BlockPos pos = target.func_178782_a();
		return ParticleHelper.addHitEffects(world, pos, target.field_178784_b, effectRenderer, getParticleStateId(state, world, pos, null, world.field_73012_v.nextInt(2)));
	}

	/**
	 * Turns the material at texture index tIndex into a state id through its item's block and
	 * metadata. Without a tile, for an unknown material or for a non-block item, the passed state is used.
	 */
	private int getParticleStateId(IBlockState state, World world, BlockPos pos, Entity entity, int tIndex)
	{
		TileEntityTypeBase tile = TileHelper.getPlatformTile(world, pos);
		if (tile != null)
		{
			String[] textures = tile.getTextures();
			MaterialId id = MaterialId.getFor(textures[tIndex]);
			ItemStack stack = id != null ? id.toStack() : null;
			if (stack != null && stack.func_77973_b() instanceof ItemBlock)
			{
				Block block = ((ItemBlock) stack.func_77973_b()).func_179223_d();
				state = block.func_176203_a(stack.func_77973_b().getMetadata(stack));
			}
		}

		return func_176210_f(state);
	}

	@Override
	public int getColorFor(IColored.Data data, int index)
	{
		// Only tint indexes 1..4 with a known world and position use the tile's tint; everything
		// else returns 0x00FFFFFF.
		if (index > 0 && index < 5 && data.world != null && data.pos != null)
		{
			TileEntityTypeBase tile = TileHelper.getPlatformTile(data.world, data.pos);
			if (tile != null)
			{
				// A Rise maps indexes 3 and 4 down to 1 and 2, so they share the tints of the
				// first two indexes.
				if (tile instanceof TileEntityPlatformRise) index = (index > 2 ? index - 2 : index);

				return tile.getTint(index);
			}
		}
		return 0x00FFFFFF;
	}

	@Override
	public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player)
	{
		TileEntityTypeBase tile = TileHelper.getPlatformTile(world, pos);
		if (tile != null)
		{
			// A ray trace that hit a rail part (subHit above 0) picks the rail item; otherwise the
			// base item is picked.
			if (target.subHit > 0 && TileHelper.hasRail(tile)) return getRailStack((TileEntityTypeBaseWithRail) tile);
			else return getBaseStack(tile);
		}

		return new ItemStack(this, 1, 50);
	}

	/**
	 * Utility Methods
	 */

	public static EnumPlatform getEnumPlatform(IBlockState state)
	{
		// The first of the static lookups other classes use to read the variant from any state.
		return getEnumType(state).getPlatform();
	}

	private static EnumType getEnumType(IBlockState state)
	{
		EnumType type;
		try
		{
			// A state without VARIANT, such as one from another block, throws here; it is reported
			// and treated as WOOD_FLAT, so callers always receive a variant.
			type = (EnumType) state.func_177229_b(VARIANT);
		}
		catch (Exception e)
		{
			type = EnumType.WOOD_FLAT;
			Platforms.errorPropertyNotFound("BlockPlatform.VARIANT", "WOOD_FLAT", state.toString());
		}

		return type;
	}

	/**
	 * INNER CLASSES
	 */

	public enum EnumType implements IStringSerializable
	{
		/**
		 * Values run in groups of five per material, flat, ramp, floor, frame and rise, for wood
		 * 0..4, stone 5..9 and metal 10..14, with the platformer at 15. These values are the
		 * stored meta and must stay unique and within 0..15.
		 */
		WOOD_FLAT(0x00, EnumPlatform.WOOD_FLAT),
		WOOD_RAMP(0x01, EnumPlatform.WOOD_RAMP),
		WOOD_FLOOR(0x02, EnumPlatform.WOOD_FLOOR),
		WOOD_FRAME(0x03, EnumPlatform.WOOD_FRAME),
		WOOD_RISE(0x04, EnumPlatform.WOOD_RISE),

		STONE_FLAT(0x05, EnumPlatform.STONE_FLAT),
		STONE_RAMP(0x06, EnumPlatform.STONE_RAMP),
		STONE_FLOOR(0x07, EnumPlatform.STONE_FLOOR),
		STONE_FRAME(0x08, EnumPlatform.STONE_FRAME),
		STONE_RISE(0x09, EnumPlatform.STONE_RISE),

		METAL_FLAT(0x0A, EnumPlatform.METAL_FLAT),
		METAL_RAMP(0x0B, EnumPlatform.METAL_RAMP),
		METAL_FLOOR(0x0C, EnumPlatform.METAL_FLOOR),
		METAL_FRAME(0x0D, EnumPlatform.METAL_FRAME),
		METAL_RISE(0x0E, EnumPlatform.METAL_RISE),

		PLATFORMER(0x0F, EnumPlatform.PLATFORMER);

		/**
		 * Lookup table indexed by value; its size of 16 sets the clamp range in byValue.
		 */
		private static final EnumType[] array = new EnumType[16];
		private final byte value;
		public final EnumPlatform platform;

		static
		{
			for (EnumType value : EnumType.values())
			{
				// When two constants share a value, the first one declared keeps the slot.
				if (EnumType.array[value.getValue()] == null) EnumType.array[value.getValue()] = value;
			}
		}

		private EnumType(int value, EnumPlatform platform)
		{
			this.value = (byte) value;
			this.platform = platform;
		}

		public byte getValue()
		{
			return this.value;
		}

		public EnumPlatform getPlatform()
		{
			return this.platform;
		}

		public static EnumType byValue(int value)
		{
			// Out-of-range input is clamped first: byValue(20) gives index 15, PLATFORMER, and
			// byValue(-3) gives index 0, WOOD_FLAT.
			EnumType type = EnumType.array[MathHelper.func_76125_a(value, 0x00, EnumType.array.length - 1)];
			return type == null ? WOOD_FLAT : type;
		}

		public static EnumType byPlatform(EnumPlatform platform)
		{
			// Linear search; a platform with no matching constant gives WOOD_FLAT.
			for (EnumType value : EnumType.values())
			{
				if (value.platform == platform) return value;
			}
			return WOOD_FLAT;
		}

		@Override
		public String func_176610_l()
		{
			// The serialised name is the lower-case constant name, for example "stone_ramp".
			return this.toString();
		}

		@Override
		public String toString()
		{
			return this.name().toLowerCase();
		}
	}

	static
	{
		// Created here, after the EnumType class is available; VARIANT lists all 16 constants as
		// allowed values.
		VARIANT = PropertyEnum.func_177709_a("variant", EnumType.class);
		EIBS = UnlistedPropertyTile.create("eibs", TileEntityTypeBase.class);
	}
}
