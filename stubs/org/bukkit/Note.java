// Bukkit API stand-in.
package org.bukkit;

public class Note {
	private final int note;

	public Note(int note) {
		if (note < 0 || note > 24) throw new IllegalArgumentException("Note out of range: " + note);
		this.note = note;
	}

	@Override
	public String toString() {
		// Bukkit's Note names its tone here; this stub gives the bare 0 to 24 number.
		return String.valueOf(note);
	}
}
