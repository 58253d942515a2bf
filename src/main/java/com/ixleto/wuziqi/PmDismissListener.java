/*
 * Dialog button listener whose empty onClick only lets the dialog close, leaving the activity
 * open.
 */
package com.ixleto.wuziqi;

import android.content.DialogInterface;

class PmDismissListener implements DialogInterface.OnClickListener {
	final PmActivity activity;

	PmDismissListener(PmActivity pmActivity) {
		this.activity = pmActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
