/*
 * Runs the block highlight event before the world renderer draws a block outline; when the
 * listeners' combined answer is false, the vanilla outline is skipped.
 */
package dallelin.core.mixins;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import net.minecraft.class_1297;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_761;

import dallelin.core.client.events.BlockHighlightCallback;

/**
 * Fires BlockHighlightCallback when the outline of the looked-at block is drawn.
 */
@Mixin(class_761.class)
public abstract class WorldRendererMixin
{
	/**
	 * Injected at the head and cancellable, so a cancel skips the whole vanilla outline draw.
	 */
	@Inject(method = "method_22712", at = @At("HEAD"), cancellable = true)
	private void dallelin_drawBlockOutline(class_4587 matrices, class_4588 consumer, class_1297 entity, double cameraX, double cameraY, double cameraZ, class_2338 pos, class_2680 state, CallbackInfo ci)
	{
		class_310 client = class_310.method_1551();
		// Fires only while the client's current hit result is a block hit, and passes on the
		// outline's vertex consumer and camera position.
		if (client.field_1765 instanceof class_3965 hit && !BlockHighlightCallback.EVENT.invoker().onBlockHighlight(matrices, consumer, cameraX, cameraY, cameraZ, client, hit)) ci.cancel();
	}
}
