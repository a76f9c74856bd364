package net.minecraft.client.gui;

/** Stand-in for Minecraft's screen: nothing is drawn, a renderer is not rebuilt. */
public class GuiScreen {
	public void func_73866_w_() {
	}

	protected void func_146284_a(GuiButton button) {
	}

	/**
	 * This draws nothing; Minecraft's screen draws its buttons and labels.
	 */
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
	}
}
