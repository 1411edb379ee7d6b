/*
 * Nine compass positions, each with a numeric code. valueOf(int) scans them for a code, so 9 gives
 * CENTER and an unknown code gives null.
 */
package com.garvolio.tss.restapi.enums;

public enum Position {
	EAST(1), WEST(2), NORTH(3), SOUTH(4), SOUTHEAST(5), NORTHEAST(6), SOUTHWEST(
			7), NORTHWEST(8), CENTER(9);
	private int code;

	private Position(int code) {
		this.code = code;
	}

	public static Position valueOf(int code) {
		for (Position p : Position.values()) {
			if (p.code == code) {
				return p;
			}
		}
		return null;
	}
}
