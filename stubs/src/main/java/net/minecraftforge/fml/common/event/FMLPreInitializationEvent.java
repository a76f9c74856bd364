package net.minecraftforge.fml.common.event;

import java.io.File;

/** Stand-in for Forge's pre-init event: where the mod's config file goes. */
public class FMLPreInitializationEvent {
	private final File configurationFile;

	public FMLPreInitializationEvent(File configurationFile) {
		this.configurationFile = configurationFile;
	}

	public File getSuggestedConfigurationFile() {
		return configurationFile;
	}
}
