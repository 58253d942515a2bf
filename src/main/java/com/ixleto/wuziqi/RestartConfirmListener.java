package com.ixleto.wuziqi;

import android.content.DialogInterface;

class RestartConfirmListener implements DialogInterface.OnClickListener {
	final RestartClickListener activity;
	
	RestartConfirmListener(RestartClickListener activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.activity.chessboard.startAgainst(activity.activity.mode);
	}
}
