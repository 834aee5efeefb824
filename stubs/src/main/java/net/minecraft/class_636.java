/*
 * Stand-in for Minecraft 1.19.3 ClientPlayerInteractionManager (class_636). A right-click asks
 * Fabric API's UseBlockCallback first (its hook), predicts the result in the client world, and
 * sends the click to the server.
 */
package net.minecraft;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;

public class class_636
{
	private final class_310 client;
	private final class_634 network;

	public class_636(class_310 client, class_634 network)
	{
		this.client = client;
		this.network = network;
	}

	/** interactBlock */
	public class_1269 method_2896(class_746 player, class_1268 hand, class_3965 hit)
	{
		class_1269 result = UseBlockCallback.EVENT.invoker().interact(player, client.field_1687, hand, hit);
		if (result != class_1269.field_5811)
		{
			if (result == class_1269.field_5812) network.serverHandler().onInteractBlock(hand, hit);
			return result;
		}
		result = class_3225.interact(player, client.field_1687, player.method_5998(hand).method_7972(), hand, hit);
		network.serverHandler().onInteractBlock(hand, hit);
		return result;
	}

	/** clickButton */
	public void method_2900(int syncId, int buttonId) { network.serverHandler().onButtonClick(syncId, buttonId); }

	/** clickSlot */
	public void method_2906(int syncId, int slotId, int button, class_1713 action, class_1657 player) { network.serverHandler().onClickSlot(syncId, slotId, button, action); }
}
