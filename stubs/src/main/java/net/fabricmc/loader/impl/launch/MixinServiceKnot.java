/*
 * Stand-in for Fabric Loader's Mixin service for its Knot class loader: tells the served Mixin
 * library where the game's classes and their bytes come from, and hands back Mixin's transformer.
 */
package net.fabricmc.loader.impl.launch;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.logging.ILogger;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.IClassBytecodeProvider;
import org.spongepowered.asm.service.IClassProvider;
import org.spongepowered.asm.service.IClassTracker;
import org.spongepowered.asm.service.IMixinAuditTrail;
import org.spongepowered.asm.service.IMixinInternal;
import org.spongepowered.asm.service.IMixinService;
import org.spongepowered.asm.service.ITransformerProvider;
import org.spongepowered.asm.util.ReEntranceLock;

public class MixinServiceKnot implements IMixinService, IClassProvider, IClassBytecodeProvider, IClassTracker
{
	/** The loader whose classes Mixin transforms; set by KnotClassLoader before it starts Mixin. */
	static KnotClassLoader loader;

	/** Mixin's guard against transforming classes while it transforms one. */
	private final ReEntranceLock lock = new ReEntranceLock(1);
	/** Mixin's loggers by name. */
	private final Map<String, ILogger> loggers = new HashMap<>();
	/** Classes (dotted names) Mixin has marked as never to be loaded. */
	private final Set<String> invalidClasses = new HashSet<>();
	/** The transformer made from the factory Mixin offers. */
	private IMixinTransformer transformer;

	/** The service's name in Mixin's messages. */
	@Override
	public String getName()
	{
		return "Knot";
	}

	/** Only usable once a Knot loader has asked for Mixin. */
	@Override
	public boolean isValid()
	{
		return loader != null;
	}

	/** Nothing to prepare before Mixin starts. */
	@Override
	public void prepare()
	{
	}

	/** Mixin starts in its PREINIT phase; KnotClassLoader steps it on to DEFAULT. */
	@Override
	public MixinEnvironment.Phase getInitialPhase()
	{
		return MixinEnvironment.Phase.PREINIT;
	}

	/** Mixin offers its transformer factory here; the transformer is made once, as the loader needs it. */
	@Override
	public void offer(IMixinInternal internal)
	{
		if (internal instanceof IMixinTransformerFactory factory)
		{
			transformer = factory.createTransformer();
		}
	}

	/** Mixin's transformer, once Mixin has been started. */
	IMixinTransformer getTransformer()
	{
		return transformer;
	}

	/** Nothing to do when Mixin has started. */
	@Override
	public void init()
	{
	}

	/** Nothing to do when Mixin enters a phase. */
	@Override
	public void beginPhase()
	{
	}

	/** Any caller may start Mixin here. */
	@Override
	public void checkEnv(Object bootSource)
	{
	}

	/** Mixin's re-entrance guard. */
	@Override
	public ReEntranceLock getReEntranceLock()
	{
		return lock;
	}

	/** This service finds classes for Mixin. */
	@Override
	public IClassProvider getClassProvider()
	{
		return this;
	}

	/** This service reads class bytes for Mixin. */
	@Override
	public IClassBytecodeProvider getBytecodeProvider()
	{
		return this;
	}

	/** No other transformers run beside Mixin's (the access widener is applied to the bytes directly). */
	@Override
	public ITransformerProvider getTransformerProvider()
	{
		return null;
	}

	/** This service tells Mixin which classes are loaded. */
	@Override
	public IClassTracker getClassTracker()
	{
		return this;
	}

	/** No audit trail is kept. */
	@Override
	public IMixinAuditTrail getAuditTrail()
	{
		return null;
	}

	/** The mixin configs come from the mods' fabric.mod.json, not from platform agents. */
	@Override
	public Collection<String> getPlatformAgents()
	{
		return List.of();
	}

	/** The game as one virtual container (the configs are added by name, not found in containers). */
	@Override
	public IContainerHandle getPrimaryContainer()
	{
		return new ContainerHandleVirtual(getName());
	}

	/** No containers besides the primary one. */
	@Override
	public Collection<IContainerHandle> getMixinContainers()
	{
		return List.of();
	}

	/** A resource (a mixin config, say) from the Knot loader. */
	@Override
	public InputStream getResourceAsStream(String name)
	{
		return loader.getResourceAsStream(name);
	}

	/** The host runs a client with its integrated server, so the client's mixins apply. */
	@Override
	public String getSideName()
	{
		return "CLIENT";
	}

	/** The oldest Java level a mixin config may ask for. */
	@Override
	public MixinEnvironment.CompatibilityLevel getMinCompatibilityLevel()
	{
		return MixinEnvironment.CompatibilityLevel.JAVA_8;
	}

	/** The newest Java level a mixin config may ask for: the game's Java 17. */
	@Override
	public MixinEnvironment.CompatibilityLevel getMaxCompatibilityLevel()
	{
		return MixinEnvironment.CompatibilityLevel.JAVA_17;
	}

	/** Mixin's logger of that name, logging to SLF4J. */
	@Override
	public synchronized ILogger getLogger(String name)
	{
		return loggers.computeIfAbsent(name, MixinLogger::new);
	}

	// IClassProvider: classes Mixin asks for come from the Knot loader.

	/** Not used by Mixin any more; no classpath is given. */
	@Override
	@Deprecated
	public URL[] getClassPath()
	{
		return new URL[0];
	}

	/** The class from the Knot loader, initialized. */
	@Override
	public Class<?> findClass(String name) throws ClassNotFoundException
	{
		return Class.forName(name, true, loader);
	}

	/** The class from the Knot loader. */
	@Override
	public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException
	{
		return Class.forName(name, initialize, loader);
	}

	/** Agents are Mixin's own classes, which live beside this service. */
	@Override
	public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException
	{
		return Class.forName(name, initialize, MixinServiceKnot.class.getClassLoader());
	}

	// IClassBytecodeProvider: a class's bytes as the loader reads them before Mixin (access widened).

	/** The class as a tree, as the loader reads it before Mixin. */
	@Override
	public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException
	{
		return getClassNode(name, true);
	}

	/** The class as a tree, as the loader reads it before Mixin. */
	@Override
	public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException
	{
		return getClassNode(name, runTransformers, 0);
	}

	/** The class as a tree, read with the reader flags; the access wideners always apply, no other transformers exist. */
	@Override
	public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws ClassNotFoundException, IOException
	{
		byte[] bytes = loader.getPreMixinBytes(name.replace('/', '.'));

		if (bytes == null)
		{
			throw new ClassNotFoundException(name);
		}

		ClassNode node = new ClassNode();
		new ClassReader(bytes).accept(node, readerFlags);
		return node;
	}

	// IClassTracker

	/** Mixin marks a class it must not see loaded (a mixin, say); the loader then refuses it. */
	@Override
	public void registerInvalidClass(String name)
	{
		synchronized (invalidClasses)
		{
			invalidClasses.add(name.replace('/', '.'));
		}
	}

	/** Whether Mixin has marked the class invalid. */
	boolean isInvalidClass(String name)
	{
		synchronized (invalidClasses)
		{
			return invalidClasses.contains(name);
		}
	}

	/** Whether the Knot loader has defined the class (Mixin warns when a target already is). */
	@Override
	public boolean isClassLoaded(String name)
	{
		return loader.isClassLoaded(name.replace('/', '.'));
	}

	/** No class is restricted. */
	@Override
	public String getClassRestrictions(String className)
	{
		return "";
	}
}
