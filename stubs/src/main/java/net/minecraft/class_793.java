/*
 * Stand-in for Minecraft 1.19.3 JsonUnbakedModel (class_793): a model read from its JSON, which
 * builds on its parent. Baking turns each element face into a quad: its corners turned with the
 * settings about the block's centre, its texture (a "#name" followed through the textures of the
 * model and its parents) given by the texture getter, its tint index, and UVs taken from the
 * face's corners (after the turn when the UVs are locked).
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.joml.Matrix4f;
import org.joml.Vector3f;

import blue.endless.jankson.JsonArray;
import blue.endless.jankson.JsonElement;
import blue.endless.jankson.JsonObject;

public class class_793 implements class_1100
{
	private static final class_2960 BLOCK_ATLAS = new class_2960("minecraft", "textures/atlas/blocks.png");
	public final JsonObject json;
	private class_793 parent;

	public class_793(JsonObject json) { this.json = json; }

	@Override
	public Collection<class_2960> method_4755()
	{
		String parent = json.get(String.class, "parent");
		return parent == null ? List.of() : List.of(new class_2960(parent));
	}

	@Override
	public void method_45785(Function<class_2960, class_1100> modelLoader)
	{
		for (class_2960 id : method_4755())
		{
			if (modelLoader.apply(id) instanceof class_793 model)
			{
				parent = model;
				model.method_45785(modelLoader);
			}
		}
	}

	/** The texture a name stands for, "#" references followed; null when none is given. */
	private String texture(String name)
	{
		while (name != null && name.startsWith("#"))
		{
			String key = name.substring(1);
			name = null;
			for (class_793 model = this; model != null && name == null; model = model.parent)
			{
				JsonObject textures = model.json.getObject("textures");
				if (textures != null) name = textures.get(String.class, key);
			}
		}
		return name;
	}

	@Override
	public class_1087 method_4753(class_7775 baker, Function<class_4730, class_1058> textureGetter, class_3665 settings, class_2960 modelId)
	{
		class_793 owner = this;
		while (owner.json.get(JsonArray.class, "elements") == null && owner.parent != null) owner = owner.parent;
		JsonArray elements = owner.json.get(JsonArray.class, "elements");
		Matrix4f turn = settings.method_3509().method_22936();
		List<class_777> quads = new ArrayList<>();

		for (JsonElement entry : elements == null ? new JsonArray() : elements)
		{
			JsonObject element = (JsonObject) entry;
			float[] from = floats(element.get(JsonArray.class, "from")), to = floats(element.get(JsonArray.class, "to"));
			for (Map.Entry<String, JsonElement> faceEntry : element.getObject("faces").entrySet())
			{
				JsonObject face = (JsonObject) faceEntry.getValue();
				class_2350 side = class_2350.method_10168(faceEntry.getKey());
				class_2350 turnedSide = class_2350.method_23225(turn, side);
				Integer tint = face.get(Integer.class, "tintindex");
				String texture = texture(face.get(String.class, "texture"));
				class_1058 sprite = textureGetter.apply(new class_4730(BLOCK_ATLAS, new class_2960(texture == null ? "minecraft:missingno" : texture)));
				int[] data = new int[32];
				Vector3f[] corners = corners(side, from, to);
				for (int i = 0; i < 4; i++)
				{
					Vector3f corner = new Vector3f(corners[i]).div(16F).sub(0.5F, 0.5F, 0.5F).mulDirection(turn).add(0.5F, 0.5F, 0.5F);
					float[] uv = settings.method_3512() ? uv(turnedSide, new Vector3f(corner).mul(16F)) : uv(side, corners[i]);
					data[i * 8] = Float.floatToRawIntBits(corner.x);
					data[i * 8 + 1] = Float.floatToRawIntBits(corner.y);
					data[i * 8 + 2] = Float.floatToRawIntBits(corner.z);
					data[i * 8 + 3] = -1;
					data[i * 8 + 4] = Float.floatToRawIntBits(uv[0] / 16F);
					data[i * 8 + 5] = Float.floatToRawIntBits(uv[1] / 16F);
				}
				quads.add(new class_777(data, tint == null ? -1 : tint, turnedSide, sprite, true));
			}
		}

		String particle = texture("#particle");
		// No face is culled here, so every quad is a general one.
		Map<class_2350, List<class_777>> faces = new EnumMap<>(class_2350.class);
		for (class_2350 face : class_2350.values()) faces.put(face, List.of());
		return new class_1093(quads, faces, true, true, true, particle == null ? null : textureGetter.apply(new class_4730(BLOCK_ATLAS, new class_2960(particle))), class_809.field_4301, class_806.field_4292);
	}

	private static float[] floats(JsonArray array)
	{
		return new float[] { array.getFloat(0, 0F), array.getFloat(1, 0F), array.getFloat(2, 0F) };
	}

	/** The face's four corners, in sixteenths. */
	private static Vector3f[] corners(class_2350 side, float[] from, float[] to)
	{
		int axis = side.method_10148() != 0 ? 0 : side.method_10164() != 0 ? 1 : 2, a = (axis + 1) % 3, b = (axis + 2) % 3;
		float fixed = side.method_10148() + side.method_10164() + side.method_10165() > 0 ? to[axis] : from[axis];
		Vector3f[] corners = new Vector3f[4];
		for (int i = 0; i < 4; i++)
		{
			float[] corner = new float[3];
			corner[axis] = fixed;
			corner[a] = i == 0 || i == 1 ? from[a] : to[a];
			corner[b] = i == 0 || i == 3 ? from[b] : to[b];
			corners[i] = new Vector3f(corner[0], corner[1], corner[2]);
		}
		return corners;
	}

	/** The game's default UV of a point on a face, in sixteenths. */
	private static float[] uv(class_2350 side, Vector3f p)
	{
		return switch (side)
		{
			case field_11033 -> new float[] { p.x, 16F - p.z };
			case field_11036 -> new float[] { p.x, p.z };
			case field_11043 -> new float[] { 16F - p.x, 16F - p.y };
			case field_11035 -> new float[] { p.x, 16F - p.y };
			case field_11039 -> new float[] { p.z, 16F - p.y };
			case field_11034 -> new float[] { 16F - p.z, 16F - p.y };
		};
	}
}
