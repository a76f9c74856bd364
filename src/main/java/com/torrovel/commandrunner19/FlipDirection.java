/*
 * Enumerates three flip directions, each naming a pair of opposite sides.
 */
package com.torrovel.commandrunner19;

public enum FlipDirection {
	NORTH_SOUTH, WEST_EAST, UP_DOWN;
}
