// Stand-in for the Essentials plug-in: only its user map, which keeps each user's file in userdata in its folder.
package com.earth2me.essentials;

import java.io.File;

import org.bukkit.plugin.java.JavaPlugin;

public class Essentials extends JavaPlugin {
	public UserMap getUserMap() {
		return new UserMap(new File(getDataFolder(), "userdata"));
	}
}
