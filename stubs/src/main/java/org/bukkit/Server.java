// Stand-in for Bukkit's server interface: only its plug-in manager.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public interface Server {
	PluginManager getPluginManager();
}
