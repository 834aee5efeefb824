/*
 * Stand-in for Fabric Loader's Mixin bootstrap service: names MixinServiceKnot as the service Mixin
 * should use.
 */
package net.fabricmc.loader.impl.launch;

import org.spongepowered.asm.service.IMixinServiceBootstrap;

public class MixinServiceKnotBootstrap implements IMixinServiceBootstrap
{
	/** The bootstrap service's name in Mixin's messages. */
	@Override
	public String getName()
	{
		return "Knot";
	}

	/** The Mixin service this bootstrap stands for. */
	@Override
	public String getServiceClassName()
	{
		return MixinServiceKnot.class.getName();
	}

	/** Nothing to prepare: KnotClassLoader sets the service up before it starts Mixin. */
	@Override
	public void bootstrap()
	{
	}
}
