package dallelin.platforms.mixins;

import net.minecraft.class_1309;
import net.minecraft.class_243;
import net.minecraft.class_3532;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import dallelin.platforms.Configuration.CommonFile.ClimbMode;
import dallelin.platforms.Platforms;
import dallelin.platforms.Roster;

@Mixin(class_1309.class)
public abstract class PF_isScaffolding
{
	@Shadow
	public abstract boolean method_6101();

	/**
	 * A frame is climbable in every mode but NONE.
	 */
	@Inject(method = "method_6101", at = @At("HEAD"), cancellable = true)
	private void platforms_isClimbing_inject(CallbackInfoReturnable<Boolean> cir)
	{
		if (((class_1309) (Object) this).method_36601().method_27852(Roster.Blocks.FRAME))
			cir.setReturnValue(Platforms.CONFIG.COMMON.frame_climb_mode != ClimbMode.NONE);
	}

	@Inject(
		method = "method_18801",
		at = @At("HEAD"),
		cancellable = true
	)
	private void platforms_applyClimbingSpeed_inject(class_243 pMotion, CallbackInfoReturnable<class_243> cir)
	{
		class_1309 entity = (class_1309) (Object) this;

		// Walking, which pushes nothing inside a frame, climbs it as pushing climbs a ladder.
		if (Platforms.CONFIG.COMMON.frame_climb_mode.walkAscend() && method_6101() && entity.method_36601().method_27852(Roster.Blocks.FRAME) && (entity.field_6250 != 0F || entity.field_6212 != 0F))
		{
			entity.method_38785();
			cir.setReturnValue(new class_243(class_3532.method_15350(pMotion.field_1352, -0.15D, 0.15D), 0.2D, class_3532.method_15350(pMotion.field_1350, -0.15D, 0.15D)));
			return;
		}

		// When either check fails, nothing is returned and the original climbing speed logic runs
		// unchanged.
		if (Platforms.CONFIG.COMMON.frame_climb_mode.sneakDescend() && method_6101())
		{
			if (entity.method_36601().method_27852(Roster.Blocks.FRAME))
			{
				entity.method_38785();
				// Horizontal motion is clamped to ±0.15, but vertical only has a floor: sneaking
				// turns a fall of -0.4 into -0.15, otherwise the fall stops, and a climb of 0.3 stays.
				cir.setReturnValue(new class_243(class_3532.method_15350(pMotion.field_1352, -0.15D, 0.15D),
					Math.max(pMotion.field_1351, entity.method_5715() ? -0.15D : 0D),
					class_3532.method_15350(pMotion.field_1350, -0.15D, 0.15D)));
				cir.cancel();
			}
		}
	}
}
