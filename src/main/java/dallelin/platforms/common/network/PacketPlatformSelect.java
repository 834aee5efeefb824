package dallelin.platforms.common.network;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_2680;

import dallelin.core.common.network.PacketBase;
import dallelin.platforms.common.block.BlockPlatformBase;
import dallelin.platforms.common.misc.EnumSubType;

/**
 * The subtype chosen in the platform selector, for the platform at a position.
 */
public class PacketPlatformSelect extends PacketBase
{
	private final int subType;
	private final class_2338 pos;

	public PacketPlatformSelect(int subType, class_2338 pos)
	{
		this.subType = subType;
		this.pos = pos;
	}

	public static void writeData(PacketPlatformSelect packet, class_2540 buffer)
	{
		buffer.method_10804(packet.subType);
		buffer.method_10807(packet.pos);
	}

	public static PacketPlatformSelect readData(class_2540 buffer)
	{
		return new PacketPlatformSelect(buffer.method_10816(), buffer.method_10811());
	}

	@Override
	public void handleClientSide(class_1657 player) { /* NO OP */ }

	/** A block that is no platform, or a subtype it does not allow, is left as it is. */
	@Override
	public void handleServerSide(class_1657 player)
	{
		class_1937 world = player.field_6002;
		class_2680 state = world.method_8320(pos);
		EnumSubType sub = EnumSubType.byIndex(subType);

		if (sub != null && state.method_26204() instanceof BlockPlatformBase block && block.getAllowedValues().contains(sub) && canChange(player, pos))
			world.method_8652(pos, BlockPlatformBase.getStateWithPlatformSubType(state, sub), 3);
	}
}
