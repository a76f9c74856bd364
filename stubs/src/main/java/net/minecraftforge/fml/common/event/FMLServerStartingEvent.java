package net.minecraftforge.fml.common.event;

import net.minecraft.server.MinecraftServer;

/** Stand-in for Forge's server starting event: the server that starts. */
public class FMLServerStartingEvent {
	private final MinecraftServer server;

	public FMLServerStartingEvent(MinecraftServer server) {
		this.server = server;
	}

	/**
	 * Forge's event also offers registerServerCommand; here only the server is given.
	 */
	public MinecraftServer getServer() {
		return server;
	}
}
