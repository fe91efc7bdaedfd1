/*
 * Starts the plugin: writes the default config if absent, loads it into ModeCanvas's shared static
 * state, binds the dl command, then registers one listener picked by set.send-mode.
 */
package cysanix.DLM;

import java.util.logging.Logger;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	public static Logger log = Logger.getLogger("DLM");

	@Override
	public void onEnable() {
		this.saveDefaultConfig();
		FileConfiguration config = this.getConfig();

		ModeCanvas.init(config);

		getCommand("dl").setExecutor(new CommandListener());

		//register events by modes
		switch (config.getInt("set.send-mode")) {
			case 1:
				getServer().getPluginManager().registerEvents(new Mode1(), this);
				break;
			case 2:
				getServer().getPluginManager().registerEvents(new Mode2(), this);
				break;
			// Any other value, including a missing key read as 0, only records deaths.
			default:
				getServer().getPluginManager().registerEvents(new ModeCanvas(), this);
		}

		log.info("I'm sucefully start working!");
	}

}
