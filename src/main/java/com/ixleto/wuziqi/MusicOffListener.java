package com.ixleto.wuziqi;

import android.view.View;

class MusicOffListener implements View.OnClickListener {
	final MainActivity activity;
	
	MusicOffListener(MainActivity activity) {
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
