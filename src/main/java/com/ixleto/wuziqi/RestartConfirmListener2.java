package com.ixleto.wuziqi;

import android.content.DialogInterface;

class RestartConfirmListener2 implements DialogInterface.OnClickListener {
	private final GameSettings settings;
	final RestartClickListener2 outer; 
	
	RestartConfirmListener2(RestartClickListener2 restartClickListener2, GameSettings settings) {
		this.outer = restartClickListener2;
		this.settings = settings;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		outer.activity.chessboard.startAgainst(settings.getLevel());
	}
}
