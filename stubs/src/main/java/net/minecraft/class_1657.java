/*
 * Stand-in for Minecraft 1.19.3 PlayerEntity (class_1657).
 */
package net.minecraft;

import java.util.OptionalInt;
import java.util.UUID;

public abstract class class_1657 extends class_1309
{
	private final class_1661 inventory = new class_1661(this);
	private final class_1656 abilities = new class_1656();
	private final UUID uuid;
	/** currentScreenHandler: null while no screen handler is open */
	public class_1703 field_7512;

	protected class_1657(class_1937 world, UUID uuid)
	{
		super(world);
		this.uuid = uuid;
	}

	/** getInventory */
	public class_1661 method_31548() { return inventory; }

	/** getAbilities */
	public class_1656 method_31549() { return abilities; }

	/** getUuid */
	public UUID method_5667() { return uuid; }

	/** isCreative */
	public boolean method_7337() { return abilities.field_7477; }

	@Override
	public class_1799 method_5998(class_1268 hand) { return hand == class_1268.field_5808 ? inventory.method_7391() : inventory.field_7544.get(0); }

	/** setStackInHand */
	public void method_6122(class_1268 hand, class_1799 stack)
	{
		if (hand == class_1268.field_5808) inventory.field_7547.set(inventory.field_7545, stack);
		else inventory.field_7544.set(0, stack);
	}

	/** openHandledScreen: done by the server player */
	public OptionalInt method_17355(class_3908 factory) { return OptionalInt.empty(); }

	/** dropItem: an item entity at the player */
	public class_1542 method_7328(class_1799 stack, boolean retainOwnership)
	{
		class_1542 item = new class_1542(field_6002, method_23317(), method_23318() + 1.3D, method_23321(), stack.method_7972());
		field_6002.method_8649(item);
		return item;
	}
}
