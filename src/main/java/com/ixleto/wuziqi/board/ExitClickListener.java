package com.ixleto.wuziqi.board;

import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener {
	final Chessboard board;

	ExitClickListener(Chessboard board) {
		this.board = board;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
