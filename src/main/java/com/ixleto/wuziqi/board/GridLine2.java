/*
 * Holds the same four mutable float coordinates as GridLine, left, top, right and bottom, but tied
 * to a Chessboard2 instead of a Chessboard.
 */
package com.ixleto.wuziqi.board;

class GridLine2 {
    final Chessboard2 board;
    float left;
    float top;
    float right;
    float bottom;

    public GridLine2(Chessboard2 chessboard, float left, float top, float right, float bottom) {
        this.board = chessboard;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
