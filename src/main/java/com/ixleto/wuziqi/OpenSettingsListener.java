/*
 * Plays MainActivity's click sound, then starts SettingsActivity with an explicit intent that
 * carries no extras.
 */
package com.ixleto.wuziqi;

import android.content.Intent;
import android.view.View;

class OpenSettingsListener implements View.OnClickListener {
	final MainActivity activity;
	
	OpenSettingsListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.playSound();					
        Intent settingIntent = new Intent();
        settingIntent.setClass(activity, SettingsActivity.class);
        activity.startActivity(settingIntent);				
	}
}
