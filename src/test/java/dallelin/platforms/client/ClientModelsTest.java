package dallelin.platforms.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.fabricmc.fabric.api.object.builder.v1.client.model.FabricModelPredicateProviderRegistry;
import net.fabricmc.loader.impl.game.Game;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2960;
import net.minecraft.class_793;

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

	static class_1799 stoneOak(EnumPlatformType type)
	{
		return ItemBlockPlatform.createStack(type, new class_1799(class_2246.field_10340), new class_1799(class_2246.field_10161));
	}

	@Test
	void platformsGetPartModelsRetexturedWithTheirBlocks()
	{
		for (EnumPlatformType type : EnumPlatformType.values())
		{
			assertTrue(GAME.client.modelLoader.models.get(new class_2960("platforms", "block/" + type.method_15434())) instanceof ModelProvider.PlatformModel);
			assertTrue(GAME.client.modelLoader.models.get(new class_2960("platforms", "item/" + type.method_15434())) instanceof ModelProvider.PlatformModel);
		}
		assertTrue(GAME.client.modelLoader.models.get(new class_2960("platforms", "block/flat_cover")) instanceof class_793);
		assertTrue(GAME.client.modelLoader.models.get(new class_2960("platforms", "item/wrench")) instanceof class_793);

		Map<String, ?> model = CacheBuilder.INSTANCE.getModel(EnumPlatformType.FLAT, new class_1799(class_2246.field_10340), new class_1799(class_2246.field_10161));
		assertEquals("{flat_frame=minecraft:block/stone, flat_cover=minecraft:block/oak_planks}", model.toString());
	}

	@Test
	void coloursFollowTheTextureBlocksAndThePredicateTheSubtype()
	{
		class_1799 stack = stoneOak(EnumPlatformType.RAMP);
		ItemBlockPlatform.setSubType(stack, EnumSubType.INSIDE);
		assertEquals(EnumSubType.INSIDE.ordinal(), FabricModelPredicateProviderRegistry.get(Roster.Items.RAMP, new class_2960("platforms", "subtype")).method_27878(stack, null, null, 0));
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
		GAME.hold(class_1799.field_8037);
		GAME.lookAt(ground, class_2350.field_11036);
		assertNull(PlacementOverlay.previewState);

		class_1799 ramp = stoneOak(EnumPlatformType.RAMP);
		ItemBlockPlatform.setSubType(ramp, EnumSubType.MIDDLE);
		GAME.hold(ramp);
		GAME.lookAt(ground, class_2350.field_11036);
		assertEquals(ground.method_10084(), PlacementOverlay.previewPos);
		GAME.use(ground, class_2350.field_11036);
		assertEquals(GAME.serverWorld.method_8320(ground.method_10084()), PlacementOverlay.previewState);
	}
}
