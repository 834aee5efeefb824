package dallelin.core.client.events;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_4587;
import net.minecraft.class_4588;

/**
 * Fired while the client draws the outline of the block the player looks at, with the lines
 * vertex consumer and camera position the outline is drawn with; a listener that returns false
 * stops the vanilla outline.
 */
@Environment(EnvType.CLIENT)
public interface BlockHighlightCallback
{
	Event<BlockHighlightCallback> EVENT = EventFactory.createArrayBacked(BlockHighlightCallback.class, listeners -> (matrices, lines, cameraX, cameraY, cameraZ, client, hit) ->
	{
		boolean outline = true;
		for (BlockHighlightCallback listener : listeners) outline &= listener.onBlockHighlight(matrices, lines, cameraX, cameraY, cameraZ, client, hit);
		return outline;
	});

	boolean onBlockHighlight(class_4587 matrices, class_4588 lines, double cameraX, double cameraY, double cameraZ, class_310 client, class_3965 hit);
}
