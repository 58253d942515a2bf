/*
 * Holds the two endpoints of one grid line that ChessBoard draws.
 */
package com.ixleto.wuziqi.chess;

public class Line {
	float startX, startY, endX, endY;

	public Line(float startX, float startY, float endX, float endY) {
		this.startX = startX;
		this.startY = startY;
		this.endX = endX;
		this.endY = endY;
	}
}
