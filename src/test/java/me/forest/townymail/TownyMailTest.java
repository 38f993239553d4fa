/*
 * Drives the plug-in's /tmail command end to end. start writes a Towny data.yml into a fresh
 * temporary folder and calls restart, which builds a StandInServer there and loads the plug-in
 * from the test class path. run feeds in one command line and returns only that line's replies,
 * because it clears the shared buffer first. mail reads the Essentials user files that the plug-in
 * writes, and assertMail uses them to check exactly who received a message.
 */
package me.forest.townymail;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

import standin.StandInServer;

/** Runs /tmail through the stand-in server, as players of the data below. */
class TownyMailTest {
	/**
	 * Arthur is mayor of Camelot and, since Camelot is the capital of Logres, its king. Lot is
	 * mayor of Orkney in Logres, and Morgan is mayor and king of Avalon alone. Town ranks:
	 * Lancelot holds assistant and Gawain Intern. Nation ranks: Lancelot holds Helper and Lot
	 * assistant. Wanderer has no town.
	 */
	private static final String DATA = String.join("\n",
			"nations:",
			"  Logres: {capital: Camelot}",
			"  Avalon: {capital: Isle}",
			"towns:",
			"  Camelot: {mayor: Arthur, nation: Logres}",
			"  Orkney: {mayor: Lot, nation: Logres}",
			"  Isle: {mayor: Morgan, nation: Avalon}",
			"residents:",
			"  Arthur: {town: Camelot}",
			"  Lancelot: {town: Camelot, townRanks: [assistant], nationRanks: [Helper]}",
			"  Gawain: {town: Camelot, townRanks: [Intern]}",
			"  Lot: {town: Orkney, nationRanks: [assistant]}",
			"  Morgan: {town: Isle}",
			"  Wanderer: {}");
	/**
	 * Start of each success reply; the group's name follows it.
	 */
	private static final String SENT = "\u00a76Your mail has been sent to all the \u00a73";

	@TempDir
	Path folder;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private StandInServer server;

	@BeforeEach
	void start() throws Exception {
		Files.createDirectories(folder.resolve("plugins/Towny"));
		Files.writeString(folder.resolve("plugins/Towny/data.yml"), DATA);
		restart();
	}

	private void restart() throws Exception {
		// The folder and the output buffer carry over, so a restart reads the config.yml and mail
		// files left by the earlier server.
		server = new StandInServer(folder.toFile(), new PrintStream(out, true, StandardCharsets.UTF_8));
		server.load(getClass().getClassLoader());
	}

	private String run(String line) {
		// Each reply ends in a line break, which the line counts below rely on.
		out.reset();
		server.line(line);
		return out.toString(StandardCharsets.UTF_8);
	}

	private List<String> mail(String name) throws IOException {
		// Names are in lower case, as the user map stores each player's file.
		File file = folder.resolve("plugins/Essentials/userdata/" + name + ".yml").toFile();
		if (!file.exists()) {
			return List.of();
		}
		try (Reader in = Files.newBufferedReader(file.toPath())) {
			return new Yaml().<Map<String, List<String>>>load(in).get("mail");
		}
	}

	private void assertMail(String text, String... names) throws IOException {
		// Checks the five residents who live in a town: each named one must hold exactly this one
		// message and every other one none, so a call with no names asserts that nobody got mail.
		for (String name : List.of("arthur", "lancelot", "gawain", "lot", "morgan")) {
			assertEquals(List.of(names).contains(name) ? List.of(text) : List.of(), mail(name), name);
		}
	}

	@Test
	void enableWritesTheRankNamesAndReadsThemBackAtTheNextStart() throws Exception {
		Path config = folder.resolve("plugins/TownyMail/config.yml");
		assertEquals(Map.of("TownAssistantRankName", "Assistant", "TownHelperRankName", "Intern",
				"NationAssistantRankName", "Assistant", "NationHelperRankName", "Helper"),
				new Yaml().load(Files.readString(config)));
		// Renaming the town helper rank turns the interns word into helpers, which finds no one,
		// since Lancelot's Helper is a nation rank.
		Files.writeString(config, Files.readString(config).replace("Intern", "Helper"));
		restart();
		assertTrue(run("Arthur /tmail helpers hi").contains("You do not have any helpers"));
		assertTrue(run("Arthur /tmail interns hi").contains("Command does not exist."));
	}

	@Test
	void aloneShowsTheAboutLines() {
		String about = "[Arthur] \u00a72[TownyMail]\u00a7f An easy way for kings and mayors to send mail to their people.\n";
		assertTrue(run("Arthur /tmail").startsWith(about));
		assertEquals(3, run("Lancelot /tm").lines().count());
	}

	@Test
	void helpListsTheCommands() {
		assertTrue(run("Arthur /tmail help").contains("/tmail nstaff [message]"));
		assertEquals(12, run("Gawain /townymail ?").lines().count());
	}

	@Test
	void residentsMailsTheTownButTheMayor() throws IOException {
		// Arthur, the mayor and sender, is left out, leaving Lancelot and Gawain.
		assertEquals("[Arthur] " + SENT + "residents\u00a76 in your town.\n", run("Arthur /tmail residents Hello all"));
		assertMail("\u00a72[Mayor] \u00a7cArthur: \u00a7aHello all", "lancelot", "gawain");
	}

	@Test
	void staffMailsTheTownRanks() throws IOException {
		assertTrue(run("Arthur /tmail s hi").contains(SENT + "staff"));
		assertMail("\u00a72[Mayor] \u00a7cArthur: \u00a7ahi", "lancelot", "gawain");
	}

	@Test
	void assistantsMailsTheTownsAssistants() throws IOException {
		assertTrue(run("Arthur /tmail assistants hi").contains(SENT + "assistants"));
		assertMail("\u00a72[Mayor] \u00a7cArthur: \u00a7ahi", "lancelot");
	}

	@Test
	void internsMailsTheTownHelperRank() throws IOException {
		assertTrue(run("Arthur /tmail i hi").contains(SENT + "interns"));
		assertMail("\u00a72[Mayor] \u00a7cArthur: \u00a7ahi", "gawain");
	}

	@Test
	void nationResidentsMailsTheNationButTheKing() throws IOException {
		assertTrue(run("Arthur /tmail nr hi").contains(SENT + "residents\u00a76 in your nation."));
		// Both Logres towns count, minus Arthur as king: Lancelot, Gawain and Lot.
		assertMail("\u00a72[King] \u00a7cArthur: \u00a7ahi", "lancelot", "gawain", "lot");
	}

	@Test
	void nationStaffMailsTheNationRanks() throws IOException {
		assertTrue(run("Arthur /tmail nstaff hi").contains(SENT + "staff"));
		// Only nation ranks count: Lancelot's Helper and Lot's assistant, not Gawain's town rank.
		assertMail("\u00a72[King] \u00a7cArthur: \u00a7ahi", "lancelot", "lot");
	}

	@Test
	void nationAssistantsMailsTheNationsAssistants() throws IOException {
		assertTrue(run("Arthur /tmail na hi").contains(SENT + "assistants"));
		assertMail("\u00a72[King] \u00a7cArthur: \u00a7ahi", "lot");
	}

	@Test
	void nationHelpersMailsTheNationHelperRank() throws IOException {
		assertTrue(run("Arthur /tmail nhelpers hi").contains(SENT + "helpers"));
		assertMail("\u00a72[King] \u00a7cArthur: \u00a7ahi", "lancelot");
	}

	@Test
	void mayorsMailsTheOtherMayors() throws IOException {
		assertTrue(run("Arthur /tmail m Council at noon").contains(SENT + "mayors"));
		// Morgan is a mayor but of Avalon, so only Lot gets it.
		assertMail("\u00a72[King] \u00a7cArthur: \u00a7aCouncil at noon", "lot");
	}

	@Test
	void theConsoleGetsTheVersionAndSendsNothing() throws IOException {
		assertEquals("[TownyMail] Version 2.0\n[TownyMail] Made, with love, by SampleDev.\n"
				+ "[TownyMail]\u00a7c Commands are for players only.\n", run("console /tmail r hi"));
		assertMail("no mail");
	}

	@Test
	void refusesWhoMayNotSend() {
		assertTrue(run("Stranger /tmail").contains("You need to belong to a town first"));
		assertTrue(run("Wanderer /tmail").contains("You need to belong to a town first"));
		run("Arthur /tmail");
		assertTrue(run("Stranger /tmail residents x").contains("You need to belong to a town first"));
		// Lancelot is not Camelot's mayor, and Lot's Orkney is not the capital, so Lot is no king.
		assertTrue(run("Lancelot /tmail residents x").contains("You need to be the mayor of the town."));
		assertTrue(run("Lot /tmail nstaff x").contains("You need to be the king of the nation."));
	}

	@Test
	void refusesABlankMessage() {
		assertTrue(run("Arthur /tmail residents").contains("The message you tried to send was blank."));
		assertTrue(run("Arthur /tmail staff").contains("The message you tried to send was blank."));
	}

	@Test
	void refusesWhenNoOneIsThereToMail() throws IOException {
		// Orkney holds only Lot and Avalon only Morgan's town, so every group is empty.
		String[][] cases = {{"Lot /tmail r x", "residents"}, {"Lot /tmail s x", "staff"}, {"Lot /tmail a x", "assistants"},
				{"Lot /tmail i x", "helpers"}, {"Morgan /tmail nr x", "nation residents"}, {"Morgan /tmail ns x", "staff"},
				{"Morgan /tmail na x", "assistants"}, {"Morgan /tmail nh x", "helpers"}, {"Morgan /tmail m x", "mayors"}};
		for (String[] c : cases) {
			assertTrue(run(c[0]).contains("You do not have any " + c[1] + " to send mail to."), c[0]);
		}
		assertMail("no mail");
	}

	@Test
	void anUnknownWordOrAnEmptyOneIsRefused() {
		assertTrue(run("Arthur /tmail foo").contains("Command does not exist."));
		// The double space makes the first argument empty, so the plug-in declines it and the
		// server prints the plugin.yml usage with tmail in place of <command>.
		assertEquals("[Arthur] /tmail [subcommand] [message]\n", run("Arthur /tmail  x"));
	}
}
