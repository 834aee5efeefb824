/*
 * Stand-in for Minecraft 1.19.3 ServerPlayerEntity (class_3222).
 */
package net.minecraft;

import java.util.OptionalInt;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;

public class class_3222 extends class_1657
{
	public final MinecraftServer field_13995;
	/** networkHandler */
	public class_3244 field_13987;
	/** interactionManager */
	public final class_3225 field_13974 = new class_3225(this);
	private int syncId;

	public class_3222(MinecraftServer server, class_3218 world, UUID uuid)
	{
		super(world, uuid);
		this.field_13995 = server;
	}

	/** getWorld */
	public class_3218 method_14220() { return (class_3218) field_6002; }

	@Override
	public OptionalInt method_17355(class_3908 factory)
	{
		syncId = syncId % 100 + 1;
		class_1703 handler = factory.createMenu(syncId, method_31548(), this);
		if (handler == null) return OptionalInt.empty();
		class_2540 buf = PacketByteBufs.create();
		if (factory instanceof ExtendedScreenHandlerFactory extended) extended.writeScreenOpeningData(this, buf);
		// Replaces the open handler without closing it, unlike the game.
		this.field_7512 = handler;
		handler.owner = this;
		field_13987.openScreen(handler, factory.method_5476(), buf);
		return OptionalInt.of(syncId);
	}

	/** closeHandledScreen */
	public void method_7346()
	{
		if (field_7512 != null) field_7512.method_7595(this);
		// The game falls back to the player's inventory handler instead of null.
		field_7512 = null;
	}
}
