/*
 * Stand-in for Minecraft 1.19.3 ResourceManager (class_3300): reads the assets in the classpath.
 */
package net.minecraft;

import java.io.InputStream;

public class class_3300
{
	/** The resource's bytes, or null when it does not exist. */
	public InputStream open(class_2960 id)
	{
		return class_3300.class.getClassLoader().getResourceAsStream("assets/" + id.method_12836() + "/" + id.method_12832());
	}
}
