/*
 * Stand-in for Jade's IWailaClientRegistration.
 */
package snownee.jade.api;

import net.minecraft.class_2248;

public interface IWailaClientRegistration
{
	void registerBlockComponent(IBlockComponentProvider provider, Class<? extends class_2248> blockClass);

	/** The HUD names and shows the block's pick stack instead of the block. */
	void usePickedResult(class_2248 block);
}
