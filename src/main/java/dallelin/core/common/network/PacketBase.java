package dallelin.core.common.network;

import net.minecraft.class_1657;
import net.minecraft.class_2338;

/**
 * A packet also offers static writeData(packet, buf) and readData(buf), which register it.
 */
public abstract class PacketBase
{
	public abstract void handleClientSide(class_1657 player);

	/** Runs on the server thread with the sending player. */
	public abstract void handleServerSide(class_1657 player);

	/** As for a click: the player may build, may change the block there, and is within reach of it. */
	protected static boolean canChange(class_1657 player, class_2338 pos)
	{
		return player.method_31549().field_7476 && player.field_6002.method_8505(player, pos) && player.method_5649(pos.method_10263() + 0.5D, pos.method_10264() + 0.5D, pos.method_10260() + 0.5D) < 64.0D;
	}
}
