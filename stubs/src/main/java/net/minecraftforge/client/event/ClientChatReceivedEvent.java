package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

/** Stand-in for Forge's event for a chat message the client receives. */
public class ClientChatReceivedEvent extends Event {
	/**
	 * This is a plain string; Forge's event holds a text component and a message type.
	 */
	public final String message;

	public ClientChatReceivedEvent(String message) {
		this.message = message;
	}
}
