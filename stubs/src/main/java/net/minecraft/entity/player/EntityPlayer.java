package net.minecraft.entity.player;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;

/** Stand-in for Minecraft's player: a named command sender standing at a position. */
public class EntityPlayer extends Entity implements ICommandSender {
	private final String name;
	/**
	 * Fixed at construction, unlike Minecraft's player, whose position follows its movement.
	 */
	private final BlockPos position;

	public EntityPlayer(String name, BlockPos position, float headYaw) {
		super(headYaw);
		this.name = name;
		this.position = position;
	}

	@Override
	public String func_70005_c_() {
		return name;
	}

	@Override
	public BlockPos func_180425_c() {
		return position;
	}

	@Override
	public Entity func_174793_f() {
		return this;
	}

	@Override
	public boolean func_174792_t_() {
		return true;
	}
}
