/*
 * Stand-in for Minecraft 1.19.3 World (class_1937): block states, block entities and entities by
 * position, and the weather.
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class class_1937 implements class_1922, class_1945
{
	/** isClient */
	public final boolean field_9236;
	public final class_5819 field_9229 = class_5819.method_43053();
	private final Map<class_2338, class_2680> states = new HashMap<>();
	private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
	protected final List<class_1297> entities = new ArrayList<>();
	protected boolean raining, thundering;
	/** The one biome of the stand-in world; plains-like rain by default. */
	public class_1959 biome = new class_1959(class_1959.class_1963.field_9382);

	protected class_1937(boolean isClient) { this.field_9236 = isClient; }

	@Override
	public class_2680 method_8320(class_2338 pos) { return states.getOrDefault(pos, class_2246.field_10124.method_9564()); }

	@Override
	public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }

	@Override
	public boolean method_8652(class_2338 pos, class_2680 state, int flags)
	{
		class_2680 old = method_8320(pos);
		if (old == state) return false;
		if (state.method_26215()) states.remove(pos);
		else states.put(pos, state);
		old.method_26204().method_9536(old, this, pos, state, (flags & 64) != 0);
		if (state.method_31709())
		{
			class_2586 blockEntity = blockEntities.get(pos);
			if (blockEntity == null || !blockEntity.method_11017().method_20526(state))
			{
				blockEntity = ((class_2343) state.method_26204()).method_10123(pos, state);
				if (blockEntity != null) method_8438(blockEntity);
			}
			else blockEntity.method_31664(state);
		}
		if (!field_9236) state.method_26204().method_9615(state, this, pos, old, (flags & 1) != 0);
		if ((flags & 2) != 0) method_8413(pos, old, state, flags);
		return true;
	}

	/** canPlayerModifyAt: the game's server world also refuses within spawn protection and outside its border; this world has neither. */
	public boolean method_8505(class_1657 player, class_2338 pos) { return true; }

	/** setBlockState with flags 3 */
	public boolean method_8501(class_2338 pos, class_2680 state) { return method_8652(pos, state, 3); }

	@Override
	public boolean method_8650(class_2338 pos, boolean move) { return method_8652(pos, class_2246.field_10124.method_9564(), 3 | (move ? 64 : 0)); }

	/** addBlockEntity */
	public void method_8438(class_2586 blockEntity)
	{
		blockEntity.method_31662(this);
		blockEntities.put(blockEntity.method_11016(), blockEntity);
	}

	/** removeBlockEntity */
	public void method_8544(class_2338 pos)
	{
		class_2586 blockEntity = blockEntities.remove(pos);
		if (blockEntity != null) blockEntity.method_11012();
	}

	/** updateListeners: the server sends the block to its clients */
	public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {}

	/** isClient */
	public boolean method_8608() { return field_9236; }

	/** isRaining */
	public boolean method_8419() { return raining; }

	/** getBiome (the game hands a registry entry; the stand-in the biome itself) */
	public class_1959 method_23753(class_2338 pos) { return biome; }

	/** isThundering */
	public boolean method_8546() { return thundering; }

	/** spawnEntity */
	public boolean method_8649(class_1297 entity)
	{
		entity.field_6002 = this;
		entities.add(entity);
		return true;
	}

	/** Where the world holds a block other than air. */
	public java.util.Set<class_2338> getBlockPositions() { return states.keySet(); }

	/** Every block entity in the world. */
	public java.util.Collection<class_2586> getBlockEntities() { return blockEntities.values(); }

	/** Every entity in the world. */
	public List<class_1297> getEntities() { return entities; }
}
