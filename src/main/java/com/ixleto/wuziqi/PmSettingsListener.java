/*
 * Opens SettingsActivity from PmActivity with an explicit intent; unlike the main menu listeners,
 * it plays no click sound.
 */
package com.ixleto.wuziqi;

import android.content.Intent;
import android.view.View;

class PmSettingsListener implements View.OnClickListener {
	final PmActivity activity;
	
	PmSettingsListener(PmActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, SettingsActivity.class);
		activity.startActivity(intent);
	}
}
