/*
 * Gives a Button in PpPrepareActivity touch feedback: its text turns black on press and white on
 * release.
 */
package com.ixleto.wuziqi;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

class PrepareButtonTouchListener implements View.OnTouchListener {
	final PpPrepareActivity activity;
	
	PrepareButtonTouchListener(PpPrepareActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN) {
			((Button)v).setTextColor(Color.BLACK);
		} else if(event.getAction() == MotionEvent.ACTION_UP) {
			((Button)v).setTextColor(Color.WHITE);
		}
		// Returning false leaves the touch to the view, so its click listener still fires.
		return false;
	}

}
