package net.minecraftforge.fml.client.config;

import java.util.List;

import net.minecraft.client.gui.GuiScreen;

/** Stand-in for Forge's config screen: it keeps the entries it lists; nothing is drawn. */
public class GuiConfig extends GuiScreen {
	public final List<IConfigElement> configElements;

	public GuiConfig(GuiScreen parentScreen, List<IConfigElement> configElements, String modID,
			boolean allRequireWorldRestart, boolean allRequireMcRestart, String title, String titleLine2) {
		// This keeps only the entries. Forge's also keeps the parent, mod ID and titles, and
		// handles Done itself.
		this.configElements = configElements;
	}
}
