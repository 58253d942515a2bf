/*
 * Holds four mutable float coordinates, left, top, right and bottom, together with the Chessboard
 * they belong to.
 */
package com.ixleto.wuziqi.board;

class GridLine {
	final Chessboard board;
	float left;
	float top;
	float right;
	float bottom;

	public GridLine(Chessboard board, float left, float top, float right, float bottom) {
		this.board = board;
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}
}
