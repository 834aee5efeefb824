/*
 * Drives the wrench edit screen (GuiWrench) and its packet (PacketWrenchEdit) against the one game
 * held in GAME. The platform helper builds a stone/oak textured platform on the server and ticks.
 * preset then reads that block from the client world into a PlatformDataSet. Screen tests give
 * GuiWrench a map of presets keyed by platform type, click fixed screen coordinates, and check the
 * presets and the blocks on both sides. Packet tests skip the screen: they write a preset into a
 * compound keyed by the type's name and call handleServerSide directly for the server player.
 */
package dallelin.platforms.common.misc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;

import net.fabricmc.loader.impl.game.Game;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_4587;

import dallelin.platforms.common.block.BlockPlatformBase;
import dallelin.platforms.common.item.ItemBlockPlatform;
import dallelin.platforms.client.gui.GuiWrench;
import dallelin.platforms.common.network.PacketWrenchEdit;
import dallelin.platforms.common.tileentity.TileEntityPlatformBase;
import dallelin.core.client.gui.BasicUiElement;

class WrenchEditTest
{
	/**
	 * One game for the whole class, so blocks from one test are still there in the next; each test
	 * therefore builds at its own x values.
	 */
	static final Game GAME = Game.start();

	/** A stone/oak platform at x, with the player standing on it. */
	static class_2338 platform(EnumPlatformType type, int x)
	{
		class_2338 pos = new class_2338(x, 61, 20);
		GAME.serverPlayer.method_5814(x + 0.5D, 62D, 20.5D);
		GAME.serverWorld.method_8652(pos, dallelin.platforms.Values.getPlatform(type).method_9564(), 3);
		GAME.hold(class_1799.field_8037);
		((dallelin.platforms.common.tileentity.TileEntityPlatformBase) GAME.serverWorld.method_8321(pos)).setTextureInfo(ItemBlockPlatform.createStack(type, new class_1799(class_2246.field_10340), new class_1799(class_2246.field_10161)));
		((dallelin.platforms.common.tileentity.TileEntityPlatformBase) GAME.serverWorld.method_8321(pos)).sync();
		// The tick comes after sync and before returning, so the client world can catch up; preset
		// relies on that because it reads GAME.clientWorld.
		GAME.tick();
		return pos;
	}

	static PlatformDataSet preset(EnumPlatformType type, class_2338 pos)
	{
		// Reads from the client world, not the server, so call it only after platform has ticked.
		return new PlatformDataSet(type, GAME.clientWorld.method_8320(pos), GAME.clientWorld, pos, GAME.clientPlayer);
	}

	@org.junit.jupiter.api.AfterEach
	void close()
	{
		// Passing null clears the screen that field_1755 reports, so a screen opened by one test
		// is not still open, and taking clicks, in the next.
		GAME.client.method_1507(null);
	}

	static class_2680 state(class_2338 pos)
	{
		// Server-side state; tests compare it with GAME.clientWorld where both sides must agree.
		return GAME.serverWorld.method_8320(pos);
	}

	@Test
	void theScreenTurnsAFlatAndSetsARampsSubtype()
	{
		class_2338 flat = platform(EnumPlatformType.FLAT, 500), ramp = platform(EnumPlatformType.RAMP, 501);
		// TreeMap orders the enum keys by declaration order, where Map.of has no fixed order, so
		// the tab positions clicked below stay the same.
		Map<EnumPlatformType, PlatformDataSet> presets = new TreeMap<>(Map.of(EnumPlatformType.FLAT, preset(EnumPlatformType.FLAT, flat), EnumPlatformType.RAMP, preset(EnumPlatformType.RAMP, ramp)));
		// As in the packet tests below, the first set holds existing blocks to edit and the
		// second, empty here, positions to place at.
		GuiWrench screen = new GuiWrench(presets, Set.of(flat, ramp), Set.of());
		GAME.client.method_1507(screen);
		screen.method_25394(new class_4587(), 0, 0, 0F);

		// Apply with nothing changed sends nothing and stays open.
		screen.method_25402(211, 53, 0);
		assertSame(screen, GAME.client.field_1755);

		// The direction widget's east arrow, then the ramp's tab and its "left" subtype slot.
		screen.method_25402(186, 66, 0);
		// The arrow click marks index 0 of the flat preset as changed; Apply later writes that
		// change to the block's FACING.
		assertTrue(presets.get(EnumPlatformType.FLAT).isChanged(0));
		screen.method_25402(180, 28, 0);
		screen.method_25394(new class_4587(), 0, 0, 0F);
		screen.method_25402(190, 143, 0);
		// The preset holds the subtype as a lowercase name; the block only gets EnumSubType.LEFT
		// once Apply is clicked.
		assertEquals("left", presets.get(EnumPlatformType.RAMP).getSubType());

		// Apply sits higher on the shorter ramp tab.
		screen.method_25402(211, 101, 0);
		// This time there are changes, so Apply closes the screen, unlike the first click at y 53.
		assertNull(GAME.client.field_1755);
		assertEquals(class_2350.field_11034, state(flat).method_11654(BlockPlatformBase.FACING));
		assertEquals(EnumSubType.LEFT, BlockPlatformBase.getPlatformSubType(state(ramp)));
		// Checked with no tick in between, so client and server already agree when Apply returns.
		assertEquals(state(ramp), GAME.clientWorld.method_8320(ramp));
	}

	@Test
	void theWalkwayGridRevertAndToggles()
	{
		class_2338 flat = platform(EnumPlatformType.FLAT, 505), floor = platform(EnumPlatformType.FLOOR, 506);
		PlatformDataSet preset = preset(EnumPlatformType.FLAT, flat), other = preset(EnumPlatformType.FLOOR, floor);
		// Both positions are in both sets here.
		GuiWrench screen = new GuiWrench(new TreeMap<>(Map.of(EnumPlatformType.FLAT, preset, EnumPlatformType.FLOOR, other)), Set.of(flat, floor), Set.of(flat, floor));
		GAME.client.method_1507(screen);
		// An edge walkway refuses the mixed texture pair "es"; a middle one takes it.
		screen.method_25402(225, 155, 0);
		// Refused: the variant keeps its default "nn" until the click at (199, 95) switches the
		// subtype to middle.
		assertEquals("nn", preset.getVariant());
		screen.method_25402(199, 95, 0);
		screen.method_25402(225, 155, 0);
		assertEquals("middle", preset.getSubType());
		assertEquals("es", preset.getVariant());
		screen.method_25394(new class_4587(), 225, 155, 0F);

		screen.method_25402(160, 48, 0);
		// The click at (160, 48) undoes both the subtype and the variant set above, leaving the
		// preset with no changes.
		assertFalse(preset.hasChanges());
		screen.method_25402(209, 74, 0);
		assertTrue(preset.toRemove);
		// Set by hand, not by a click, to show that choosing place on the FLAT tab clears it on
		// the other preset.
		other.toPlace = true;
		screen.method_25402(239, 74, 0);
		assertTrue(preset.toPlace);
		assertFalse(other.toPlace);
	}

	@Test
	void removeGivesTheDropsInSurvivalAndPlaceUsesMatchingItems()
	{
		GAME.creative(false);
		GAME.serverPlayer.method_31548().method_5448();
		class_2338 flat = platform(EnumPlatformType.FLAT, 510);
		// Two presets read from the same block: one flagged only for removal, one only for
		// placing.
		PlatformDataSet remove = preset(EnumPlatformType.FLAT, flat), place = preset(EnumPlatformType.FLAT, flat);
		remove.toRemove = true;
		place.toPlace = true;
		// Picked before the removal, while the block still exists, to compare with what the player
		// receives.
		class_1799 item = GAME.pick(flat);
		// The anonymous subclass puts the preset's compound under "flat"; flat is in the first
		// set, the blocks to edit.
		new PacketWrenchEdit(new class_2487() {{ method_10566("flat", remove.write(new class_2487())); }}, Set.of(flat), Set.of()).handleServerSide(GAME.serverPlayer);
		assertTrue(state(flat).method_26215());
		assertTrue(class_1799.method_7973(item, GAME.serverPlayer.method_31548().method_5438(0)));

		GAME.serverPlayer.method_31548().method_5438(0).method_7939(2);
		class_2338 a = new class_2338(512, 61, 20), b = new class_2338(513, 61, 20), c = new class_2338(514, 61, 20);
		// Two items for three places: the third stays empty.
		new PacketWrenchEdit(new class_2487() {{ method_10566("flat", place.write(new class_2487())); }}, Set.of(), Set.of(a, b, c)).handleServerSide(GAME.serverPlayer);
		// Only the count is checked: Set.of has no fixed iteration order, so which of the three
		// stays empty can vary.
		assertEquals(2, Set.of(a, b, c).stream().filter(p -> state(p).method_26204() instanceof BlockPlatformBase).count());
		assertTrue(GAME.serverPlayer.method_31548().method_5438(0).method_7960());
	}

	@Test
	void editsAndPlacesOnlyWhereThePlayerMayBuildAndReaches()
	{
		GAME.creative(false);
		GAME.serverPlayer.method_31548().method_5448();
		// flat is built last, so the player ends up on it at x 560 and far, at 570, is ten blocks
		// off.
		class_2338 far = platform(EnumPlatformType.FLAT, 570), flat = platform(EnumPlatformType.FLAT, 560);
		PlatformDataSet remove = preset(EnumPlatformType.FLAT, flat), place = preset(EnumPlatformType.FLAT, flat);
		remove.toRemove = true;
		place.toPlace = true;
		new PacketWrenchEdit(new class_2487() {{ method_10566("flat", remove.write(new class_2487())); }}, Set.of(flat, far), Set.of()).handleServerSide(GAME.serverPlayer);
		assertTrue(state(flat).method_26215());
		// far is listed for removal but out of reach, so it keeps its platform.
		assertTrue(state(far).method_26204() instanceof BlockPlatformBase);

		// The one item from the flat: refused in adventure mode, on stone and out of reach, used on air.
		class_2338 stone = new class_2338(561, 61, 20), air = new class_2338(562, 61, 20), away = new class_2338(569, 61, 20);
		GAME.serverWorld.method_8652(stone, class_2246.field_10340.method_9564(), 3);
		// The flag is cleared for this one packet and restored right after; while it is cleared,
		// even the place on air is refused.
		GAME.serverPlayer.method_31549().field_7476 = false;
		new PacketWrenchEdit(new class_2487() {{ method_10566("flat", place.write(new class_2487())); }}, Set.of(), Set.of(air)).handleServerSide(GAME.serverPlayer);
		GAME.serverPlayer.method_31549().field_7476 = true;
		assertTrue(state(air).method_26215());
		// stone is occupied and away, at 569, is nine blocks from the player, so neither uses the
		// item.
		new PacketWrenchEdit(new class_2487() {{ method_10566("flat", place.write(new class_2487())); }}, Set.of(), Set.of(stone, away)).handleServerSide(GAME.serverPlayer);
		assertEquals(class_2246.field_10340, state(stone).method_26204());
		assertTrue(state(away).method_26215());
		new PacketWrenchEdit(new class_2487() {{ method_10566("flat", place.write(new class_2487())); }}, Set.of(), Set.of(air)).handleServerSide(GAME.serverPlayer);
		assertTrue(state(air).method_26204() instanceof BlockPlatformBase);
		assertTrue(GAME.serverPlayer.method_31548().method_5442());
	}

	@Test
	void aFailedPlacementLeavesTheBlockAndGivesNothing()
	{
		GAME.creative(false);
		GAME.serverPlayer.method_31548().method_5448();
		class_2338 ramp = platform(EnumPlatformType.RAMP, 520);
		// Both flags are set on one ramp; the asserts show that when the placement fails the
		// removal does not happen either, and nothing is given.
		PlatformDataSet replace = preset(EnumPlatformType.RAMP, ramp);
		replace.toRemove = true;
		replace.toPlace = true;
		new PacketWrenchEdit(new class_2487() {{ method_10566("ramp", replace.write(new class_2487())); }}, Set.of(ramp), Set.of()).handleServerSide(GAME.serverPlayer);
		assertTrue(state(ramp).method_26204() instanceof BlockPlatformBase);
		assertTrue(GAME.serverPlayer.method_31548().method_5442());
	}

	@Test
	void aReplaceThatKeepsTheStateRetexturesTheBlockOnBothSides()
	{
		GAME.creative(false);
		GAME.serverPlayer.method_31548().method_5448();
		class_2338 flat = platform(EnumPlatformType.FLAT, 540), other = platform(EnumPlatformType.FLAT, 541);
		TileEntityPlatformBase tile = (TileEntityPlatformBase) GAME.serverWorld.method_8321(other);
		tile.setTextureInfo(ItemBlockPlatform.createStack(EnumPlatformType.FLAT, new class_1799(class_2246.field_9975), new class_1799(class_2246.field_10085)));
		tile.sync();
		GAME.tick();
		// Both picks come after the tick, so they see the spruce/iron textures set on other.
		class_1799 stoneOak = GAME.pick(flat), spruceIron = GAME.pick(other);
		// A copy, so spruceIron stays unchanged for the comparisons below; it is the only item the
		// replace can use.
		GAME.serverPlayer.method_31548().method_5447(0, spruceIron.method_7972());
		// The preset comes from other and carries its spruce/iron textures, but it is applied to
		// flat, the only position in the first set.
		PlatformDataSet replace = preset(EnumPlatformType.FLAT, other);
		replace.toRemove = replace.toPlace = true;
		GuiWrench screen = new GuiWrench(new TreeMap<>(Map.of(EnumPlatformType.FLAT, replace)), Set.of(flat), Set.of());
		GAME.client.method_1507(screen);
		// Apply, at the same spot as in the first test.
		screen.method_25402(211, 53, 0);

		// Both the pick and the server block's own pick stack now carry spruce/iron, so the block
		// was retextured on both sides.
		assertTrue(class_1799.method_7973(spruceIron, GAME.pick(flat)));
		assertTrue(class_1799.method_7973(spruceIron, state(flat).method_26204().method_9574(GAME.serverWorld, flat, state(flat))));
		// The spruce/iron item was used up and the old stone/oak platform came back as a drop.
		assertTrue(GAME.serverPlayer.method_31548().method_7371(spruceIron) < 0 && GAME.serverPlayer.method_31548().method_7371(stoneOak) >= 0);
	}

	@Test
	void aFrameTabWithoutChangesShowsNoRevert() throws ReflectiveOperationException
	{
		GuiWrench screen = new GuiWrench(new TreeMap<>(Map.of(EnumPlatformType.FRAME, preset(EnumPlatformType.FRAME, platform(EnumPlatformType.FRAME, 550)))), Set.of(), Set.of());
		GAME.client.method_1507(screen);
		// elements is private and read by reflection; getDeclaredField throws if it is renamed,
		// and orElseThrow fails if no element is named revert.
		java.lang.reflect.Field elements = GuiWrench.class.getDeclaredField("elements");
		elements.setAccessible(true);
		assertFalse(((java.util.List<?>) elements.get(screen)).stream().map(e -> (BasicUiElement) e).filter(e -> e.name.equals("revert")).findFirst().orElseThrow().visible);
	}

	@Test
	void theDataSetsSettersAndWrite()
	{
		PlatformDataSet flat = preset(EnumPlatformType.FLAT, platform(EnumPlatformType.FLAT, 530));
		// An unknown direction name is ignored and marks nothing as changed.
		flat.setDirection("sideways");
		assertFalse(flat.hasChanges());
		// Only the part before the underscore is kept as the subtype.
		flat.setSubType("inside_n");
		assertEquals("inside", flat.getSubType());
		flat.setVariant("s");
		// A single letter is doubled, an unknown pair falls back to "nn", and a subtype-prefixed
		// name keeps only its suffix.
		assertEquals("ss", flat.getVariant());
		flat.setVariant("nx");
		assertEquals("nn", flat.getVariant());
		flat.setVariant("inside_ne");
		assertEquals("ne", flat.getVariant());
		// write joins "inside" and "ne" into EnumSubType.INSIDE_NE and stores its ordinal under
		// "subtype".
		assertEquals(EnumSubType.INSIDE_NE.ordinal(), flat.write(new class_2487()).method_10571("subtype"));
		flat.reset();
		// After reset, write adds nothing, so an unchanged preset gives an empty compound.
		assertTrue(flat.write(new class_2487()).method_33133());

		PlatformDataSet rise = preset(EnumPlatformType.RISE, platform(EnumPlatformType.RISE, 531));
		// On a RISE, the variant "rail" changes the type: write stores RAIL's ordinal under "type"
		// and writes a subtype as well.
		rise.setVariant("rail");
		class_2487 nbt = rise.write(new class_2487());
		assertEquals(EnumPlatformType.RAIL.ordinal(), nbt.method_10571("type"));
		assertTrue(nbt.method_10545("subtype"));
	}
}
