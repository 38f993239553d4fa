// Stand-in for Towny's town: its residents in the order of data.yml, its mayor and its nation.
package com.palmergames.bukkit.towny.object;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import com.palmergames.bukkit.towny.exceptions.NotRegisteredException;

public class Town {
	final Nation nation;
	final List<Resident> residents = new ArrayList<>();
	Resident mayor;

	Town(Nation nation) {
		this.nation = nation;
	}

	public List<Resident> getResidents() {
		return residents;
	}

	public List<Resident> getAssistants() {
		return residents.stream().filter(resident -> resident.hasTownRank("assistant")).collect(Collectors.toList());
	}

	public Resident getMayor() {
		return mayor;
	}

	public Nation getNation() throws NotRegisteredException {
		if (nation == null) {
			throw new NotRegisteredException("The town has no nation.");
		}
		return nation;
	}
}
