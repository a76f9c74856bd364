package net.minecraftforge.fml.client.config;

/** Stand-in for Forge's config screen entry: its name, and a new value typed into it. */
public interface IConfigElement {
	String getName();

	/**
	 * Forge's entry interface also has type, default value and validation members.
	 */
	void set(Object value);
}
