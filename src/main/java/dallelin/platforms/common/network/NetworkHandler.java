/*
 * Binds each packet class to a channel named under the mod id. On the server, a channel's receiver
 * decodes the packet, then runs it on the server thread. On the client, sendToServer finds the
 * channel by the packet's class and encodes the packet into a new buffer. initialise must run
 * before any send, or the lookup finds nothing and sendToServer throws.
 */
package dallelin.platforms.common.network;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;

import dallelin.core.common.network.PacketBase;
import dallelin.core.common.network.PacketPlayerConfig;
import dallelin.platforms.Platforms;

/**
 * The mod's client-to-server packets, each on its own channel; the server handles them on its
 * thread.
 */
public class NetworkHandler
{
	/**
	 * Keyed by the exact runtime class, so a subclass of a registered packet is not found.
	 */
	private static final Map<Class<?>, Channel<?>> CHANNELS = new HashMap<>();

	/**
	 * Only the writer is kept here; the reader lives in the server receiver's closure.
	 */
	private record Channel<P extends PacketBase>(class_2960 id, BiConsumer<P, class_2540> writer) {}

	public static void initialise()
	{
		register("player_config", PacketPlayerConfig.class, PacketPlayerConfig::writeData, PacketPlayerConfig::readData);
		register("platform_select", PacketPlatformSelect.class, PacketPlatformSelect::writeData, PacketPlatformSelect::readData);
		register("wrench_edit", PacketWrenchEdit.class, PacketWrenchEdit::writeData, PacketWrenchEdit::readData);
	}

	private static <P extends PacketBase> void register(String name, Class<P> type, BiConsumer<P, class_2540> writer, Function<class_2540, P> reader)
	{
		class_2960 id = new class_2960(Platforms.MOD_ID, name);
		CHANNELS.put(type, new Channel<>(id, writer));
		ServerPlayNetworking.registerGlobalReceiver(id, (server, player, handler, buf, sender) ->
		{
			// The buffer is decoded here on the receiving thread; only the finished packet is
			// passed to the server thread.
			P packet = reader.apply(buf);
			server.execute(() -> packet.handleServerSide(player));
		});
	}

	/** Throws when the packet's type is not registered or the client is not connected. */
	@SuppressWarnings("unchecked")
	public static <P extends PacketBase> void sendToServer(P packet)
	{
		// The cast holds because register stores each channel under its own packet class.
		Channel<P> channel = (Channel<P>) CHANNELS.get(packet.getClass());
		if (channel == null) throw new IllegalStateException("Unregistered packet " + packet.getClass().getName());
		class_2540 buf = PacketByteBufs.create();
		channel.writer().accept(packet, buf);
		ClientPlayNetworking.send(channel.id(), buf);
	}
}
