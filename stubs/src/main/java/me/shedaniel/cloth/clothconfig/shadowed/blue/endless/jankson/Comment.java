/*
 * Stand-in for the @Comment annotation of the Jankson copy shaded inside Cloth Config. The
 * stand-in JanksonConfigSerializer writes its text as a comment above the field in the file.
 */
package me.shedaniel.cloth.clothconfig.shadowed.blue.endless.jankson;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Comment
{
	/** The comment text; may span several lines. */
	String value();
}
