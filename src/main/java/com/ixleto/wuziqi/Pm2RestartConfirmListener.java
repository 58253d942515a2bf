/*
 * Positive button of the restart dialog: it restarts the board of the listener's activity with
 * that activity's current mode value.
 */
package com.ixleto.wuziqi;

import android.content.DialogInterface;

class Pm2RestartConfirmListener implements DialogInterface.OnClickListener {
	final Pm2RestartListener outer;
	
	Pm2RestartConfirmListener(Pm2RestartListener outer) {
		this.outer = outer;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		outer.activity.chessboard.startAgainst(outer.activity.mode);
	}
}
