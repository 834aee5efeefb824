/*
 * Stand-in for Minecraft 1.19.3 FeatureSet (class_7699): every feature is enabled.
 */
package net.minecraft;

public class class_7699
{
}
