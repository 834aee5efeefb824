/*
 * Stand-in for Minecraft 1.19.3 BlockUpdateS2CPacket (class_2626).
 */
package net.minecraft;

public class class_2626 implements class_2596<class_2602>
{
	final class_2338 pos;
	final class_2680 state;

	public class_2626(class_2338 pos, class_2680 state)
	{
		this.pos = pos;
		this.state = state;
	}

	@Override
	public void method_11054(class_2602 listener) { listener.method_11136(this); }
}
