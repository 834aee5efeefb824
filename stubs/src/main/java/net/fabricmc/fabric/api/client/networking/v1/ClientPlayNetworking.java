/*
 * Stand-in for Fabric API's ClientPlayNetworking.
 */
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_634;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;

/**
 * Unlike Fabric API, which sends over the connection, send here passes a copy of the bytes
 * straight to the server receiver, on the calling thread.
 */
public final class ClientPlayNetworking
{
	private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

	public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) { return RECEIVERS.putIfAbsent(channel, handler) == null; }

	/** Sends to the server the client is connected to. */
	public static void send(class_2960 channel, class_2540 buf)
	{
		class_310 client = class_310.method_1551();
		if (client == null || client.method_1562() == null) throw new IllegalStateException("Cannot send packets when not in game!");
		ServerPlayNetworking.receive(client.method_1562().serverHandler(), channel, buf.copy());
	}

	/** A payload from the server arrives at the client. */
	public static void receive(class_634 connection, class_2960 channel, class_2540 buf)
	{
		PlayChannelHandler handler = RECEIVERS.get(channel);
		if (handler == null) throw new IllegalStateException("No client receiver for " + channel);
		handler.receive(class_310.method_1551(), connection, buf, ClientPlayNetworking::send);
	}

	@FunctionalInterface
	public interface PlayChannelHandler
	{
		void receive(class_310 client, class_634 handler, class_2540 buf, PacketSender responseSender);
	}
}
