/*
 * Stand-in for Minecraft 1.19.3 JsonUnbakedModel (class_793): a model read from its JSON, which
 * depends on its parent.
 */
package net.minecraft;

import java.util.Collection;
import java.util.List;

import blue.endless.jankson.JsonObject;

public class class_793 implements class_1100
{
	public final JsonObject json;

	public class_793(JsonObject json) { this.json = json; }

	@Override
	public Collection<class_2960> method_4755()
	{
		String parent = json.get(String.class, "parent");
		return parent == null ? List.of() : List.of(new class_2960(parent));
	}
}
