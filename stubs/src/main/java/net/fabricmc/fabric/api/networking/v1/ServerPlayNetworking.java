/*
 * Stand-in for Fabric API's ServerPlayNetworking: custom payloads between the integrated server
 * and its client. A payload is the bytes written, read back on the other side.
 */
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

public final class ServerPlayNetworking
{
	private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

	public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) { return RECEIVERS.putIfAbsent(channel, handler) == null; }

	/** A payload from the player's client arrives at the server. */
	public static void receive(class_3244 connection, class_2960 channel, class_2540 buf)
	{
		PlayChannelHandler handler = RECEIVERS.get(channel);
		if (handler == null) throw new IllegalStateException("No server receiver for " + channel);
		class_3222 player = connection.field_14140;
		handler.receive(player.field_13995, player, connection, buf, (id, reply) -> send(player, id, reply));
	}

	public static void send(class_3222 player, class_2960 channel, class_2540 buf) { ClientPlayNetworking.receive(player.field_13987.getClientHandler(), channel, buf.copy()); }

	@FunctionalInterface
	public interface PlayChannelHandler
	{
		void receive(MinecraftServer server, class_3222 player, class_3244 handler, class_2540 buf, PacketSender responseSender);
	}
}
