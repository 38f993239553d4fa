// Stand-in for Towny's nation: its towns in the order of data.yml, their residents and its capital.
package com.palmergames.bukkit.towny.object;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class Nation {
	final List<Town> towns = new ArrayList<>();
	Town capital;

	public List<Town> getTowns() {
		return towns;
	}

	public List<Resident> getResidents() {
		return towns.stream().flatMap(town -> town.residents.stream()).collect(Collectors.toList());
	}

	public List<Resident> getAssistants() {
		return getResidents().stream().filter(resident -> resident.hasNationRank("assistant")).collect(Collectors.toList());
	}
}
