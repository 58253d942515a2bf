package com.ixleto.wuziqi;

import android.content.DialogInterface;

class RestartConfirmListener implements DialogInterface.OnClickListener {
	final RestartClickListener outer;
	
	RestartConfirmListener(RestartClickListener outer) {
		this.outer = outer;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		outer.activity.chessboard.startAgainst(outer.activity.mode);
	}
}
