// Stand-in for the Bukkit server that hosts AIOChat, not Bukkit's own code: it enables the plug-in that plugin.yml
// names, calls its event handlers, runs its commands, and plays what players and the console do, one line each.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.milkbowl.vault.chat.Chat;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Unlike Bukkit, everything runs on the caller's thread, chat events included, which Bukkit fires
 * off the main thread.
 */
public class Server {
	final Map<String, Player> players = new LinkedHashMap<>();
	final CommandSender console = new CommandSender() {
		public void sendMessage(String text) { out.println("[console] " + text); }
		public boolean hasPermission(String permission) { return true; }
		public String getName() { return "CONSOLE"; }
	};
	private final PrintStream out;
	private final File dataFolder;
	private final Set<String> joined = new HashSet<>();
	private final Set<String> everyone = new HashSet<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final ServicesManager servicesManager = new ServicesManager();
	private final Chat chat = new Chat();

	// Registers the Vault Chat stand-in, then enables the plug-in with its data folder under plugins
	@SuppressWarnings("unchecked")
	public Server(File plugins, PrintStream out) throws ReflectiveOperationException {
		this.out = out;
		Bukkit.server = this;
		Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		dataFolder = new File(plugins, (String) yml.get("name"));
		((Map<String, Object>) yml.get("commands")).keySet().forEach(name -> commands.put(name, new PluginCommand()));
		((Map<String, Map<String, Object>>) yml.get("permissions")).forEach((name, permission) -> {
			// Only a default of true counts, so a "not op" default grants nothing here, unlike
			// Bukkit.
			if (Boolean.TRUE.equals(permission.get("default"))) everyone.add(name);
		});
		servicesManager.register(Chat.class, chat);
		((JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance()).onEnable();
	}

	public PluginManager getPluginManager() { return pluginManager; }

	public ServicesManager getServicesManager() { return servicesManager; }

	public PluginCommand getPluginCommand(String name) { return commands.get(name); }

	public File getDataFolder() { return dataFolder; }

	// One action: join NAME, quit NAME, kick NAME REASON, op NAME, prefix NAME TEXT, suffix NAME TEXT,
	// NAME: TEXT (a chat line, or a command when it starts with /) or console: COMMAND
	public void handle(String line) {
		String[] words = line.split(" ", 3);
		Player player = players.get(words.length > 1 ? words[1] : "");
		if (words[0].endsWith(":")) {
			String name = words[0].substring(0, words[0].length() - 1), text = line.substring(words[0].length() + 1);
			if (name.equals("console")) dispatch(console, text);
			else chat(players.get(name), text);
		} else if (words[0].equals("join")) {
			// playedBefore comes from the names joined since this Server was built; Bukkit knows
			// players from saved player data.
			player = new Player(words[1], !joined.add(words[1]), out, everyone);
			players.put(words[1], player);
			PlayerJoinEvent event = new PlayerJoinEvent(player, words[1] + " joined the game");
			pluginManager.callEvent(event);
			Bukkit.broadcastMessage(event.getJoinMessage());
		} else if (words[0].equals("quit")) {
			PlayerQuitEvent event = new PlayerQuitEvent(player, words[1] + " left the game");
			pluginManager.callEvent(event);
			players.remove(words[1]);
			Bukkit.broadcastMessage(event.getQuitMessage());
		} else if (words[0].equals("kick")) {
			PlayerKickEvent event = new PlayerKickEvent(player, words[2], words[1] + " left the game");
			pluginManager.callEvent(event);
			players.remove(words[1]);
			Bukkit.broadcastMessage(event.getLeaveMessage());
		} else if (words[0].equals("op")) player.setOp(true);
		else if (words[0].equals("prefix")) chat.setPlayerPrefix(player, words[2]);
		else if (words[0].equals("suffix")) chat.setPlayerSuffix(player, words[2]);
		else out.println("Unknown action: " + line);
	}

	private void chat(Player player, String text) {
		if (text.startsWith("/")) {
			PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, text);
			pluginManager.callEvent(event);
			if (!event.isCancelled()) dispatch(player, text.substring(1));
			return;
		}
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, text);
		pluginManager.callEvent(event);
		if (!event.isCancelled()) {
			// The line reaches online players only; Bukkit also logs chat to the console.
			String message = String.format(event.getFormat(), player.getName(), event.getMessage());
			players.values().forEach(receiver -> receiver.sendMessage(message));
		}
	}

	private void dispatch(CommandSender sender, String line) {
		String[] words = line.split(" ");
		PluginCommand command = commands.get(words[0]);
		// The result of onCommand is ignored; Bukkit sends the command's plugin.yml usage when it
		// returns false.
		if (command == null || command.getExecutor() == null) sender.sendMessage("Unknown command.");
		else command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public static void main(String[] args) throws ReflectiveOperationException, java.io.IOException {
		Server server = new Server(new File("plugins"), System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; ) {
			try {
				server.handle(line);
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
	}
}
