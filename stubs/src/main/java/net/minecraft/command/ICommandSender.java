package net.minecraft.command;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;

/** Stand-in for Minecraft's command sender: its name, position, entity and feedback setting. */
public interface ICommandSender {
	/**
	 * Minecraft's sender also has chat output, permission checks and its world.
	 */
	String func_70005_c_();

	BlockPos func_180425_c();

	Entity func_174793_f();

	boolean func_174792_t_();
}
