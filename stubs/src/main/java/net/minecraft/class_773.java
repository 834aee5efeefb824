/*
 * Stand-in for Minecraft 1.19.3 BlockModels (class_773): the baked model of each block state. A
 * block's particle sprite is its texture block/<path>, as vanilla's cube models name it.
 */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_773
{
	/** Filled by the model loader. */
	final Map<class_2680, class_1087> models = new HashMap<>();

	/** getModel: null where the state has none */
	public class_1087 method_3335(class_2680 state) { return models.get(state); }

	/** getModelParticleSprite */
	public class_1058 method_3339(class_2680 state)
	{
		class_2960 id = class_7923.field_41175.method_10221(state.method_26204());
		return new class_1058(new class_2960(id.method_12836(), "block/" + id.method_12832()));
	}
}
