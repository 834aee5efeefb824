/*
 * Stand-in for Fabric Loader's Knot launcher (the client's main class): makes the Knot class loader
 * over the classpath and starts the game's own main class through it.
 */
package net.fabricmc.loader.impl.launch;

import java.lang.reflect.InvocationTargetException;

public class Knot
{
	/** The game's start class, as the game's stand-in names it. */
	private static final String GAME_MAIN = "net.minecraft.client.main.Main";

	/** Starts the game: its main(args) runs with every game class from one KnotClassLoader. */
	public static void main(String[] args) throws Throwable
	{
		// When the JVM already made a Knot loader its system class loader, that loader is the game's.
		ClassLoader system = ClassLoader.getSystemClassLoader();
		KnotClassLoader loader = system instanceof KnotClassLoader knot ? knot : new KnotClassLoader(Knot.class.getClassLoader());
		Thread.currentThread().setContextClassLoader(loader);
		Class<?> main = Class.forName(GAME_MAIN, false, loader);

		try
		{
			main.getMethod("main", String[].class).invoke(null, (Object) args);
		}
		catch (InvocationTargetException e)
		{
			throw e.getCause();
		}
	}
}
