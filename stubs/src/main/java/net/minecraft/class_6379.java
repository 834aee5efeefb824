/*
 * Stand-in for Minecraft 1.19.3 Selectable (class_6379).
 */
package net.minecraft;

public interface class_6379
{
}
