/*
 * Stand-in for Minecraft 1.19.3 ButtonWidget (class_4185) with PressAction (class_4241) and
 * NarrationSupplier (class_7841).
 */
package net.minecraft;

import java.util.function.Supplier;

public class class_4185 extends class_4264
{
	/** DEFAULT_NARRATION_SUPPLIER */
	protected static final class_7841 field_40754 = supplier -> supplier.get();
	private final class_4241 onPress;

	protected class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress, class_7841 narration)
	{
		super(x, y, width, height, message);
		// The narration supplier is dropped here, while the game keeps it for narration.
		this.onPress = onPress;
	}

	@Override
	public void method_25306() { if (onPress != null) onPress.onPress(this); }

	public interface class_4241
	{
		void onPress(class_4185 button);
	}

	public interface class_7841
	{
		class_5250 createNarrationMessage(Supplier<class_5250> textSupplier);
	}
}
