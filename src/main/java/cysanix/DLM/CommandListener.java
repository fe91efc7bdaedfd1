/*
 * Runs the command: a player gets their death message and note at eye level, and any other sender
 * gets a replaced usage text, which Bukkit shows because false is returned.
 */
package cysanix.DLM;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandListener implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (sender instanceof Player) {
			ModeCanvas.play((Player) sender, ((Player) sender).getEyeLocation());
		} else {
			cmd.setUsage("You not a player for use that!");
			return false;
		}

		return true;
	}

}
