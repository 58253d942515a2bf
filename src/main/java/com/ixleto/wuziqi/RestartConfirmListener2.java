package com.ixleto.wuziqi;

import android.content.DialogInterface;

class RestartConfirmListener2 implements DialogInterface.OnClickListener {
	private final GameSettings move;
	final RestartClickListener2 outer; 
	
	RestartConfirmListener2(RestartClickListener2 restartClickListener2, GameSettings move) {
		this.outer = restartClickListener2;
		this.move = move;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		outer.activity.chessboard.startAgainst(move.getLevel());
	}
}
