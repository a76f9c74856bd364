package net.minecraftforge.fml.client;

import net.minecraft.client.gui.GuiScreen;

/** Stand-in for Forge's mod screen factory: the class of the mod's config screen. */
public interface IModGuiFactory {
	/**
	 * Forge's factory also has initialize and runtime category members.
	 */
	Class<? extends GuiScreen> mainConfigGuiClass();
}
