/*
 * Toggles the stored stone sound preference from the settings screen. It reads the current value
 * from the "ss" file, which defaults to on, writes the opposite value and sets the toggle image to
 * match.
 */
package com.ixleto.wuziqi;

import android.view.View;

class SoundToggleListener implements View.OnClickListener {
	final SettingsActivity activity;
	
	SoundToggleListener(SettingsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		GameSettings setting = new GameSettings(activity, "ss");
		if (!setting.isStoneSoundOn()) {
			activity.stoneToggle.setBackgroundResource(R.drawable.toggle_on);
			setting.setStoneSoundOn(true);
		} else {
			activity.stoneToggle.setBackgroundResource(R.drawable.toggle_off);
			setting.setStoneSoundOn(false);
		}
	}
}
