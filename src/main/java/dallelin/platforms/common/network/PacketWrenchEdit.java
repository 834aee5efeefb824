package dallelin.platforms.common.network;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import dallelin.core.common.Function;
import dallelin.core.common.network.PacketBase;
import dallelin.platforms.Values;
import dallelin.platforms.common.block.BlockPlatformBase;
import dallelin.platforms.common.item.ItemBlockPlatform;
import dallelin.platforms.common.misc.EnumPlatformType;
import dallelin.platforms.common.misc.EnumSubType;
import dallelin.platforms.common.tileentity.TileEntityPlatformBase;

public class PacketWrenchEdit extends PacketBase
{
	private final CompoundTag changes;
	private final Set<BlockPos> edit;
	private final Set<BlockPos> place;

	public PacketWrenchEdit(CompoundTag changes, Set<BlockPos> edit, Set<BlockPos> place)
	{
		this.changes = changes;
		this.edit = edit;
		this.place = place;
	}

	public static void writeData(PacketWrenchEdit pkt, FriendlyByteBuf buffer)
	{
		buffer.m_130079_(pkt.changes);
		buffer.m_130130_(pkt.edit.size());
		pkt.edit.forEach(buffer::m_130064_);
		buffer.m_130130_(pkt.place.size());
		pkt.place.forEach(buffer::m_130064_);
	}

	public static PacketWrenchEdit readData(FriendlyByteBuf buffer)
	{
		return new PacketWrenchEdit(buffer.m_130260_(), readSet(buffer), readSet(buffer));
	}

	private static Set<BlockPos> readSet(FriendlyByteBuf buffer)
	{
		int SIZE = buffer.m_130242_();

		if (SIZE > 0)
		{
			Set<BlockPos> set = new HashSet<>();

			for (int i = 0; i < SIZE; i++)
				set.add(buffer.m_130135_());

			return set;
		}

		return Collections.emptySet();
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void handleClientSide(Player player) { /* NO OP */ }

	@SuppressWarnings("deprecation")
	@Override
	public void handleServerSide(Player player)
	{
		if (player.f_19853_ instanceof ServerLevel world)
		{
			Map<String, List<BlockPos>> map = new HashMap<>();
			edit.forEach(pos ->
			{
				BlockState state = world.m_8055_(pos);
				Block block = state.m_60734_();

				if (block instanceof BlockPlatformBase)
				{
					String type = ((BlockPlatformBase) block).getPlatformType().m_7912_();

					if (map.containsKey(type))
						map.get(type).add(pos);
					else
					{
						List<BlockPos> list = new ArrayList<>();
						list.add(pos);
						map.put(type, list);
					}
				}
			});

			List<ItemStack> drops = new ArrayList<>();
			AtomicReference<ItemStack> placeStack = new AtomicReference<>(ItemStack.f_41583_);
			AtomicReference<BlockState> placeState = new AtomicReference<>(null);

			map.forEach((type, listPos) ->
			{
				CompoundTag data = changes.m_128469_(type);

				if (!data.m_128456_())
				{
					final Direction direction = data.m_128441_("direction") ? Direction.m_122407_(data.m_128445_("direction")) : null;
					final EnumPlatformType platformType = data.m_128441_("type") ? EnumPlatformType.byIndex(data.m_128445_("type")) : null;
					final EnumSubType subType = data.m_128441_("subtype") ? EnumSubType.byIndex(data.m_128445_("subtype")) : null;

					if (data.m_128471_("remove"))
					{
						ItemStack stack = data.m_128441_("stack") ? ItemStack.m_41712_(data.m_128469_("stack")) : ItemStack.f_41583_;
						BlockState newState = buildState(stack, direction, platformType, subType);
						final boolean place = data.m_128471_("place");
						if (place)
						{
							placeStack.set(stack);
							placeState.set(newState);
						}

						listPos.forEach(pos ->
						{
							drops.addAll(Block.m_49869_(world.m_8055_(pos), world, pos, world.m_7702_(pos)));

							if (place && newState != null)
							{
								if (hasStack(player, stack))
								{
									BlockEntity original = world.m_7702_(pos);

									if (world.m_7731_(pos, newState, 0b1011))
									{
										BlockEntity tile = world.m_7702_(pos);

										if (tile instanceof TileEntityPlatformBase)
										{
											((TileEntityPlatformBase) tile).copySettingsFrom(original);
											((TileEntityPlatformBase) tile).setTextureInfo(placeStack.get());
										}
									}
								}
							}
							else world.m_7471_(pos, false);
						});
					}
					else
					{
						if (platformType != null) listPos.forEach(pos ->
						{
							BlockState state = world.m_8055_(pos);
							ItemStack stack = state.getCloneItemStack(null, world, pos, player);
							BlockEntity original = world.m_7702_(pos);

							if (world.m_7731_(pos, buildState(state, direction, platformType, subType), 0b0011))
							{
								BlockEntity tile = world.m_7702_(pos);

								if (tile instanceof TileEntityPlatformBase)
								{
									((TileEntityPlatformBase) tile).copySettingsFrom(original);
									((TileEntityPlatformBase) tile).setTextureInfo(stack);
								}
							}
						});

						listPos.forEach(pos -> world.m_7731_(pos, buildState(world.m_8055_(pos), direction, null, subType), 0b0011));
					}
				}
			});

			if (!place.isEmpty())
			{
				if (placeState.get() == null)
				{
					// Nothing was replaced, so take the first entry that only places
					for (String key : changes.m_128431_())
					{
						CompoundTag data = changes.m_128469_(key);

						if (data.m_128471_("place") && !data.m_128471_("remove"))
						{
							ItemStack stack = data.m_128441_("stack") ? ItemStack.m_41712_(data.m_128469_("stack")) : ItemStack.f_41583_;

							if (!stack.m_41619_())
							{
								Direction direction = data.m_128441_("direction") ? Direction.m_122407_(data.m_128445_("direction")) : null;
								EnumPlatformType platformType = data.m_128441_("type") ? EnumPlatformType.byIndex(data.m_128445_("type")) : null;
								EnumSubType subType = data.m_128441_("subtype") ? EnumSubType.byIndex(data.m_128445_("subtype")) : null;
								BlockState state = buildState(stack, direction, platformType, subType);

								if (state != null)
								{
									placeStack.set(stack);
									placeState.set(state);
								}
							}
							break;
						}
					}
				}

				if (placeState.get() != null)
				{
					place.forEach(pos ->
					{
						if (hasStack(player, placeStack.get()))
						{
							world.m_7731_(pos, placeState.get(), 0b0011);
							BlockEntity tile = world.m_7702_(pos);

							if (tile instanceof TileEntityPlatformBase)
								((TileEntityPlatformBase) tile).setTextureInfo(placeStack.get());
						}
					});
				}
			}

			if (!player.m_150110_().f_35937_) drops.forEach(drop -> Function.giveItem(player, drop));
		}
	}

	private BlockState buildState(ItemStack stack, Direction direction, EnumPlatformType platformType, EnumSubType subType)
	{
		if (!stack.m_41619_() && stack.m_41720_() instanceof ItemBlockPlatform)
			return buildState(((ItemBlockPlatform) stack.m_41720_()).m_40614_().m_49966_(), direction, platformType, subType);

		return null;
	}

	private BlockState buildState(BlockState state, Direction direction, EnumPlatformType platformType, EnumSubType subType)
	{
		if (platformType != null)
		{
			Block block = Values.getPlatform(platformType);

			if (block != null)
			{
				BlockState build = block.m_49966_();
				try
				{
					for (Property property : state.m_61147_())
					{
						if (build.m_61138_(property)) build = (BlockState) build.m_61124_(property, state.m_61143_(property));
					}
				}
				catch (Exception e) { /* NO OP */ }
				state = build;
			}
		}

		if (direction != null && state.m_61138_(BlockPlatformBase.FACING)) state = state.m_61124_(BlockPlatformBase.FACING, direction);

		try
		{
			if (subType != null) state = BlockPlatformBase.getStateWithPlatformSubType(state, subType);
		}
		catch (Exception e) { /* NO OP */ }

		return state;
	}

	// Inventory slot that last supplied a matching stack
	private int cachedSlot = -1;

	private boolean hasStack(Player player, ItemStack stack)
	{
		if (player.m_150110_().f_35937_) return true;

		if (cachedSlot > -1)
		{
			ItemStack slotStack = player.m_150109_().m_8020_(cachedSlot);

			if (slotStack.m_41656_(stack))
			{
				slotStack.m_41774_(1);
				return true;
			}

			cachedSlot = -1;
		}

		int slot = player.m_150109_().m_36043_(stack);

		if (slot > -1)
		{
			cachedSlot = slot;
			player.m_150109_().m_8020_(cachedSlot).m_41774_(1);
			return true;
		}

		return false;
	}
}
