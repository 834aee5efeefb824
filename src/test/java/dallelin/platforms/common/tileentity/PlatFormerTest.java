/*
 * Exercises the platformer block: its screen's type arrows, crafting frame and cover stacks into
 * the output slot, the turning preview, taking platforms apart into materials, and hopper input
 * sorted by the side's setting. machine places the block and returns its tile entity. open uses
 * the block without sneaking and returns the GuiPlatFormer that appears. clickArrow renders and
 * then clicks at an offset from the screen's corner. getCraftCount is also checked directly
 * against the crafting config.
 */
package dallelin.platforms.common.tileentity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.fabricmc.loader.impl.game.Game;
import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2614;
import net.minecraft.class_4185;
import net.minecraft.class_4587;
import net.minecraft.class_918;

import dallelin.core.client.gui.GuiSidedContainer.View;
import dallelin.platforms.Platforms;
import dallelin.platforms.Roster;
import dallelin.platforms.client.gui.GuiPlatFormer;
import dallelin.platforms.common.inventory.ContainerPlatFormer;
import dallelin.platforms.common.item.ItemBlockPlatform;
import dallelin.platforms.common.misc.EnumPlatformType;

class PlatFormerTest
{
	static final Game GAME = Game.start();
	// The screen is 182 by 194, centred on a 427 by 240 window.
	static final int LEFT = (427 - 182) / 2, TOP = (240 - 194) / 2;

	static TileEntityPlatFormer machine(class_2338 pos)
	{
		GAME.serverWorld.method_8652(pos, Roster.Blocks.PLATFORMER.method_9564(), 3);
		GAME.tick();
		return (TileEntityPlatFormer) GAME.serverWorld.method_8321(pos);
	}

	static GuiPlatFormer open(class_2338 pos)
	{
		GAME.sneak(false);
		GAME.hold(class_1799.field_8037);
		GAME.use(pos, class_2350.field_11036);
		return (GuiPlatFormer) GAME.client.field_1755;
	}

	static void clickArrow(GuiPlatFormer screen, int dx)
	{
		// LEFT is 122 and TOP 23 (integer halves of 245 and 46), so dx 87 clicks at x 212, dx 35
		// at x 160, both at y 59.
		int x = LEFT + dx + 3, y = TOP + 36;
		screen.method_25394(new class_4587(), x, y, 0F);
		screen.method_25402(x, y, 0);
	}

	static class_1799 stack(class_2248 block, int count)
	{
		return new class_1799(block, count);
	}

	@Test
	void theMachineMakesTexturedPlatformsOfTheChosenType()
	{
		TileEntityPlatFormer tile = machine(new class_2338(300, 61, 0));
		GuiPlatFormer screen = open(tile.method_11016());
		ContainerPlatFormer handler = screen.method_17577();
		// Index 0 is FLAT, the first type.
		assertEquals(0, handler.getPlatformIndex());

		clickArrow(screen, 87);
		assertEquals(EnumPlatformType.FLOOR, tile.getPlatformType());
		clickArrow(screen, 35);
		// dx 87 steps forward to FLOOR on the server tile; dx 35 steps back to index 0 in the
		// handler.
		assertEquals(0, handler.getPlatformIndex());

		tile.method_5447(TileEntityPlatFormer.FRAME, stack(class_2246.field_10340, 2));
		tile.method_5447(TileEntityPlatFormer.COVER, stack(class_2246.field_10161, 2));
		GAME.tick();
		class_1799 expected = ItemBlockPlatform.createStack(EnumPlatformType.FLAT, new class_1799(class_2246.field_10340), new class_1799(class_2246.field_10161));
		expected.method_7939(4);
		// Two stone frames and two oak covers give four stone/oak FLATs, the same 4 that
		// getCraftCount reports below.
		assertTrue(class_1799.method_7973(expected, handler.method_7611(TileEntityPlatFormer.OUTPUT).method_7677()));
		// The preview is drawn with the output's textures, turning from frame to frame.
		screen.method_25394(new class_4587(), 0, 0, 0F);
		// Looked up after each render; the first must hold a stone quad from the frame, and the
		// two model-view matrices must differ.
		class_918.DrawnStack first = GAME.client.method_1480().drawn.get(handler.platformer.getEntity().method_6983());
		screen.method_25394(new class_4587(), 0, 0, 0F);
		class_918.DrawnStack second = GAME.client.method_1480().drawn.get(handler.platformer.getEntity().method_6983());
		assertTrue(first.quads().stream().anyMatch(d -> d.quad().method_35788().toString().equals("minecraft:block/stone")));
		assertTrue(!first.modelView().equals(second.modelView()));

		// Taking the output yields all four platforms but uses only one frame of the two.
		GAME.client.field_1761.method_2906(handler.field_7763, TileEntityPlatFormer.OUTPUT, 0, class_1713.field_7790, GAME.clientPlayer);
		assertTrue(class_1799.method_7973(expected, GAME.serverPlayer.field_7512.method_34255()));
		assertEquals(1, tile.method_5438(TileEntityPlatFormer.FRAME).method_7947());

		// Renders every view once; nothing is asserted beyond no exception.
		for (View view : View.values())
		{
			screen.setView(view);
			screen.method_25394(new class_4587(), 0, 0, 0F);
		}
		GAME.clientPlayer.method_3137();
	}

	@Test
	void theArrowsWrapAtBothEnds()
	{
		TileEntityPlatFormer tile = machine(new class_2338(310, 61, 0));
		GuiPlatFormer screen = open(tile.method_11016());
		// Back from FLAT wraps to RAIL; the handler shows index 5 only after the tick, so there
		// are six types.
		clickArrow(screen, 35);
		assertEquals(EnumPlatformType.RAIL, tile.getPlatformType());
		GAME.tick();
		assertEquals(5, screen.method_17577().getPlatformIndex());
		// Forward from RAIL wraps to FLAT.
		clickArrow(screen, 87);
		assertEquals(EnumPlatformType.FLAT, tile.getPlatformType());
		GAME.clientPlayer.method_3137();
	}

	@Test
	void storageBlocksMultiplyTheCountUpToAStack()
	{
		class_1799 stone = new class_1799(class_2246.field_10340), iron = new class_1799(class_2246.field_10085);
		assertEquals(4, TileEntityPlatFormer.getCraftCount(EnumPlatformType.FLAT, stone, new class_1799(class_2246.field_10161)));
		// One storage block gives 16, four times the base of 4, so blockMultiplier is 4 here.
		assertEquals(16, TileEntityPlatFormer.getCraftCount(EnumPlatformType.FLAT, iron, stone));
		// Two storage blocks multiply by twice blockMultiplier: 4 x (2 x 4).
		assertEquals(32, TileEntityPlatFormer.getCraftCount(EnumPlatformType.FLAT, iron, new class_1799(class_2246.field_10201)));
		// RAMP with one storage block gives 8, a base of 2 times 4.
		assertEquals(8, TileEntityPlatFormer.getCraftCount(EnumPlatformType.RAMP, stone, iron));
		// 16 times 4 is 64; the finally puts back 4 even if the assert fails, so later tests see
		// the base.
		Platforms.CONFIG.COMMON.CRAFTING.flat = 16;
		try { assertEquals(64, TileEntityPlatFormer.getCraftCount(EnumPlatformType.FLAT, iron, stone)); }
		finally { Platforms.CONFIG.COMMON.CRAFTING.flat = 4; }
	}

	@Test
	void deconReturnsTheMaterialsAndAPartTakenBatchWaitsInTheBuffer()
	{
		TileEntityPlatFormer tile = machine(new class_2338(320, 61, 0));
		// Two full batches of four stone/oak FLATs give back what they cost; the ninth waits.
		class_1799 flats = ItemBlockPlatform.createStack(EnumPlatformType.FLAT, new class_1799(class_2246.field_10340), new class_1799(class_2246.field_10161));
		flats.method_7939(9);
		// Nine FLATs go in; two batches of four are taken apart, giving 2 stone and 2 oak, and one
		// platform stays in DECON.
		tile.method_5447(TileEntityPlatFormer.DECON, flats);
		assertEquals(1, tile.method_5438(TileEntityPlatFormer.DECON).method_7947());
		assertTrue(class_1799.method_7973(stack(class_2246.field_10340, 2), tile.method_5438(0)));
		assertTrue(class_1799.method_7973(stack(class_2246.field_10161, 2), tile.method_5438(1)));

		tile.method_5447(TileEntityPlatFormer.FRAME, stack(class_2246.field_10340, 1));
		tile.method_5447(TileEntityPlatFormer.COVER, stack(class_2246.field_10340, 1));
		// A stone/stone batch gives four; taking 1 leaves 3 in BUFFER and an empty output.
		assertEquals(1, tile.method_5434(TileEntityPlatFormer.OUTPUT, 1).method_7947());
		assertEquals(3, tile.method_5438(TileEntityPlatFormer.BUFFER).method_7947());
		assertTrue(tile.method_5438(TileEntityPlatFormer.OUTPUT).method_7960());
	}

	@Test
	void aHopperFillsOnlyTheSectionItsFaceIsSetTo()
	{
		class_2338 pos = new class_2338(330, 61, 0);
		TileEntityPlatFormer tile = machine(pos);
		GuiPlatFormer screen = open(pos);
		screen.setView(View.CONFIG);
		// Finds the config button whose label starts with "up" and presses it once, which sets the
		// up face to BASIC.
		class_4185 up = (class_4185) screen.method_25396().stream().filter(c -> c instanceof class_4185 b && b.method_25369().getString().startsWith("up")).findFirst().orElseThrow();
		up.method_25306();
		assertEquals(TileEntityPlatFormer.BASIC, tile.getSide(class_2350.field_11036.method_10146()));
		GAME.clientPlayer.method_3137();

		GAME.serverWorld.method_8652(pos.method_10084(), class_2246.field_10312.method_9564(), 3);
		class_2614 hopper = (class_2614) GAME.serverWorld.method_8321(pos.method_10084());
		hopper.method_5447(0, ItemBlockPlatform.createStack(EnumPlatformType.FLAT, new class_1799(class_2246.field_10340), new class_1799(class_2246.field_10340)));
		hopper.method_5447(1, stack(class_2246.field_10340, 2));
		for (int i = 0; i < 4; i++) GAME.tick();
		assertEquals(2, tile.method_5438(TileEntityPlatFormer.FRAME).method_7947());
		assertTrue(tile.method_5438(TileEntityPlatFormer.DECON).method_7960());
		assertEquals(1, hopper.method_5438(0).method_7947());
		// After four ticks only the two stone reached FRAME; the platform stayed in the hopper,
		// DECON is empty, and face field_11033 exposes no slots.
		assertEquals(0, tile.method_5494(class_2350.field_11033).length);
	}
}
