package com.ixleto.wuziqi.board;

class FloatRect {
	final Chessboard board;
	float left;
	float top;
	float right;
	float bottom;

	public FloatRect(Chessboard board, float left, float top, float right, float bottom) {
		this.board = board;
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}
}
