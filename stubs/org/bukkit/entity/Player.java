// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.Instrument;
import org.bukkit.Location;
import org.bukkit.Note;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;
	private final CommandSender console;
	private Location location = new Location(0, 0, 0);

	public Player(String name, CommandSender console) {
		this.name = name;
		this.console = console;
	}

	public void teleport(Location location) {
		this.location = location;
	}

	public Location getLocation() {
		return location;
	}

	public Location getEyeLocation() {
		return new Location(location.x, location.y + 1.62, location.z);
	}

	@Override
	public void sendMessage(String message) {
		console.sendMessage(name + ": " + message);
	}

	public void playNote(Location loc, Instrument instrument, Note note) {
		// Bukkit plays a sound to the client; this stub only logs the call to the console, as
		// sendMessage does.
		console.sendMessage(name + " hears " + instrument + " " + note + " at " + loc.getBlockX() + " " + loc.getBlockY() + " " + loc.getBlockZ());
	}
}
