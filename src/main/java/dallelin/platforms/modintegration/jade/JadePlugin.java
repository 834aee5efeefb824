/*
 * Hooks the platform blocks into Jade's block tooltips on the client. The client registration
 * attaches one shared ComponentProvider to BlockPlatformBase and asks Jade to use the picked
 * result for the platform block of each EnumPlatformType. When the tooltip is built, the provider
 * reads the block entity and adds the lines from TextureInfoHelper.getHUD.
 */
package dallelin.platforms.modintegration.jade;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;
import net.minecraft.class_2586;
import net.minecraft.class_2960;
import net.minecraft.class_310;

import dallelin.platforms.Values;
import dallelin.platforms.client.misc.TextureInfoHelper;
import dallelin.platforms.common.block.BlockPlatformBase;
import dallelin.platforms.common.misc.EnumPlatformType;
import dallelin.platforms.common.tileentity.TileEntityPlatformBase;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaCommonRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;
import snownee.jade.api.config.IPluginConfig;

@WailaPlugin
@SuppressWarnings("unused")
public class JadePlugin implements IWailaPlugin
{
	/**
	 * Nothing needs server-side data, so common registration stays empty.
	 */
	@Override
	public void register(IWailaCommonRegistration registration) {}

	@Override
	public void registerClient(IWailaClientRegistration registration)
	{
		registration.registerBlockComponent(ComponentProvider.INSTANCE, BlockPlatformBase.class);
		// Loops over every EnumPlatformType value, so a newly added type is covered without
		// editing this method.
		for (EnumPlatformType type : EnumPlatformType.values()) registration.usePickedResult(Values.getPlatform(type));
	}

	@Environment(EnvType.CLIENT)
	public static class ComponentProvider implements IBlockComponentProvider
	{
		final static ComponentProvider INSTANCE = new ComponentProvider();
		/**
		 * Jade identifies this provider by the id "platforms:hud", which getUid returns.
		 */
		private static final class_2960 INFO_PROVIDER_ID = new class_2960("platforms", "hud");

		@Override
		public void appendTooltip(ITooltip tooltip, BlockAccessor accessor, IPluginConfig config)
		{
			class_2586 tile = accessor.getBlockEntity();

			// Any other block entity, or none at all, adds no lines.
			if (tile instanceof TileEntityPlatformBase platform)
			{
				class_1657 player = class_310.method_1551().field_1724;
				// The flag is false only when a local player exists and its method_5715 returns
				// true; with no player it is true.
				tooltip.addAll(TextureInfoHelper.getHUD(platform, player == null || !player.method_5715()));
			}
		}

		@Override
		public class_2960 getUid() { return INFO_PROVIDER_ID; }
	}
}
