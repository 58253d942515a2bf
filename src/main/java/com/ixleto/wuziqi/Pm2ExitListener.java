/*
 * Dialog button handler that finishes Pm2Activity when its button is pressed.
 */
package com.ixleto.wuziqi;

import android.content.DialogInterface;

class Pm2ExitListener implements DialogInterface.OnClickListener {
	final Pm2Activity activity;
	
	Pm2ExitListener(Pm2Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
