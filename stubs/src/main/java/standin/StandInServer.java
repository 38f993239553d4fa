// Stand-in for the Minecraft server that hosts Bukkit plug-ins: it enables the Towny and Essentials stand-ins, loads
// each plugins/*.jar through its plugin.yml, then runs the commands typed on standard input as "NAME /command args",
// NAME "console" being the console and any other name a player. At the end of input it disables every plug-in.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

import com.earth2me.essentials.Essentials;
import com.palmergames.bukkit.towny.Towny;

public class StandInServer implements Server, PluginManager {
	private record Registered(JavaPlugin plugin, String name, String usage) {
	}

	private final File folder;
	private final PrintStream out;
	private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
	private final Map<String, Registered> commands = new HashMap<>();

	public StandInServer(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		Bukkit.setServer(this);
		enable("Towny", new Towny(), getClass().getClassLoader());
		enable("Essentials", new Essentials(), getClass().getClassLoader());
	}

	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "%4$s [%3$s] %5$s%n");
		StandInServer server = new StandInServer(new File(args.length > 0 ? args[0] : "."),
				new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
		File[] jars = new File(server.folder, "plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			server.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, StandInServer.class.getClassLoader()));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			server.line(line);
		}
		server.stop();
	}

	private void enable(String name, JavaPlugin plugin, ClassLoader loader) {
		plugin.init(name, new File(folder, "plugins/" + name), loader);
		plugins.put(name, plugin);
		plugin.onEnable();
	}

	/** Loads and enables the plug-in whose plugin.yml the class loader holds, and registers its commands. */
	@SuppressWarnings("unchecked")
	public void load(ClassLoader loader) throws Exception {
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		((Map<String, Map<String, Object>>) description.getOrDefault("commands", Map.of())).forEach((name, command) -> {
			Registered registered = new Registered(plugin, name, (String) command.getOrDefault("usage", ""));
			commands.put(name.toLowerCase(), registered);
			((List<String>) command.getOrDefault("aliases", List.of())).forEach(alias -> commands.put(alias.toLowerCase(), registered));
		});
		enable((String) description.get("name"), plugin, loader);
	}

	/** Runs one line "NAME /command args", the words split on single spaces as the game does. */
	public void line(String line) {
		String[] parts = line.split(" ", 2);
		if (parts.length < 2 || !parts[1].startsWith("/")) {
			return;
		}
		CommandSender sender = parts[0].equals("console") ? new Console() : new Person(parts[0]);
		String[] words = parts[1].substring(1).split(" ", -1);
		// Only bare names and aliases are looked up here; Bukkit also registers each command with
		// its plug-in's name as a prefix, as in plugin:command.
		Registered command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command: " + words[0]);
		} else if (!command.plugin().onCommand(sender, new Command(command.name()), words[0], Arrays.copyOfRange(words, 1, words.length))) {
			// An empty usage still sends an empty line here, and a usage with line breaks goes out
			// as one message; Bukkit sends nothing for an empty usage and sends each line of a
			// usage separately.
			sender.sendMessage(command.usage().replace("<command>", words[0]));
		}
	}

	public void stop() {
		plugins.values().forEach(JavaPlugin::onDisable);
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	private class Console implements CommandSender {
		@Override
		public void sendMessage(String message) {
			out.println(message);
		}

		@Override
		public String getName() {
			return "CONSOLE";
		}
	}

	private class Person implements Player {
		private final String name;

		Person(String name) {
			this.name = name;
		}

		@Override
		public void sendMessage(String message) {
			out.println("[" + name + "] " + message);
		}

		@Override
		public String getName() {
			return name;
		}
	}
}
