/*
 * Handler whose message makes one player choose a move from the other's stones: playerTwo when it
 * is Chessboard.enemy, otherwise playerOne. It then redraws and either hands the turn over or,
 * once the mover is finished, sets mode 4 or 3.
 */
package com.ixleto.wuziqi.board;

import android.os.Handler;
import android.os.Message;

class DelayedMove extends Handler {
	final Chessboard board;

	DelayedMove(Chessboard board) {
		this.board = board;
	}

	public void scheduleCheck(long delayMillis) {
		// Dropping any queued message first means repeated calls reschedule rather than stack, so
		// only one move runs.
		this.removeMessages(0);
		this.sendMessageDelayed(this.obtainMessage(0), delayMillis);
	}

	@Override
	public void handleMessage(Message message) {
		if(this.board.playerTwo == Chessboard.enemy) {
			this.board.playerTwo.addPoint(this.board.playerOne.getPoints(), null);
			this.board.refresh();
			if(!this.board.playerTwo.isFinished()) {
				this.board.setTurnOne();
			} else {
				this.board.setMode(4);
			}
		} else {
			this.board.playerOne.addPoint(this.board.playerTwo.getPoints(), null);
			this.board.refresh();
			if(!this.board.playerOne.isFinished()) {
				this.board.setTurnTwo();
			} else {
				this.board.setMode(3);
			}
		}

	}
}
