/*
 * Stand-in for Minecraft 1.19.3 WorldRenderer (class_761). A frame draws the client world's blocks
 * (all the stand-in holds is in view) through their baked models, the items in the player's hands,
 * and the outline of the block the player looks at with a lines vertex consumer and the camera at
 * the player's eyes. Nothing is drawn: what each block was drawn with, and the outline's vertices,
 * are kept for the frame.
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class class_761
{
	private final class_310 client;
	/** The quads each block was drawn with in the last frame. */
	public final Map<class_2338, List<class_776.DrawnQuad>> drawnBlocks = new HashMap<>();
	/** The lines drawn in the last frame, two vertices a line, relative to the camera. */
	public final List<Vector3f> lineVertices = new ArrayList<>();
	private final class_4588 lines = new class_4588()
	{
		@Override
		public class_4588 method_22912(double x, double y, double z)
		{
			lineVertices.add(new Vector3f((float) x, (float) y, (float) z));
			return this;
		}

		@Override
		public class_4588 method_22913(float u, float v) { return this; }

		@Override
		public class_4588 method_22915(float red, float green, float blue, float alpha) { return this; }

		@Override
		public void method_1344() {}
	};

	public class_761(class_310 client) { this.client = client; }

	/** render: one frame */
	public void method_22710(class_4587 matrices)
	{
		drawnBlocks.clear();
		lineVertices.clear();
		for (class_2338 pos : client.field_1687.getBlockPositions()) drawnBlocks.put(pos, client.method_1541().draw(client.field_1687, client.field_1687.method_8320(pos), pos));
		for (class_1268 hand : class_1268.values())
			if (!client.field_1724.method_5998(hand).method_7960()) client.method_1480().draw(client.field_1724.method_5998(hand), new Matrix4f(matrices.method_23760().method_23761()));
		if (client.field_1765 instanceof class_3965 hit && !client.field_1687.method_8320(hit.method_17777()).method_26215())
			method_22712(matrices, lines, client.field_1724, client.field_1724.method_23317(), client.field_1724.method_23318() + 1.62D, client.field_1724.method_23321(), hit.method_17777(), client.field_1687.method_8320(hit.method_17777()));
	}

	/** drawBlockOutline */
	private void method_22712(class_4587 matrices, class_4588 vertexConsumer, class_1297 entity, double cameraX, double cameraY, double cameraZ, class_2338 pos, class_2680 state)
	{
		method_22982(matrices, vertexConsumer, state.method_26218(client.field_1687, pos).method_1107().method_996(pos).method_989(-cameraX, -cameraY, -cameraZ), 0F, 0F, 0F, 0.4F);
	}

	/** drawBox: the box's twelve edges */
	public static void method_22982(class_4587 matrices, class_4588 vertexConsumer, class_238 box, float red, float green, float blue, float alpha)
	{
		Matrix4f matrix = matrices.method_23760().method_23761();
		double[][] bounds = { { box.field_1323, box.field_1320 }, { box.field_1322, box.field_1325 }, { box.field_1321, box.field_1324 } };
		for (int corner = 0; corner < 8; corner++)
		{
			for (int axis = 0; axis < 3; axis++)
			{
				if ((corner >> axis & 1) != 0) continue;
				for (int end : new int[] { corner, corner | 1 << axis })
					vertexConsumer.method_22918(matrix, (float) bounds[0][end & 1], (float) bounds[1][end >> 1 & 1], (float) bounds[2][end >> 2 & 1]).method_22915(red, green, blue, alpha).method_1344();
			}
		}
	}
}
