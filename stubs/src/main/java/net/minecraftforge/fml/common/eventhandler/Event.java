package net.minecraftforge.fml.common.eventhandler;

/** Stand-in for Forge's base of bus events. */
public class Event {
}
