package net.minecraftforge.common.config;

/** Stand-in for Forge's config property: a named string value with a comment. */
public class Property {
	private final String name;
	private String value;
	private String defaultValue;
	String comment;

	Property(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getString() {
		return value;
	}

	/**
	 * This only stores the value; Forge's also marks the property changed for hasChanged.
	 */
	public void set(String value) {
		this.value = value;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}
}
