package com.ixleto.wuziqi;

import android.content.DialogInterface;

class RestartCancelListener implements DialogInterface.OnClickListener {
	final RestartClickListener outer;
	
	RestartCancelListener(RestartClickListener outer) {
		this.outer = outer;
	}
			
	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
