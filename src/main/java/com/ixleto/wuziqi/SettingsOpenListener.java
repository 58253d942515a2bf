/*
 * Opens SettingsActivity from Pm2Activity with an explicit intent and no extras, without playing a
 * click sound.
 */
package com.ixleto.wuziqi;

import android.content.Intent;
import android.view.View;

class SettingsOpenListener implements View.OnClickListener {
	final Pm2Activity activity;
	
	SettingsOpenListener(Pm2Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, SettingsActivity.class);
		activity.startActivity(intent);
	}
}
