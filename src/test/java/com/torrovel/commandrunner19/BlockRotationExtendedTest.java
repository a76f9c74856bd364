/*
 * Checks the facing tables by turning stairs, a chest and a torch, and that unlisted data or
 * blocks come back unchanged.
 */
package com.torrovel.commandrunner19;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BlockRotationExtendedTest {
	@Test
	public void stairsTurnEachWayKeepingUpsideDown() {
		// 2 faces south: west is 1, east 0, north 3
		assertEquals(1, BlockRotationExtended.rotate90byname("minecraft:oak_stairs", 2));
		assertEquals(0, BlockRotationExtended.rotate90bynameReverse("stone_stairs", 2));
		assertEquals(3, BlockRotationExtended.flipbyname("stone_stairs", 2));
		// Bit 4 lies above the stair mask 3 and stays set, while the facing turns from 2 to 1, so
		// 6 becomes 5.
		assertEquals(4 | 1, BlockRotationExtended.rotate90byname("stone_stairs", 4 | 2));
	}

	@Test
	public void otherFacingBlocksTurnAndTheRestStay() {
		assertEquals(4, BlockRotationExtended.rotate90byname("minecraft:chest", 3));
		assertEquals(2, BlockRotationExtended.rotate90byname("torch", 3));
		// 5 is not among the torch facings, so the data is returned as given.
		assertEquals(5, BlockRotationExtended.rotate90byname("torch", 5));
		assertEquals(2, BlockRotationExtended.rotate90byname("minecraft:stone", 2));
	}
}
