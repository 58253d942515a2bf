/*
 * Flips the stone sound for Pm2Activity. The in-memory flag, the button image and the stored
 * "luozi_music" preference change together, and the chessboard then receives the new sound flag
 * with the unchanged music flag.
 */
package com.ixleto.wuziqi;

import android.view.View;

class Pm2SoundToggleListener implements View.OnClickListener {
	final Pm2Activity activity;
	
	Pm2SoundToggleListener(Pm2Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		if(activity.soundEnabled) {
			activity.stoneSoundButton.setBackgroundResource(R.drawable.luoziyinxiao);
			GameSettings setting = new GameSettings(activity, "ss");
			activity.soundEnabled = false;
			setting.setStoneSoundOn(false);
		} else {
			activity.stoneSoundButton.setBackgroundResource(
						R.drawable.luoziyinxiao_checked);
			GameSettings setting = new GameSettings(activity, "ss");
			activity.soundEnabled = true;
			setting.setStoneSoundOn(true);
		}
		// This runs after either branch, so the board always gets the flag that was just written.
		activity.chessboard.setSoundEnabled(activity.soundEnabled, activity.musicEnabled);
	}
}
