package com.torrovel.commandrunner19;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns the data value of a block whose data holds a horizontal facing, to follow the rotation of a
 * fill command's corners. Each block's facing values are listed in the order east, south, west,
 * north; a quarter turn west moves a facing one place on.
 */
public class BlockRotationExtended {
	/**
	 * Stairs: east 0, south 2, west 1, north 3; bit 4 (upside-down) is kept, so 4|2 turns to 4|1.
	 */
	private static final int[] STAIRS = {0, 2, 1, 3};
	private static final Map<String, int[]> FACINGS = new HashMap<>();
	static {
		for (String name : new String[] {"ladder", "wall_sign", "furnace", "lit_furnace", "chest", "trapped_chest",
				"ender_chest", "dispenser", "dropper", "piston", "sticky_piston", "hopper", "command_block",
				"repeating_command_block", "chain_command_block"}) {
			FACINGS.put(name, new int[] {5, 3, 4, 2});
		}
		for (String name : new String[] {"torch", "redstone_torch", "unlit_redstone_torch"}) {
			FACINGS.put(name, new int[] {1, 3, 2, 4});
		}
	}

	/** A quarter turn as rotateWest turns coordinates: east to south, south to west. */
	public static int rotate90byname(String blockName, int data) {
		return turn(blockName, data, 1);
	}

	/** A quarter turn as rotateEast turns coordinates: east to north, north to west. */
	public static int rotate90bynameReverse(String blockName, int data) {
		return turn(blockName, data, 3);
	}

	/** A half turn, as rotateNorth turns coordinates. */
	public static int flipbyname(String blockName, int data) {
		return turn(blockName, data, 2);
	}

	private static int turn(String blockName, int data, int quarters) {
		// With or without the minecraft: prefix, a name finds the same entry; any name ending in
		// _stairs uses STAIRS.
		String name = blockName.replaceFirst("^minecraft:", "");
		int[] facings = name.endsWith("_stairs") ? STAIRS : FACINGS.get(name);
		if (facings == null) {
			return data;
		}
		// Stairs keep their facing in bits 0-1; the others in bits 0-2. Higher bits stay.
		int mask = facings == STAIRS ? 3 : 7;
		for (int i = 0; i < 4; i++) {
			// A value not in the list, such as torch 5, stays as it is. Chest 3 (south) is index
			// 1; one quarter gives index 2, which is 4 (west).
			if (facings[i] == (data & mask)) {
				return (data & ~mask) | facings[(i + quarters) % 4];
			}
		}
		return data;
	}
}
