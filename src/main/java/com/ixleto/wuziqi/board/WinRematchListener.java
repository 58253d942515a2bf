package com.ixleto.wuziqi.board;

import android.content.DialogInterface;

import com.ixleto.wuziqi.GameSettings;

class WinRematchListener implements DialogInterface.OnClickListener {
	final Chessboard board;

	WinRematchListener(Chessboard board) {
		this.board = board;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		GameSettings settings = new GameSettings(this.board.getContext(), "ss");
		this.board.startAgainst(settings.getLevel());
	}
}
