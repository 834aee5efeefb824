/*
 * Stand-in for Minecraft 1.19.3 MinecraftServer (unobfuscated in intermediary): the integrated
 * server with one world and its players. It runs on the caller's thread, so execute runs the
 * task at once.
 */
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class MinecraftServer implements Executor
{
	private final class_3218 world = new class_3218(this);
	private final List<class_3222> players = new ArrayList<>();

	/** Runs the task at once; the block changes it made then go to the clients, as at the end of the game's tick. */
	@Override
	public void execute(Runnable task)
	{
		task.run();
		world.sendPendingChanges();
	}

	/** getOverworld */
	public class_3218 method_30002() { return world; }

	/** The players on the server. */
	public List<class_3222> getPlayers() { return players; }

	/** tick: every world's tick */
	public void method_3748() { world.tick(); }
}
