package dallelin.core.client;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.fabricmc.fabric.api.object.builder.v1.client.model.FabricModelPredicateProviderRegistry;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2960;

import dallelin.core.common.IColored;

/**
 * Queues colour providers and item model predicates until doRegistration hands them to the game.
 */
@Environment(EnvType.CLIENT)
public class RegistryHelperClient
{
	private final String modId;
	private final List<Runnable> queue = new ArrayList<>();

	public RegistryHelperClient(String modId)
	{
		this.modId = modId;
	}

	/** A block is tinted in the world and as an item; an item only as an item. */
	public <T extends IColored> void colorize(T object)
	{
		queue.add(() ->
		{
			if (object instanceof class_2248 block)
			{
				ColorProviderRegistry.BLOCK.register((state, world, pos, index) -> object.getColorFor(new IColored.Data(state, world, pos, null), index), block);
				ColorProviderRegistry.ITEM.register((stack, index) -> object.getColorFor(new IColored.Data(null, null, null, stack), index), block);
			}
			else if (object instanceof class_1792 item)
				ColorProviderRegistry.ITEM.register((stack, index) -> object.getColorFor(new IColored.Data(null, null, null, stack), index), item);
		});
	}

	/** The predicate is named modId:id in the item's model overrides. */
	public void add(class_1792 item, String id, ItemModelPredicateProvider provider)
	{
		queue.add(() -> FabricModelPredicateProviderRegistry.register(item, new class_2960(modId, id), provider::call));
	}

	public void doRegistration()
	{
		queue.forEach(Runnable::run);
		queue.clear();
	}
}
