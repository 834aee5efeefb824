/*
 * Stand-in for Minecraft 1.19.3 WorldRenderer (class_761): a frame draws the outline of the block
 * the player looks at, and draws nothing else.
 */
package net.minecraft;

public class class_761
{
	private final class_310 client;

	public class_761(class_310 client) { this.client = client; }

	/** render: one frame */
	public void method_22710(class_4587 matrices)
	{
		if (client.field_1765 instanceof class_3965 hit && !client.field_1687.method_8320(hit.method_17777()).method_26215())
			method_22712(matrices, null, client.field_1724, 0D, 0D, 0D, hit.method_17777(), client.field_1687.method_8320(hit.method_17777()));
	}

	/** drawBlockOutline: draws nothing */
	private void method_22712(class_4587 matrices, class_4588 vertexConsumer, class_1297 entity, double cameraX, double cameraY, double cameraZ, class_2338 pos, class_2680 state) {}
}
