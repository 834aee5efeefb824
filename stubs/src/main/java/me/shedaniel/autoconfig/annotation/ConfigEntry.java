/*
 * Stand-in for Cloth Config's AutoConfig ConfigEntry annotations. They only steer the settings
 * screen, which the stand-ins do not draw, so nothing reads them; they are kept at run time as
 * in the library.
 */
package me.shedaniel.autoconfig.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public interface ConfigEntry
{
	/** Puts the field on the settings screen tab with this name. */
	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.FIELD)
	@interface Category
	{
		String value();
	}
	
	/** Range a whole-number field is edited in on the settings screen. */
	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.FIELD)
	@interface BoundedDiscrete
	{
		long min();
		
		long max();
	}
	
	interface Gui
	{
		/** Shows the object's own fields in place of the object. */
		@Retention(RetentionPolicy.RUNTIME)
		@Target(ElementType.FIELD)
		@interface TransitiveObject
		{
		}
		
		/** Shows the object's fields in a section that can be folded. */
		@Retention(RetentionPolicy.RUNTIME)
		@Target(ElementType.FIELD)
		@interface CollapsibleObject
		{
		}
	}
}
