/*
 * Plays the click sound, then clears the saved human-first choice and refreshes the stone buttons,
 * doing nothing more when it is already false.
 */
package com.ixleto.wuziqi;

import android.view.View;

class PhoneFirstListener implements View.OnClickListener {
	final MainActivity activity;
	
	PhoneFirstListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.playSound();	
		GameSettings setting = new GameSettings(activity, "ss");							
        if (setting.isHumanFirst()) {
        	setting.setHumanFirst(false);
			activity.updateStoneButtons();
        }			
	}
}
