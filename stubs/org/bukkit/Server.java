// Stand-in for the Bukkit game server: loads the plugin and plays what players type.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final Map<String, Command> commands = new HashMap<>();
	private final Map<Method, Listener> handlers = new HashMap<>();
	private final Map<String, Player> players = new HashMap<>();
	private final CommandSender console;

	public Server(File pluginsFolder, CommandSender console) throws Exception {
		this.console = console;
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) commands.put((String) name, new Command());
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.init(this, new File(pluginsFolder, (String) description.get("name")), commands);
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"), System.out::println);
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) server.play(in.nextLine());
	}

	/**
	 * Bukkit returns a separate PluginManager; this stub returns itself.
	 */
	public Server getPluginManager() {
		return this;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (!method.isAnnotationPresent(EventHandler.class)) continue;
			method.setAccessible(true);
			handlers.put(method, listener);
		}
	}

	private void callEvent(Object event) throws ReflectiveOperationException {
		// Unlike Bukkit, handlers run in HashMap order with EventPriority ignored, and
		// registerEvents leaves its plugin argument unused.
		for (Method method : handlers.keySet()) if (method.getParameterTypes()[0].isInstance(event)) method.invoke(handlers.get(method), event);
	}

	public void play(String line) throws ReflectiveOperationException {
		String[] words = line.split(" ");
		if (words[0].startsWith("/")) {
			command(console, words[0]);
			return;
		}
		Player player = players.computeIfAbsent(words[0], name -> new Player(name, console));
		switch (words[1]) {
			case "death":
			case "respawn":
				player.teleport(new Location(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
				callEvent(words[1].equals("death") ? new PlayerDeathEvent(player) : new PlayerRespawnEvent(player));
				break;
			case "quit":
				callEvent(new PlayerQuitEvent(player));
				players.remove(words[0]);
				break;
			default:
				command(player, words[1]);
		}
	}

	private void command(CommandSender sender, String word) {
		// An unknown command throws here, where Bukkit would reply that the command is unknown.
		commands.get(word.substring(1)).execute(sender, word.substring(1));
	}
}
