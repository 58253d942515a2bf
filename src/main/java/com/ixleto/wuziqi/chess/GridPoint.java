/*
 * A mutable board coordinate whose equality compares x and y, which lets List.contains find stones
 * by position.
 */
package com.ixleto.wuziqi.chess;

public class GridPoint {
	private int x;
	private int y;

	public GridPoint(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public boolean equals(Object obj) {
		GridPoint p = (GridPoint) obj;
		return (p.getX() == x) && (p.getY() == y);
	}
}
