// Stand-in for Towny's resident: a name, the town he lives in, and his town and nation ranks.
package com.palmergames.bukkit.towny.object;

import java.util.List;

import com.palmergames.bukkit.towny.exceptions.NotRegisteredException;

public class Resident {
	private final String name;
	final Town town;
	private final List<String> townRanks;
	private final List<String> nationRanks;

	Resident(String name, Town town, List<String> townRanks, List<String> nationRanks) {
		this.name = name;
		this.town = town;
		this.townRanks = townRanks;
		this.nationRanks = nationRanks;
	}

	public String getName() {
		return name;
	}

	public boolean hasTown() {
		return town != null;
	}

	public Town getTown() throws NotRegisteredException {
		if (town == null) {
			throw new NotRegisteredException(name + " has no town.");
		}
		return town;
	}

	public boolean isMayor() {
		return town != null && town.mayor == this;
	}

	public boolean isKing() {
		return town != null && town.nation != null && town.nation.capital != null && town.nation.capital.mayor == this;
	}

	public boolean hasTownRank(String rank) {
		return townRanks.stream().anyMatch(rank::equalsIgnoreCase);
	}

	public boolean hasNationRank(String rank) {
		return nationRanks.stream().anyMatch(rank::equalsIgnoreCase);
	}
}
