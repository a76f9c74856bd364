package net.minecraft.command;

/** Stand-in for Minecraft's command failure: its message is shown to the sender. */
public class CommandException extends Exception {
	/**
	 * The message is printed as given; Minecraft's treats it as a translation key with arguments.
	 */
	public CommandException(String message) {
		super(message);
	}
}
