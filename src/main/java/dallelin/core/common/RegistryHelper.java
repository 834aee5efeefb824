package dallelin.core.common;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.minecraft.class_1703;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_3917;
import net.minecraft.class_7923;

/**
 * Registers a mod's entries under modId:path at once, so each returned object can be used right
 * away.
 */
public class RegistryHelper
{
	private final String modId;

	public RegistryHelper(String modId)
	{
		this.modId = modId;
	}

	private class_2960 id(String path)
	{
		return new class_2960(modId, path);
	}

	public <T extends class_2248> T addBlock(String path, T block)
	{
		return class_2378.method_10230(class_7923.field_41175, id(path), block);
	}

	/** A block entity type made by the factory for the given blocks. */
	public <T extends class_2586> class_2591<T> add(String path, FabricBlockEntityTypeBuilder.Factory<T> factory, class_2248... blocks)
	{
		return class_2378.method_10230(class_7923.field_41181, id(path), FabricBlockEntityTypeBuilder.create(factory, blocks).build());
	}

	public <T extends class_1792> T addItem(String path, T item)
	{
		return class_2378.method_10230(class_7923.field_41178, id(path), item);
	}

	/** A screen handler type whose client copy is made from the server's opening data. */
	public <T extends class_1703> class_3917<T> add(String path, ExtendedScreenHandlerType.ExtendedFactory<T> factory)
	{
		return class_2378.method_10230(class_7923.field_41187, id(path), new ExtendedScreenHandlerType<>(factory));
	}
}
