/*
 * Returns a new ModelPlatform_Base for locations whose func_110624_b is "platforms" and whose
 * func_110623_a ends with builtin/platform. If loadModel gets any other path, it returns the
 * registry's missing model. func_110549_a ignores the resource manager, because the loader keeps
 * no state.
 */
package dallelin.platforms.client.model;

import java.io.IOException;

import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.ICustomModelLoader;
import net.minecraftforge.client.model.IModel;
import net.minecraftforge.client.model.ModelLoaderRegistry;

public class CustomModelLoader implements ICustomModelLoader
{
	@Override
	public void func_110549_a(IResourceManager resourceManager)
	{
	}
	
	@Override
	public boolean accepts(ResourceLocation modelLocation)
	{
		return modelLocation.func_110624_b().equals("platforms") && modelLocation.func_110623_a().endsWith("builtin/platform");
	}
	
	@Override
	public IModel loadModel(ResourceLocation modelLocation) throws IOException
	{
		if (modelLocation.func_110623_a().endsWith("builtin/platform"))
		{
			return new ModelPlatform_Base();
		}
		
		return ModelLoaderRegistry.getMissingModel();
	}
}
