/*
 * Stand-in for Minecraft 1.19.3 MinecraftClient (class_310): the client with its world, player,
 * screen and connection. Nothing is drawn; it runs on the caller's thread, so execute runs the
 * task at once.
 */
package net.minecraft;

import java.util.concurrent.Executor;

public class class_310 implements Executor
{
	private static class_310 instance;
	/** player */
	public class_746 field_1724;
	/** world */
	public class_638 field_1687;
	/** currentScreen */
	public class_437 field_1755;
	/** interactionManager */
	public class_636 field_1761;
	/** mouse */
	public final class_312 field_1729 = new class_312();
	/** textRenderer */
	public final class_327 field_1772 = new class_327();
	private final class_918 itemRenderer = new class_918();
	private final class_776 blockRenderManager = new class_776();
	/** crosshairTarget: what the player looks at */
	public class_239 field_1765;
	private class_634 networkHandler;
	/** worldRenderer */
	public final class_761 field_1769 = new class_761(this);
	/** The models loaded at start. */
	public final class_1088 modelLoader = new class_1088();

	public class_310() { instance = this; }

	/** getInstance: null before the client is made */
	public static class_310 method_1551() { return instance; }

	@Override
	public void execute(Runnable task) { task.run(); }

	/** getItemRenderer */
	public class_918 method_1480() { return itemRenderer; }

	/** getBlockRenderManager */
	public class_776 method_1541() { return blockRenderManager; }

	/** getNetworkHandler: null while not connected */
	public class_634 method_1562() { return networkHandler; }

	/** The client joined a server through this connection. */
	public void connect(class_634 handler, class_746 player, class_638 world)
	{
		this.networkHandler = handler;
		this.field_1724 = player;
		this.field_1687 = world;
		this.field_1761 = new class_636(this, handler);
	}

	/** setScreen: a screen is sized to a 427 by 240 scaled window */
	public void method_1507(class_437 screen)
	{
		if (field_1755 != null) field_1755.method_25432();
		field_1755 = screen;
		if (screen != null) screen.method_25423(this, 427, 240);
	}
}
