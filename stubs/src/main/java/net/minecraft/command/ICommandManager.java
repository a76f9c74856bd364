package net.minecraft.command;

import java.util.Map;

/** Stand-in for Minecraft's command manager: runs a typed line, lists the commands by name. */
public interface ICommandManager {
	/**
	 * Minecraft's manager also gives completions and the commands a sender may use.
	 */
	int func_71556_a(ICommandSender sender, String line);

	Map<String, ICommand> func_71555_a();
}
