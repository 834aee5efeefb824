/*
 * Stand-in for Minecraft 1.19.3 TooltipData (class_5632).
 */
package net.minecraft;

public interface class_5632
{
}
