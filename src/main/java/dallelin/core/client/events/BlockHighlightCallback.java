package dallelin.core.client.events;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_4587;

/**
 * Fired while the client draws the outline of the block the player looks at; a listener that
 * returns false stops the vanilla outline.
 */
@Environment(EnvType.CLIENT)
public interface BlockHighlightCallback
{
	Event<BlockHighlightCallback> EVENT = EventFactory.createArrayBacked(BlockHighlightCallback.class, listeners -> (matrices, client, hit) ->
	{
		boolean outline = true;
		for (BlockHighlightCallback listener : listeners) outline &= listener.onBlockHighlight(matrices, client, hit);
		return outline;
	});

	boolean onBlockHighlight(class_4587 matrices, class_310 client, class_3965 hit);
}
