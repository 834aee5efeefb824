/*
 * Stand-in for Jade's @WailaPlugin (Forge's way of finding plugins; Fabric uses the "jade" entrypoint).
 */
package snownee.jade.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface WailaPlugin
{
	String value() default "";
}
