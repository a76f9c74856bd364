package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Forge's config file: plain text of categories ("name {" to "}"), "# " comments and
 * key=value lines. A value read from the file wins over the default that get() is given.
 */
public class Configuration {
	public static final String CATEGORY_GENERAL = "general";
	private final File file;
	private final Map<String, ConfigCategory> categories = new LinkedHashMap<>();

	/**
	 * Forge's constructor reads the file itself; here nothing is read until load() is called.
	 */
	public Configuration(File file) {
		this.file = file;
	}

	public void load() {
		if (!file.exists()) {
			return;
		}
		try {
			ConfigCategory category = null;
			for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
				line = line.trim();
				int equals = line.indexOf('=');
				if (line.startsWith("#")) {
					continue;
				} else if (line.endsWith("{")) {
					category = getCategory(line.substring(0, line.length() - 1).trim());
				} else if (category != null && equals > 0) {
					String key = line.substring(0, equals);
					category.properties.put(key, new Property(key, line.substring(equals + 1)));
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void save() {
		file.getAbsoluteFile().getParentFile().mkdirs();
		try (PrintWriter out = new PrintWriter(file, "UTF-8")) {
			for (ConfigCategory category : categories.values()) {
				if (category.comment != null) {
					out.println("# " + category.comment);
				}
				out.println(category.name + " {");
				for (Property property : category.properties.values()) {
					if (property.comment != null) {
						out.println("    # " + property.comment);
					}
					// Forge writes a type prefix such as S: before each key; this stub writes the
					// bare key.
					out.println("    " + property.getName() + "=" + property.getString());
				}
				out.println("}");
				out.println();
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public Property get(String category, String key, String defaultValue) {
		return getCategory(category).properties.computeIfAbsent(key, name -> new Property(name, defaultValue));
	}

	public void addCustomCategoryComment(String category, String comment) {
		getCategory(category).comment = comment;
	}

	public ConfigCategory getCategory(String name) {
		return categories.computeIfAbsent(name, ConfigCategory::new);
	}
}
