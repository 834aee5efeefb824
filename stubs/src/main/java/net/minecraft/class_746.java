/*
 * Stand-in for Minecraft 1.19.3 ClientPlayerEntity (class_746).
 */
package net.minecraft;

import java.util.UUID;

public class class_746 extends class_1657
{
	private final class_310 client;

	public class_746(class_310 client, class_638 world, UUID uuid)
	{
		super(world, uuid);
		this.client = client;
	}

	/** closeHandledScreen: tells the server and closes the screen */
	public void method_3137()
	{
		if (field_7512 != null) client.method_1562().serverHandler().onCloseScreen();
		field_7512 = null;
		client.method_1507(null);
	}
}
