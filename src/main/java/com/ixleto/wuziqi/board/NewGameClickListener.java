package com.ixleto.wuziqi.board;

import android.content.DialogInterface;

class NewGameClickListener implements DialogInterface.OnClickListener {
	final Chessboard board;

	NewGameClickListener(Chessboard board) {
		this.board = board;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
