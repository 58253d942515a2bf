/*
 * Dialog button listener that does nothing on click, so the dialog just closes and the board stays
 * as it is.
 */
package com.ixleto.wuziqi.board;

import android.content.DialogInterface;

class ViewBoardClickListener implements DialogInterface.OnClickListener {
	final Chessboard board;

	ViewBoardClickListener(Chessboard board) {
		this.board = board;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
