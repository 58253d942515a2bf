/*
 * Dialog click listener that keeps a Chessboard reference but takes no action when clicked.
 */
package com.ixleto.wuziqi.board;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
	final Chessboard board;

	CancelClickListener(Chessboard board) {
		this.board = board;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
