// Stand-in for Bukkit's plug-in base class: the server gives it a name, a data folder and the class loader of its
// jar; it keeps the plug-in's config.yml and logger.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	private File dataFolder;
	private FileConfiguration config;
	private Logger logger;

	public void init(String name, File dataFolder, ClassLoader loader) {
		this.dataFolder = dataFolder;
		this.logger = Logger.getLogger(name);
		this.config = new FileConfiguration(new File(dataFolder, "config.yml"), loader.getResource("config.yml"));
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public FileConfiguration getConfig() {
		return config;
	}

	public void saveConfig() {
		config.save();
	}

	public Logger getLogger() {
		return logger;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}
