/*
 * Stand-in for The One Probe's IProbeInfo: the probe's lines.
 */
package mcjty.theoneprobe.api;

import net.minecraft.class_2561;

public interface IProbeInfo
{
	IProbeInfo text(class_2561 text);
}
