package com.ixleto.wuziqi.board;

import android.os.Handler;
import android.os.Message;

class CheckHandler extends Handler {
	final Chessboard board;

	CheckHandler(Chessboard board) {
		this.board = board;
	}

	public void scheduleCheck(long delayMillis) {
		this.removeMessages(0);
		this.sendMessageDelayed(this.obtainMessage(0), delayMillis);
	}

	@Override
	public void handleMessage(Message message) {
		if(this.board.secondPlayer == Chessboard.aiPlayer) {
			this.board.secondPlayer.addPoint(this.board.firstPlayer.getPoints(), null);
			this.board.refreshBoard();
			if(!this.board.secondPlayer.isFinished()) {
				this.board.onSecondPlayerMoved();
			} else {
				this.board.setMode(4);
			}
		} else {
			this.board.firstPlayer.addPoint(this.board.secondPlayer.getPoints(), null);
			this.board.refreshBoard();
			if(!this.board.firstPlayer.isFinished()) {
				this.board.onFirstPlayerMoved();
			} else {
				this.board.setMode(3);
			}
		}

	}
}
