/*
 * Stand-in for Fabric Loader's Knot class loader: the game's class loader. It defines the game's,
 * the loader's and the mods' classes itself from the classpath (child-first), passing each through
 * the mods' access wideners and the served Mixin library; everything else (the JDK and the served
 * libraries) comes from its parent. Works as the JVM's system class loader
 * (-Djava.system.class.loader=net.fabricmc.loader.impl.launch.KnotClassLoader) and when made by Knot.main.
 */
package net.fabricmc.loader.impl.launch;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.FabricUtil;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.Config;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public class KnotClassLoader extends ClassLoader
{
	/** Packages of the game, the loader and the mods: defined by this loader. */
	private static final String[] GAME_PACKAGES = { "net.minecraft.", "com.mojang.", "dallelin.", "net.fabricmc.", "me.shedaniel.", "snownee.", "mcjty." };
	/** The start-up code (this loader and the Mixin service) stays with the parent, beside Mixin. */
	private static final String LAUNCH_PACKAGE = "net.fabricmc.loader.impl.launch.";
	/** The loader's own classes: defined here, so the game links to the one loader, but never transformed. */
	private static final String[] LOADER_PACKAGES = { "net.fabricmc.loader.", "net.fabricmc.api." };
	/** The loader class that knows the mods' mixin configs and access wideners. */
	private static final String LOADER_IMPL = "net.fabricmc.loader.impl.FabricLoaderImpl";

	/** The classpath this loader reads classes and resources from (java.class.path), with no parent of its own. */
	private final URLClassLoader classpath;
	/** The access wideners the loaded mods declare. */
	private final AccessWidener widener = new AccessWidener();
	/** Set when Mixin's start begins, to catch a game class loaded in the middle of it. */
	private boolean mixinStarted;
	/** The Mixin service serving this loader, once Mixin has started. */
	private MixinServiceKnot service;
	/** Mixin's transformer, once Mixin has started. */
	private IMixinTransformer transformer;

	/** The loader over java.class.path; the JVM calls this when it is the system class loader. */
	public KnotClassLoader(ClassLoader parent)
	{
		super("knot", parent);
		// Nothing here may log or load other classes: the JVM is still making its system class loader.
		List<URL> urls = new ArrayList<>();

		for (String entry : System.getProperty("java.class.path", "").split(File.pathSeparator))
		{
			try
			{
				urls.add(Paths.get(entry.isEmpty() ? "." : entry).toAbsolutePath().toUri().toURL());
			}
			catch (MalformedURLException e)
			{
				throw new IllegalArgumentException("bad classpath entry " + entry, e);
			}
		}

		classpath = new URLClassLoader(urls.toArray(new URL[0]), null);
	}

	/** Whether this loader defines the class itself (child-first). */
	static boolean isGameClass(String name)
	{
		if (name.startsWith(LAUNCH_PACKAGE))
		{
			return false;
		}

		for (String prefix : GAME_PACKAGES)
		{
			if (name.startsWith(prefix))
			{
				return true;
			}
		}

		return false;
	}

	/** Whether the class goes through the access wideners and Mixin (all game classes but the loader's own). */
	static boolean isTransformable(String name)
	{
		for (String prefix : LOADER_PACKAGES)
		{
			if (name.startsWith(prefix))
			{
				return false;
			}
		}

		return isGameClass(name);
	}

	/** Game classes are defined here, or not at all; other classes come from the parent. */
	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException
	{
		// Not parallel capable: this one lock covers every class and Mixin's start.
		synchronized (getClassLoadingLock(name))
		{
			if (!isGameClass(name))
			{
				return super.loadClass(name, resolve);
			}

			Class<?> c = findLoadedClass(name);

			if (c == null)
			{
				c = defineGameClass(name);
			}

			if (resolve)
			{
				resolveClass(c);
			}

			return c;
		}
	}

	/** Reads, widens, mixes and defines one game class. */
	private Class<?> defineGameClass(String name) throws ClassNotFoundException
	{
		byte[] bytes;

		if (isTransformable(name))
		{
			startMixin(name);

			if (service.isInvalidClass(name))
			{
				throw new ClassNotFoundException(name + " is refused by Mixin (a mixin class cannot be loaded as a class)");
			}

			// A null input asks Mixin for a class it generates itself.
			bytes = transformer.transformClassBytes(name, name, getPreMixinBytes(name));
		}
		else
		{
			bytes = readClass(name);
		}

		if (bytes == null)
		{
			throw new ClassNotFoundException(name);
		}

		int dot = name.lastIndexOf('.');

		if (dot > 0 && getDefinedPackage(name.substring(0, dot)) == null)
		{
			definePackage(name.substring(0, dot), null, null, null, null, null, null, null);
		}

		return defineClass(name, bytes, 0, bytes.length);
	}

	/**
	 * Starts Mixin before the first transformable class: reads the mods' access wideners and mixin
	 * configs from the loader, starts Mixin with the Knot service and steps it to the DEFAULT phase.
	 */
	@SuppressWarnings("unchecked")
	private void startMixin(String trigger) throws ClassNotFoundException
	{
		if (transformer != null)
		{
			return;
		}

		if (mixinStarted)
		{
			throw new IllegalStateException(trigger + " was loaded while Mixin was starting");
		}

		mixinStarted = true;

		if (MixinServiceKnot.loader != null)
		{
			throw new IllegalStateException("Mixin already serves another Knot class loader");
		}

		try
		{
			// The mod list comes from the loader's own class as the game sees it (defined here, untransformed).
			Class<?> impl = Class.forName(LOADER_IMPL, true, this);
			Object loader = impl.getField("INSTANCE").get(null);
			List<String> wideners = (List<String>) impl.getMethod("getAccessWideners").invoke(loader);
			Map<String, String> configs = (Map<String, String>) impl.getMethod("getMixinConfigs").invoke(loader);

			for (String file : wideners)
			{
				try (InputStream in = getResourceAsStream(file))
				{
					if (in == null)
					{
						throw new IllegalStateException("access widener " + file + " not found");
					}

					widener.read(new InputStreamReader(in, StandardCharsets.UTF_8), file);
				}
			}

			MixinServiceKnot.loader = this;
			MixinBootstrap.init();
			configs.keySet().forEach(Mixins::addConfiguration);

			// Mixin's messages name the mod a config came from.
			for (Config config : Mixins.getConfigs())
			{
				if (configs.containsKey(config.getName()))
				{
					config.getConfig().decorate(FabricUtil.KEY_MOD_ID, configs.get(config.getName()));
				}
			}

			// As Fabric's launcher does: the game's classes are mixed in the DEFAULT phase, reached through INIT.
			Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
			gotoPhase.setAccessible(true);
			gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
			gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
			service = (MixinServiceKnot) MixinService.getService();
			transformer = service.getTransformer();
		}
		catch (ReflectiveOperationException | IOException e)
		{
			throw new IllegalStateException("could not start Mixin for the Knot class loader", e);
		}

		if (transformer == null)
		{
			throw new IllegalStateException("Mixin offered no transformer to the Knot service");
		}
	}

	/** A class's bytes as Mixin should see them before it mixes: read and access widened; null if missing. */
	byte[] getPreMixinBytes(String name)
	{
		byte[] bytes = readClass(name);
		String internal = name.replace('.', '/');
		return bytes != null && widener.targets(internal) ? widener.apply(internal, bytes) : bytes;
	}

	/** A class file's bytes from the classpath (or the JDK), or null. */
	private byte[] readClass(String name)
	{
		try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class"))
		{
			return in != null ? in.readAllBytes() : null;
		}
		catch (IOException e)
		{
			throw new UncheckedIOException("could not read class " + name, e);
		}
	}

	/** Whether this loader has defined the class. */
	boolean isClassLoaded(String name)
	{
		synchronized (getClassLoadingLock(name))
		{
			return findLoadedClass(name) != null;
		}
	}

	/** A resource from the classpath first, else from the parent (the JDK's, say). */
	@Override
	public URL getResource(String name)
	{
		URL url = classpath.getResource(name);
		return url != null || getParent() == null ? url : getParent().getResource(name);
	}

	/** Every copy of a resource on the classpath and in the parent, each listed once. */
	@Override
	public Enumeration<URL> getResources(String name) throws IOException
	{
		// The parent usually reads the same classpath: drop its copies of what was found here.
		Map<String, URL> found = new LinkedHashMap<>();

		for (URL url : Collections.list(classpath.getResources(name)))
		{
			found.putIfAbsent(url.toExternalForm(), url);
		}

		if (getParent() != null)
		{
			for (URL url : Collections.list(getParent().getResources(name)))
			{
				found.putIfAbsent(url.toExternalForm(), url);
			}
		}

		return Collections.enumeration(found.values());
	}
}
