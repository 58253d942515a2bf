/*
 * Dialog click listener that holds a Chessboard reference and does nothing on click.
 */
package com.ixleto.wuziqi.board;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
	final Chessboard board;

	DismissClickListener(Chessboard board) {
		this.board = board;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
