/*
 * Sets up the client side at startup. It runs the registrations collected by a shared
 * RegistryHelperClient for the "platforms" namespace and registers a model resource provider. It
 * binds GuiPlatFormer's constructor to the PLATFORMER container type, re-syncs the configuration
 * whenever the player joins a game, and routes block highlight events to PlacementOverlay.
 * colorize and addItemPredicate feed that same helper.
 */
package dallelin.platforms.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.model.ModelLoadingRegistry;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.minecraft.class_1792;
import net.minecraft.class_3929;

import dallelin.core.client.ItemModelPredicateProvider;
import dallelin.core.client.RegistryHelperClient;
import dallelin.core.client.events.BlockHighlightCallback;
import dallelin.core.common.IColored;
import dallelin.platforms.Configuration;
import dallelin.platforms.Roster;
import dallelin.platforms.client.gui.GuiPlatFormer;
import dallelin.platforms.client.misc.PlacementOverlay;
import dallelin.platforms.client.model.ModelProvider;

@Environment(EnvType.CLIENT)
public class PlatformsClient implements ClientModInitializer
{
	static RegistryHelperClient helper = new RegistryHelperClient("platforms");

	@Override @SuppressWarnings("deprecation")
	public void onInitializeClient()
	{
		helper.doRegistration();
		// The helper is discarded once registration is done, so colorize and addItemPredicate only
		// work before onInitializeClient runs; called afterwards, they throw NullPointerException.
		helper = null;

		ModelLoadingRegistry.INSTANCE.registerResourceProvider(rm -> new ModelProvider());

		class_3929.method_17542(Roster.Containers.PLATFORMER,  GuiPlatFormer::new);

		// Sync config file on game join
		ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> Configuration.sync());

		// Block highlight event listener
		BlockHighlightCallback.EVENT.register(PlacementOverlay::drawBlockHighlightEvent);
	}

	public static <T extends IColored> void colorize(T object)
	{
		helper.colorize(object);
	}

	public static void addItemPredicate(class_1792 item, String id, ItemModelPredicateProvider provider)
	{
		helper.add(item, id, provider);
	}
}
