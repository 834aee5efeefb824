package dallelin.core.common.network;

import net.minecraft.class_1657;

/**
 * A packet also offers static writeData(packet, buf) and readData(buf), which register it.
 */
public abstract class PacketBase
{
	public abstract void handleClientSide(class_1657 player);

	/** Runs on the server thread with the sending player. */
	public abstract void handleServerSide(class_1657 player);
}
