// Stand-in for an Essentials user: mail is appended to the "mail" list of his YAML file, which is saved at once.
package com.earth2me.essentials;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class User {
	private final File file;

	User(File file) {
		this.file = file;
	}

	@SuppressWarnings("unchecked")
	public void addMail(String mail) {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Map<String, Object> data = new LinkedHashMap<>();
		file.getParentFile().mkdirs();
		try {
			if (file.exists()) {
				try (Reader in = Files.newBufferedReader(file.toPath())) {
					data = new Yaml().load(in);
				}
			}
			((List<String>) data.computeIfAbsent("mail", key -> new ArrayList<>())).add(mail);
			try (Writer out = Files.newBufferedWriter(file.toPath())) {
				new Yaml(options).dump(data, out);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
