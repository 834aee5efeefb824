/*
 * Defines roof platform blocks, in shingle and tile variants, whose shape, supports and optional
 * particles depend on a subtype, a facing and the rail on the block's tile. Hitbox coordinates
 * registered in the static block are looked up by buildShape through keys built from the subtype
 * style and the rail name. updateBlock stores a support value derived from the block below on the
 * tile, lets a roof tile adjust its edge type and facing, then syncs the tile. The PARTICLES state
 * can be cycled by hand when a rail is present, and the display tick reads it to decide whether to
 * emit.
 */
package dallelin.platforms.common.block;

import java.util.Arrays;
import java.util.Objects;
import java.util.Random;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2310;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2354;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2544;
import net.minecraft.class_2588;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2754;
import net.minecraft.class_2769;
import net.minecraft.class_3542;
import net.minecraft.class_3749;
import net.minecraft.class_3965;

import dallelin.core.common.Function;
import dallelin.platforms.common.misc.EnumPlatformType;
import dallelin.platforms.common.misc.EnumSubType;
import dallelin.platforms.common.misc.TileHelper;
import dallelin.platforms.common.tileentity.TileEntityPlatformBase;
import dallelin.platforms.common.tileentity.TileEntityPlatformRoof;

public class BlockPlatformRoof extends BlockPlatformType.Inclines
{
	/**
	 * The style name and style type of these subtype values drive the hitbox keys and the edge
	 * updates below.
	 */
	public final static PropertySubType SUBTYPE = PropertySubType.create("subtype", EnumSubType.getSimpleValues());
	public final static class_2754<ParticleToggle> PARTICLES = class_2754.method_11850("particles", ParticleToggle.class);

	/**
	 * Keys follow roof_<style>_<collide|select> and <rail>_roof_<collide|select>, the exact
	 * strings buildShape assembles, so renaming a style or rail means renaming its entries here.
	 */
	static
	{
		// The four rows climb in steps of 4 in the second and fifth values while the last value
		// shrinks 18, 14, 10, 6, giving a stepped slope.
		addHitBoxData("roof_right_select",   new double[][]{{ 0,  0,  0, 12,  4, 18},
																		{ 0,  4,  0, 12,  8, 14},
																		{ 0,  8,  0, 12, 12, 10},
																		{ 0, 12,  0, 12, 16,  6}});

		// Each collide row has a last value 2 smaller than its select row (16, 12, 8, 4 against
		// 18, 14, 10, 6), so the select shape overhangs the collide shape by 2 along that edge.
		addHitBoxData("roof_right_collide",  new double[][]{{ 0,  0,  0, 12,  4, 16},
																		{ 0,  4,  0, 12,  8, 12},
																		{ 0,  8,  0, 12, 12,  8},
																		{ 0, 12,  0, 12, 16,  4}});

		addHitBoxData("roof_left_select",    new double[][]{{ 4,  0,  0, 16,  4, 18},
																		{ 4,  4,  0, 16,  8, 14},
																		{ 4,  8,  0, 16, 12, 10},
																		{ 4, 12,  0, 16, 16,  6}});

		addHitBoxData("roof_left_collide",   new double[][]{{ 4,  0,  0, 16,  4, 16},
																		{ 4,  4,  0, 16,  8, 12},
																		{ 4,  8,  0, 16, 12,  8},
																		{ 4, 12,  0, 16, 16,  4}});

		addHitBoxData("roof_edge_select",    new double[][]{{-2,  0, -2, 18,  4, 18},
																		{ 2,  4,  2, 14,  8, 14}});

		// Its first row spans -3 to 0 in the second and fifth values, outside the 0 to 16 range
		// the other rows keep.
		addHitBoxData("roof_edge_collide",   new double[][]{{ 0, -3,  0, 16,  0, 16},
																		{ 0,  0,  0, 16,  4, 16},
																		{ 4,  4,  4, 12,  8, 12}});

		addHitBoxData("roof_middle_select",  new double[][]{{ 0,  0,  0, 16,  4, 18},
																		{ 0,  4,  0, 16,  8, 14},
																		{ 0,  8,  0, 16, 12, 10},
																		{ 0, 12,  0, 16, 16,  6}});

		addHitBoxData("roof_middle_collide", new double[][]{{ 0,  0,  0, 16,  4, 16},
																		{ 0,  4,  0, 16,  8, 12},
																		{ 0,  8,  0, 16, 12,  8},
																		{ 0, 12,  0, 16, 16,  4}});

		addHitBoxData("roof_inside_select",  new double[][]{{ 0,  0,  0, 16,  4, 16},
																		{ 0,  4,  0, 16,  8, 14},
																		{ 0,  8,  0, 16, 12, 10},
																		{ 0, 12,  0, 16, 16,  6},
																		{ 2,  4, 14, 16,  8, 16},
																		{ 6,  8, 10, 16, 12, 16},
																		{10, 12,  6, 16, 16, 16}});

		addHitBoxData("roof_inside_collide", new double[][]{{ 0,  0,  0, 16,  4, 16},
																		{ 0,  4,  0, 16,  8, 12},
																		{ 0,  8,  0, 16, 12,  8},
																		{ 0, 12,  0, 16, 16,  4},
																		{ 4,  4, 12, 16,  8, 16},
																		{ 8,  8,  8, 16, 12, 16},
																		{12, 12,  4, 16, 16, 16}});

		addHitBoxData("roof_outside_select", new double[][]{{-2,  0,  0, 16,  4, 18},
																		{ 2,  4,  0, 16,  8, 14},
																		{ 6,  8,  0, 16, 12, 10},
																		{10, 12,  0, 16, 16,  6}});

		addHitBoxData("roof_outside_collide",new double[][]{{ 0,  0,  0, 16,  4, 16},
																		{ 4,  4,  0, 16,  8, 12},
																		{ 8,  8,  0, 16, 12,  8},
																		{12, 12,  0, 16, 16,  4}});

		addHitBoxData("rail_roof_select",    new double[][]{{ 6,  0,  6, 10, 14, 10},
																		{ 5, 14,  5, 11, 16, 11}});

		addHitBoxData("rail_roof_collide",   new double[][]{{ 6,  0,  6, 10, 15, 10},
																		{ 5, 14,  5, 11, 16, 11}});

		// The select post spans 3.98 to 12.02, padding the collide post's 4 to 12 by 0.02 on each
		// side.
		addHitBoxData("rise_roof_select",    new double[][]{{3.98, 0,3.98, 12.02, 21,12.02},
																		{ 3,  21,  3, 13,  24, 13}});

		addHitBoxData("rise_roof_collide",   new double[][]{{ 4,  0,  4, 12, 21, 12},
																		{ 3,  21,  3, 13,  24, 13}});
	}

	public static BlockPlatformRoof Shingles() { return new BlockPlatformRoof(EnumPlatformType.SHINGLES); }
	public static BlockPlatformRoof Tiles() { return new BlockPlatformRoof(EnumPlatformType.TILES); }

	private BlockPlatformRoof(EnumPlatformType type)
	{
		super(type);
		// New roofs default to emitting, but the setting only has an effect once a rail is
		// present, since both toggling and emission require one.
		this.method_9590(this.method_9564().method_11657(PARTICLES, ParticleToggle.ENABLED));
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder)
	{
		super.method_9515(builder);
		// PARTICLES is appended next to the parent's properties, so the constructor can set it on
		// the default state.
		builder.method_11667(new class_2769[]{PARTICLES});
	}

	@Override
	public PropertySubType getPropertySubType() { return SUBTYPE; }

	@Override
	protected class_265 buildShape(EnumSubType subType, class_2350 direction, EnumPlatformType railType, String linked, boolean collision)
	{
		// With no registered hitboxes the method returns null instead of a shape.
		if (!HITBOXES.isEmpty())
		{
			class_265[] parts = new class_265[2];
			parts[0] = HITBOXES.get("roof_" + subType.getStyleName() + (collision ? "_collide" : "_select"), direction);

			if (railType != null)
			{
				// Expects entries named after the rail type, such as the rail_roof and rise_roof
				// ones above.
				parts[1] = HITBOXES.get(railType.method_15434() + "_roof" + (collision ? "_collide" : "_select"), direction);
			}

			// The union starts from an empty shape and drops null slots, so a roof without a rail,
			// whose second slot stays null, still yields its roof part alone.
			return class_259.method_17786(class_259.method_1073(), Arrays.stream(parts).filter(Objects::nonNull).toArray(class_265[]::new));
		}
		else { return null; }
	}

	@Override
	protected void updateBlock(TileEntityPlatformBase tile, class_2680 state, class_1937 world, class_2338 pos)
	{
		class_2350 facing = state.method_11654(FACING);
		// Support is computed and stored using the facing the state had on entry, before any edge
		// update changes it.
		int altSupport = getSupports(world, pos, facing);
		TileHelper.setAltSupport(tile, altSupport);

		if (tile instanceof TileEntityPlatformRoof)
		{
			TileEntityPlatformRoof tileRoof = (TileEntityPlatformRoof) tile;
			class_2350 newFacing = tileRoof.updateEdgeType(state.method_11654(SUBTYPE).getStyleType(), facing);

			// A null result or an unchanged facing leaves the state alone; only a real change
			// rewrites the block.
			if (newFacing != null && facing != newFacing)
			{ Function.setBlock(world, pos, state.method_11657(FACING, newFacing), true); }
		}

		// Sync runs whether or not the facing changed.
		Function.syncTile(tile);
	}

	/**
	 * Rates the block directly below as a support number: 2 when it is air, unrecognised, or gives
	 * no usable shape, 1 for narrow supports, 0 for full ones, and more for connecting blocks.
	 */
	protected int getSupports(class_1937 world, class_2338 pos, class_2350 facing)
	{
		int support;

		if (world.method_22347(pos.method_10074())) { support = 2; }
		else
		{
			class_2680 stateDown = world.method_8320(pos.method_10074());
			class_2248 blockDown = stateDown.method_26204();

			if (blockDown instanceof class_2354 || blockDown instanceof class_2544 || blockDown instanceof class_3749)
			{ support = 1; }
			else if (blockDown instanceof class_2310)
			{
				// Connecting blocks start at 2, and each set pair of connection flags adds 1 when
				// the facing's axis is the one tested for that pair and 2 otherwise; with both
				// pairs set and the facing on the first tested axis, the result is 2 + 1 + 2 = 5.
				support = 2;

				if (stateDown.method_11654(class_2310.field_10905) || stateDown.method_11654(class_2310.field_10904))
				{ support += facing.method_10166() == class_2350.class_2351.field_11048 ? 1 : 2; }

				if (stateDown.method_11654(class_2310.field_10907) || stateDown.method_11654(class_2310.field_10903))
				{ support += facing.method_10166() == class_2350.class_2351.field_11051 ? 1 : 2; }
			}
			else
			{
				class_238 aabbDown = getShapeBoundingBox(stateDown.method_26218(world, pos.method_10074()));

				if (aabbDown == null || aabbDown.field_1325 < 1D) { support = 2; }
				else
				{
					// A box extending past 0.25 and 0.75 on both checked extents gives full
					// support (0); one lying wholly within that band gives narrow support (1); one
					// that straddles the band falls back to 2.
					if (aabbDown.field_1323 < 0.25D && aabbDown.field_1321 < 0.25D && aabbDown.field_1320 > 0.75D && aabbDown.field_1324 > 0.75D)
					{ support = 0; }
					else if (aabbDown.field_1323 >= 0.25D && aabbDown.field_1321 >= 0.25D && aabbDown.field_1320 <= 0.75D && aabbDown.field_1324 <= 0.75D)
					{ support = 1; }
					else { support = 2; }
				}
			}
		}

		return support;
	}

	@Override
	public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit)
	{
		// A successful toggle consumes the interaction and skips the parent's handling; otherwise
		// the parent handles it as usual.
		if (toggleParticles(state, world, pos, player)) { return class_1269.field_5812; }
		else { return super.method_9534(state, world, pos, player, hand, hit); }
	}

	@Override
	public void method_9606(class_2680 state, class_1937 world, class_2338 pos, class_1657 player)
	{
		// Here the toggle result is ignored and the parent always runs as well.
		toggleParticles(state, world, pos, player);
		super.method_9606(state, world, pos, player);
	}

	private boolean toggleParticles(class_2680 state, class_1937 world, class_2338 pos, class_1657 player)
	{
		// Toggling needs a player with an empty main hand and a rail on the tile; sneaking steps
		// the cycle backwards, and the new mode is written to the state and its translated name
		// shown to the player.
		if (player != null && player.method_6047().method_7960() && TileHelper.getRail(getTile(world, pos)) != null)
		{
			ParticleToggle toggle = state.method_11654(PARTICLES).next(player.method_5715());
			Function.setBlock(world, pos, state.method_11657(PARTICLES, toggle), true);
			player.method_7353(new class_2588("info.platforms.particle." + toggle.method_15434()), true);
			return true;
		}
		else { return false; }
	}

	@Override
	public void method_9496(class_2680 state, class_1937 world, class_2338 pos, Random rand)
	{
		super.method_9496(state, world, pos, rand);

		ParticleToggle toggle = state.method_11654(PARTICLES);

		// Particles need a free block above and any mode except DISABLED; the redstone modes are
		// checked against the power at this position on each tick.
		if (toggle != ParticleToggle.DISABLED && world.method_22347(pos.method_10084()))
		{
			// Emit only when the toggle matches the current redstone state
			if (toggle == ParticleToggle.ENABLED ||
					(world.method_8479(pos) ? toggle == ParticleToggle.WITH_REDSTONE : toggle == ParticleToggle.WITHOUT_REDSTONE))
			{
				TileEntityPlatformBase tile = getTile(world, pos);

				if (tile != null)
				{
					EnumPlatformType rail = TileHelper.getRail(tile);

					if (rail != null)
					{
						// Rail roofs emit on about one tick in ten near the centre, offset up to
						// 0.2 either way; rise roofs emit on every qualifying tick, starting 1.15
						// up and spread up to a third of a block.
						if (rail == EnumPlatformType.RAIL)
						{
							if (rand.nextInt(10) == 0)
							{ world.method_17452(class_2398.field_11225, false, pos.method_10263() + 0.5D + rand.nextDouble() / 5D * (rand.nextBoolean() ? 1D : -1D), pos.method_10264() + 0.8F + rand.nextDouble(), pos.method_10260() + 0.5D + rand.nextDouble() / 5D * (rand.nextBoolean() ? 1D : -1D), 0D, 0.07D, 0D); }
						}
						else if (rail == EnumPlatformType.RISE)
						{
							world.method_17452(class_2398.field_17430, true, pos.method_10263() + 0.5D + rand.nextDouble() / 3D * (rand.nextBoolean() ? 1D : -1D), pos.method_10264() + 1.15F + rand.nextDouble() + rand.nextDouble(), pos.method_10260() + 0.5D + rand.nextDouble() / 3D * (rand.nextBoolean() ? 1D : -1D), 0D, 0.07D, 0D);
						}
					}
				}
			}
		}
	}

	/**
	 * Each name is both the state value and the suffix of the particle message key, so renaming
	 * one changes both.
	 */
	enum ParticleToggle implements class_3542
	{
		ENABLED("enabled"),
		DISABLED("disabled"),
		WITH_REDSTONE("with_redstone"),
		WITHOUT_REDSTONE("without_redstone");

		private final String name;

		ParticleToggle(String name) { this.name = name; }

		@Override
		public String method_15434() { return name; }

		/**
		 * Steps one place through declaration order and wraps at both ends: WITHOUT_REDSTONE
		 * forward gives index 4, reset to 0 (ENABLED); ENABLED backward gives -1, reset to 3
		 * (WITHOUT_REDSTONE). Reordering the constants changes the cycle.
		 */
		ParticleToggle next(boolean back)
		{
			int index = ordinal() + (back ? -1 : 1);
			if (index < 0 || index >= values().length) { index = (index < 0) ? values().length - 1 : 0; }
			return values()[index];
		}
	}
}
