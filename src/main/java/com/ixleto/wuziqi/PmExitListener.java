/*
 * Dialog button listener that finishes the owning activity, closing that screen when its button is
 * pressed.
 */
package com.ixleto.wuziqi;

import android.content.DialogInterface;

class PmExitListener implements DialogInterface.OnClickListener {
	final PmActivity activity;

	PmExitListener(PmActivity pmActivity) {
		this.activity = pmActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
