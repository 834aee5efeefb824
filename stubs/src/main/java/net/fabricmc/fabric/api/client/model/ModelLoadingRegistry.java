/*
 * Stand-in for Fabric API's ModelLoadingRegistry: the model loader asks each registered provider
 * for a model id before reading its JSON.
 */
package net.fabricmc.fabric.api.client.model;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.class_1100;
import net.minecraft.class_2960;
import net.minecraft.class_3300;

public final class ModelLoadingRegistry
{
	public static final ModelLoadingRegistry INSTANCE = new ModelLoadingRegistry();
	private final List<Function<class_3300, ModelResourceProvider>> providers = new ArrayList<>();

	public void registerResourceProvider(Function<class_3300, ModelResourceProvider> provider) { providers.add(provider); }

	/** The model loader's lookup: the first provider's answer, or null when none answers. */
	public class_1100 loadModel(class_3300 resources, class_2960 id)
	{
		ModelProviderContext context = other -> loadModel(resources, other);
		for (Function<class_3300, ModelResourceProvider> factory : providers)
		{
			try
			{
				class_1100 model = factory.apply(resources).loadModelResource(id, context);
				if (model != null) return model;
			}
			catch (ModelProviderException e) { throw new IllegalStateException(e); }
		}
		return null;
	}
}
