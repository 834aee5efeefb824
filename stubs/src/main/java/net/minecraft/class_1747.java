/*
 * Stand-in for Minecraft 1.19.3 BlockItem (class_1747).
 */
package net.minecraft;

import java.util.Map;

public class class_1747 extends class_1792
{
	private final class_2248 block;

	public class_1747(class_2248 block, class_1792.class_1793 settings)
	{
		super(settings);
		this.block = block;
	}

	/** getBlock */
	public class_2248 method_7711() { return block; }

	/** appendBlocks */
	public void method_7713(Map<class_2248, class_1792> map, class_1792 item) { map.put(block, item); }

	@Override
	public String method_7876() { return block.method_9539(); }

	@Override
	public class_1269 method_7884(class_1838 context) { return method_7712(new class_1750(context)); }

	/** place */
	public class_1269 method_7712(class_1750 context)
	{
		if (!context.method_7716()) return class_1269.field_5814;
		// Unlike the game, the state is not checked against its position or entities in the way,
		// no sound plays, and no block entity data is copied from the stack.
		class_2680 state = this.method_7707(context);
		if (state == null) return class_1269.field_5814;
		class_1937 world = context.method_8045();
		class_2338 pos = context.method_8037();
		if (!world.method_8652(pos, state, 11)) return class_1269.field_5814;
		class_2680 placed = world.method_8320(pos);
		class_1799 stack = context.method_8041();
		if (placed.method_27852(block)) block.method_9567(world, pos, placed, context.method_8036(), stack);
		if (context.method_8036() == null || !context.method_8036().method_31549().field_7477) stack.method_7934(1);
		return class_1269.method_29236(world.field_9236);
	}

	/** getPlacementState */
	protected class_2680 method_7707(class_1750 context) { return block.method_9605(context); }
}
