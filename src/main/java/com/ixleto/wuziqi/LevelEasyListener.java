/*
 * Plays the click sound, then sets the stored level in the "ss" file to easy. The write and the
 * button refresh happen only when the level is currently hard.
 */
package com.ixleto.wuziqi;

import android.view.View;

import com.ixleto.wuziqi.board.Chessboard;

class LevelEasyListener implements View.OnClickListener {
	final MainActivity activity;
	
	LevelEasyListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.playSound();	
		GameSettings setting = new GameSettings(activity, "ss");							
        if (setting.getLevel() == Chessboard.LEVEL_HARD) {
			setting.setLevel(Chessboard.LEVEL_EASY);
			activity.updateDifficultyButtons();
        }			
	}
}
