/*
 * Stand-in for Minecraft 1.19.3 ClientPlayNetworkHandler (class_634): the client end of the
 * connection; it applies what the server sends.
 */
package net.minecraft;

import java.util.function.Consumer;

public class class_634 implements class_2602
{
	private final class_310 client;
	private class_3244 server;

	public class_634(class_310 client) { this.client = client; }

	/** Connects to the server end. */
	public void connect(class_3244 server) { this.server = server; }

	/** The server end of this connection. */
	public class_3244 serverHandler() { return server; }

	class_746 player() { return client.field_1724; }

	@Override
	public void method_11136(class_2626 packet) { client.field_1687.method_8652(packet.pos, packet.state, 0); }

	@Override
	public void method_11094(class_2622 packet)
	{
		class_2586 blockEntity = client.field_1687.method_8321(packet.pos);
		if (blockEntity != null) blockEntity.method_11014(packet.nbt.method_10553());
	}

	/** onOpenScreen: makes the client's screen handler from the server's opening data and opens its screen */
	void onOpenScreen(int syncId, class_3917<?> type, class_2561 title, class_2540 buf)
	{
		class_1703 handler = type.createClient(syncId, client.field_1724.method_31548(), buf);
		if (handler == null) return;
		client.field_1724.field_7512 = handler;
		class_3929.method_17541(type, client, handler, title);
	}

	/** onScreenHandlerSlotUpdate and onScreenHandlerPropertyUpdate */
	void onScreenHandlerUpdate(int syncId, Consumer<class_1703> update)
	{
		class_1703 handler = client.field_1724.field_7512;
		if (handler != null && handler.field_7763 == syncId) update.accept(handler);
	}
}
