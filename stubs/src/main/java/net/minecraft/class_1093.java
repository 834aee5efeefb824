/*
 * Stand-in for Minecraft 1.19.3 BasicBakedModel (class_1093): the quads a JSON model bakes into.
 */
package net.minecraft;

import java.util.List;

public class class_1093 implements class_1087
{
	private final List<class_777> quads;
	private final class_1058 particle;

	public class_1093(List<class_777> quads, class_1058 particle)
	{
		this.quads = quads;
		this.particle = particle;
	}

	/** No face is culled here, so every quad is a general one. */
	@Override
	public List<class_777> method_4707(class_2680 state, class_2350 face, class_5819 random) { return face == null ? quads : List.of(); }

	@Override
	public boolean method_4708() { return true; }

	@Override
	public boolean method_4712() { return true; }

	@Override
	public boolean method_24304() { return true; }

	@Override
	public boolean method_4713() { return false; }

	@Override
	public class_1058 method_4711() { return particle; }

	@Override
	public class_809 method_4709() { return class_809.field_4301; }

	@Override
	public class_806 method_4710() { return class_806.field_4292; }
}
