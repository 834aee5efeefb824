/*
 * Stand-in for Minecraft 1.19.3 BlockEntity (class_2586).
 */
package net.minecraft;

public class class_2586
{
	private final class_2591<?> type;
	protected final class_2338 field_11867;
	protected class_1937 field_11863;
	private class_2680 cachedState;
	protected boolean field_11865;

	public class_2586(class_2591<?> type, class_2338 pos, class_2680 state)
	{
		this.type = type;
		this.field_11867 = pos;
		this.cachedState = state;
	}

	public class_2591<?> method_11017() { return type; }

	public class_2338 method_11016() { return field_11867; }

	public class_2680 method_11010() { return cachedState; }

	/** setCachedState */
	public void method_31664(class_2680 state) { this.cachedState = state; }

	public class_1937 method_10997() { return field_11863; }

	public void method_31662(class_1937 world) { this.field_11863 = world; }

	public boolean method_11002() { return field_11863 != null; }

	/** readNbt */
	public void method_11014(class_2487 nbt) {}

	/** writeNbt */
	protected void method_11007(class_2487 nbt) {}

	/** createNbt */
	public final class_2487 method_38244()
	{
		class_2487 nbt = new class_2487();
		this.method_11007(nbt);
		return nbt;
	}

	/** toInitialChunkDataNbt: what a client gets on load and in update packets */
	public class_2487 method_16887() { return new class_2487(); }

	/** toUpdatePacket: null sends nothing */
	public class_2596<class_2602> method_38235() { return null; }

	/** markDirty: the chunk would be saved */
	public void method_5431() {}

	/** markRemoved */
	public void method_11012() { this.field_11865 = true; }

	/** isRemoved */
	public boolean method_11015() { return field_11865; }
}
