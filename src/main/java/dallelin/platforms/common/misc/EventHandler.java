package dallelin.platforms.common.misc;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3965;

import dallelin.core.common.DistExecutor;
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
}
