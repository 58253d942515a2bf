/*
 * Undoes the latest move on the activity's chessboard each time its button is clicked.
 */
package com.ixleto.wuziqi;

import android.view.View;

class PmUndoListener implements View.OnClickListener {
	final PmActivity activity;

	PmUndoListener(PmActivity pmActivity) {
		this.activity = pmActivity;
	}

	@Override
	public void onClick(View v) {
		activity.chessboard.undoMove();
	}
}
