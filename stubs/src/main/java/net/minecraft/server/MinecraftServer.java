package net.minecraft.server;

import net.minecraft.command.ICommandManager;
import net.minecraft.command.ServerCommandManager;

/** Stand-in for Minecraft's server: its command manager, feedback setting and warnings. */
public class MinecraftServer {
	private final ServerCommandManager commandManager = new ServerCommandManager(this);

	public ICommandManager func_71187_D() {
		return commandManager;
	}

	public boolean func_174792_t_() {
		// This is always true; Minecraft's reads the sendCommandFeedback game rule.
		return true;
	}

	public void func_71236_h(String message) {
		System.out.println("[Server WARN] " + message);
	}
}
