/*
 * Handles game events on the thread whose looper the handler was created on, so other code can
 * post message codes instead of touching the view directly. Each code either redraws the board,
 * announces a new round, or credits a win to one side. After that the handler tells the board's
 * listener, if one is set.
 */
package com.ixleto.wuziqi.chess;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class BoardHandler extends Handler {
	final ChessBoard board;

	BoardHandler(ChessBoard board) {
		this.board = board;
	}

	@Override
	public void handleMessage(Message msg) {
		// 传入的消息
		// 0、重绘
		// 1、双方就绪,开始新一局
		// 2、对手获胜
		// 3、本方获胜
		if (msg.what == 0) {
			board.invalidate();
		} else if (msg.what == 1) {
			Toast.makeText(board.getContext(), "\ufffd\ufffd\u03f7\ufffd\ufffd\u02bc,\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd!", Toast.LENGTH_SHORT).show();
			board.invalidate();
			if (board.listener != null)
				board.listener.onGameStart();
		} else if (msg.what == 2) {
			// The win count is raised before onGameOver runs, so a listener reading getWins sees
			// the new total; false tells it the enemy won.
			board.enemyPlayer.setWins(board.enemyPlayer.getWins()+1);
			Toast.makeText(board.getContext(), "\ufffd\ufffd\ufffd\u017a\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd!", Toast.LENGTH_SHORT).show();
			if (board.listener != null) {
				board.listener.onGameOver(false);
			}
		} else if (msg.what == 3) {
			board.hostPlayer.setWins(board.hostPlayer.getWins()+1);
			Toast.makeText(board.getContext(), "\ufffd\ufffd\u03f2\ufffd\u38ec\ufffd\ufffd\u04ee\ufffd\ufffd!", Toast.LENGTH_SHORT).show();
			if (board.listener != null) {
				board.listener.onGameOver(true);
			}
		}
	}
}
