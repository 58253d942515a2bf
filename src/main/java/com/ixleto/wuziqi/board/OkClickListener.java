/*
 * Dialog button listener with an empty onClick, so pressing its button only closes the dialog.
 */
package com.ixleto.wuziqi.board;

import android.content.DialogInterface;

class OkClickListener implements DialogInterface.OnClickListener {
	final Chessboard board;

	OkClickListener(Chessboard board) {
		this.board = board;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
