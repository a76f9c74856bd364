/*
 * Listens for chat messages the client receives and prints a fixed line to standard output for
 * each one.
 */
package com.torrovel.client;

import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class ChatIgnorer {
	
	@SubscribeEvent
	public void onChatMessage(ClientChatReceivedEvent msg) {
		System.out.println("here event");
	}
}
