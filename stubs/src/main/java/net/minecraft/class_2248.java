/*
 * Stand-in for Minecraft 1.19.3 Block (class_2248).
 */
package net.minecraft;

import java.util.List;

public class class_2248 extends class_4970 implements class_1935
{
	protected final class_2689<class_2248, class_2680> field_10647;
	private class_2680 defaultState;

	public class_2248(class_4970.class_2251 settings)
	{
		super(settings);
		class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(this);
		this.method_9515(builder);
		this.field_10647 = builder.method_11668(class_2680::new);
		this.method_9590(this.field_10647.method_11664());
	}

	/** appendProperties */
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {}

	/** getDefaultState */
	public final class_2680 method_9564() { return defaultState; }

	/** setDefaultState */
	protected final void method_9590(class_2680 state) { this.defaultState = state; }

	/** getStateManager */
	public class_2689<class_2248, class_2680> method_9595() { return field_10647; }

	/** getPlacementState: null refuses the placement */
	public class_2680 method_9605(class_1750 ctx) { return method_9564(); }

	/** onPlaced */
	public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 stack) {}

	/** getPickStack */
	public class_1799 method_9574(class_1922 world, class_2338 pos, class_2680 state) { return new class_1799(this); }

	@Override
	public class_1792 method_8389() { return class_1792.method_7867(this); }

	/** getTranslationKey */
	public String method_9539()
	{
		class_2960 id = class_7923.field_41175.method_10221(this);
		return "block." + id.method_12836() + "." + id.method_12832().replace('/', '.');
	}

	/** getDroppedStacks, with the context the loot tables would get */
	public static List<class_1799> method_9562(class_2680 state, class_3218 world, class_2338 pos, class_2586 blockEntity)
	{
		return state.method_26204().method_9560(state, new class_47.class_48(world).method_312(class_181.field_1224, state).method_306(class_181.field_1228, blockEntity));
	}

	/** dropStack: an item entity in the world */
	public static void method_9577(class_1937 world, class_2338 pos, class_1799 stack)
	{
		// The game offsets the item entity randomly around the block's center and checks the
		// doTileDrops game rule; this stub does neither.
		if (!world.field_9236 && !stack.method_7960()) world.method_8649(new class_1542(world, pos.method_10263() + 0.5D, pos.method_10264() + 0.5D, pos.method_10260() + 0.5D, stack));
	}

	/** onBreak: before the block is removed */
	public void method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {}

	/** afterBreak: drops what the block gives */
	public void method_9556(class_1937 world, class_1657 player, class_2338 pos, class_2680 state, class_2586 blockEntity, class_1799 tool)
	{
		// The game's afterBreak also records the mining statistic and adds player exhaustion; this
		// stub only drops.
		if (world instanceof class_3218 server) method_9562(state, server, pos, blockEntity).forEach(stack -> method_9577(world, pos, stack));
	}

	/** onSteppedOn */
	public void method_9591(class_1937 world, class_2338 pos, class_2680 state, class_1297 entity) {}

	@Override
	public String toString()
	{
		class_2960 id = class_7923.field_41175.method_10221(this);
		return "Block{" + id + "}";
	}
}
