package com.ixleto.wuziqi.board;

import android.content.DialogInterface;

import com.ixleto.wuziqi.GameSettings;

class ConfirmClickListener implements DialogInterface.OnClickListener {
	final Chessboard board;

	ConfirmClickListener(Chessboard board) {
		this.board = board;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		GameSettings settings = new GameSettings(this.board.getContext(), "ss");
		this.board.startGame(settings.getLevel());
	}
}
