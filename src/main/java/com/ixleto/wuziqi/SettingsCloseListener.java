/*
 * Click handler that finishes SettingsActivity and so closes the settings screen.
 */
package com.ixleto.wuziqi;

import android.view.View;

class SettingsCloseListener implements View.OnClickListener {
	final SettingsActivity activity;
	
	SettingsCloseListener(SettingsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
