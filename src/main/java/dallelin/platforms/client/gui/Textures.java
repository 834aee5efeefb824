package dallelin.platforms.client.gui;

import java.util.function.Supplier;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

import dallelin.platforms.Configuration.ClientFile.Menu_GUI.STYLE;
import dallelin.platforms.Platforms;

@Environment(EnvType.CLIENT)
public enum Textures
{
	PLATFORMER("platformer.png", () -> Platforms.CONFIG.CLIENT.GUI_STYLE.platformer),
	WRENCH("wrench.png", () -> Platforms.CONFIG.CLIENT.GUI_STYLE.platform_select),
	WRENCH_EDIT("wrench_edit.png", () -> Platforms.CONFIG.CLIENT.GUI_STYLE.platform_select);

	private final class_2960 normal, vanilla;
	private final Supplier<STYLE> config;

	Textures(String file, Supplier<STYLE> config)
	{
		this.normal = new class_2960("platforms", "textures/gui/" + file);
		this.vanilla = new class_2960("platforms", "textures/gui/vanilla/" + file);
		this.config = config;
	}

	public class_2960 get()
	{
		// For example, WRENCH with platform_select set to VANILLA gives
		// platforms:textures/gui/vanilla/wrench.png; WRENCH_EDIT shares that setting.
		if (this.config.get() == STYLE.VANILLA)
			return this.vanilla;
		else
			return this.normal;
	}
}
