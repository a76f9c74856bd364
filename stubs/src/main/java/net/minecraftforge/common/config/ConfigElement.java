package net.minecraftforge.common.config;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fml.client.config.IConfigElement;

/** Stand-in for Forge's config screen entry over a category or one property. */
public class ConfigElement implements IConfigElement {
	private final ConfigCategory category;
	private final Property property;

	public ConfigElement(ConfigCategory category) {
		this.category = category;
		this.property = null;
	}

	public ConfigElement(Property property) {
		this.category = null;
		this.property = property;
	}

	public List<IConfigElement> getChildElements() {
		List<IConfigElement> children = new ArrayList<>();
		// Only properties become children here; Forge's element also lists the category's child
		// categories.
		for (Property child : category.properties.values()) {
			children.add(new ConfigElement(child));
		}
		return children;
	}

	@Override
	public String getName() {
		return property == null ? category.name : property.getName();
	}

	@Override
	public void set(Object value) {
		property.set(value.toString());
	}
}
