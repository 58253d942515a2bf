/*
 * Plays MainActivity's click sound, then starts Pm2Activity with an explicit intent that carries
 * no extras.
 */
package com.ixleto.wuziqi;

import android.content.Intent;
import android.view.View;

class OpenPm2Listener implements View.OnClickListener {
	final MainActivity activity;
	
	OpenPm2Listener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public void onClick(View view) {
	activity.playSound();
        Intent openPm2 = new Intent();
        openPm2.setClass(activity, Pm2Activity.class);
        activity.startActivity(openPm2);				
	}
}
