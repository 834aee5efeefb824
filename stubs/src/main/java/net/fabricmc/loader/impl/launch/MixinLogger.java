/*
 * Stand-in for Fabric Loader's Mixin logger adapter: passes Mixin's log lines to SLF4J, as the
 * loader's own log goes there.
 */
package net.fabricmc.loader.impl.launch;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.spongepowered.asm.logging.Level;
import org.spongepowered.asm.logging.LoggerAdapterAbstract;

public class MixinLogger extends LoggerAdapterAbstract
{
	/** The SLF4J logger the lines go to. */
	private final Logger logger;

	/** A logger named after Mixin's logger id. */
	public MixinLogger(String id)
	{
		super(id);
		logger = LoggerFactory.getLogger(id);
	}

	/** The logging system behind this adapter. */
	@Override
	public String getType()
	{
		return "SLF4J";
	}

	/** Mixin's messages use SLF4J's {} placeholders, so they pass through unchanged. */
	@Override
	public void log(Level level, String message, Object... params)
	{
		switch (level)
		{
			case FATAL, ERROR -> logger.error(message, params);
			case WARN -> logger.warn(message, params);
			case INFO -> logger.info(message, params);
			case DEBUG -> logger.debug(message, params);
			default -> logger.trace(message, params);
		}
	}

	/** Logs the message with the throwable's stack trace. */
	@Override
	public void log(Level level, String message, Throwable t)
	{
		log(level, message, new Object[] { t });
	}

	/** Logs a throwable that Mixin caught. */
	@Override
	public void catching(Level level, Throwable t)
	{
		log(level, "Catching " + t, t);
	}

	/** Logs a throwable that Mixin is about to throw, and returns it. */
	@Override
	public <T extends Throwable> T throwing(T t)
	{
		log(Level.WARN, "Throwing " + t, t);
		return t;
	}
}
