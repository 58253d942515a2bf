/*
 * Plays MainActivity's click sound, then starts PmActivity with an explicit intent that carries no
 * extras.
 */
package com.ixleto.wuziqi;

import android.content.Intent;
import android.view.View;

class OpenPmListener implements View.OnClickListener {
	final MainActivity activity;
	
	OpenPmListener(MainActivity activity) {
		this.activity = activity;
	}
    
	@Override
	public void onClick(View view) {
		activity.playSound();
        Intent openPm = new Intent();
        openPm.setClass(activity, PmActivity.class);
        activity.startActivity(openPm);				
	}
}
