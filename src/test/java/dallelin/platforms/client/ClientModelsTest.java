/*
 * Drives a started client through placing textured platforms, then reads what the renderer
 * recorded: quads per position with tint index, sprite and colour, quads of the held stack, and
 * outline vertices. Helpers build stone-frame, oak-cover stacks and reduce quad lists to a
 * tint-to-sprite map or to the x of the frame's first top corner. GAME is one static instance
 * shared by every test here. The tests that place blocks therefore set sneak and facing themselves
 * and work at their own x range, so earlier placements never sit next to theirs.
 */
package dallelin.platforms.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.joml.Vector3f;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.fabricmc.fabric.api.object.builder.v1.client.model.FabricModelPredicateProviderRegistry;
import net.fabricmc.loader.impl.game.Game;
import net.minecraft.class_1087;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_776;
import net.minecraft.class_777;
import net.minecraft.class_918;

import dallelin.platforms.Roster;
import dallelin.platforms.client.misc.PlacementOverlay;
import dallelin.platforms.client.model.CacheBuilder;
import dallelin.platforms.client.model.ModelProvider;
import dallelin.platforms.common.item.ItemBlockPlatform;
import dallelin.platforms.common.misc.EnumPlatformType;
import dallelin.platforms.common.misc.EnumSubType;

class ClientModelsTest
{
	static final Game GAME = Game.start();

	/**
	 * Frame texture comes first and cover second; the assertions read the result as tint 0 stone,
	 * tint 1 oak planks.
	 */
	static class_1799 stoneOak(EnumPlatformType type)
	{
		return ItemBlockPlatform.createStack(type, new class_1799(class_2246.field_10340), new class_1799(class_2246.field_10161));
	}

	/** The sprite each tint index (frame 0, cover 1) was drawn with. */
	static Map<Integer, String> sprites(List<class_776.DrawnQuad> quads)
	{
		// The TreeMap keeps tint indices sorted, so toString is stable for the string comparisons.
		// merge joins differing sprites with "|", so a tint index drawn with two sprites shows up
		// as "a|b" and fails the check.
		Map<Integer, String> sprites = new TreeMap<>();
		for (class_776.DrawnQuad drawn : quads) sprites.merge(drawn.quad().method_3359(), drawn.quad().method_35788().toString(), (a, b) -> a.equals(b) ? a : a + "|" + b);
		return sprites;
	}

	/** The first corner, in the block, of the frame part's top face. */
	static float topCornerX(List<class_776.DrawnQuad> quads)
	{
		// Takes the first tint-0 quad whose face is field_11036; orElseThrow fails the test if the
		// frame part has no such quad.
		class_777 top = quads.stream().map(class_776.DrawnQuad::quad).filter(q -> q.method_3359() == 0 && q.method_3358() == class_2350.field_11036).findFirst().orElseThrow();
		// Element 0 of the packed vertex ints, reinterpreted as a float, is the first corner's x.
		return Float.intBitsToFloat(top.method_3357()[0]);
	}

	@Test
	void placedAndHeldPlatformsAreDrawnWithTheirTexturesAndTheOverlayOutlinesThePlacement()
	{
		GAME.sneak(false);
		GAME.creative(true);
		// ground and east are neighbouring stone blocks that carry the flat and the ramp one above
		// them; looked is a bare third block for lookAt to aim at.
		class_2338 ground = new class_2338(620, 60, 0), east = new class_2338(621, 60, 0), flat = ground.method_10084(), ramp = east.method_10084(), looked = new class_2338(622, 60, 0);
		for (class_2338 pos : List.of(ground, east, looked)) GAME.serverWorld.method_8652(pos, class_2246.field_10340.method_9564(), 3);
		// A tick lets the new stone reach the client before it is used.
		GAME.tick();
		GAME.face(class_2350.field_11034);
		GAME.hold(stoneOak(EnumPlatformType.FLAT));
		GAME.use(ground, class_2350.field_11036);
		GAME.face(class_2350.field_11043);
		// Ramp faces field_11043 with iron frame and spruce cover, the sprites the second
		// assertion below expects.
		GAME.hold(ItemBlockPlatform.createStack(EnumPlatformType.RAMP, new class_1799(class_2246.field_10085), new class_1799(class_2246.field_9975)));
		GAME.use(east, class_2350.field_11036);

		// Holding a flat again is what puts up the placement overlay whose line vertices are
		// checked further down.
		GAME.hold(stoneOak(EnumPlatformType.FLAT));
		GAME.lookAt(looked, class_2350.field_11036);
		List<class_776.DrawnQuad> flatQuads = GAME.client.field_1769.drawnBlocks.get(flat), rampQuads = GAME.client.field_1769.drawnBlocks.get(ramp);
		assertEquals("{0=minecraft:block/stone, 1=minecraft:block/oak_planks}", sprites(flatQuads).toString());
		assertEquals("{0=minecraft:block/iron_block, 1=minecraft:block/spruce_planks}", sprites(rampQuads).toString());
		// The east-facing flat is turned a quarter: its top's first corner goes from west to east.
		assertEquals(1F, topCornerX(flatQuads), 1E-5F);
		// The north-facing ramp is the unturned case: its first top corner stays at x 0.
		assertEquals(0F, topCornerX(rampQuads), 1E-5F);
		// The colour goes on the ramp's frame block only, so its tint-0 quads take 0x59AE30 while
		// the cover quads stay 0xFFFFFF. Colour therefore follows the texture block, not the
		// platform block.
		ColorProviderRegistry.BLOCK.register((state, world, pos, index) -> 0x59AE30, class_2246.field_10085);
		// Aiming again makes the ramp redraw with the newly registered provider.
		GAME.lookAt(looked, class_2350.field_11036);
		assertTrue(GAME.client.field_1769.drawnBlocks.get(ramp).stream().allMatch(d -> d.color() == (d.quad().method_3359() == 0 ? 0x59AE30 : 0xFFFFFF)));

		// The held stack is drawn with the same stone and oak sprites as the placed flat.
		class_918.DrawnStack held = GAME.client.method_1480().drawn.get(GAME.clientPlayer.method_5998(class_1268.field_5808));
		assertEquals("{0=minecraft:block/stone, 1=minecraft:block/oak_planks}", sprites(held.quads()).toString());

		// The overlay's box (drawn first) is where placing puts the flat, relative to the eyes.
		class_243 eyes = new class_243(GAME.clientPlayer.method_23317(), GAME.clientPlayer.method_23318() + 1.62D, GAME.clientPlayer.method_23321());
		// 48 vertices means two boxes of 12 edges at two vertices each; with the wrench held the
		// overlay box goes and 24 remain.
		assertEquals(48, GAME.client.field_1769.lineVertices.size());
		Vector3f corner = GAME.client.field_1769.lineVertices.get(0);
		// The placement goes one above looked, at (622, 61, 0), so the box's first vertex is that
		// block corner minus the eye position.
		assertEquals(new Vector3f((float) (622 - eyes.field_1352), (float) (61 - eyes.field_1351), (float) -eyes.field_1350), corner);
		GAME.hold(new class_1799(Roster.Items.WRENCH));
		GAME.lookAt(looked, class_2350.field_11036);
		assertEquals(24, GAME.client.field_1769.lineVertices.size());
		// A wrench gives no placement preview.
		assertNull(PlacementOverlay.previewState);
	}

	@Test
	void aFlatDrawsTheRailItCarriesTurnedWithItInTheRailsColours()
	{
		GAME.sneak(false);
		GAME.creative(true);
		// Grounds sit two apart along x (640, 642, 646, 648), so no platform touches another.
		class_2338 eastGround = new class_2338(640, 60, 0), northGround = new class_2338(642, 60, 0), riseGround = new class_2338(644, 60, 0), rampGround = new class_2338(646, 60, 0), looked = new class_2338(648, 60, 0);
		for (class_2338 pos : List.of(eastGround, northGround, riseGround, rampGround, looked)) GAME.serverWorld.method_8652(pos, class_2246.field_10340.method_9564(), 3);
		GAME.tick();
		// Rise with oak frame and gravel cover; as a carried rail these become tints 2 and 3 of
		// the east flat.
		class_1799 oakGravel = ItemBlockPlatform.createStack(EnumPlatformType.RISE, new class_1799(class_2246.field_10161), new class_1799(class_2246.field_10255));
		class_1799 ironSpruce = ItemBlockPlatform.createStack(EnumPlatformType.RAIL, new class_1799(class_2246.field_10085), new class_1799(class_2246.field_9975));
		GAME.face(class_2350.field_11034);
		GAME.hold(stoneOak(EnumPlatformType.FLAT));
		GAME.use(eastGround, class_2350.field_11036);
		GAME.hold(oakGravel);
		// Using the rise on the flat's own position adds it to the flat as its rail instead of
		// stacking a block.
		GAME.use(eastGround.method_10084(), class_2350.field_11036);
		// The same rise on bare stone, placed facing the same way, is the reference model for the
		// turned check below.
		GAME.use(riseGround, class_2350.field_11036);
		GAME.face(class_2350.field_11043);
		GAME.hold(stoneOak(EnumPlatformType.FLAT));
		GAME.use(northGround, class_2350.field_11036);
		GAME.hold(stoneOak(EnumPlatformType.RAMP));
		GAME.use(rampGround, class_2350.field_11036);
		// The iron/spruce rail goes onto the north flat and onto the ramp through the same use on
		// the block above each ground.
		for (class_2338 pos : List.of(northGround, rampGround))
		{
			GAME.hold(ironSpruce);
			GAME.use(pos.method_10084(), class_2350.field_11036);
		}
		// Spruce planks are tinted on this test's north flat only.
		ColorProviderRegistry.BLOCK.register((state, world, pos, index) -> northGround.method_10084().equals(pos) ? 0x3A5F0B : 0xFFFFFF, class_2246.field_9975);
		GAME.lookAt(looked, class_2350.field_11036);

		Map<class_2338, List<class_776.DrawnQuad>> drawn = GAME.client.field_1769.drawnBlocks;
		List<class_776.DrawnQuad> east = drawn.get(eastGround.method_10084()), north = drawn.get(northGround.method_10084());
		// Tints 0 and 1 keep the platform's own textures; 2 and 3 carry the rail's frame and
		// cover.
		assertEquals("{0=minecraft:block/stone, 1=minecraft:block/oak_planks, 2=minecraft:block/oak_planks, 3=minecraft:block/gravel}", sprites(east).toString());
		assertEquals("{0=minecraft:block/stone, 1=minecraft:block/oak_planks, 2=minecraft:block/iron_block, 3=minecraft:block/spruce_planks}", sprites(north).toString());
		// Tints 1 and 2 must not take the colour, tint 3 (spruce, the rail cover) must take it,
		// and tint 0 is left unchecked.
		assertTrue(north.stream().allMatch(d -> d.quad().method_3359() == 0 || (d.color() == 0x3A5F0B) == (d.quad().method_3359() == 3)));
		// The carried rise is turned as a rise block placed facing the same way.
		assertEquals(drawn.get(riseGround.method_10084()).stream().map(d -> Arrays.toString(d.quad().method_3357())).toList(),
				east.stream().filter(d -> d.quad().method_3359() > 1).map(d -> Arrays.toString(d.quad().method_3357())).toList());
		// A ramp shows its rail through the linked block above, not in its own model.
		assertEquals("{0=minecraft:block/stone, 1=minecraft:block/oak_planks}", sprites(drawn.get(rampGround.method_10084())).toString());
		// Two above rampGround is the linked block, drawn with the rail's iron and spruce.
		assertEquals("{0=minecraft:block/iron_block, 1=minecraft:block/spruce_planks}", sprites(drawn.get(rampGround.method_10084().method_10084())).toString());
	}

	@Test
	void eachPartTakesTheFrameOrCoverSpriteByItsDefaultTexture()
	{
		// Baked model of the rise's default state, cast to the platform model type that
		// CacheBuilder builds parts from.
		ModelProvider.BakedPlatformModel rise = (ModelProvider.BakedPlatformModel) GAME.client.method_1541().method_3351().method_3335(Roster.Blocks.RISE.method_9564());
		class_1799 iron = new class_1799(class_2246.field_10085), spruce = new class_1799(class_2246.field_9975);
		// Parts come back in texture order: index 0 uses the frame stack, index 1 the cover.
		List<class_1087> parts = CacheBuilder.INSTANCE.getModel(rise, iron, spruce);
		assertEquals("minecraft:block/iron_block", parts.get(0).method_4707(null, null, null).get(0).method_35788().toString());
		assertEquals("minecraft:block/spruce_planks", parts.get(1).method_4707(null, null, null).get(0).method_35788().toString());
		// A separate iron stack with the same contents returns the very same list, so the cache
		// matches stacks by content, not by identity.
		assertSame(parts, CacheBuilder.INSTANCE.getModel(rise, iron.method_7972(), spruce));
		// A missing texture, or an item that is no block, shows oak planks.
		for (class_1087 part : CacheBuilder.INSTANCE.getModel(rise, class_1799.field_8037, new class_1799(Roster.Items.WRENCH)))
			assertEquals("minecraft:block/oak_planks", part.method_4707(null, null, null).get(0).method_35788().toString());
	}

	@Test
	void coloursFollowTheTextureBlocksAndThePredicateTheSubtype()
	{
		class_1799 stack = stoneOak(EnumPlatformType.RAMP);
		ItemBlockPlatform.setSubType(stack, EnumSubType.INSIDE);
		assertEquals(EnumSubType.INSIDE.ordinal(), FabricModelPredicateProviderRegistry.get(Roster.Items.RAMP, new class_2960("platforms", "subtype")).method_27878(stack, null, null, 0));
		// Stone is this stack's frame, so tint 0 takes the stone colour while tint 1, the oak
		// cover, stays white.
		ColorProviderRegistry.BLOCK.register((state, world, pos, index) -> 0x59AE30, class_2246.field_10340);
		assertEquals(0x59AE30, ColorProviderRegistry.ITEM.get(Roster.Items.RAMP).getColor(stack, 0));
		assertEquals(0xFFFFFF, ColorProviderRegistry.ITEM.get(Roster.Items.RAMP).getColor(stack, 1));
	}

	@Test
	void theOverlayPreviewsWhatPlacingPlaces()
	{
		GAME.sneak(false);
		GAME.face(class_2350.field_11039);
		class_2338 ground = new class_2338(600, 60, 0);
		GAME.serverWorld.method_8652(ground, class_2246.field_10340.method_9564(), 3);
		GAME.tick();
		// An empty hand shows no preview.
		GAME.hold(class_1799.field_8037);
		GAME.lookAt(ground, class_2350.field_11036);
		assertNull(PlacementOverlay.previewState);

		class_1799 ramp = stoneOak(EnumPlatformType.RAMP);
		ItemBlockPlatform.setSubType(ramp, EnumSubType.MIDDLE);
		GAME.hold(ramp);
		GAME.lookAt(ground, class_2350.field_11036);
		// The preview sits where the ramp will go, one above the aimed-at ground.
		assertEquals(ground.method_10084(), PlacementOverlay.previewPos);
		GAME.use(ground, class_2350.field_11036);
		// The previewed state equals the state placing actually produced, with every property
		// including subtype and facing.
		assertEquals(GAME.serverWorld.method_8320(ground.method_10084()), PlacementOverlay.previewState);
	}
}
