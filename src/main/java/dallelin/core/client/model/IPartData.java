package dallelin.core.client.model;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

/**
 * One part of a composite model: the part model's id.
 */
@Environment(EnvType.CLIENT)
public interface IPartData
{
	class_2960 getLocation();
}
