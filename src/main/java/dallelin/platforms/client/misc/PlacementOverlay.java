package dallelin.platforms.client.misc;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_1750;
import net.minecraft.class_1838;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_761;

import dallelin.platforms.common.item.ItemBlockPlatform;

/**
 * While the player holds a platform item, previews on the highlighted block where and how the
 * platform would be placed: the outline of the state placing gives, where placing puts it.
 */
@Environment(EnvType.CLIENT)
public class PlacementOverlay
{
	/** The last preview drawn: its position and state; null when nothing was drawn. */
	public static class_2338 previewPos;
	public static class_2680 previewState;

	/** Keeps the vanilla outline. */
	public static boolean drawBlockHighlightEvent(class_4587 matrices, class_4588 lines, double cameraX, double cameraY, double cameraZ, class_310 client, class_3965 hit)
	{
		previewPos = null;
		previewState = null;

		for (class_1268 hand : class_1268.values())
		{
			if (client.field_1724.method_5998(hand).method_7909() instanceof ItemBlockPlatform item)
			{
				class_1750 context = new class_1750(new class_1838(client.field_1724, hand, hit));
				if (!context.method_7716()) return true;
				previewPos = context.method_8037();
				previewState = item.method_7711().method_9605(context);
				if (previewState != null) class_761.method_22982(matrices, lines, previewState.method_26218(client.field_1687, previewPos).method_1107().method_996(previewPos).method_989(-cameraX, -cameraY, -cameraZ), 1F, 1F, 1F, 0.4F);
				return true;
			}
		}

		return true;
	}
}
