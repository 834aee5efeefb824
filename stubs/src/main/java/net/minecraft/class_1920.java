/*
 * Stand-in for Minecraft 1.19.3 BlockRenderView (class_1920): the blocks a renderer draws from.
 */
package net.minecraft;

public interface class_1920 extends class_1922
{
}
