package com.ixleto.wuziqi;

import android.content.DialogInterface;

class ExitConfirmListener2 implements DialogInterface.OnClickListener {
	final PmActivity activity;

	ExitConfirmListener2(PmActivity pmActivity) {
		this.activity = pmActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
