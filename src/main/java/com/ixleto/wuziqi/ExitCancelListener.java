/*
 * Dialog button handler that dismisses the dialog and resets PpActivity's finished flag to false.
 */
package com.ixleto.wuziqi;

import android.content.DialogInterface;

class ExitCancelListener implements DialogInterface.OnClickListener {
	final PpActivity activity;
	ExitCancelListener(PpActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finished = false;
	}
}
