package com.ixleto.wuziqi;

import android.content.DialogInterface;

class RestartCancelListener2 implements DialogInterface.OnClickListener {
	final RestartClickListener2 outer; // 外层类的引用

	RestartCancelListener2(RestartClickListener2 restartClickListener2) {
		this.outer = restartClickListener2;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
