/*
 * Stand-in for the host's part of a Fabric start (what Fabric Loader's hooks do inside the
 * game): bootstraps the game, calls the mods' "main" and "client" entrypoints and Jade's plugin
 * loading, starts the integrated server and lets one player join. It then hands the running game
 * to a caller, which can act as that player: hold an item, sneak, turn, right-click or break a
 * block, pick a block, press a key in a screen, and let the game tick.
 */
package net.fabricmc.loader.impl.game;

import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2966;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3218;
import net.minecraft.class_3244;
import net.minecraft.class_3965;
import net.minecraft.class_4587;
import net.minecraft.class_634;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.loader.impl.FabricLoaderImpl;

import snownee.jade.Jade;

public final class Game
{
	private static Game instance;

	public final MinecraftServer server;
	public final class_3218 serverWorld;
	public final class_3222 serverPlayer;
	public final class_310 client;
	public final class_638 clientWorld;
	public final class_746 clientPlayer;

	private Game()
	{
		class_2966.method_12851();
		FabricLoaderImpl.INSTANCE.invokeEntrypoints("main", ModInitializer.class, ModInitializer::onInitialize);
		client = new class_310();
		FabricLoaderImpl.INSTANCE.invokeEntrypoints("client", ClientModInitializer.class, ClientModInitializer::onInitializeClient);
		Jade.loadPlugins();
		client.modelLoader.loadAll();

		server = new MinecraftServer();
		serverWorld = server.method_30002();
		UUID uuid = UUID.nameUUIDFromBytes("Player".getBytes());
		serverPlayer = new class_3222(server, serverWorld, uuid);
		clientWorld = new class_638();
		clientPlayer = new class_746(client, clientWorld, uuid);
		class_634 clientConnection = new class_634(client);
		class_3244 serverConnection = new class_3244(server, serverPlayer, clientConnection);
		clientConnection.connect(serverConnection);
		server.getPlayers().add(serverPlayer);
		client.connect(clientConnection, clientPlayer, clientWorld);
		ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(clientConnection, ClientPlayNetworking::send, client);
	}

	/** The running game, started on the first call. */
	public static synchronized Game start()
	{
		if (instance == null) instance = new Game();
		return instance;
	}

	/** The player holds the stack in the main hand (the server's copy; the client's follows). */
	public void hold(class_1799 stack)
	{
		serverPlayer.method_6122(class_1268.field_5808, stack);
		serverPlayer.field_13987.syncInventory();
	}

	public void sneak(boolean sneaking)
	{
		serverPlayer.method_5660(sneaking);
		clientPlayer.method_5660(sneaking);
	}

	/** Turns the player to look horizontally towards the direction. */
	public void face(class_2350 direction)
	{
		float yaw = direction.method_10161() * 90F;
		serverPlayer.method_36456(yaw);
		clientPlayer.method_36456(yaw);
	}

	/** Survival (false) or creative (true). */
	public void creative(boolean creative)
	{
		serverPlayer.method_31549().field_7477 = creative;
		clientPlayer.method_31549().field_7477 = creative;
	}

	/** Right-clicks the side of the block with the main hand; the hand swings on SUCCESS. */
	public class_1269 use(class_2338 pos, class_2350 side)
	{
		class_243 hit = new class_243(pos.method_10263() + 0.5D + side.method_10148() * 0.5D, pos.method_10264() + 0.5D + side.method_10164() * 0.5D, pos.method_10260() + 0.5D + side.method_10165() * 0.5D);
		class_1269 result = client.field_1761.method_2896(clientPlayer, class_1268.field_5808, new class_3965(hit, side, pos, false));
		if (result == class_1269.field_5812) clientPlayer.method_6104(class_1268.field_5808);
		return result;
	}

	/** The player breaks the block on the server. */
	public boolean breakBlock(class_2338 pos)
	{
		boolean[] broken = new boolean[1];
		server.execute(() -> broken[0] = serverPlayer.field_13974.method_14266(pos));
		serverPlayer.field_13987.syncInventory();
		return broken[0];
	}

	/** The client's pick-block stack for the block. */
	public class_1799 pick(class_2338 pos)
	{
		class_2680 state = clientWorld.method_8320(pos);
		return state.method_26204().method_9574(clientWorld, pos, state);
	}

	/** Presses a key in the open screen. */
	public boolean press(int key)
	{
		return client.field_1755 != null && client.field_1755.method_25404(key, 0, 0);
	}

	/** The player looks at the side of the block, and the client draws a frame. */
	public void lookAt(class_2338 pos, class_2350 side)
	{
		client.field_1765 = new class_3965(new class_243(pos.method_10263() + 0.5D, pos.method_10264() + 0.5D, pos.method_10260() + 0.5D), side, pos, false);
		client.field_1769.method_22710(new class_4587());
	}

	/** The player moves for the ticks with the input (forward speed, jumping), on the client and, as it hears of it, on the server. */
	public void walk(float forward, boolean jumping, int ticks)
	{
		for (net.minecraft.class_1657 player : new net.minecraft.class_1657[] { clientPlayer, serverPlayer })
		{
			player.field_6250 = forward;
			player.method_6100(jumping);
			for (int i = 0; i < ticks; i++) player.method_5773();
			player.field_6250 = 0F;
			player.method_6100(false);
		}
	}

	/** One server tick. */
	public void tick()
	{
		server.method_3748();
		serverPlayer.field_13987.syncInventory();
	}
}
