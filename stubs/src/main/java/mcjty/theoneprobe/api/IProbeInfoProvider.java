/*
 * Stand-in for The One Probe's IProbeInfoProvider.
 */
package mcjty.theoneprobe.api;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2680;
import net.minecraft.class_2960;

public interface IProbeInfoProvider
{
	class_2960 getID();

	void addProbeInfo(ProbeMode mode, IProbeInfo probeInfo, class_1657 player, class_1937 world, class_2680 blockState, IProbeHitData data);
}
