package dallelin.platforms.common.block;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1959;
import net.minecraft.class_2246;
import net.minecraft.class_3218;
import net.minecraft.class_5819;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_181;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2753;
import net.minecraft.class_2754;
import net.minecraft.class_322;
import net.minecraft.class_3614;
import net.minecraft.class_3965;
import net.minecraft.class_47;
import net.minecraft.class_4970;

import dallelin.core.common.DistExecutor;
import dallelin.core.common.IColored;
import dallelin.platforms.Configuration.CommonFile.Menu_DustCovering;
import dallelin.platforms.Platforms;
import dallelin.platforms.Values;
import dallelin.platforms.client.PlatformsClient;
import dallelin.platforms.common.item.ItemBlockPlatform;
import dallelin.platforms.common.misc.EnumCovering;
import dallelin.platforms.common.misc.EnumPlatformType;
import dallelin.platforms.common.misc.EnumSubType;
import dallelin.platforms.common.tileentity.TileEntityPlatformBase;
import dallelin.platforms.common.tileentity.TileEntityPlatformRailing;

/**
 * A platform: its facing and subtype live in the block state, its frame and cover textures (and a
 * rail it carries) in its block entity.
 */
public abstract class BlockPlatformBase extends class_2248 implements class_2343, IColored
{
	public static final class_2753 FACING = class_2741.field_12481;
	private final EnumPlatformType type;

	protected BlockPlatformBase(EnumPlatformType type)
	{
		this(type, class_4970.class_2251.method_9637(class_3614.field_15932).method_9632(1F).method_22488().method_9640());
	}

	protected BlockPlatformBase(EnumPlatformType type, class_4970.class_2251 settings)
	{
		super(settings);
		this.type = type;
		DistExecutor.runWhenOn(EnvType.CLIENT, () -> () -> PlatformsClient.colorize(this));
	}

	/**
	 * Tint index 0 takes the frame block's tint and 1 the cover block's, so grass or leaves keep
	 * their colour; on a placed block 2 and 3 take the carried rail's; a block without a tint
	 * gives white.
	 */
	@Override
	public int getColorFor(IColored.Data data, int index)
	{
		class_1799 texture = data.stack() != null ? (index == 0 ? ItemBlockPlatform.getFrameTextureStack(data.stack()) : ItemBlockPlatform.getCoverTextureStack(data.stack()))
				: data.world() != null && data.world().method_8321(data.pos()) instanceof TileEntityPlatformBase tile ? (index == 0 ? tile.getFrameTextureBlock() : index == 1 ? tile.getCoverTextureBlock() : index == 2 ? tile.getRailFrameTextureBlock() : tile.getRailCoverTextureBlock()) : class_1799.field_8037;
		class_322 tint = texture.method_7909() instanceof class_1747 item ? ColorProviderRegistry.BLOCK.get(item.method_7711()) : null;
		return tint == null ? 0xFFFFFF : tint.getColor(((class_1747) texture.method_7909()).method_7711().method_9564(), data.world(), data.pos(), 0);
	}

	/**
	 * The subclass's own subtype property, kept in a static field, because the properties are
	 * added while this class's constructor runs.
	 */
	protected abstract class_2754<EnumSubType> getSubTypeProperty();

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder)
	{
		builder.method_11667(FACING, getSubTypeProperty());
	}

	/** Null for a block that is no platform. */
	public static EnumSubType getPlatformSubType(class_2680 state)
	{
		return state.method_26204() instanceof BlockPlatformBase block ? state.method_11654(block.getSubTypeProperty()) : null;
	}

	/** Throws when the state is no platform or the platform does not allow the subtype. */
	public static class_2680 getStateWithPlatformSubType(class_2680 state, EnumSubType sub)
	{
		return state.method_11657(((BlockPlatformBase) state.method_26204()).getSubTypeProperty(), sub);
	}

	public Collection<EnumSubType> getAllowedValues()
	{
		return getSubTypeProperty().method_11898();
	}

	public EnumPlatformType getPlatformType()
	{
		return type;
	}

	/** Faces where the player faces, with the item's subtype when this block allows it. */
	@Override
	public class_2680 method_9605(class_1750 ctx)
	{
		class_2680 state = this.method_9564().method_11657(FACING, ctx.method_8042());
		EnumSubType sub = ItemBlockPlatform.getSubType(ctx.method_8041());
		return sub != null && getAllowedValues().contains(sub) ? getStateWithPlatformSubType(state, sub) : state;
	}

	@Override
	public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 stack)
	{
		if (world.method_8321(pos) instanceof TileEntityPlatformBase tile)
		{
			tile.setTextureInfo(stack);
			tile.sync();
		}
	}

	@Override
	public class_1799 method_9574(class_1922 world, class_2338 pos, class_2680 state)
	{
		if (world.method_8321(pos) instanceof TileEntityPlatformBase tile)
			return ItemBlockPlatform.createStack(getDropType(tile), tile.getFrameTextureBlock(), tile.getCoverTextureBlock());
		return super.method_9574(world, pos, state);
	}

	/** The type of item this block's entity gives back. */
	protected EnumPlatformType getDropType(TileEntityPlatformBase tile)
	{
		return type;
	}

	/** The platform item, then the rail it carries; a linked rise or rail gives back the rail. */
	@Override
	public List<class_1799> method_9560(class_2680 state, class_47.class_48 builder)
	{
		List<class_1799> drops = new ArrayList<>();

		if (builder.method_305(class_181.field_1228) instanceof TileEntityPlatformBase tile)
		{
			drops.add(ItemBlockPlatform.createStack(getDropType(tile), tile.getFrameTextureBlock(), tile.getCoverTextureBlock()));
			if (tile.hasRail()) drops.add(ItemBlockPlatform.createStack(tile.getRailType(), tile.getRailFrameTextureBlock(), tile.getRailCoverTextureBlock()));
		}

		return drops;
	}

	/** A rise or rail item used on a flat, floor or ramp adds its rail. */
	@Override
	public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit)
	{
		class_1799 stack = player.method_5998(hand);

		if (stack.method_7909() instanceof ItemBlockPlatform item && item.getPlatformType().isAddon() && canHoldRail()
				&& world.method_8321(pos) instanceof TileEntityPlatformBase tile && !tile.hasRail())
		{
			// Ramps and floors finish their rail with a linked block above, which needs the space.
			boolean linked = type == EnumPlatformType.RAMP || type == EnumPlatformType.FLOOR;
			if (linked && !world.method_8320(pos.method_10084()).method_26215()) return class_1269.field_5811;

			if (!world.field_9236)
			{
				class_1799 railFrame = ItemBlockPlatform.getFrameTextureStack(stack), railCover = ItemBlockPlatform.getCoverTextureStack(stack);
				tile.setRail(item.getPlatformType(), railFrame, railCover);
				tile.sync();

				if (linked)
				{
					class_2338 above = pos.method_10084();
					world.method_8652(above, Values.getPlatform(item.getPlatformType()).method_9564().method_11657(FACING, state.method_11654(FACING)), 3);

					if (world.method_8321(above) instanceof TileEntityPlatformRailing rise)
					{
						rise.setTextureInfo(ItemBlockPlatform.createStack(item.getPlatformType(), railFrame, railCover));
						rise.setLinkedToRamp(type == EnumPlatformType.RAMP);
						rise.setLinkedToFloor(type == EnumPlatformType.FLOOR);
						rise.sync();
					}
				}

				if (!player.method_31549().field_7477) stack.method_7934(1);
			}

			return class_1269.method_29236(world.field_9236);
		}

		return class_1269.field_5811;
	}

	/**
	 * The weather changes world-made layers: snow adds snow, rain washes a layer off, and where
	 * it never rains sand builds up, faster in a storm. Each is a 1 in x chance; 0 never happens.
	 */
	@Override
	public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random)
	{
		Menu_DustCovering config = Platforms.CONFIG.COMMON.COVERING;
		if (!config.isEnvironmentReactive || !(world.method_8321(pos) instanceof TileEntityPlatformBase tile) || !tile.getCovering().isWorldReactive()) return;
		class_1959.class_1963 weather = world.method_23753(pos).method_8688();

		if (world.method_8419() && weather == class_1959.class_1963.field_9383)
		{
			if (chance(random, config.chanceSnow)) tile.addCovering(new class_1799(class_2246.field_10477), false);
		}
		else if (world.method_8419() && weather == class_1959.class_1963.field_9382)
		{
			if (chance(random, config.chanceRainWash)) tile.removeCovering();
		}
		else if (weather == class_1959.class_1963.field_9384 && chance(random, world.method_8546() ? config.chanceSandStorm : config.chanceSand))
			tile.addCovering(new class_1799(class_2246.field_10102), false);
	}

	private static boolean chance(class_5819 random, int x)
	{
		return x > 0 && random.method_43048(x) == 0;
	}

	/** Walking on a platform disturbs its world-made layers. */
	@Override
	public void method_9591(class_1937 world, class_2338 pos, class_2680 state, class_1297 entity)
	{
		if (!world.field_9236 && Platforms.CONFIG.COMMON.COVERING.isEntityReactive && world.method_8321(pos) instanceof TileEntityPlatformBase tile
				&& tile.getCovering() != EnumCovering.NONE && tile.getCovering().isWorldReactive())
			tile.removeCovering();
	}

	private boolean canHoldRail()
	{
		return type == EnumPlatformType.FLAT || type == EnumPlatformType.FLOOR || type == EnumPlatformType.RAMP;
	}

	/**
	 * When a platform goes, the linked block above it goes too; when a linked block goes, the
	 * platform below loses its rail.
	 */
	@Override
	public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved)
	{
		class_2586 tile = world.method_8321(pos);

		if (!world.field_9236 && !state.method_27852(newState.method_26204()))
		{
			if (tile instanceof TileEntityPlatformRailing rise && rise.isLinked())
			{
				// A platform that is itself going keeps its rail, so it drops with it.
				if (world.method_8320(pos.method_10074()).method_26204() instanceof BlockPlatformBase
						&& world.method_8321(pos.method_10074()) instanceof TileEntityPlatformBase below && below.hasRail())
				{
					below.removeRail();
					below.sync();
				}
			}
			else if (tile instanceof TileEntityPlatformBase platform && platform.hasRail()
					&& world.method_8321(pos.method_10084()) instanceof TileEntityPlatformRailing above && above.isLinked())
				world.method_8650(pos.method_10084(), false);
		}

		super.method_9536(state, world, pos, newState, moved);
	}
}
