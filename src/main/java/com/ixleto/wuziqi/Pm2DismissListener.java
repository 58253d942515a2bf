/*
 * Dialog button handler for Pm2Activity whose click runs no code of its own.
 */
package com.ixleto.wuziqi;

import android.content.DialogInterface;

class Pm2DismissListener implements DialogInterface.OnClickListener {
	final Pm2Activity activity;
	
	Pm2DismissListener(Pm2Activity activity) {
		this.activity = activity;
	}
			
	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
	}
}
