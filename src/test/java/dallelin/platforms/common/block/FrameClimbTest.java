/*
 * Builds two nine-block columns once for the class: frames at x 400 and the LADDER block at x 402.
 * move() then measures the client player's vertical travel over 8 ticks for each ClimbMode and
 * input. The mode lives in the shared common config, so reset() puts HYBRID back and releases
 * sneak after all tests.
 */
package dallelin.platforms.common.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.fabricmc.loader.impl.game.Game;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;

import dallelin.platforms.Configuration.CommonFile.ClimbMode;
import dallelin.platforms.Platforms;
import dallelin.platforms.Roster;

class FrameClimbTest
{
	static final Game GAME = Game.start();
	static final int FRAME = 400, LADDER = 402;

	@BeforeAll
	static void build()
	{
		// y 61 to 69 inclusive; starting at y 65 keeps 8 ticks of rising or falling inside the
		// column.
		for (int y = 61; y < 70; y++)
		{
			GAME.serverWorld.method_8652(new class_2338(FRAME, y, 0), Roster.Blocks.FRAME.method_9564(), 3);
			GAME.serverWorld.method_8652(new class_2338(LADDER, y, 0), class_2246.field_9983.method_9564(), 3);
		}
		GAME.tick();
	}

	@AfterAll
	static void reset()
	{
		Platforms.CONFIG.COMMON.frame_climb_mode = ClimbMode.HYBRID;
		GAME.sneak(false);
	}

	/** How far the player in the column rises (positive) or falls over 8 ticks of the action. */
	static double move(int x, ClimbMode mode, float forward, boolean jump, boolean sneak)
	{
		Platforms.CONFIG.COMMON.frame_climb_mode = mode;
		GAME.sneak(sneak);
		// Walking south from the north edge stays inside the column for the 8 ticks.
		GAME.face(net.minecraft.class_2350.field_11035);
		// Zero velocity at the start so leftover motion from an earlier call can't count towards
		// the result.
		GAME.clientPlayer.method_5814(x + 0.5D, 65D, 0.1D);
		GAME.clientPlayer.method_18799(class_243.field_1353);
		GAME.walk(forward, jump, 8);
		return GAME.clientPlayer.method_23318() - 65D;
	}

	@Test
	void hybridClimbsByWalkingDescendsBySneakingAndHolds()
	{
		assertTrue(move(FRAME, ClimbMode.HYBRID, 1F, false, false) > 1D);
		// With no input in HYBRID the player holds exactly, travel 0.
		assertEquals(0D, move(FRAME, ClimbMode.HYBRID, 0F, false, false));
		assertTrue(move(FRAME, ClimbMode.HYBRID, 0F, false, true) < -0.5D);
	}

	@Test
	void ladderClimbsByWalkingDescendsAloneAndHoldsWhenSneaking()
	{
		assertTrue(move(FRAME, ClimbMode.LADDER, 1F, false, false) > 1D);
		double fall = move(FRAME, ClimbMode.LADDER, 0F, false, false);
		// LADDER mode slides down between 0.5 and 1.2 over 8 ticks, slower than NONE's fall of
		// over 1.25.
		assertTrue(fall < -0.5D && fall >= -1.2D);
		assertEquals(0D, move(FRAME, ClimbMode.LADDER, 0F, false, true));
	}

	@Test
	void scaffoldClimbsOnlyByJumpingAndDescendsBySneaking()
	{
		// In SCAFFOLD walking forward gives no rise at all.
		assertEquals(0D, move(FRAME, ClimbMode.SCAFFOLD, 1F, false, false));
		assertTrue(move(FRAME, ClimbMode.SCAFFOLD, 0F, true, false) > 0.5D);
		assertTrue(move(FRAME, ClimbMode.SCAFFOLD, 0F, false, true) < -0.5D);
		assertEquals(0D, move(FRAME, ClimbMode.SCAFFOLD, 0F, false, false));
	}

	@Test
	void noneCannotBeClimbedAndALadderStaysVanilla()
	{
		// In NONE the frame gives no hold: walking still drops more than 1.25.
		assertTrue(move(FRAME, ClimbMode.NONE, 1F, false, false) < -1.25D);
		// Whatever the mode, a ladder slides down slowly and holds a sneaking player.
		double slide = move(LADDER, ClimbMode.HYBRID, 0F, false, false);
		assertTrue(slide < -0.5D && slide >= -1.2D);
		assertEquals(0D, move(LADDER, ClimbMode.SCAFFOLD, 0F, false, true));
	}
}
