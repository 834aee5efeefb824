/*
 * Sets up optional links to other mods: load() runs API setup, then sends inter-mod messages
 * asking shetiphiancore to load a guide file and, if Waila is loaded, registering a callback with
 * it.
 */
package dallelin.platforms.modintegration;

import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.event.FMLInterModComms;

import dallelin.platforms.Platforms;

public class ModIntegration
{
	private static String base = "dallelin.platforms.modintegration.";
	
	public void load()
	{
		loadAPIs();
		sendComms();
	}
	
	private void loadAPIs()
	{
		ClassLoader cl = Platforms.class.getClassLoader();
	}
	
	private void loadAPI(ClassLoader classLoader, String name)
	{
		try
		{
			// Calls the named class's static no-argument init, so the receiver is null.
			classLoader.loadClass(base + name).getMethod("init").invoke(null);
		}
		// optional integration; failures are ignored
		catch (Throwable e) {}
	}
	
	private void sendComms()
	{
		FMLInterModComms.sendMessage("shetiphiancore", "loadGuideFile", "Platforms:platforms.json");
		// The callback is a fully qualified class-and-method string built on base.
		if (Loader.isModLoaded("Waila")) FMLInterModComms.sendMessage("Waila", "register", base + "waila.WailaDataProvider.callbackRegister");
	}
}
