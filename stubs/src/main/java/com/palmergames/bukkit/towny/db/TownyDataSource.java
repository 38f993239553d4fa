// Stand-in for Towny's data source: the residents read from data.yml, by exact name.
package com.palmergames.bukkit.towny.db;

import java.util.Map;

import com.palmergames.bukkit.towny.exceptions.NotRegisteredException;
import com.palmergames.bukkit.towny.object.Resident;

public class TownyDataSource {
	private final Map<String, Resident> residents;

	public TownyDataSource(Map<String, Resident> residents) {
		this.residents = residents;
	}

	public Resident getResident(String name) throws NotRegisteredException {
		Resident resident = residents.get(name);
		if (resident == null) {
			throw new NotRegisteredException(name + " is not registered.");
		}
		return resident;
	}
}
