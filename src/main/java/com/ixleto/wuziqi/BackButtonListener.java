/*
 * Forwards a click on the attached view to PpActivity's onKeyDown as a back key press, passing no
 * KeyEvent.
 */
package com.ixleto.wuziqi;

import android.view.KeyEvent;
import android.view.View;

class BackButtonListener implements View.OnClickListener {
	final PpActivity activity;
	
	BackButtonListener(PpActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
	}
}
