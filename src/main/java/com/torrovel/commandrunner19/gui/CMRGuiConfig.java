/*
 * Config screen that shows the general category of the mod's static configuration, which must
 * already have been loaded during pre-initialization; pressing Done saves it to disk.
 */
package com.torrovel.commandrunner19.gui;

import com.torrovel.commandrunner19.CommandRunnerMod;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.common.config.ConfigElement;
import net.minecraftforge.fml.client.config.GuiConfig;

public class CMRGuiConfig extends GuiConfig {
	public CMRGuiConfig(GuiScreen parentScreen) {
		super(parentScreen,
				new ConfigElement(CommandRunnerMod.config.getCategory("general")).getChildElements(),
		  CommandRunnerMod.MODID, true, true, "CommandRunnerMod",
				"General - Please restart Minecraft after saving changes.");
	}
	
	public void init() {

	}

	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
	}

	@Override
	protected void func_146284_a(GuiButton button) {
		super.func_146284_a(button);
		// matches treats "Done" as a regular expression over the whole label, so only a label
		// reading exactly Done triggers the save, after the superclass has handled the button.
		if (button.field_146126_j.matches("Done"))
			CommandRunnerMod.config.save();
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}

}
