/*
 * Stand-in for Minecraft 1.19.3 ServerWorld (class_3218): sends block changes and block entity
 * update packets to the players' clients, and ticks its entities and random block ticks.
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937
{
	private final MinecraftServer server;
	/** How many random ticks each placed block gets per world tick (the game uses 3 per chunk section). */
	public int randomTickSpeed = 0;
	private final java.util.Set<class_2338> pending = new java.util.LinkedHashSet<>();

	public class_3218(MinecraftServer server)
	{
		super(false);
		this.server = server;
	}

	/** getServer */
	public MinecraftServer method_8503() { return server; }

	/** Marks the block to be sent; it goes out with the others when the server has finished with what changed it. */
	@Override
	public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) { pending.add(pos); }

	/**
	 * Sends the pending block changes, each with its block entity's update data, as the game does
	 * at the end of the tick: after the packet, click or tick that made them.
	 */
	public void sendPendingChanges()
	{
		List<class_2338> changed = List.copyOf(pending);
		pending.clear();
		for (class_2338 pos : changed)
		{
			class_2586 blockEntity = method_8321(pos);
			for (class_3222 player : server.getPlayers())
			{
				player.field_13987.method_14364(new class_2626(pos, method_8320(pos)));
				if (blockEntity != null && blockEntity.method_38235() != null) player.field_13987.method_14364(blockEntity.method_38235());
			}
		}
	}

	/** setWeather */
	public void method_27910(int clearDuration, int rainDuration, boolean raining, boolean thundering)
	{
		this.raining = raining;
		this.thundering = thundering;
	}

	/** The server's tick of this world. */
	public void tick()
	{
		new ArrayList<>(entities).forEach(class_1297::method_5773);
		for (class_2586 blockEntity : List.copyOf(getBlockEntities())) tickBlockEntity(blockEntity);
		// An open screen handler sends its changes to the client every tick.
		for (class_3222 player : server.getPlayers()) if (player.field_7512 != null) player.field_7512.method_7623();
		sendPendingChanges();
	}

	@SuppressWarnings("unchecked")
	private <T extends class_2586> void tickBlockEntity(T blockEntity)
	{
		class_2680 state = blockEntity.method_11010();
		if (blockEntity.method_11015() || !(state.method_26204() instanceof class_2343 provider)) return;
		class_5558<T> ticker = provider.method_31645(this, state, (class_2591<T>) blockEntity.method_11017());
		if (ticker != null) ticker.tick(this, blockEntity.method_11016(), state, blockEntity);
	}

	/** A random tick for the block at the position, as the world gives at random. */
	public void randomTick(class_2338 pos)
	{
		class_2680 state = method_8320(pos);
		if (state.method_26229()) state.method_26199(this, pos, field_9229);
	}

	/** getPlayers */
	public List<class_3222> method_18456() { return server.getPlayers(); }
}
