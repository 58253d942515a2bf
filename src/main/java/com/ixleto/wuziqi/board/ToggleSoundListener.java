/*
 * When a sound finishes, resets and releases its MediaPlayer, so each player plays once and must
 * not be reused afterwards.
 */
package com.ixleto.wuziqi.board;

import android.media.MediaPlayer;

class ToggleSoundListener implements MediaPlayer.OnCompletionListener {
	final Chessboard board;

	ToggleSoundListener(Chessboard board) {
		this.board = board;
	}

	@Override
	public void onCompletion(MediaPlayer player) {
		player.reset();
		player.release();
	}
}
