/*
 * Stand-in for Minecraft 1.19.3 ServerPlayerInteractionManager (class_3225): right-clicks and
 * block breaking on the server. Fabric API's UseBlockCallback is asked first, as its hook does.
 */
package net.minecraft;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;

public class class_3225
{
	private final class_3222 player;

	public class_3225(class_3222 player) { this.player = player; }

	/** interactBlock */
	public class_1269 method_14262(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand, class_3965 hit)
	{
		class_1269 result = UseBlockCallback.EVENT.invoker().interact(player, world, hand, hit);
		if (result != class_1269.field_5811) return result;
		return interact(player, world, stack, hand, hit);
	}

	/** The game's own handling of a right-click, shared by the client's prediction. */
	static class_1269 interact(class_1657 player, class_1937 world, class_1799 stack, class_1268 hand, class_3965 hit)
	{
		class_2680 state = world.method_8320(hit.method_17777());
		boolean holding = !player.method_5998(class_1268.field_5808).method_7960() || !player.method_5998(class_1268.field_5810).method_7960();
		if (!(player.method_5715() && holding))
		{
			class_1269 result = state.method_26174(world, player, hand, hit);
			if (result.method_23665()) return result;
		}
		if (!stack.method_7960()) return stack.method_7909().method_7884(new class_1838(player, hand, hit));
		return class_1269.field_5811;
	}

	/** tryBreakBlock */
	public boolean method_14266(class_2338 pos)
	{
		class_3218 world = player.method_14220();
		class_2680 state = world.method_8320(pos);
		class_2586 blockEntity = world.method_8321(pos);
		state.method_26204().method_9576(world, pos, state, player);
		boolean removed = world.method_8650(pos, false);
		if (removed && !player.method_7337()) state.method_26204().method_9556(world, player, pos, state, blockEntity, player.method_5998(class_1268.field_5808).method_7972());
		return removed;
	}
}
