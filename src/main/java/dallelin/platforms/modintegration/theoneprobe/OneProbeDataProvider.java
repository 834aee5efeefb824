/*
 * Adds platform HUD lines to The One Probe's readout when the probed block entity is a platform,
 * and adds nothing for any other block.
 */
package dallelin.platforms.modintegration.theoneprobe;

import mcjty.theoneprobe.api.IProbeHitData;
import mcjty.theoneprobe.api.IProbeInfo;
import mcjty.theoneprobe.api.IProbeInfoProvider;
import mcjty.theoneprobe.api.ProbeMode;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import dallelin.platforms.client.misc.TextureInfoHelper;
import dallelin.platforms.common.tileentity.TileEntityPlatformBase;

public class OneProbeDataProvider implements IProbeInfoProvider
{
	/**
	 * One shared instance, since the provider keeps no per-call state.
	 */
	static final OneProbeDataProvider INSTANCE = new OneProbeDataProvider();
	private static final ResourceLocation INFO_PROVIDER_ID = new ResourceLocation("platforms", "default");

	@Override
	public ResourceLocation getID()
	{
		return INFO_PROVIDER_ID;
	}

	@Override
	public void addProbeInfo(ProbeMode mode, IProbeInfo probeInfo, Player player, Level world, BlockState blockState, IProbeHitData data)
	{
		// The block entity at the probed position may be null or of another type.
		BlockEntity tile = world.m_7702_(data.getPos());

		// The pattern check skips null and non-platform entities, and each entry from getHUD
		// becomes one probe text line.
		if (tile instanceof TileEntityPlatformBase platform)
			TextureInfoHelper.getHUD(platform, !player.m_6144_()).forEach(probeInfo::text);
	}
}
