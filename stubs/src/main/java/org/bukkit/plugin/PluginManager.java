// Stand-in for Bukkit's plug-in manager: finds an enabled plug-in by its name.
package org.bukkit.plugin;

public interface PluginManager {
	Plugin getPlugin(String name);
}
