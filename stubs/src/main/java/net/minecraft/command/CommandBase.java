package net.minecraft.command;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;

/** Stand-in for Minecraft's base of chat commands: the members the mod overrides or calls. */
public abstract class CommandBase implements ICommand {
	public abstract String func_71518_a(ICommandSender sender);

	public abstract int func_82362_a();

	public List<String> func_71514_a() {
		return Collections.emptyList();
	}

	public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos targetPos) {
		return Collections.emptyList();
	}

	public boolean func_82358_a(String[] args, int index) {
		return false;
	}

	/** The words that begin with the last argument, ignoring case, in a new list. */
	public static List<String> func_71530_a(String[] args, String... words) {
		// Empty args match every word here. Minecraft's version reads the last argument with no
		// such check.
		String last = args.length == 0 ? "" : args[args.length - 1];
		List<String> matches = new ArrayList<>();
		for (String word : words) {
			if (word.regionMatches(true, 0, last, 0, last.length())) {
				matches.add(word);
			}
		}
		return matches;
	}
}
