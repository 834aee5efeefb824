/*
 * Checks the tooltip lines that Jade and The One Probe show for platforms: the type name and the
 * textures. A rise placed on a flat adds a Base section, and its rail lines show while sneaking.
 * Lines are compared as plain strings, and the probe is given a minimal IProbeInfo that only
 * collects text.
 */
package dallelin.platforms.modintegration.theoneprobe;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import mcjty.theoneprobe.api.IProbeInfo;
import mcjty.theoneprobe.api.ProbeMode;
import net.fabricmc.loader.impl.game.Game;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2561;

import dallelin.platforms.Roster;
import dallelin.platforms.common.item.ItemBlockPlatform;
import dallelin.platforms.common.misc.EnumPlatformType;
import snownee.jade.Jade;

class HudTest
{
	static final Game GAME = Game.start();

	static List<String> strings(List<class_2561> lines)
	{
		// getString leaves translation keys as they are, so the expected lists hold keys such as
		// block.minecraft.stone.
		return lines.stream().map(class_2561::getString).toList();
	}

	@Test
	void jadeAndTheProbeListTheTexturesAndTheRailWhenSneaking()
	{
		GAME.creative(true);
		GAME.sneak(false);
		class_2338 ground = new class_2338(120, 60, 0), pos = ground.method_10084();
		GAME.serverWorld.method_8652(ground, class_2246.field_10340.method_9564(), 3);
		GAME.hold(ItemBlockPlatform.createStack(EnumPlatformType.FLAT, new class_1799(class_2246.field_10340), new class_1799(class_2246.field_10161)));
		GAME.use(ground, class_2350.field_11036);
		assertEquals(List.of("Flat Platform", " * block.minecraft.stone", " * block.minecraft.oak_planks"), strings(Jade.tooltip(GAME.clientPlayer, pos)));

		GAME.hold(ItemBlockPlatform.createStack(EnumPlatformType.RISE, new class_1799(class_2246.field_10085), new class_1799(class_2246.field_9975)));
		GAME.use(pos, class_2350.field_11036);
		// Using the top of the flat with a RISE item keeps the title Flat Platform and puts the
		// flat's textures under Base:.
		assertEquals(List.of("Flat Platform", "Base:", " * block.minecraft.stone", " * block.minecraft.oak_planks"), strings(Jade.tooltip(GAME.clientPlayer, pos)));
		GAME.sneak(true);
		List<String> rail = List.of("Rail:", " * block.minecraft.iron_block", " * block.minecraft.spruce_planks");
		// subList(1, 4) skips the title and takes the three rail lines.
		assertEquals(rail, strings(Jade.tooltip(GAME.clientPlayer, pos)).subList(1, 4));

		List<class_2561> probe = new ArrayList<>();
		IProbeInfo info = new IProbeInfo() { public IProbeInfo text(class_2561 text) { probe.add(text); return this; } };
		// The lambda is the IProbeHitData, whose only method returns pos; while sneaking the probe
		// gives just the rail lines, with no title.
		OneProbeDataProvider.INSTANCE.addProbeInfo(ProbeMode.NORMAL, info, GAME.serverPlayer, GAME.serverWorld, GAME.serverWorld.method_8320(pos), () -> pos);
		assertEquals(rail, strings(probe));
		// Reset by hand, as there is no AfterEach here.
		GAME.sneak(false);
	}

	@Test
	void anUntexturedPlatformShowsTheWarning()
	{
		class_2338 pos = new class_2338(130, 61, 0);
		GAME.serverWorld.method_8652(pos, Roster.Blocks.FRAME.method_9564(), 3);
		GAME.tick();
		String warning = " * \u26A0 Texture missing \u26A0", shown = " ** Shown as block.minecraft.oak_planks";
		// An untextured frame: each of its two texture lines gets the warning and an oak-planks
		// fallback.
		assertEquals(List.of("Frame Platform", warning, shown, warning, shown), strings(Jade.tooltip(GAME.clientPlayer, pos)));
	}
}
