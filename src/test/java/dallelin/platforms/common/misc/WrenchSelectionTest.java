/*
 * Tests sneak-use with the wrench on platforms in the three selection modes of the client config.
 * In GUI mode a GuiPlatformSelect screen opens, in CYCLE mode the subtype steps in place, and in
 * MIXED mode one or the other happens depending on the block. setUp places the block, sets the
 * mode and calls Configuration.sync, then gives the player the wrench while sneaking. subtype
 * ticks and checks that client and server agree before it returns the server's subtype. The last
 * test sends PacketPlatformSelect straight to the server to see which requests it refuses.
 */
package dallelin.platforms.common.misc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import net.fabricmc.loader.impl.game.Game;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;

import dallelin.platforms.Configuration;
import dallelin.platforms.Configuration.ClientFile.PlatformSelect;
import dallelin.platforms.Platforms;
import dallelin.platforms.Roster;
import dallelin.platforms.client.gui.GuiPlatformSelect;
import dallelin.platforms.common.block.BlockPlatformBase;
import dallelin.platforms.common.network.PacketPlatformSelect;

class WrenchSelectionTest
{
	/**
	 * Shared game, so each test builds at its own x; the reset hook puts back the mode and the
	 * screen.
	 */
	static final Game GAME = Game.start();

	/** A platform of the block at the position, on both sides, and a sneaking player holding the wrench in the mode. */
	static class_2338 setUp(BlockPlatformBase block, int x, PlatformSelect mode)
	{
		class_2338 pos = new class_2338(x, 61, 10);
		GAME.serverPlayer.method_5814(x + 0.5D, 62D, 10.5D);
		GAME.serverWorld.method_8652(pos, block.method_9564(), 3);
		GAME.tick();
		Platforms.CONFIG.CLIENT.selection_mode = mode;
		// Called after every mode change, here and in reset, so the change takes effect.
		Configuration.sync();
		GAME.hold(new class_1799(Roster.Items.WRENCH));
		GAME.sneak(true);
		// Cleared so the later asserts on field_6252 see only what the use itself sets.
		GAME.clientPlayer.field_6252 = false;
		return pos;
	}

	static EnumSubType subtype(class_2338 pos)
	{
		GAME.tick();
		// The test fails here if one tick was not enough for the client to catch up.
		assertEquals(GAME.serverWorld.method_8320(pos), GAME.clientWorld.method_8320(pos));
		return BlockPlatformBase.getPlatformSubType(GAME.serverWorld.method_8320(pos));
	}

	@AfterEach
	void reset()
	{
		GAME.sneak(false);
		GAME.client.method_1507(null);
		Platforms.CONFIG.CLIENT.selection_mode = PlatformSelect.MIXED;
		Configuration.sync();
	}

	@Test
	void theSelectorChangesTheSubtypeOnTheServer()
	{
		class_2338 pos = setUp(Roster.Blocks.FLAT, 200, PlatformSelect.GUI);
		// GUI mode returns field_21466 and leaves field_6252 false; the change is made in the
		// screen.
		assertEquals(class_1269.field_21466, GAME.use(pos, class_2350.field_11036));
		assertTrue(GAME.client.field_1755 instanceof GuiPlatformSelect);
		assertFalse(GAME.clientPlayer.field_6252);

		GAME.press(GLFW.GLFW_KEY_RIGHT);
		GAME.press(GLFW.GLFW_KEY_ENTER);
		// From the flat's starting subtype, one step right is MIDDLE; Enter applies it, closes the
		// screen and sets field_6252.
		assertEquals(EnumSubType.MIDDLE, subtype(pos));
		assertNull(GAME.client.field_1755);
		assertTrue(GAME.clientPlayer.field_6252);
	}

	@Test
	void theSelectorsKeysScrollAndClicks() throws InterruptedException
	{
		class_2338 pos = setUp(Roster.Blocks.RAMP, 210, PlatformSelect.GUI);
		GAME.use(pos, class_2350.field_11036);
		GAME.press(GLFW.GLFW_KEY_LEFT);
		GAME.press(GLFW.GLFW_KEY_DOWN);
		GAME.client.field_1755.method_25401(0, 0, 1);
		GAME.client.field_1755.method_25401(0, 0, -1);
		Thread.sleep(30);
		GAME.client.field_1755.method_25402(0, 0, 1);
		// Back twice from right, forward once: the list wraps to inside.
		assertEquals(EnumSubType.INSIDE, subtype(pos));

		GAME.use(pos, class_2350.field_11036);
		GAME.press(GLFW.GLFW_KEY_UP);
		GAME.press(GLFW.GLFW_KEY_SPACE);
		GAME.press(GLFW.GLFW_KEY_KP_ENTER);
		// The second round leaves INSIDE unchanged and still closes the screen.
		assertEquals(EnumSubType.INSIDE, subtype(pos));
		assertNull(GAME.client.field_1755);
	}

	@Test
	void cycleAndMixedFollowTheModeTheServerKeeps()
	{
		class_2338 ramp = setUp(Roster.Blocks.RAMP, 220, PlatformSelect.CYCLE);
		// CYCLE returns field_5812 and moves the ramp from its starting RIGHT to LEFT at once,
		// with no screen.
		assertEquals(class_1269.field_5812, GAME.use(ramp, class_2350.field_11036));
		assertEquals(EnumSubType.LEFT, subtype(ramp));
		assertNull(GAME.client.field_1755);
		assertTrue(GAME.clientPlayer.field_6252);

		class_2338 flat = setUp(Roster.Blocks.FLAT, 221, PlatformSelect.CYCLE);
		GAME.use(flat, class_2350.field_11036);
		assertEquals(EnumSubType.MIDDLE, subtype(flat));

		// Mixed: the ramp's five subtypes cycle, the flat's many open the selector.
		setUp(Roster.Blocks.RAMP, 220, PlatformSelect.MIXED);
		// Reuses the ramp at x 220, set to OUTSIDE; one cycle step from there gives RIGHT.
		GAME.serverWorld.method_8652(ramp, BlockPlatformBase.getStateWithPlatformSubType(Roster.Blocks.RAMP.method_9564(), EnumSubType.OUTSIDE), 3);
		GAME.tick();
		GAME.use(ramp, class_2350.field_11036);
		assertEquals(EnumSubType.RIGHT, subtype(ramp));
		assertNull(GAME.client.field_1755);
		GAME.use(flat, class_2350.field_11036);
		assertTrue(GAME.client.field_1755 instanceof GuiPlatformSelect);
		// The flat's selector opens, and its subtype stays MIDDLE because nothing was chosen in
		// it.
		assertEquals(EnumSubType.MIDDLE, subtype(flat));
	}

	@Test
	void withoutTheWrenchOrSneakingTheClickPasses()
	{
		class_2338 pos = setUp(Roster.Blocks.RAMP, 230, PlatformSelect.CYCLE);
		GAME.sneak(false);
		// Without sneaking the use passes with field_5811 and the ramp is untouched.
		assertEquals(class_1269.field_5811, GAME.use(pos, class_2350.field_11036));
		GAME.sneak(true);
		GAME.hold(new class_1799(class_2246.field_10340));
		GAME.use(pos, class_2350.field_11036);
		assertEquals(EnumSubType.RIGHT, subtype(pos));
		// While sneaking with stone in hand the ramp keeps RIGHT and the stone goes above it, so
		// the use fell through to the held item.
		assertTrue(GAME.serverWorld.method_8320(pos.method_10084()).method_27852(class_2246.field_10340));
	}

	@Test
	void theSelectPacketSetsOnlyAllowedSubtypesOnPlatforms()
	{
		class_2338 pos = setUp(Roster.Blocks.RAMP, 240, PlatformSelect.GUI);
		new PacketPlatformSelect(EnumSubType.EDGE.ordinal(), pos).handleServerSide(GAME.serverPlayer);
		new PacketPlatformSelect(999, pos).handleServerSide(GAME.serverPlayer);
		// EDGE is not offered for a ramp and 999 is no ordinal, so both are ignored and the ramp
		// stays RIGHT.
		assertEquals(EnumSubType.RIGHT, subtype(pos));
		new PacketPlatformSelect(EnumSubType.MIDDLE.ordinal(), pos).handleServerSide(GAME.serverPlayer);
		assertEquals(EnumSubType.MIDDLE, subtype(pos));
		// Puts the player 8 blocks off along x; the LEFT request from there is refused.
		GAME.serverPlayer.method_5814(pos.method_10263() + 8.5D, 62D, 10.5D);
		new PacketPlatformSelect(EnumSubType.LEFT.ordinal(), pos).handleServerSide(GAME.serverPlayer);
		assertEquals(EnumSubType.MIDDLE, subtype(pos));
		class_2680 stone = class_2246.field_10340.method_9564();
		GAME.serverWorld.method_8652(pos, stone, 3);
		new PacketPlatformSelect(EnumSubType.MIDDLE.ordinal(), pos).handleServerSide(GAME.serverPlayer);
		// Once the block is stone, a valid subtype request leaves it as it is.
		assertEquals(stone, GAME.serverWorld.method_8320(pos));
	}
}
