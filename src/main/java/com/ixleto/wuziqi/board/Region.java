package com.ixleto.wuziqi.board;

class Region {
    final Chessboard2 board;
    float left;
    float top;
    float right;
    float bottom;

    public Region(Chessboard2 chessboard, float left, float top, float right, float bottom) {
        this.board = chessboard;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
