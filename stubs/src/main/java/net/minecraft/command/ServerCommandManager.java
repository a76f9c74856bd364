package net.minecraft.command;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.MinecraftServer;

/**
 * Stand-in for Minecraft's server command manager. It runs registered commands; any other line is a
 * vanilla world command, which the stand-in has no world to carry out, so it prints it with the
 * sender's name.
 */
public class ServerCommandManager implements ICommandManager {
	private final MinecraftServer server;
	private final Map<String, ICommand> commands = new HashMap<>();

	public ServerCommandManager(MinecraftServer server) {
		this.server = server;
		// Minecraft's manager registers every vanilla command, not only execute.
		func_71560_a(new CommandExecuteAt());
	}

	public ICommand func_71560_a(ICommand command) {
		commands.put(command.func_71517_b(), command);
		return command;
	}

	@Override
	public int func_71556_a(ICommandSender sender, String line) {
		if (line.startsWith("/")) {
			line = line.substring(1);
		}
		String[] words = line.split(" ");
		ICommand command = commands.get(words[0]);
		// An unknown command is printed and counts as success. Minecraft's sends a not-found error
		// and returns 0.
		if (command == null) {
			System.out.println("[" + sender.func_70005_c_() + "] " + line);
			return 1;
		}
		// There is no permission check here. Minecraft's checks the sender against the command's
		// level first.
		try {
			command.func_184881_a(server, sender, Arrays.copyOfRange(words, 1, words.length));
			return 1;
		} catch (CommandException e) {
			System.out.println(e.getMessage());
			return 0;
		}
	}

	@Override
	public Map<String, ICommand> func_71555_a() {
		return commands;
	}
}
