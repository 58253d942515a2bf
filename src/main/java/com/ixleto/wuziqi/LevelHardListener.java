/*
 * Plays the click sound, then sets the stored level in the "ss" file to hard. The write and the
 * button refresh happen only when the level is currently easy.
 */
package com.ixleto.wuziqi;

import android.view.View;

import com.ixleto.wuziqi.board.Chessboard;

class LevelHardListener implements View.OnClickListener {
	final MainActivity activity;
	
	LevelHardListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.playSound();	
		GameSettings setting = new GameSettings(activity, "ss");							
        if (setting.getLevel() == Chessboard.LEVEL_EASY) {
			setting.setLevel(Chessboard.LEVEL_HARD);
			activity.updateDifficultyButtons();
        }			
	}
}
