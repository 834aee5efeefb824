/*
 * Starts the game and checks that both config files were written with their comment text, and that
 * joining sent the client's selection mode to the server. It then rewrites the client file to
 * CYCLE and reloads it, checking that both the in-memory config and the server-side value follow
 * without a rejoin. The finally block puts the original text back and reloads, so later tests see
 * the mode the file started with.
 */
package dallelin.platforms;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import me.shedaniel.autoconfig.AutoConfig;
import net.fabricmc.loader.impl.game.Game;

import dallelin.core.common.network.PacketPlayerConfig;
import dallelin.platforms.Configuration.ClientFile.PlatformSelect;

class ConfigTest
{
	@Test
	void filesAreWrittenAndAReloadedModeReachesTheServer() throws Exception
	{
		Game game = Game.start();
		Path client = Path.of("config/platforms/client.json5");
		assertTrue(Files.readString(client).contains("Changes what sneak right-clicking on a platform with a wrench will do"));
		assertTrue(Files.readString(Path.of("config/platforms/common.json5")).contains("Sets Frame climbing behaviour"));
		// The join sent the client's mode.
		assertEquals(Platforms.CONFIG.CLIENT.selection_mode.ordinal(), PacketPlayerConfig.get(game.serverPlayer, Values.CONFIGKEY_SELECT, -1));

		String original = Files.readString(client);
		try
		{
			// The regex replaces whatever word the mode held with CYCLE and leaves the rest of the
			// JSON5 text, comments included, untouched.
			Files.writeString(client, original.replaceFirst("\"selection_mode\": \"\\w+\"", "\"selection_mode\": \"CYCLE\""));
			AutoConfig.getConfigHolder(Configuration.class).load();
			assertEquals(PlatformSelect.CYCLE, Platforms.CONFIG.CLIENT.selection_mode);
			assertEquals(PlatformSelect.CYCLE.ordinal(), PacketPlayerConfig.get(game.serverPlayer, Values.CONFIGKEY_SELECT, -1));
		}
		finally
		{
			Files.writeString(client, original);
			AutoConfig.getConfigHolder(Configuration.class).load();
		}
	}
}
