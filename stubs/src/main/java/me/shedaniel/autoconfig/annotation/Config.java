/*
 * Stand-in for Cloth Config's AutoConfig @Config: names a config class, which names its file.
 */
package me.shedaniel.autoconfig.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Config
{
	/** File name without extension, relative to the config folder. */
	String name();
}
