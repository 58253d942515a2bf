/*
 * Handles a click by writing a debug log line, then passing the back key code to
 * PpPrepareActivity's onKeyDown with a null event.
 */
package com.ixleto.wuziqi;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

class BackClickListener implements View.OnClickListener {
	final PpPrepareActivity activity;
	BackClickListener(PpPrepareActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Log.d("PpPrepareActivity", "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
	}
}
