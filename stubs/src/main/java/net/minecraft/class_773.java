/*
 * Stand-in for Minecraft 1.19.3 BlockModels (class_773): a block's particle sprite is its texture
 * block/<path>, as vanilla's cube models name it.
 */
package net.minecraft;

public class class_773
{
	/** getModelParticleSprite */
	public class_1058 method_3339(class_2680 state)
	{
		class_2960 id = class_7923.field_41175.method_10221(state.method_26204());
		return new class_1058(new class_2960(id.method_12836(), "block/" + id.method_12832()));
	}
}
