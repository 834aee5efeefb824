/*
 * Boots the game once and checks the registrations the entrypoints and mixin make. It checks seven
 * ids in two registries, the wrench in the second, six ids in a third and platformer in a fourth.
 * It also checks for a creative tab titled Platforms holding eight stacks, the Jade provider for
 * BlockPlatformBase with six picked results, and an injected climbing method on class_1309.
 */
package dallelin.platforms;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.fabricmc.loader.impl.game.Game;
import net.minecraft.class_1309;
import net.minecraft.class_1761;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import dallelin.platforms.common.block.BlockPlatformBase;
import snownee.jade.Jade;

class StartTest
{
	@Test
	void modLoadsThroughItsEntrypointsAndMixin()
	{
		Game.start();

		for (String id : List.of("platformer", "flat", "floor", "frame", "ramp", "rise", "rail"))
		{
			assertTrue(class_7923.field_41175.method_10235().contains(new class_2960("platforms", id)), id);
			assertTrue(class_7923.field_41178.method_10235().contains(new class_2960("platforms", id)), id);
		}
		assertTrue(class_7923.field_41178.method_10235().contains(new class_2960("platforms", "wrench")));
		// Rail is left out here: only the six other ids are expected in this registry.
		for (String id : List.of("platformer", "flat", "floor", "frame", "ramp", "rise"))
			assertTrue(class_7923.field_41181.method_10235().contains(new class_2960("platforms", id)), id);
		assertTrue(class_7923.field_41187.method_10235().contains(new class_2960("platforms", "platformer")));

		class_1761 tab = class_1761.GROUPS.stream().filter(g -> g.method_7737().getString().equals("Platforms")).findFirst().orElseThrow();
		assertEquals(8, tab.method_47313(false).size());

		assertTrue(Jade.BLOCK_PROVIDERS.containsValue(BlockPlatformBase.class));
		assertEquals(6, Jade.PICKED_RESULT.size());
		// The mixin is detected by name alone: any declared method whose name ends in
		// applyClimbingSpeed_inject counts.
		assertTrue(Arrays.stream(class_1309.class.getDeclaredMethods()).anyMatch(m -> m.getName().endsWith("applyClimbingSpeed_inject")));
	}
}
