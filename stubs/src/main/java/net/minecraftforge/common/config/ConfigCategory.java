package net.minecraftforge.common.config;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Forge's config category: its name, comment and properties. */
public class ConfigCategory {
	final String name;
	String comment;
	final Map<String, Property> properties = new LinkedHashMap<>();

	ConfigCategory(String name) {
		this.name = name;
	}
}
