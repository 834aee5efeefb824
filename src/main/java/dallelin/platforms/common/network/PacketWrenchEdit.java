/*
 * Carries a wrench edit that is handled only on the server; the client handler does nothing.
 * writeData serialises the change tag and then each position set as a count followed by its
 * entries, and readData reads them back in that same order. On the server, handleServerSide groups
 * the edited positions by the type key of their platform block. It applies each group's tag entry
 * by replacing, removing or restating the blocks, then fills the place positions, and finally
 * hands the collected drops to the player. buildState derives target states, and hasStack charges
 * the inventory, remembering the last matching slot in cachedSlot.
 */
package dallelin.platforms.common.network;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_3218;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2769;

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
	/**
	 * Keyed by platform type name; each child may hold direction, type, subtype and stack values
	 * and the remove and place flags read by handleServerSide.
	 */
	private final class_2487 changes;
	/**
	 * Positions whose blocks are to change; only those holding a BlockPlatformBase that canChange
	 * allows are acted on.
	 */
	private final Set<class_2338> edit;
	/**
	 * Positions to fill with the chosen placement state; each is checked again at placement time.
	 */
	private final Set<class_2338> place;

	public PacketWrenchEdit(class_2487 changes, Set<class_2338> edit, Set<class_2338> place)
	{
		this.changes = changes;
		this.edit = edit;
		this.place = place;
	}

	public static void writeData(PacketWrenchEdit pkt, class_2540 buffer)
	{
		buffer.method_10794(pkt.changes);
		buffer.method_10804(pkt.edit.size());
		// Each set is written as its size and then its positions, and readSet depends on that
		// count.
		pkt.edit.forEach(buffer::method_10807);
		buffer.method_10804(pkt.place.size());
		pkt.place.forEach(buffer::method_10807);
	}

	public static PacketWrenchEdit readData(class_2540 buffer)
	{
		// Java evaluates arguments left to right, so the tag is read first, then edit, then place,
		// which matches writeData.
		return new PacketWrenchEdit(buffer.method_10798(), readSet(buffer), readSet(buffer));
	}

	private static Set<class_2338> readSet(class_2540 buffer)
	{
		int size = buffer.method_10816();

		// A zero or negative count returns the shared immutable empty set, so the result must only
		// be read.
		if (size > 0)
		{
			Set<class_2338> set = new HashSet<>();

			for (int i = 0; i < size; i++)
				set.add(buffer.method_10811());

			return set;
		}

		return Collections.emptySet();
	}

	@Environment(EnvType.CLIENT)
	@Override
	public void handleClientSide(class_1657 player) { /* NO OP */ }

	@SuppressWarnings("deprecation")
	@Override
	public void handleServerSide(class_1657 player)
	{
		// If the player's world is not a class_3218, nothing happens at all.
		if (player.field_6002 instanceof class_3218 world)
		{
			// Groups edit positions by type key, e.g. three positions holding one platform type
			// give one key with a list of three.
			Map<String, List<class_2338>> map = new HashMap<>();
			edit.forEach(pos ->
			{
				class_2680 state = world.method_8320(pos);
				class_2248 block = state.method_26204();

				if (block instanceof BlockPlatformBase && canChange(player, pos))
				{
					String type = ((BlockPlatformBase) block).getPlatformType().method_15434();

					if (map.containsKey(type))
						map.get(type).add(pos);
					else
					{
						List<class_2338> list = new ArrayList<>();
						list.add(pos);
						map.put(type, list);
					}
				}
			});

			// Drops from every group are gathered here and given out at the end. The placement
			// preset is held in AtomicReferences so the lambdas can set it; if several
			// remove-and-place groups run, the last one in HashMap order wins.
			List<class_1799> drops = new ArrayList<>();
			AtomicReference<class_1799> placeStack = new AtomicReference<>(class_1799.field_8037);
			AtomicReference<class_2680> placeState = new AtomicReference<>(null);

			map.forEach((type, listPos) ->
			{
				class_2487 data = changes.method_10562(type);

				// Types with no entry, or an empty one, leave their positions untouched.
				if (!data.method_33133())
				{
					// Each field is optional, and a missing key gives null, which buildState
					// treats as "leave unchanged".
					final class_2350 direction = data.method_10545("direction") ? class_2350.method_10143(data.method_10571("direction")) : null;
					final EnumPlatformType platformType = data.method_10545("type") ? EnumPlatformType.byIndex(data.method_10571("type")) : null;
					final EnumSubType subType = data.method_10545("subtype") ? EnumSubType.byIndex(data.method_10571("subtype")) : null;

					if (data.method_10577("remove"))
					{
						class_1799 stack = data.method_10545("stack") ? class_1799.method_7915(data.method_10562("stack")) : class_1799.field_8037;
						// newState is null for an empty or non-platform stack, which sends every
						// position to plain removal below even when place is set.
						class_2680 newState = buildState(stack, direction, platformType, subType);
						final boolean place = data.method_10577("place");
						if (place)
						{
							placeStack.set(stack);
							placeState.set(newState);
						}

						listPos.forEach(pos ->
						{
							if (place && newState != null)
							{
								// A block that keeps its state is only retextured, and left alone when it has the preset's textures.
								boolean kept = world.method_8320(pos) == newState;
								boolean unchanged = kept && world.method_8321(pos) instanceof TileEntityPlatformBase same
										&& class_1799.method_31577(same.getFrameTextureBlock(), ItemBlockPlatform.getFrameTextureStack(stack))
										&& class_1799.method_31577(same.getCoverTextureBlock(), ItemBlockPlatform.getCoverTextureStack(stack));

								// hasStack takes one item per replaced block, so a block the
								// player cannot pay for is left as it is.
								if (!unchanged && hasStack(player, stack))
								{
									// Drops are collected before the change so the old block's
									// contents go back to the player.
									drops.addAll(class_2248.method_9562(world.method_8320(pos), world, pos, world.method_8321(pos)));
									// The old tile is captured before the state is set, so
									// copySettingsFrom can carry its settings over to the tile
									// present afterwards.
									class_2586 original = world.method_8321(pos);

									// When the state is already equal the set is skipped and the
									// existing tile is retextured; sync is called only in that
									// case.
									if (kept || world.method_8652(pos, newState, 0b1011))
									{
										class_2586 tile = world.method_8321(pos);

										if (tile instanceof TileEntityPlatformBase)
										{
											((TileEntityPlatformBase) tile).copySettingsFrom(original);
											((TileEntityPlatformBase) tile).setTextureInfo(placeStack.get());
											if (kept) ((TileEntityPlatformBase) tile).sync();
										}
									}
								}
							}
							else
							{
								// Plain removal: collect the drops, then clear the block.
								drops.addAll(class_2248.method_9562(world.method_8320(pos), world, pos, world.method_8321(pos)));
								world.method_8650(pos, false);
							}
						});
					}
					else
					{
						// A type change first moves each block onto the new platform block,
						// keeping shared properties and settings and the texture stack returned by
						// the old block's method_9574.
						if (platformType != null) listPos.forEach(pos ->
						{
							class_2680 state = world.method_8320(pos);
							class_1799 stack = state.method_26204().method_9574(world, pos, state);
							class_2586 original = world.method_8321(pos);

							if (world.method_8652(pos, buildState(state, direction, platformType, subType), 0b0011))
							{
								class_2586 tile = world.method_8321(pos);

								if (tile instanceof TileEntityPlatformBase)
								{
									((TileEntityPlatformBase) tile).copySettingsFrom(original);
									((TileEntityPlatformBase) tile).setTextureInfo(stack);
								}
							}
						});

						// This second pass passes platformType as null and reads the state just
						// set, so it only applies direction and subtype; for an edit without a
						// type it is the only pass.
						listPos.forEach(pos -> world.method_8652(pos, buildState(world.method_8320(pos), direction, null, subType), 0b0011));
					}
				}
			});

			// Place positions need a preset, which is either recorded by a remove-and-place group
			// above or found below.
			if (!place.isEmpty())
			{
				if (placeState.get() == null)
				{
					// Nothing was replaced, so take the first entry that only places
					for (String key : changes.method_10541())
					{
						class_2487 data = changes.method_10562(key);

						// Only the first entry that places without removing is used, because of
						// the break that follows.
						if (data.method_10577("place") && !data.method_10577("remove"))
						{
							class_1799 stack = data.method_10545("stack") ? class_1799.method_7915(data.method_10562("stack")) : class_1799.field_8037;

							// An empty stack still ends the search, leaving no preset and so no
							// placement.
							if (!stack.method_7960())
							{
								class_2350 direction = data.method_10545("direction") ? class_2350.method_10143(data.method_10571("direction")) : null;
								EnumPlatformType platformType = data.method_10545("type") ? EnumPlatformType.byIndex(data.method_10571("type")) : null;
								EnumSubType subType = data.method_10545("subtype") ? EnumSubType.byIndex(data.method_10571("subtype")) : null;
								class_2680 state = buildState(stack, direction, platformType, subType);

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
						// Each position must pass canChange, have a material for which
						// method_15800 holds, and be paid for; a position that fails any test is
						// skipped.
						if (canChange(player, pos) && world.method_8320(pos).method_26207().method_15800() && hasStack(player, placeStack.get()))
						{
							world.method_8652(pos, placeState.get(), 0b0011);
							class_2586 tile = world.method_8321(pos);

							if (tile instanceof TileEntityPlatformBase)
								((TileEntityPlatformBase) tile).setTextureInfo(placeStack.get());
						}
					});
				}
			}

			// Drops are handed over only when field_7477 is not set, the same flag that makes
			// hasStack charge nothing.
			if (!player.method_31549().field_7477) drops.forEach(drop -> Function.giveItem(player, drop));
		}
	}

	/**
	 * Turns a platform item stack into its block's default state before applying the edits; any
	 * other stack yields null.
	 */
	private class_2680 buildState(class_1799 stack, class_2350 direction, EnumPlatformType platformType, EnumSubType subType)
	{
		if (!stack.method_7960() && stack.method_7909() instanceof ItemBlockPlatform)
			return buildState(((ItemBlockPlatform) stack.method_7909()).method_7711().method_9564(), direction, platformType, subType);

		return null;
	}

	/**
	 * Starts from the target type's default state and copies every property both blocks share,
	 * e.g. the facing of a ramp carried onto another type. An exception stops the copy but keeps
	 * the partly built state.
	 */
	private class_2680 buildState(class_2680 state, class_2350 direction, EnumPlatformType platformType, EnumSubType subType)
	{
		if (platformType != null)
		{
			class_2248 block = Values.getPlatform(platformType);

			if (block != null)
			{
				class_2680 build = block.method_9564();
				try
				{
					for (class_2769 property : state.method_28501())
					{
						if (build.method_28498(property)) build = (class_2680) build.method_11657(property, state.method_11654(property));
					}
				}
				catch (Exception e) { /* NO OP */ }
				state = build;
			}
		}

		// The direction is applied only when the state has FACING; otherwise it is ignored.
		if (direction != null && state.method_28498(BlockPlatformBase.FACING)) state = state.method_11657(BlockPlatformBase.FACING, direction);

		try
		{
			// If the subtype cannot be applied, the state is returned without it.
			if (subType != null) state = BlockPlatformBase.getStateWithPlatformSubType(state, subType);
		}
		catch (Exception e) { /* NO OP */ }

		return state;
	}

	// Inventory slot that last supplied a matching stack
	private int cachedSlot = -1;

	/**
	 * Consumes one matching item, trying the cached slot first and then searching with method_7371
	 * and caching the hit. The cache lives on the packet, so it persists across all calls within
	 * one handleServerSide.
	 */
	private boolean hasStack(class_1657 player, class_1799 stack)
	{
		if (player.method_31549().field_7477) return true;

		if (cachedSlot > -1)
		{
			class_1799 slotStack = player.method_31548().method_5438(cachedSlot);

			// If the cached slot no longer matches, the cache is cleared and a fresh search runs.
			if (class_1799.method_31577(slotStack, stack))
			{
				slotStack.method_7934(1);
				return true;
			}

			cachedSlot = -1;
		}

		int slot = player.method_31548().method_7371(stack);

		if (slot > -1)
		{
			cachedSlot = slot;
			player.method_31548().method_5438(cachedSlot).method_7934(1);
			return true;
		}

		return false;
	}
}
