// Stand-in for Bukkit's plug-in interface: what the plug-in manager hands out.
package org.bukkit.plugin;

public interface Plugin {
}
