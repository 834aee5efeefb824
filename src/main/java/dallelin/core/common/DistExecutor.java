package dallelin.core.common;

import java.util.function.Supplier;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;

public class DistExecutor
{
	/**
	 * The supplier is only called on the matching side, so the classes its Runnable names are
	 * never loaded on the other.
	 */
	public static void runWhenOn(EnvType env, Supplier<Runnable> toRun)
	{
		if (FabricLoader.getInstance().getEnvironmentType() == env) toRun.get().run();
	}
}
