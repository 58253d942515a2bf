/*
 * Dialog button handler that makes PpActivity leave its room and then sets its finished flag to
 * true.
 */
package com.ixleto.wuziqi;

import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener {
	final PpActivity activity;
	ExitConfirmListener(PpActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.leaveRoom();
		activity.finished = true;
	}
}
