/*
 * Places platforms through the player's use action on fresh stone and checks the result on server
 * and client. It covers block and facing, the textures the tile keeps, pick and drop stacks, rails
 * added to ramps and floors, and the pure state and item conversions. place() puts stone at y 60,
 * uses its top and returns the block above; dropped() looks among server entities for a class_1542
 * whose stack equals the given one. Each test that places sets survival and no sneak, since GAME
 * is shared, and uses its own x.
 */
package dallelin.platforms.common.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.fabricmc.loader.impl.game.Game;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2680;

import dallelin.platforms.Roster;
import dallelin.platforms.common.item.ItemBlockPlatform;
import dallelin.platforms.common.misc.EnumPlatformType;
import dallelin.platforms.common.misc.EnumSubType;
import dallelin.platforms.common.tileentity.TileEntityPlatformBase;
import dallelin.platforms.common.tileentity.TileEntityPlatformRailing;

class PlatformsTest
{
	static final Game GAME = Game.start();

	/** Places the item on top of a stone block at the position's floor and returns where it went. */
	static class_2338 place(class_1799 stack, int x, int z)
	{
		class_2338 ground = new class_2338(x, 60, z);
		GAME.serverWorld.method_8652(ground, class_2246.field_10340.method_9564(), 3);
		GAME.tick();
		GAME.hold(stack);
		GAME.use(ground, class_2350.field_11036);
		return ground.method_10084();
	}

	static class_1799 stack(EnumPlatformType type, net.minecraft.class_2248 frame, net.minecraft.class_2248 cover)
	{
		return ItemBlockPlatform.createStack(type, new class_1799(frame), new class_1799(cover));
	}

	@Test
	void placedPlatformsKeepTheirTexturesOnBothSidesAndGiveThemBack()
	{
		GAME.creative(false);
		GAME.sneak(false);
		GAME.face(class_2350.field_11034);
		class_1799 flat = stack(EnumPlatformType.FLAT, class_2246.field_10340, class_2246.field_10161);
		// The stack handed to place comes from method_7972, so the local flat stack survives to
		// compare with the pick and drop results.
		class_2338 pos = place(flat.method_7972(), 100, 0);

		class_2680 state = GAME.serverWorld.method_8320(pos);
		assertTrue(state.method_27852(Roster.Blocks.FLAT));
		// The placed flat faces the direction the player faced.
		assertEquals(class_2350.field_11034, state.method_11654(BlockPlatformBase.FACING));
		assertEquals(state, GAME.clientWorld.method_8320(pos));
		for (TileEntityPlatformBase tile : List.of((TileEntityPlatformBase) GAME.serverWorld.method_8321(pos), (TileEntityPlatformBase) GAME.clientWorld.method_8321(pos)))
		{
			assertTrue(tile.getFrameTextureBlock().method_31574(class_2246.field_10340.method_8389()));
			assertTrue(tile.getCoverTextureBlock().method_31574(class_2246.field_10161.method_8389()));
		}
		// Picking gives back a stack equal to the one placed, textures included.
		assertTrue(class_1799.method_7973(flat, GAME.pick(pos)));

		GAME.breakBlock(pos);
		assertTrue(GAME.serverWorld.method_8320(pos).method_26215());
		// Breaking in survival drops an item stack equal to the original.
		assertTrue(GAME.serverWorld.getEntities().stream().anyMatch(e -> e instanceof class_1542 item && class_1799.method_7973(flat, item.method_6983())));
	}

	@Test
	void aRailOnARampAddsALinkedBlockThatGoesWithTheRamp()
	{
		GAME.creative(false);
		GAME.sneak(false);
		class_1799 ramp = stack(EnumPlatformType.RAMP, class_2246.field_10085, class_2246.field_9975);
		ItemBlockPlatform.setSubType(ramp, EnumSubType.OUTSIDE);
		class_2338 pos = place(ramp, 110, 0);
		// The item's OUTSIDE subtype carries over into the block state.
		assertEquals(EnumSubType.OUTSIDE, BlockPlatformBase.getPlatformSubType(GAME.serverWorld.method_8320(pos)));

		GAME.hold(stack(EnumPlatformType.RAIL, class_2246.field_10340, class_2246.field_10340));
		GAME.use(pos, class_2350.field_11036);
		TileEntityPlatformBase tile = (TileEntityPlatformBase) GAME.clientWorld.method_8321(pos);
		assertEquals(EnumPlatformType.RAIL, tile.getRailType());
		assertTrue(tile.getRailCoverTextureBlock().method_31574(class_2246.field_10340.method_8389()));
		// The rail stack is used up on the ramp in survival.
		assertTrue(GAME.serverPlayer.method_31548().method_7391().method_7960());
		class_2338 above = pos.method_10084();
		assertTrue(GAME.clientWorld.method_8320(above).method_27852(Roster.Blocks.RAIL));
		// The block above is the rail, tied back to the ramp by its linked flag.
		assertTrue(((TileEntityPlatformRailing) GAME.serverWorld.method_8321(above)).isLinkedToRamp());

		GAME.breakBlock(pos);
		assertTrue(GAME.clientWorld.method_8320(pos).method_26215());
		assertTrue(GAME.clientWorld.method_8320(above).method_26215());
		// Breaking the ramp clears both blocks and drops both stacks.
		assertTrue(dropped(stack(EnumPlatformType.RAMP, class_2246.field_10085, class_2246.field_9975)) && dropped(stack(EnumPlatformType.RAIL, class_2246.field_10340, class_2246.field_10340)));
	}

	@Test
	void breakingTheLinkedRiseTakesItsRailOffTheFloor()
	{
		GAME.creative(false);
		GAME.sneak(false);
		class_2338 pos = place(stack(EnumPlatformType.FLOOR, class_2246.field_10340, class_2246.field_10161), 140, 0);
		class_1799 rise = stack(EnumPlatformType.RISE, class_2246.field_10085, class_2246.field_9975);
		GAME.hold(rise.method_7972());
		GAME.use(pos, class_2350.field_11036);
		// Clearing entities makes the later dropped(rise) see only drops from this break.
		GAME.serverWorld.getEntities().clear();

		GAME.breakBlock(pos.method_10084());
		// Breaking the linked rise above clears the floor's rail and drops the rise stack.
		assertTrue(!((TileEntityPlatformBase) GAME.serverWorld.method_8321(pos)).hasRail() && dropped(rise));
	}

	static boolean dropped(class_1799 stack)
	{
		return GAME.serverWorld.getEntities().stream().anyMatch(e -> e instanceof class_1542 item && class_1799.method_7973(stack, item.method_6983()));
	}

	@Test
	void stateAndItemRulesRoundTrip()
	{
		class_2680 ramp = Roster.Blocks.RAMP.method_9564();
		assertEquals(EnumSubType.LEFT, BlockPlatformBase.getPlatformSubType(BlockPlatformBase.getStateWithPlatformSubType(ramp, EnumSubType.LEFT)));
		// A ramp is an incline: it has no edge.
		org.junit.jupiter.api.Assertions.assertThrows(IllegalArgumentException.class, () -> BlockPlatformBase.getStateWithPlatformSubType(ramp, EnumSubType.EDGE));
		// A non-platform state gives null rather than throwing.
		assertNull(BlockPlatformBase.getPlatformSubType(class_2246.field_10340.method_9564()));
		for (EnumPlatformType type : EnumPlatformType.values())
		{
			assertEquals(type, EnumPlatformType.byIndex(type.ordinal()));
			assertEquals(type, EnumPlatformType.LOOKUP.get(type.method_15434()));
			// Every type's index and name lookups round-trip, and every type has at least one
			// allowed subtype.
			assertTrue(!dallelin.platforms.Values.getPlatform(type).getAllowedValues().isEmpty());
		}
		for (EnumSubType sub : EnumSubType.values()) assertEquals(sub, EnumSubType.byIndex(sub.ordinal()));
		assertEquals(EnumSubType.EDGE_NE, EnumSubType.WALKWAY_LOOKUP.get("edge_ne"));
		// WALKWAY_LOOKUP is keyed by lowercase names; a plain right is not among them.
		assertTrue(EnumSubType.WALKWAY_LOOKUP.containsKey("outside_w") && !EnumSubType.WALKWAY_LOOKUP.containsKey("right"));

		class_1799 stack = stack(EnumPlatformType.FLOOR, class_2246.field_10085, class_2246.field_10161);
		ItemBlockPlatform.setSubType(stack, EnumSubType.INSIDE_SW);
		// The stack is written into a new class_2487 and rebuilt, so subtype and textures must
		// survive that round trip.
		class_1799 back = class_1799.method_7915(stack.method_7953(new class_2487()));
		assertEquals(EnumSubType.INSIDE_SW, ItemBlockPlatform.getSubType(back));
		assertTrue(ItemBlockPlatform.getFrameTextureStack(back).method_31574(class_2246.field_10085.method_8389()));
		// createStack with a source stack reuses its textures for another type: the floor's iron
		// and oak become a rise.
		assertTrue(class_1799.method_7973(stack(EnumPlatformType.RISE, class_2246.field_10085, class_2246.field_10161), ItemBlockPlatform.createStack(EnumPlatformType.RISE, back)));
		// An untextured platform comes back equal to the creative tab's, still missing its textures.
		assertTrue(class_1799.method_7973(new class_1799(Roster.Items.FLAT), ItemBlockPlatform.createStack(EnumPlatformType.FLAT, class_1799.field_8037, class_1799.field_8037)));
	}
}
