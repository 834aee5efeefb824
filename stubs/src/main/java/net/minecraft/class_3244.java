/*
 * Stand-in for Minecraft 1.19.3 ServerPlayNetworkHandler (class_3244): one player's connection on
 * the server side. Packets to the client are handed to its ClientPlayNetworkHandler; what the
 * client sends arrives here.
 */
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3244
{
	public final class_3222 field_14140;
	private final MinecraftServer server;
	private final class_634 client;

	public class_3244(MinecraftServer server, class_3222 player, class_634 client)
	{
		this.server = server;
		this.field_14140 = player;
		this.client = client;
		player.field_13987 = this;
	}

	/** The client end of this connection. */
	public class_634 getClientHandler() { return client; }

	/** sendPacket */
	public void method_14364(class_2596<class_2602> packet) { packet.method_11054(client); }

	/** The server opened a screen handler: the client opens its copy. */
	void openScreen(class_1703 handler, class_2561 title, class_2540 buf) { client.onOpenScreen(handler.field_7763, handler.method_17358(), title, buf.copy()); }

	/** onPlayerInteractBlock */
	public void onInteractBlock(class_1268 hand, class_3965 hit)
	{
		server.execute(() -> field_14140.field_13974.method_14262(field_14140, field_14140.method_14220(), field_14140.method_5998(hand), hand, hit));
		syncInventory();
	}

	/** onClickButton */
	public void onButtonClick(int syncId, int id)
	{
		server.execute(() ->
		{
			class_1703 handler = field_14140.field_7512;
			if (handler != null && handler.field_7763 == syncId && handler.method_7604(field_14140, id)) handler.method_7623();
		});
	}

	/** onClickSlot */
	public void onClickSlot(int syncId, int slot, int button, class_1713 action)
	{
		server.execute(() ->
		{
			class_1703 handler = field_14140.field_7512;
			if (handler != null && handler.field_7763 == syncId) handler.method_7593(slot, button, action, field_14140);
			if (handler != null) handler.method_7623();
		});
		syncInventory();
	}

	/** onCloseHandledScreen */
	public void onCloseScreen() { field_14140.method_7346(); }

	/** The player's inventory screen handler's slot updates: the client's copy of the inventory follows the server's. */
	public void syncInventory()
	{
		class_1661 from = field_14140.method_31548(), to = client.player().method_31548();
		for (int slot = 0; slot < from.method_5439(); slot++) to.method_5447(slot, from.method_5438(slot).method_7972());
		to.field_7545 = from.field_7545;
	}
}
