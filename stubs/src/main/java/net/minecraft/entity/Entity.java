package net.minecraft.entity;

/** Stand-in for Minecraft's entity: only its head yaw, in degrees, 0 facing south. */
public class Entity {
	private final float headYaw;

	public Entity(float headYaw) {
		this.headYaw = headYaw;
	}

	public float func_70079_am() {
		return headYaw;
	}
}
