package net.minecraft.command;

import java.util.Arrays;

import net.minecraft.server.MinecraftServer;

/**
 * Stand-in for Minecraft's execute command. With no world, the selector and position are not
 * evaluated: the command from the fifth argument on runs as the same sender.
 */
public class CommandExecuteAt extends CommandBase {
	@Override
	public String func_71517_b() {
		return "execute";
	}

	@Override
	public String func_71518_a(ICommandSender sender) {
		return "/execute <entity> <x> <y> <z> <command ...>";
	}

	@Override
	public int func_82362_a() {
		return 2;
	}

	@Override
	public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
		if (args.length < 5) {
			throw new CommandException(func_71518_a(sender));
		}
		// This runs as the same sender. Minecraft's runs the command as each selected entity at
		// the given position.
		server.func_71187_D().func_71556_a(sender, String.join(" ", Arrays.copyOfRange(args, 4, args.length)));
	}
}
