/*
 * Stand-in for Minecraft 1.19.3 HopperBlock (class_2377), always facing down.
 */
package net.minecraft;

/**
 * Has no facing or enabled property, unlike the game's hopper.
 */
public class class_2377 extends class_2248 implements class_2343
{
	public class_2377(class_4970.class_2251 settings) { super(settings); }

	@Override
	public class_2586 method_10123(class_2338 pos, class_2680 state) { return new class_2614(pos, state); }

	@Override
	@SuppressWarnings("unchecked")
	public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type)
	{
		return world.field_9236 || type != class_2614.TYPE ? null : (class_5558<T>) (class_5558<class_2614>) class_2614::method_11253;
	}
}
