/*
 * Stand-in for Jade's ITooltip: the HUD's lines.
 */
package snownee.jade.api;

import java.util.List;

import net.minecraft.class_2561;

public interface ITooltip
{
	void add(class_2561 line);

	default void addAll(List<class_2561> lines) { lines.forEach(this::add); }
}
