/*
 * Dialog click listener that keeps a Chessboard2 reference; its onClick is empty, so a click runs
 * no code here.
 */
package com.ixleto.wuziqi.board;

import android.content.DialogInterface;

class ConfirmClickListener implements DialogInterface.OnClickListener {
    final Chessboard2 board;

    ConfirmClickListener(Chessboard2 chessboard) {
        this.board = chessboard;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
