/*
 * Stand-in for Fabric API's FabricItemGroup: a builder titled itemGroup.<namespace>.<path>.
 */
package net.fabricmc.fabric.api.itemgroup.v1;

import net.minecraft.class_1761;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

public final class FabricItemGroup
{
	public static class_1761.class_7913 builder(class_2960 id) { return new class_1761.class_7913(class_2561.method_43471("itemGroup." + id.method_12836() + "." + id.method_12832())); }
}
