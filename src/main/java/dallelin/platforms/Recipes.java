/*
 * Builds two shaped ore-dictionary crafting recipes, for the platformer block and the wrench, by
 * looking up their output stacks by name in Values.stacks. Those named stacks must already be
 * filled in before loadRecipes runs.
 */
package dallelin.platforms;

import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;

import dallelin.core.common.RecipeHelper;

public class Recipes
{
	private RecipeHelper helper;
	
	void loadRecipes()
	{
		helper = new RecipeHelper(Values.logPlatforms);
		
		rBlockPlatform();
		rItemWrench();
	}
	
	private void rBlockPlatform()
	{
		helper.addShapedOreRecipe(iStack("platformer"), new Object[] {"III", "RCR", "III", 'I', "ingotIron", 'C', "workbench", 'R', "dyeRed" });
	}
	
	private void rItemWrench()
	{
		helper.addShapedOreRecipe(iStack("wrench"), new Object[] {" II", " B ", "BR ", 'I', "ingotIron", 'B', Blocks.field_150411_aY, 'R', "dyeRed" } );
	}
	
	/**
	 * If the name is not in the map, this logs an error and returns null. If a first vararg is
	 * given, it sets the stack size on the func_77946_l result, as in iStack("wrench", 4).
	 */
	private ItemStack iStack(String name, int... val)
	{
		ItemStack stack = Values.stacks.get(name);
		
		if (stack == null)
		{
			Values.logPlatforms.error("Could not find " + name + " in stack map");
			return null;
		}
		
		if (val.length > 0)
		{
			stack = stack.func_77946_l();
			stack.field_77994_a = val[0];
		}
		
		return stack;
	}
}
