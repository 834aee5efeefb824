/*
 * Stand-in for Minecraft 1.19.3 ModelLoader (class_1088): loads the model of every registered
 * block (ns:block/path) and item (ns:item/path) with their dependencies, asking Fabric API's model
 * providers first and reading assets/<ns>/models/<path>.json otherwise. Nothing is baked.
 */
package net.minecraft;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import blue.endless.jankson.Jankson;

import net.fabricmc.fabric.api.client.model.ModelLoadingRegistry;

public class class_1088
{
	/** The loaded models by id; null for a model nothing provides. */
	public final Map<class_2960, class_1100> models = new LinkedHashMap<>();
	private final class_3300 resources = new class_3300();

	/** Loads the model of each block and item in the registries. */
	public void loadAll()
	{
		for (class_2960 id : class_7923.field_41175.method_10235()) method_4726(new class_2960(id.method_12836(), "block/" + id.method_12832()));
		for (class_2960 id : class_7923.field_41178.method_10235()) method_4726(new class_2960(id.method_12836(), "item/" + id.method_12832()));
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
