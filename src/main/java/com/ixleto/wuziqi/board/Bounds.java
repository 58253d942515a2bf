/*
 * Inclusive rectangle of board cells, kept by the move finder to limit which free points it scans.
 */
package com.ixleto.wuziqi.board;

class Bounds {
	final PriorityMoveFinder owner;
	int minX;
	int minY;
	int maxX;
	int maxY;

	Bounds(PriorityMoveFinder owner, int minX, int minY, int maxX, int maxY) {
		this.owner = owner;
		this.minX = minX;
		this.minY = minY;
		this.maxX = maxX;
		this.maxY = maxY;
	}
}
