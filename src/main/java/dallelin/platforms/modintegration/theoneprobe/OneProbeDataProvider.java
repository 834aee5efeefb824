/*
 * Adds platform HUD lines to The One Probe's readout when the probed block entity is a platform,
 * and adds nothing for any other block.
 */
package dallelin.platforms.modintegration.theoneprobe;

import mcjty.theoneprobe.api.IProbeHitData;
import mcjty.theoneprobe.api.IProbeInfo;
import mcjty.theoneprobe.api.IProbeInfoProvider;
import mcjty.theoneprobe.api.ProbeMode;

import net.minecraft.class_2960;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

import dallelin.platforms.client.misc.TextureInfoHelper;
import dallelin.platforms.common.tileentity.TileEntityPlatformBase;

public class OneProbeDataProvider implements IProbeInfoProvider
{
	/**
	 * One shared instance, since the provider keeps no per-call state.
	 */
	static final OneProbeDataProvider INSTANCE = new OneProbeDataProvider();
	private static final class_2960 INFO_PROVIDER_ID = new class_2960("platforms", "default");

	@Override
	public class_2960 getID()
	{
		return INFO_PROVIDER_ID;
	}

	@Override
	public void addProbeInfo(ProbeMode mode, IProbeInfo probeInfo, class_1657 player, class_1937 world, class_2680 blockState, IProbeHitData data)
	{
		// The block entity at the probed position may be null or of another type.
		class_2586 tile = world.method_8321(data.getPos());

		// The pattern check skips null and non-platform entities, and each entry from getHUD
		// becomes one probe text line.
		if (tile instanceof TileEntityPlatformBase platform)
			TextureInfoHelper.getHUD(platform, !player.method_5715()).forEach(probeInfo::text);
	}
}
