/*
 * Tests the layered covering on a platform. Sand is added by sneak-use and scraped off with a
 * shovel, or placed as an ordinary block when manual adding is off. Random ticks add and wash away
 * world layers under weather and biome, and walking wears layers down. platform() puts a fresh
 * platform at y 61, z 30 and returns its server tile; covering() ticks and asserts the client tile
 * agrees before returning the server value, so every covering check also covers syncing. reset()
 * restores config, biome, weather and sneak after each test, since GAME is shared.
 */
package dallelin.platforms.common.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import net.fabricmc.loader.impl.game.Game;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1959;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;

import dallelin.platforms.Configuration.CommonFile.Menu_DustCovering;
import dallelin.platforms.Platforms;
import dallelin.platforms.Roster;
import dallelin.platforms.common.misc.EnumCovering;
import dallelin.platforms.common.tileentity.TileEntityPlatformBase;

class CoveringTest
{
	static final Game GAME = Game.start();

	static TileEntityPlatformBase platform(BlockPlatformBase block, int x)
	{
		class_2338 pos = new class_2338(x, 61, 30);
		GAME.serverWorld.method_8652(pos, block.method_9564(), 3);
		GAME.tick();
		return (TileEntityPlatformBase) GAME.serverWorld.method_8321(pos);
	}

	static EnumCovering covering(TileEntityPlatformBase tile)
	{
		GAME.tick();
		// Client and server tiles must report the same covering, or the check fails here.
		assertEquals(tile.getCovering(), ((TileEntityPlatformBase) GAME.clientWorld.method_8321(tile.method_11016())).getCovering());
		return tile.getCovering();
	}

	@AfterEach
	void reset()
	{
		// A fresh Menu_DustCovering brings back every default the tests overwrite field by field.
		Platforms.CONFIG.COMMON.COVERING = new Menu_DustCovering();
		GAME.serverWorld.biome = new class_1959(class_1959.class_1963.field_9382);
		GAME.serverWorld.method_27910(0, 0, false, false);
		GAME.sneak(false);
	}

	@Test
	void sneakPlacedSandLayersComeOffWithAShovel()
	{
		GAME.creative(false);
		// Survival with an emptied inventory lets the test see sand consumed and then returned.
		GAME.serverPlayer.method_31548().method_5448();
		TileEntityPlatformBase flat = platform(Roster.Blocks.FLAT, 700);
		// Two sand and two sneak-uses give F2 and leave the hand empty.
		GAME.hold(new class_1799(class_2246.field_10102, 2));
		GAME.sneak(true);
		GAME.use(flat.method_11016(), class_2350.field_11036);
		GAME.use(flat.method_11016(), class_2350.field_11036);
		assertEquals(EnumCovering.F2, covering(flat));
		assertTrue(GAME.serverPlayer.method_31548().method_7391().method_7960());

		GAME.sneak(false);
		// Without sneaking, using the held shovel takes off one layer, F2 to F1, and the sand goes
		// back into the inventory.
		GAME.hold(new class_1799(class_1802.field_8699));
		GAME.use(flat.method_11016(), class_2350.field_11036);
		assertEquals(EnumCovering.F1, covering(flat));
		assertTrue(GAME.serverPlayer.method_31548().method_5438(1).method_31574(class_2246.field_10102.method_8389()));

		TileEntityPlatformBase rail = platform(Roster.Blocks.RAIL, 701);
		GAME.hold(new class_1799(class_2246.field_10255));
		GAME.sneak(true);
		// Gravel can cover a rail, giving F1 there.
		GAME.use(rail.method_11016(), class_2350.field_11036);
		assertEquals(EnumCovering.F1, covering(rail));
		// Gravel does not go on sand.
		GAME.use(flat.method_11016(), class_2350.field_11036);
		assertEquals(EnumCovering.F1, covering(flat));
	}

	@Test
	void withManualAddingOffTheSandIsPlacedAsABlock()
	{
		// With manual adding off, the sneak-use places sand on the block above and the covering
		// stays NONE.
		Platforms.CONFIG.COMMON.COVERING.canManuallyAdd = false;
		TileEntityPlatformBase flat = platform(Roster.Blocks.FLAT, 710);
		GAME.hold(new class_1799(class_2246.field_10102));
		GAME.sneak(true);
		GAME.use(flat.method_11016(), class_2350.field_11036);
		assertEquals(EnumCovering.NONE, covering(flat));
		assertTrue(GAME.serverWorld.method_8320(flat.method_11016().method_10084()).method_27852(class_2246.field_10102));
	}

	@Test
	void theWeatherAddsAndWashesWorldLayers()
	{
		TileEntityPlatformBase flat = platform(Roster.Blocks.FLAT, 720);
		Menu_DustCovering config = Platforms.CONFIG.COMMON.COVERING;
		// All three chances at 1, so a single random tick is enough for each change asserted
		// below.
		config.chanceSnow = config.chanceRainWash = config.chanceSandStorm = 1;
		GAME.serverWorld.biome = new class_1959(class_1959.class_1963.field_9383);
		GAME.serverWorld.method_27910(0, 100, true, false);
		// One tick under the second biome and weather adds world layer A1 of block field_10477.
		GAME.serverWorld.randomTick(flat.method_11016());
		assertEquals(EnumCovering.A1, covering(flat));
		assertTrue(flat.getCoveringBlock().method_31574(class_2246.field_10477.method_8389()));

		GAME.serverWorld.biome = new class_1959(class_1959.class_1963.field_9382);
		// Back in the default biome with the weather unchanged, the next tick washes the layer off
		// to NONE.
		GAME.serverWorld.randomTick(flat.method_11016());
		assertEquals(EnumCovering.NONE, covering(flat));

		// Where it never rains: sand in a storm; chanceSand 0 never.
		GAME.serverWorld.biome = new class_1959(class_1959.class_1963.field_9384);
		GAME.serverWorld.method_27910(0, 100, false, true);
		GAME.serverWorld.randomTick(flat.method_11016());
		assertEquals(EnumCovering.A1, covering(flat));
		GAME.serverWorld.method_27910(0, 0, false, false);
		// With the weather cleared and chanceSand 0, twenty ticks leave A1 unchanged.
		config.chanceSand = 0;
		for (int i = 0; i < 20; i++) GAME.serverWorld.randomTick(flat.method_11016());
		assertEquals(EnumCovering.A1, covering(flat));
		config.chanceSand = 1;
		// Environment reactivity off blocks the change even with chanceSand back at 1.
		config.isEnvironmentReactive = false;
		GAME.serverWorld.randomTick(flat.method_11016());
		assertEquals(EnumCovering.A1, covering(flat));
		config.isEnvironmentReactive = true;
		GAME.serverWorld.randomTick(flat.method_11016());
		GAME.serverWorld.randomTick(flat.method_11016());
		// Re-enabled, each of the two ticks adds one layer: A1 to A3.
		assertEquals(EnumCovering.A3, covering(flat));
		// A player's layers do not react.
		TileEntityPlatformBase fixed = platform(Roster.Blocks.FLAT, 721);
		// A true second argument marks the layer as a player's (F1), which random ticks leave
		// alone.
		fixed.addCovering(new class_1799(class_2246.field_10102), true);
		GAME.serverWorld.randomTick(fixed.method_11016());
		assertEquals(EnumCovering.F1, covering(fixed));
	}

	@Test
	void walkingLowersWorldLayersUnlessEntitiesDoNotReact()
	{
		TileEntityPlatformBase flat = platform(Roster.Blocks.FLAT, 730);
		flat.addCovering(new class_1799(class_2246.field_10102), false);
		// Two calls with false give world layer A2.
		flat.addCovering(new class_1799(class_2246.field_10102), false);
		Platforms.CONFIG.COMMON.COVERING.isEntityReactive = false;
		walkOn(flat);
		assertEquals(EnumCovering.A2, covering(flat));
		Platforms.CONFIG.COMMON.COVERING.isEntityReactive = true;
		walkOn(flat);
		// Only a drop below two is required; how many layers the two walking ticks remove is not
		// pinned.
		assertTrue(covering(flat).getLayer() < 2);
	}

	/**
	 * Puts both client and server players at the platform's centre x, y 62 (one above the platform
	 * at 61), z 30.2, facing field_11035 with zero velocity, then walks two ticks.
	 */
	static void walkOn(TileEntityPlatformBase tile)
	{
		GAME.face(class_2350.field_11035);
		for (net.minecraft.class_1657 player : new net.minecraft.class_1657[] { GAME.clientPlayer, GAME.serverPlayer })
		{
			player.method_5814(tile.method_11016().method_10263() + 0.5D, 62D, 30.2D);
			player.method_18799(class_243.field_1353);
		}
		GAME.walk(1F, false, 2);
	}
}
