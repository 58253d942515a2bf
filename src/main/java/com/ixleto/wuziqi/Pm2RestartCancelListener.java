/*
 * Negative button of the restart dialog: its empty onClick leaves the game as it is while the
 * dialog closes itself.
 */
package com.ixleto.wuziqi;

import android.content.DialogInterface;

class Pm2RestartCancelListener implements DialogInterface.OnClickListener {
	final Pm2RestartListener outer;
	
	Pm2RestartCancelListener(Pm2RestartListener outer) {
		this.outer = outer;
	}
			
	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
