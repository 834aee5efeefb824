/*
 * Stand-in for Minecraft 1.19.3 BlockTags (class_3481).
 */
package net.minecraft;

public class class_3481
{
	public static final class_6862<class_2248> field_22414 = new class_6862<>("blocks", new class_2960("climbable"), java.util.Set.of(new class_2960("ladder")));
}
