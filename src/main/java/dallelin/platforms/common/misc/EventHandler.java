package dallelin.platforms.common.misc;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.minecraft.class_1268;
import net.minecraft.class_1747;
import net.minecraft.class_1821;
import net.minecraft.class_2248;
import net.minecraft.class_2346;
import net.minecraft.class_3614;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3965;

import dallelin.core.common.DistExecutor;
import dallelin.core.common.Function;
import dallelin.core.common.ToolHelper;
import dallelin.core.common.network.PacketPlayerConfig;
import dallelin.platforms.Configuration.ClientFile.PlatformSelect;
import dallelin.platforms.Platforms;
import dallelin.platforms.Values;
import dallelin.platforms.client.gui.GuiPlatformSelect;
import dallelin.platforms.common.block.BlockPlatformBase;
import dallelin.platforms.common.tileentity.TileEntityPlatformBase;

public class EventHandler
{
	/**
	 * Runs on both sides for every right-click on a block. A sneak-right-click with a wrench on a
	 * platform opens the selector on the client or cycles the subtype on the server, as the
	 * player's selection_mode says; anything else passes.
	 */
	public static class_1269 playerRightClickBlock(class_1657 player, class_1937 world, class_1268 hand, class_3965 hit)
	{
		class_1799 stack = player.method_5998(hand);
		class_2338 pos = hit.method_17777();
		class_2680 state = world.method_8320(pos);

		// A shovel takes a layer off a platform, whatever the settings; a layer the player added is given back.
		if (stack.method_7909() instanceof class_1821 && world.method_8321(pos) instanceof TileEntityPlatformBase covered && covered.getCovering() != EnumCovering.NONE)
		{
			if (!world.field_9236)
			{
				class_1799 block = covered.getCoveringBlock().method_7972();
				boolean manual = !covered.getCovering().isWorldReactive();
				covered.removeCovering();
				if (manual) Function.giveItem(player, block);
			}
			return class_1269.method_29236(world.field_9236);
		}

		// Sneak-placing sand, snow, gravel or another falling block of sand's material on a platform adds a layer instead.
		if (player.method_5715() && Platforms.CONFIG.COMMON.COVERING.canManuallyAdd && stack.method_7909() instanceof class_1747 item && isCoveringBlock(item.method_7711())
				&& world.method_8321(pos) instanceof TileEntityPlatformBase covered && covered.nextCovering(stack, true) != null)
		{
			if (!world.field_9236 && covered.addCovering(stack, true) && !player.method_31549().field_7477) stack.method_7934(1);
			return class_1269.method_29236(world.field_9236);
		}

		if (!player.method_5715() || !ToolHelper.isWrench(stack) || !(state.method_26204() instanceof BlockPlatformBase platform)) return class_1269.field_5811;

		// The client goes by its own config, the server by what the client synced.
		PlatformSelect mode = world.field_9236 ? Platforms.CONFIG.CLIENT.selection_mode
				: PlatformSelect.values()[PacketPlayerConfig.get(player, Values.CONFIGKEY_SELECT, PlatformSelect.MIXED.ordinal())];
		boolean gui = mode == PlatformSelect.GUI || (mode == PlatformSelect.MIXED && platform.getAllowedValues().size() > 5);

		if (gui)
		{
			// The selector swings the hand when it saves, and the server hears of nothing.
			if (world.field_9236 && world.method_8321(pos) instanceof TileEntityPlatformBase tile)
				DistExecutor.runWhenOn(EnvType.CLIENT, () -> () -> class_310.method_1551().method_1507(new GuiPlatformSelect(player, world, pos, platform.getPlatformType(), tile)));
			return class_1269.field_21466;
		}

		if (!world.field_9236)
		{
			List<EnumSubType> allowed = new ArrayList<>(platform.getAllowedValues());
			EnumSubType next = allowed.get((allowed.indexOf(BlockPlatformBase.getPlatformSubType(state)) + 1) % allowed.size());
			world.method_8652(pos, BlockPlatformBase.getStateWithPlatformSubType(state, next), 3);
		}

		return class_1269.method_29236(world.field_9236);
	}

	private static boolean isCoveringBlock(class_2248 block)
	{
		class_3614 material = block.method_9564().method_26207();
		return block instanceof class_2346 && material == class_3614.field_15916 || material == class_3614.field_15948;
	}
}
