package dallelin.core.common.network;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1657;
import net.minecraft.class_2540;
import net.minecraft.class_2960;

/**
 * A client setting sent to the server, which keeps it per player under its key.
 */
public class PacketPlayerConfig extends PacketBase
{
	private static final Map<UUID, Map<class_2960, Integer>> STORE = new HashMap<>();

	private final class_2960 key;
	private final int value;

	private PacketPlayerConfig(class_2960 key, int value)
	{
		this.key = key;
		this.value = value;
	}

	public static PacketPlayerConfig sync(class_2960 key, int value)
	{
		return new PacketPlayerConfig(key, value);
	}

	/** What the player last sent under the key, or the fallback. */
	public static int get(class_1657 player, class_2960 key, int fallback)
	{
		return STORE.getOrDefault(player.method_5667(), Map.of()).getOrDefault(key, fallback);
	}

	public static void writeData(PacketPlayerConfig packet, class_2540 buffer)
	{
		buffer.method_10812(packet.key);
		buffer.method_10804(packet.value);
	}

	public static PacketPlayerConfig readData(class_2540 buffer)
	{
		return new PacketPlayerConfig(buffer.method_10810(), buffer.method_10816());
	}

	@Override
	public void handleClientSide(class_1657 player) { /* NO OP */ }

	@Override
	public void handleServerSide(class_1657 player)
	{
		STORE.computeIfAbsent(player.method_5667(), uuid -> new HashMap<>()).put(key, value);
	}
}
