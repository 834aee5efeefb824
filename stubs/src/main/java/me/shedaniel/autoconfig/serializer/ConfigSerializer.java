/*
 * Stand-in for Cloth Config's AutoConfig ConfigSerializer: turns a config object into its
 * file(s) and back.
 */
package me.shedaniel.autoconfig.serializer;

import java.io.IOException;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;

public interface ConfigSerializer<T extends ConfigData>
{
	/** Writes the config to its file(s). */
	void serialize(T config) throws IOException;
	
	/** Reads the config from its file(s); a missing file gives the defaults. */
	T deserialize() throws IOException;
	
	/** A new instance holding the defaults from the field initialisers. */
	T createDefault();
	
	/** Makes the serializer for one config class, as given to AutoConfig.register. */
	@FunctionalInterface
	interface Factory<T extends ConfigData>
	{
		ConfigSerializer<T> create(Config definition, Class<T> configClass);
	}
}
