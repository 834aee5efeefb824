/*
 * Builds the mod's creative tab with the platformer icon, filling it with items collected from
 * Roster.Items.
 */
package dallelin.platforms;

import dallelin.core.common.CreativeTabHelper;

public class CreativeTabs extends CreativeTabHelper
{
	static void init()
	{
		create(Platforms.MOD_ID, () -> getIcon(Roster.Items.PLATFORMER), (displayItems, output, hasPermissions) ->
				addItems(output, hasPermissions, collectItemsFrom(Roster.Items.class)));
	}
}
