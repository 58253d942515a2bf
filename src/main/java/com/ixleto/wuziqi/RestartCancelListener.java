package com.ixleto.wuziqi;

import android.content.DialogInterface;

class RestartCancelListener implements DialogInterface.OnClickListener {
	final RestartClickListener activity;
	
	RestartCancelListener(RestartClickListener activity) {
		this.activity = activity;
	}
			
	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
