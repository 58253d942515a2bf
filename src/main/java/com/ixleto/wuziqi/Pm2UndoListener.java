/*
 * Takes back the latest move on the activity's board each time the undo button is clicked.
 */
package com.ixleto.wuziqi;

import android.view.View;

class Pm2UndoListener implements View.OnClickListener {
	final Pm2Activity activity;
	
	Pm2UndoListener(Pm2Activity activity) {
		this.activity = activity;
	}
			
	@Override
	public void onClick(View v) {
		activity.chessboard.undoMove();
	}
}
