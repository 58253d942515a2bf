/*
 * An Android handler that runs the computer's turn after a delay. It places the second player's
 * stone, redraws the board, and then ends the game or hands the turn back.
 */
package com.ixleto.wuziqi.board;

import android.os.Handler;
import android.os.Message;

class TurnHandler extends Handler {
    final Chessboard2 board;

    TurnHandler(Chessboard2 chessboard2) {
        this.board = chessboard2;
    }

    public void sendDelayed(long delayMs) {
        // Clearing pending messages first keeps only one turn scheduled, so a repeated call
        // restarts the delay instead of queuing two moves.
        removeMessages(0);
        sendMessageDelayed(obtainMessage(0), delayMs);
    }

    @Override
    public void handleMessage(Message msg) {
        // Let the computer place its stone, then either continue or end the game
        this.board.playerTwo.addPoint(this.board.playerOne.getPoints(), null);
        this.board.refresh();

        if (this.board.playerTwo.isFinished()) {
            this.board.setMode(4);
        } else {
            this.board.setTurnOne();
        }
    }
}
