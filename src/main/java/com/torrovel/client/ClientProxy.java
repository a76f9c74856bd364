/*
 * Client-side proxy whose renderer hook subscribes a new ChatIgnorer to the Forge event bus.
 */
package com.torrovel.client;

import com.torrovel.server.CommonProxy;

import net.minecraftforge.common.MinecraftForge;

public class ClientProxy extends CommonProxy {
	@Override
	public void registerRenderers() {
		MinecraftForge.EVENT_BUS.register(new ChatIgnorer());
	}
	
}
