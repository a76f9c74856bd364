package net.minecraft.init;

import net.minecraft.block.Block;

/** Stand-in for Minecraft's block registry: the dirt block alone. */
public class Blocks {
	public static final Block field_150346_d = new Block("dirt");
}
