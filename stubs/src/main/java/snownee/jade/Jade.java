/*
 * Stand-in for Jade's Fabric loader and HUD: loads the "jade" entrypoints, keeps their client
 * registrations, and builds the HUD lines for the block a player looks at: the name of the block
 * (or of its pick stack, for blocks registered with usePickedResult), then each matching
 * provider's lines.
 */
package snownee.jade;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

import net.fabricmc.loader.api.FabricLoader;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaCommonRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.config.IPluginConfig;

public final class Jade
{
	/** Each provider with the block class it serves. */
	public static final Map<IBlockComponentProvider, Class<? extends class_2248>> BLOCK_PROVIDERS = new LinkedHashMap<>();
	public static final Set<class_2248> PICKED_RESULT = new LinkedHashSet<>();

	/** Called by the client at start, as Jade's client initializer. */
	public static void loadPlugins()
	{
		IWailaClientRegistration client = new IWailaClientRegistration()
		{
			@Override
			public void registerBlockComponent(IBlockComponentProvider provider, Class<? extends class_2248> blockClass) { BLOCK_PROVIDERS.put(provider, blockClass); }

			@Override
			public void usePickedResult(class_2248 block) { PICKED_RESULT.add(block); }
		};
		IWailaCommonRegistration common = new IWailaCommonRegistration() {};
		for (IWailaPlugin plugin : FabricLoader.getInstance().getEntrypoints("jade", IWailaPlugin.class))
		{
			plugin.register(common);
			plugin.registerClient(client);
		}
	}

	/** The HUD lines for the block at the position in the player's world. */
	public static List<class_2561> tooltip(class_1657 player, class_2338 pos)
	{
		class_1937 world = player.field_6002;
		class_2680 state = world.method_8320(pos);
		class_2586 blockEntity = world.method_8321(pos);
		class_1799 picked = state.method_26204().method_9574(world, pos, state);
		BlockAccessor accessor = new BlockAccessor()
		{
			public class_1657 getPlayer() { return player; }
			public class_1937 getLevel() { return world; }
			public class_2338 getPosition() { return pos; }
			public class_2680 getBlockState() { return state; }
			public class_2586 getBlockEntity() { return blockEntity; }
			public class_1799 getPickedResult() { return picked; }
		};
		List<class_2561> lines = new ArrayList<>();
		lines.add(PICKED_RESULT.contains(state.method_26204()) ? picked.method_7964() : class_2561.method_43471(state.method_26204().method_9539()));
		IPluginConfig config = new IPluginConfig() {};
		BLOCK_PROVIDERS.forEach((provider, blockClass) -> { if (blockClass.isInstance(state.method_26204())) provider.appendTooltip(lines::add, accessor, config); });
		return lines;
	}
}
