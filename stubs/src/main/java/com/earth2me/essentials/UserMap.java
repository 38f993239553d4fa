// Stand-in for the Essentials user map: a player's user is his file, named in lower case, in the userdata folder.
package com.earth2me.essentials;

import java.io.File;

public class UserMap {
	private final File folder;

	UserMap(File folder) {
		this.folder = folder;
	}

	public User getUser(String name) {
		return new User(new File(folder, name.toLowerCase() + ".yml"));
	}
}
