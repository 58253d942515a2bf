package com.ixleto.wuziqi;

import android.content.DialogInterface;

class ExitCancelListener2 implements DialogInterface.OnClickListener {
	final PmActivity activity;

	ExitCancelListener2(PmActivity pmActivity) {
		this.activity = pmActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
