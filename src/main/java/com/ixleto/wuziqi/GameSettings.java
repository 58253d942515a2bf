/*
 * Stores difficulty, stone sound and move order in the SharedPreferences file named by the caller,
 * and reads the background music flag from it. Every setter commits at once through the single
 * Editor made in the constructor. Getters fall back to a default when a key was never written.
 */
package com.ixleto.wuziqi;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixleto.wuziqi.board.Chessboard;

public class GameSettings {
	
	private SharedPreferences sharedPre;
	private SharedPreferences.Editor editor;
	public GameSettings(Context context, String fileName) {
		// Each GameSettings built with the same file name, such as "ss" in the listeners, sees the
		// same stored values.
		sharedPre = context.getSharedPreferences(fileName, 0);
		editor = sharedPre.edit();
	}
	
	public void setLevel(int level) {
		editor.putInt("level", level);
		editor.commit();
	}
	
	public void setStoneSoundOn(boolean isStoneSound) {
		editor.putBoolean("luozi_music", isStoneSound);
		editor.commit();
	}
	
	public boolean isBackgroundMusic() {
		return sharedPre.getBoolean("background_music", true);
	}
	
	public void setHumanFirst(boolean isHumanFirst) {
		// The getter reads this exact key string, so the two must change together.
		editor.putBoolean("human_fiirst", isHumanFirst);
		editor.commit();
	}
	
	public boolean isStoneSoundOn() {
		return sharedPre.getBoolean("luozi_music", true);
	}
	
	public boolean isHumanFirst() {
		return sharedPre.getBoolean("human_fiirst", true);
	}
	
	public int getLevel() {
		// With no stored level, Chessboard.LEVEL_EASY is returned.
		return sharedPre.getInt("level", Chessboard.LEVEL_EASY);
	}
}
