package net.minecraft.util.math;

/** Stand-in for Minecraft's block position. */
public class BlockPos {
	/**
	 * Unlike Minecraft's BlockPos, this one has no coordinate getters.
	 */
	private final int x;
	private final int y;
	private final int z;

	public BlockPos(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	@Override
	public String toString() {
		return "BlockPos{x=" + x + ", y=" + y + ", z=" + z + "}";
	}
}
