/*
 * Stand-in for Cloth Config's AutoConfig ConfigData: the type of every config class and module.
 */
package me.shedaniel.autoconfig;

public interface ConfigData
{
	/** Called after each load from disk; throwing makes the holder fall back to the defaults. */
	default void validatePostLoad() throws ValidationException
	{
	}
	
	/** Thrown by validatePostLoad when the loaded values cannot be used. */
	class ValidationException extends Exception
	{
		private static final long serialVersionUID = 1L;
	}
}
