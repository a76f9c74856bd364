package net.minecraft.command;

import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;

/** Stand-in for Minecraft's chat command: what the stand-in command manager and the host call. */
public interface ICommand {
	/**
	 * Minecraft's interface also declares usage, aliases, permission checks and username indexes.
	 */
	String func_71517_b();

	void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException;

	List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos targetPos);
}
