/*
 * Stand-in for Fabric Loader's public API (net.fabricmc.loader.api.FabricLoader): the mod
 * loader that the host program provides. Implemented by net.fabricmc.loader.impl.FabricLoaderImpl.
 */
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.List;

import net.fabricmc.api.EnvType;

public interface FabricLoader
{
	static FabricLoader getInstance()
	{
		return net.fabricmc.loader.impl.FabricLoaderImpl.INSTANCE;
	}

	/** Entrypoint objects declared under the key in every loaded fabric.mod.json, in load order. */
	<T> List<T> getEntrypoints(String key, Class<T> type);

	boolean isModLoaded(String id);

	EnvType getEnvironmentType();

	/** The run folder the game was started in. */
	Path getGameDir();

	/** getGameDir()/config */
	Path getConfigDir();
}
