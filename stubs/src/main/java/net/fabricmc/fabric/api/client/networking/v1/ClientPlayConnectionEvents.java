/*
 * Stand-in for Fabric API's ClientPlayConnectionEvents: JOIN fires when the client is in the game.
 */
package net.fabricmc.fabric.api.client.networking.v1;

import net.minecraft.class_310;
import net.minecraft.class_634;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.fabricmc.fabric.api.networking.v1.PacketSender;

public final class ClientPlayConnectionEvents
{
	public static final Event<Join> JOIN = EventFactory.createArrayBacked(Join.class, listeners -> (handler, sender, client) ->
	{
		for (Join listener : listeners) listener.onPlayReady(handler, sender, client);
	});

	@FunctionalInterface
	public interface Join
	{
		void onPlayReady(class_634 handler, PacketSender sender, class_310 client);
	}
}
