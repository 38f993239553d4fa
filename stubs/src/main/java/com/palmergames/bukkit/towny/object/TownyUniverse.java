// Stand-in for Towny's universe: reads data.yml, in the form that the README gives, into the data source.
package com.palmergames.bukkit.towny.object;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

import com.palmergames.bukkit.towny.db.TownyDataSource;

public class TownyUniverse {
	private static TownyDataSource dataSource;

	public static TownyDataSource getDataSource() {
		return dataSource;
	}

	public static void load(File file) {
		Map<String, Map<String, Map<String, Object>>> data = Map.of();
		if (file.exists()) {
			try (Reader in = Files.newBufferedReader(file.toPath())) {
				data = new Yaml().load(in);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		Map<String, Nation> nations = new HashMap<>();
		Map<String, Town> towns = new HashMap<>();
		Map<String, Resident> residents = new HashMap<>();
		data.getOrDefault("nations", Map.of()).keySet().forEach(name -> nations.put(name, new Nation()));
		data.getOrDefault("towns", Map.of()).forEach((name, entry) -> {
			Town town = new Town(nations.get(entry.get("nation")));
			if (town.nation != null) {
				town.nation.towns.add(town);
			}
			towns.put(name, town);
		});
		data.getOrDefault("residents", Map.of()).forEach((name, entry) -> {
			Resident resident = new Resident(name, towns.get(entry.get("town")),
					list(entry.get("townRanks")), list(entry.get("nationRanks")));
			if (resident.town != null) {
				resident.town.residents.add(resident);
			}
			residents.put(name, resident);
		});
		data.getOrDefault("towns", Map.of()).forEach((name, entry) -> towns.get(name).mayor = residents.get(entry.get("mayor")));
		data.getOrDefault("nations", Map.of()).forEach((name, entry) -> nations.get(name).capital = towns.get(entry.get("capital")));
		dataSource = new TownyDataSource(residents);
	}

	@SuppressWarnings("unchecked")
	private static List<String> list(Object ranks) {
		return ranks == null ? List.of() : (List<String>) ranks;
	}
}
