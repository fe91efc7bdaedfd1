/*
 * Drives the DLM plugin by feeding typed lines to a Server whose console is lines, so each message
 * lands there, with a player's message prefixed by its name; play asserts that one line yields
 * exactly the expected messages in order.
 */
package cysanix.DLM;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Server;
import org.junit.Test;

public class DLMTest {
	private static final String NONE = "Steve: \u00a7aNo death recorded.";
	private static final String NOTE = "Steve hears BELL 12 at ";
	private final List<String> lines = new ArrayList<>();
	private Server server;

	/**
	 * The first Server only lets enabling leave a config.yml to edit; replace changes every match,
	 * so start("true", "false") flips each true in the file.
	 */
	private void start(String from, String to) throws Exception {
		Path config = Paths.get("target/plugins/DLM/config.yml");
		Files.deleteIfExists(config);
		new Server(new File("target/plugins"), lines::add);
		Files.write(config, new String(Files.readAllBytes(config)).replace(from, to).getBytes());
		server = new Server(new File("target/plugins"), lines::add);
	}

	private void play(String line, String... expected) throws Exception {
		lines.clear();
		server.play(line);
		assertEquals(Arrays.asList(expected), lines);
	}

	@Test
	public void commandShowsLastDeath() throws Exception {
		start("", "");
		play("/dl", "You not a player for use that!");
		// With no death yet, the note sounds at the eye of a player at 0 0 0, where y 1.62 floors
		// to 1.
		play("Steve /dl", NONE, NOTE + "0 1 0");
		play("Steve death 1 2 3");
		play("Steve death 10.5 64 -5.2");
		assertEquals(1, ModeCanvas.deaths.size());
		// Shifting death_time back 3600000 gives 1h 0m 0s; -5.2 floors to -6, and the eye y of
		// 65.62 floors to 65.
		ModeCanvas.deaths.iterator().next().death_time -= 3600000;
		play("Steve /dl", "Steve: \u00a7cYou died at 10 64 -6, 1h 0m 0s ago", NOTE + "10 65 -6");
		play("Steve quit");
		assertEquals(0, ModeCanvas.deaths.size());
	}

	@Test
	public void modesSendOnDeathOrRespawn() throws Exception {
		start("mode: 0", "mode: 1");
		play("Steve death 1 2 3", "Steve: \u00a7cYou died at 1 2 3, just now", NOTE + "1 3 3");
		start("mode: 0", "mode: 2");
		play("Steve respawn 4 5 6");
		play("Steve death 1 2 3");
		// After a death, respawn sounds the note at the respawn point 4 5 6 itself, not at eye
		// height as death and /dl do.
		play("Steve respawn 4 5 6", "Steve: \u00a7cYou died at 1 2 3, just now", NOTE + "4 5 6");
	}

	@Test
	public void soundSettings() throws Exception {
		start("BELL", "NOPE");
		play("Steve /dl", NONE, NOTE + "0 1 0");
		start("true", "false");
		play("Steve /dl", NONE);
	}

	@Test(expected = IllegalArgumentException.class)
	public void noteOutOfRangeStopsEnable() throws Exception {
		// 25 is past the limit of 24 that Note's constructor enforces.
		start("note: 12", "note: 25");
	}
}
