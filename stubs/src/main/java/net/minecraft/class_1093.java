/*
 * Stand-in for Minecraft 1.19.3 BasicBakedModel (class_1093): the quads a JSON model bakes into.
 */
package net.minecraft;

import java.util.List;
import java.util.Map;

public class class_1093 implements class_1087
{
	private final List<class_777> quads;
	private final Map<class_2350, List<class_777>> faceQuads;
	private final boolean usesAo, sideLit, depth;
	private final class_1058 particle;

	/** The game's constructor; the transformation and overrides stay the defaults. */
	public class_1093(List<class_777> quads, Map<class_2350, List<class_777>> faceQuads, boolean usesAo, boolean sideLit, boolean depth, class_1058 particle, class_809 transformation, class_806 overrides)
	{
		this.quads = quads;
		this.faceQuads = faceQuads;
		this.usesAo = usesAo;
		this.sideLit = sideLit;
		this.depth = depth;
		this.particle = particle;
	}

	@Override
	public List<class_777> method_4707(class_2680 state, class_2350 face, class_5819 random) { return face == null ? quads : faceQuads.get(face); }

	@Override
	public boolean method_4708() { return usesAo; }

	@Override
	public boolean method_4712() { return depth; }

	@Override
	public boolean method_24304() { return sideLit; }

	@Override
	public boolean method_4713() { return false; }

	@Override
	public class_1058 method_4711() { return particle; }

	/**
	 * The constructor drops the transformation and overrides it is given; the game's
	 * BasicBakedModel keeps both and returns them here and below.
	 */
	@Override
	public class_809 method_4709() { return class_809.field_4301; }

	@Override
	public class_806 method_4710() { return class_806.field_4292; }
}
