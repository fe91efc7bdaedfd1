// Bukkit API stand-in.
package org.bukkit.command;

public class Command {
	private CommandExecutor executor;
	private String usage;

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public void setUsage(String usage) {
		this.usage = usage;
	}

	public void execute(CommandSender sender, String label) {
		// Bukkit also swaps <command> in the usage for the label and skips empty usage; this stub
		// sends it unchanged.
		if (!executor.onCommand(sender, this, label, new String[0])) sender.sendMessage(usage);
	}
}
