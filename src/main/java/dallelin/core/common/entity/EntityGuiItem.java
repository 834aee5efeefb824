package dallelin.core.common.entity;

import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_7833;

import com.mojang.blaze3d.systems.RenderSystem;

/**
 * An item entity that never joins a world; it is only drawn, turning, inside a screen.
 */
public class EntityGuiItem extends class_1542
{
	/** Degrees turned so far, advanced on every render by the spin speed. */
	private float angle;

	public EntityGuiItem(class_1937 world, double x, double y, double z, class_1799 stack)
	{
		super(world, x, y, z, stack);
	}

	/**
	 * Draws the item centred at the screen position, scaled by scale, turned by the start angles
	 * plus the spin so far when spin is set.
	 */
	public void render(class_310 client, boolean spin, float yaw, float pitch, float roll, int screenX, int screenY, float scale, float depth, float spinSpeed, float fov)
	{
		if (spin) angle = (angle + spinSpeed / 100F) % 360F;

		class_4587 matrices = RenderSystem.getModelViewStack();
		matrices.method_22903();
		matrices.method_22904(screenX, screenY, depth);
		matrices.method_22905(scale / 16F, scale / 16F, scale / 16F);
		matrices.method_22907(class_7833.field_40716.rotationDegrees(yaw + (spin ? angle : 0F)));
		matrices.method_22907(class_7833.field_40714.rotationDegrees(pitch));
		matrices.method_22907(class_7833.field_40718.rotationDegrees(roll));
		RenderSystem.applyModelViewMatrix();
		client.method_1480().method_4023(this.method_6983(), -8, -8);
		matrices.method_22909();
		RenderSystem.applyModelViewMatrix();
	}
}
