/*
 * Stand-in for Minecraft 1.19.3 AbstractBlock (class_4970) with its Settings (class_2251) and
 * AbstractBlockState (class_4971). The state methods hand on to the block, as in the game.
 */
package net.minecraft;

import java.util.List;
import java.util.Map;

public abstract class class_4970
{
	protected final class_2251 field_23155;

	public class_4970(class_2251 settings) { this.field_23155 = settings; }

	/** onUse */
	public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) { return class_1269.field_5811; }

	/** onStateReplaced: the block entity goes with its block */
	public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved)
	{
		if (state.method_31709() && !state.method_27852(newState.method_26204())) world.method_8544(pos);
	}

	/** onBlockAdded */
	public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {}

	/** randomTick */
	public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {}

	/** getDroppedStacks: like a "minecraft:self" loot table */
	public List<class_1799> method_9560(class_2680 state, class_47.class_48 builder)
	{
		class_1792 item = state.method_26204().method_8389();
		return item == class_1802.field_8162 ? List.of() : List.of(new class_1799(item));
	}

	public static class class_2251
	{
		final class_3614 material;
		boolean randomTicks;
		boolean collidable = true;

		private class_2251(class_3614 material) { this.material = material; }

		/** of */
		public static class_2251 method_9637(class_3614 material) { return new class_2251(material); }

		/** strength: breaking times are not simulated */
		public class_2251 method_9632(float strength) { return this; }

		/** ticksRandomly */
		public class_2251 method_9640() { randomTicks = true; return this; }

		/** noCollision */
		public class_2251 method_9634() { collidable = false; return this; }

		/** nonOpaque: nothing is drawn */
		public class_2251 method_22488() { return this; }
	}

	public abstract static class class_4971 extends class_2688<class_2248, class_2680>
	{
		protected class_4971(class_2248 owner, Map<class_2769<?>, Comparable<?>> entries) { super(owner, entries); }

		/** getBlock */
		public class_2248 method_26204() { return this.field_24739; }

		/** isOf */
		public boolean method_27852(class_2248 block) { return this.field_24739 == block; }

		/** isIn */
		public boolean method_26164(class_6862<class_2248> tag) { return tag.contains(class_7923.field_41175.method_10221(this.field_24739)); }

		/** getOutlineShape: every block here is outlined as a full cube */
		public class_265 method_26218(class_1922 world, class_2338 pos) { return new class_265(new class_238(0D, 0D, 0D, 1D, 1D, 1D)); }

		/** isAir */
		public boolean method_26215() { return this.field_24739 == class_2246.field_10124; }

		/** hasBlockEntity */
		public boolean method_31709() { return this.field_24739 instanceof class_2343; }

		/** getMaterial */
		public class_3614 method_26207() { return this.field_24739.field_23155.material; }

		/** Whether entities collide with it as with a full cube. */
		public boolean blocksMovement() { return !method_26215() && this.field_24739.field_23155.collidable; }

		/** onUse */
		public class_1269 method_26174(class_1937 world, class_1657 player, class_1268 hand, class_3965 hit) { return this.field_24739.method_9534((class_2680) this, world, hit.method_17777(), player, hand, hit); }

		/** hasRandomTicks */
		public boolean method_26229() { return this.field_24739.field_23155.randomTicks; }

		/** randomTick */
		public void method_26199(class_3218 world, class_2338 pos, class_5819 random) { this.field_24739.method_9514((class_2680) this, world, pos, random); }
	}
}
