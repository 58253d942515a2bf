package com.ixleto.wuziqi.board;

import android.media.MediaPlayer;

class SoundCompletionListener implements MediaPlayer.OnCompletionListener {
	final Chessboard board;

	SoundCompletionListener(Chessboard board) {
		this.board = board;
	}

	@Override
	public void onCompletion(MediaPlayer player) {
		player.reset();
		player.release();
	}
}
