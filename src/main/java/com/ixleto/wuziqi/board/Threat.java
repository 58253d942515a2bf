/*
 * Line pattern a point would give one side in one direction: type counts the point plus its
 * adjacent own stones, and open turns 0 once an end is blocked or the room is exactly five. reset
 * reuses one instance, and copy keeps a snapshot.
 */
package com.ixleto.wuziqi.board;

class Threat {
	final PriorityMoveFinder owner;
	int type;
	int direction;
	Point2 point;
	int open;

	Threat(PriorityMoveFinder owner, int type, Point2 point, int direction) {
		this(owner, type, point, direction, 1);
	}

	private Threat(PriorityMoveFinder owner, int type, Point2 point, int direction, int open) {
		this.owner = owner;
		this.type = type;
		this.point = point;
		this.direction = direction;
		this.open = open;
	}

	final Threat copy() {
		return new Threat(this.owner, this.type, this.point, this.direction, this.open);
	}

	final Threat reset(Point2 point, int direction, int open) {
		this.type = 1;
		this.point = point;
		this.direction = direction;
		this.open = open;
		return this;
	}
}
