/*
 * Plays the click sound, then sets the saved human-first choice to true and refreshes the stone
 * buttons, but only when it was false.
 */
package com.ixleto.wuziqi;

import android.view.View;

class HumanFirstListener implements View.OnClickListener {
	final MainActivity activity;
	
	HumanFirstListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.playSound();
		GameSettings setting = new GameSettings(activity, "ss");							
        if (!setting.isHumanFirst()) {
        	setting.setHumanFirst(true);	
        	activity.updateStoneButtons();					
        }
	}
}
