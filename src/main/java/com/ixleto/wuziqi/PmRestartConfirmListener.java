/*
 * Positive button of the restart dialog: it restarts the board at the level from the settings
 * object that the caller created when it opened the dialog.
 */
package com.ixleto.wuziqi;

import android.content.DialogInterface;

class PmRestartConfirmListener implements DialogInterface.OnClickListener {
	private final GameSettings settings;
	final PmRestartListener outer; 
	
	PmRestartConfirmListener(PmRestartListener pmRestartListener, GameSettings settings) {
		this.outer = pmRestartListener;
		this.settings = settings;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		outer.activity.chessboard.startAgainst(settings.getLevel());
	}
}
