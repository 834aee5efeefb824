/*
 * Stand-in for Minecraft 1.19.3 ModelLoader (class_1088): reads each registered block's
 * blockstates/<path>.json and loads the models its variants name, and each item's model
 * (ns:item/path), with their dependencies; Fabric API's model providers are asked first, the
 * models' JSON read otherwise. It then resolves their parents and bakes them, each variant with
 * its turn, into the block models (BlockModels) and the item models (ItemRenderer).
 */
package net.minecraft;

import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import blue.endless.jankson.Jankson;
import blue.endless.jankson.JsonElement;
import blue.endless.jankson.JsonObject;

import net.fabricmc.fabric.api.client.model.ModelLoadingRegistry;

public class class_1088
{
	/** The loaded models by id; null for a model nothing provides. */
	public final Map<class_2960, class_1100> models = new LinkedHashMap<>();
	private final class_3300 resources = new class_3300();
	/** The baked models by id and settings, so each model is baked once per turn. */
	private final Map<List<Object>, class_1087> baked = new HashMap<>();
	private final class_7775 baker = new class_7775()
	{
		@Override
		public class_1100 method_45872(class_2960 id) { return method_4726(id); }

		@Override
		public class_1087 method_45873(class_2960 id, class_3665 settings)
		{
			class_1100 model = method_4726(id);
			if (model == null) return null;
			return baked.computeIfAbsent(List.of(id, settings), key ->
			{
				model.method_45785(class_1088.this::method_4726);
				return model.method_4753(this, sprite -> new class_1058(sprite.method_24147()), settings, id);
			});
		}
	};

	/** Loads and bakes the model of each block state and item in the registries. */
	public void loadAll()
	{
		class_310 client = class_310.method_1551();
		for (class_2248 block : class_7923.field_41175)
		{
			JsonObject variants = read(block, "blockstates/" + class_7923.field_41175.method_10221(block).method_12832() + ".json");
			if (variants == null) continue;
			for (class_2680 state : block.method_9595().method_11662())
			{
				for (Map.Entry<String, JsonElement> variant : variants.entrySet())
				{
					if (!matches(state, variant.getKey())) continue;
					JsonObject model = (JsonObject) variant.getValue();
					class_1086 turn = class_1086.method_4699(model.getInt("x", 0), model.getInt("y", 0));
					client.method_1541().method_3351().models.put(state, baker.method_45873(new class_2960(model.get(String.class, "model")), turn));
				}
			}
		}
		for (class_1792 item : class_7923.field_41178)
		{
			class_2960 id = class_7923.field_41178.method_10221(item);
			class_1087 model = baker.method_45873(new class_2960(id.method_12836(), "item/" + id.method_12832()), class_1086.method_4699(0, 0));
			if (model != null) client.method_1480().models.put(item, model);
		}
	}

	/** Whether each "property=value" of the variant's key holds for the state; "" holds for all. */
	private static boolean matches(class_2680 state, String key)
	{
		if (key.isEmpty()) return true;
		for (String pair : key.split(","))
		{
			String[] parts = pair.split("=");
			boolean found = false;
			for (Map.Entry<class_2769<?>, Comparable<?>> entry : state.method_11656().entrySet())
				found |= entry.getKey().method_11899().equals(parts[0]) && name(entry.getKey(), entry.getValue()).equals(parts[1]);
			if (!found) return false;
		}
		return true;
	}

	@SuppressWarnings("unchecked")
	private static <T extends Comparable<T>> String name(class_2769<T> property, Comparable<?> value) { return property.method_11901((T) value); }

	private JsonObject read(class_2248 block, String path)
	{
		try (InputStream in = resources.open(new class_2960(class_7923.field_41175.method_10221(block).method_12836(), path)))
		{
			return in == null ? null : Jankson.builder().build().load(in).getObject("variants");
		}
		catch (Exception e) { throw new IllegalStateException("Bad blockstates " + path, e); }
	}

	/** getOrLoadModel */
	public class_1100 method_4726(class_2960 id)
	{
		if (models.containsKey(id)) return models.get(id);
		models.put(id, null);
		class_1100 model = ModelLoadingRegistry.INSTANCE.loadModel(resources, id);
		if (model == null)
		{
			try (InputStream in = resources.open(new class_2960(id.method_12836(), "models/" + id.method_12832() + ".json")))
			{
				if (in != null) model = new class_793(Jankson.builder().build().load(in));
			}
			catch (Exception e) { throw new IllegalStateException("Bad model " + id, e); }
		}
		models.put(id, model);
		if (model != null) model.method_4755().forEach(this::method_4726);
		return model;
	}
}
