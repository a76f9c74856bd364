package com.torrovel.commandrunner19.gui;

import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.fml.client.IModGuiFactory;

/**
 * Named by the guiFactory of the mod's annotation: Forge asks it for the config screen's class.
 */
public class CMRGuiFactory implements IModGuiFactory {
	@Override
	public Class<? extends GuiScreen> mainConfigGuiClass() {
		// Forge builds this class with the parent screen as its one constructor argument.
		return CMRGuiConfig.class;
	}
}
