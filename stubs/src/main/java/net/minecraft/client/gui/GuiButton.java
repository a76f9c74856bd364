package net.minecraft.client.gui;

/** Stand-in for Minecraft's button: only its label. */
public class GuiButton {
	public String field_146126_j;

	public GuiButton(String label) {
		this.field_146126_j = label;
	}
}
