/*
 * Dialog click listener holding a Chessboard2 reference; its onClick body is empty, so clicking
 * runs nothing here.
 */
package com.ixleto.wuziqi.board;

import android.content.DialogInterface;

class PromptClickListener implements DialogInterface.OnClickListener {
    final Chessboard2 board;

    PromptClickListener(Chessboard2 chessboard) {
        this.board = chessboard;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
