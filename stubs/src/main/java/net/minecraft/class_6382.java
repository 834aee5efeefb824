/*
 * Stand-in for Minecraft 1.19.3 NarrationMessageBuilder (class_6382); nothing is narrated.
 */
package net.minecraft;

public interface class_6382
{
}
