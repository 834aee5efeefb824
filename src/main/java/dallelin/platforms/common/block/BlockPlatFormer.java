/*
 * Runs the PlatFormer machine block. Each placed block gets a TileEntityPlatFormer, and the click
 * and removal handlers look that entity up at the same position: a click hands it to the player on
 * the server, and replacing the block spills its contents.
 */
package dallelin.platforms.common.block;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3614;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

import dallelin.platforms.common.tileentity.TileEntityPlatFormer;

/**
 * The PlatFormer machine; a right-click opens its screen, and breaking it drops what it holds.
 */
public class BlockPlatFormer extends class_2248 implements class_2343
{
	public BlockPlatFormer()
	{
		super(class_4970.class_2251.method_9637(class_3614.field_15953).method_9632(3F));
	}

	@Override
	public class_2586 method_10123(class_2338 pos, class_2680 state)
	{
		return new TileEntityPlatFormer(pos, state);
	}

	@Override
	public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit)
	{
		// Only the server side acts, and only when the entity at pos really is a
		// TileEntityPlatFormer; the client just reports the result.
		if (!world.field_9236 && world.method_8321(pos) instanceof TileEntityPlatFormer tile) player.method_17355(tile);
		return class_1269.method_29236(world.field_9236);
	}

	@Override
	public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved)
	{
		// The same-block check keeps a change between this block's own states from dropping the
		// contents; only a different block spills them.
		if (!state.method_27852(newState.method_26204()) && world.method_8321(pos) instanceof TileEntityPlatFormer tile)
		{
			// Every machine slot is dropped except OUTPUT, whose stack is not spilled.
			for (int slot = 0; slot < tile.method_5439(); slot++)
				if (slot != TileEntityPlatFormer.OUTPUT) class_2248.method_9577(world, pos, tile.method_5438(slot));
		}

		// Runs after the slots have been read, while the entity is still at pos.
		super.method_9536(state, world, pos, newState, moved);
	}
}
