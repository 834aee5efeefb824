package dallelin.platforms.common.item;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1792;

/**
 * The platform wrench; it is listed in the c:wrenches tag, by which ToolHelper knows it.
 */
public class ItemWrench extends class_1792
{
	public ItemWrench(FabricItemSettings settings)
	{
		super(settings);
	}
}
