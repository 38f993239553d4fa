// Stand-in for the Towny plug-in: when enabled it reads its nations, towns and residents from data.yml in its folder.
package com.palmergames.bukkit.towny;

import java.io.File;

import org.bukkit.plugin.java.JavaPlugin;

import com.palmergames.bukkit.towny.object.TownyUniverse;

public class Towny extends JavaPlugin {
	@Override
	public void onEnable() {
		TownyUniverse.load(new File(getDataFolder(), "data.yml"));
	}
}
