/*
 * Stand-in for Minecraft 1.19.3's client start (net.minecraft.client.main.Main, unobfuscated):
 * starts the game with its mods through the host and prints what the mods registered.
 */
package net.minecraft.client.main;

import java.util.Objects;

import net.minecraft.class_1761;
import net.minecraft.class_2378;
import net.minecraft.class_7923;

import net.fabricmc.loader.impl.game.Game;

import snownee.jade.Jade;

public class Main
{
	public static void main(String[] args)
	{
		Game.start();
		print("Blocks", class_7923.field_41175);
		print("Items", class_7923.field_41178);
		print("Block entity types", class_7923.field_41181);
		print("Screen handlers", class_7923.field_41187);
		for (class_1761 group : class_1761.GROUPS)
		{
			System.out.println("Creative tab " + group.method_7737().getString() + ":");
			group.method_47313(false).forEach(stack -> System.out.println("  " + stack.method_7909()));
		}
		System.out.println("Jade block providers:");
		Jade.BLOCK_PROVIDERS.forEach((provider, block) -> System.out.println("  " + provider.getUid() + " for " + block.getSimpleName()));
		System.out.println("Jade picked-result blocks:");
		Jade.PICKED_RESULT.forEach(block -> System.out.println("  " + block));
	}

	/** The registry's entries outside the minecraft namespace. */
	private static void print(String title, class_2378<?> registry)
	{
		System.out.println(title + ":");
		registry.method_10235().stream().filter(id -> !Objects.equals(id.method_12836(), "minecraft")).forEach(id -> System.out.println("  " + id));
	}
}
