/*
 * Tracks each player's latest death location and time and sends messages built from it. init loads
 * configuration into static fields shared by every subclass and instance, and must run before any
 * handler or play call. Death events add or update records, quit events remove them, and play
 * fills the placeholders and may play a note.
 */
package cysanix.DLM;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.Instrument;
import org.bukkit.Location;
import org.bukkit.Note;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.craftbukkit.v1_12_R1.Overridden;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class ModeCanvas implements Listener {

	/**
	 * At most one Corpse per player: Corpse has no equals or hashCode, so uniqueness comes only
	 * from the lookup in death before adding.
	 */
	protected static Set<Corpse> deaths;
	protected static String death_msg;
	protected static String default_msg;
	protected static Instrument instrument;
	protected static Note note;
	protected static boolean playsnd;

	public static void init(FileConfiguration config) {
		deaths = new HashSet<>();
		death_msg = ChatColor.translateAlternateColorCodes('&', config.getString("msg.death_msg")).intern();
		default_msg = ChatColor.translateAlternateColorCodes('&', config.getString("msg.default_msg")).intern();
		playsnd = config.getBoolean("snd.enable");

		// A missing or unknown instrument name makes valueOf throw, and the sound falls back to
		// BELL.
		try {
			instrument = Instrument.valueOf(config.getString("snd.instrument"));
		} catch (Exception e) {
			instrument = Instrument.BELL;
			e.printStackTrace();
		}
		note = new Note(config.getInt("snd.note"));
	}

	/**
	 * Updates the player's record in place, or adds a new one, with block coordinates and the
	 * current time.
	 */
	@EventHandler
	@Overridden
	public void death(PlayerDeathEvent e) {
		Player p = e.getEntity();
		Location loc = e.getEntity().getLocation();

		Corpse corpse = deaths.stream().unordered()
				.filter((obj) -> obj.player == p)
				.findAny().orElse(null);
		if (corpse != null) {
			corpse.death_time = System.currentTimeMillis();
			corpse.coords[0] = loc.getBlockX();
			corpse.coords[1] = loc.getBlockY();
			corpse.coords[2] = loc.getBlockZ();
		} else {
			deaths.add(new Corpse(e.getEntity(), System.currentTimeMillis(), new int[]{loc.getBlockX(), loc.getBlockY(), loc.getBlockZ()}));
		}
	}

	/**
	 * Removing the record on quit keeps players who left out of the set.
	 */
	@EventHandler
	public void quit(PlayerQuitEvent e) {
		Player p = e.getPlayer();

		deaths.removeIf((corpse) -> corpse.player == p);
	}

	/**
	 * Uses the recorded death if one exists, else the default message; loc only places the note.
	 */
	public static void play(Player p, Location loc) {
		Corpse corpse = deaths.stream().unordered()
				.filter((obj) -> obj.player == p)
				.findAny().orElse(null);

		if (corpse != null) {
			p.sendMessage(death_msg
					.replaceAll("%x%", String.valueOf(corpse.coords[0]))
					.replaceAll("%y%", String.valueOf(corpse.coords[1]))
					.replaceAll("%z%", String.valueOf(corpse.coords[2]))
					.replaceAll("%time%", transformTime(System.currentTimeMillis(), corpse.death_time))
			);
		} else {
			p.sendMessage(default_msg);
		}
		if (playsnd) p.playNote(loc, instrument, note);
	}

	/**
	 * Elapsed time is split into days plus leftover hours, minutes and seconds, printed from the
	 * largest nonzero unit down: 90061000 ms gives "1d 1h 1m 1s ago", and under 1000 ms gives
	 * "just now".
	 */
	private static String transformTime(long now, long ago) {
		long millis = now - ago;
		long second = (millis / 1000) % 60;
		long minute = (millis / (1000 * 60)) % 60;
		long hours = (millis / (1000 * 60 * 60)) % 24;
		long days = (millis / (1000 * 60 * 60 * 24));

		if (days != 0) return days + "d " + hours + "h " + minute + "m " + second + "s ago";
		if (hours != 0) return hours + "h " + minute + "m " + second + "s ago";
		if (minute != 0) return minute + "m " + second + "s ago";
		if (second != 0) return second + "s ago";
		return "just now";
	}

	class Corpse {
		public Player player;
		public long death_time;
		public int[] coords;

		public Corpse(Player player, long death_time, int[] coords) {
			this.player = player;
			this.death_time = death_time;
			this.coords = coords;
		}
	}

}
