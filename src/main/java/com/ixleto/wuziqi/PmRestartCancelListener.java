/*
 * Negative button of the restart dialog: onClick does nothing, so the dialog closes itself and the
 * current game goes on.
 */
package com.ixleto.wuziqi;

import android.content.DialogInterface;

class PmRestartCancelListener implements DialogInterface.OnClickListener {
	final PmRestartListener outer; // 外层类的引用

	PmRestartCancelListener(PmRestartListener pmRestartListener) {
		this.outer = pmRestartListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
