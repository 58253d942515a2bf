/*
 * Reacts to game start and end for PpActivity. Start disables the start button. Game over
 * re-enables it, restores its label by role, shows each present player's win count and clears both
 * ready flags, so a new round needs fresh readiness.
 */
package com.ixleto.wuziqi;

import android.util.Log;

import com.ixleto.wuziqi.peer.StatusListener;

class MatchStateCallback implements StatusListener {
	final PpActivity activity;
	
	MatchStateCallback(PpActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onGameStart() {
		Log.d("PpActivity", "\ufffd\ufffd\u03f7\ufffd\ufffd\u02bc\ufffd\ufffd...");
		activity.startButton.setEnabled(false);
	}
	
	@Override
	public void onGameOver(boolean opt) {
		Log.d("PpActivity",
				"\ufffd\ufffd\u03f7\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd...\ufffd\ufffd\u04ee\ufffd\u02e3\ufffd"+opt);
		activity.startButton.setEnabled(true);
		// StartButtonListener chooses its branch by comparing the label with these strings, so the
		// labels must stay in step with it.
		if(activity.isHost)
			activity.startButton.setText(
				activity.getString(R.string.pp_gamestart));
		else 
			activity.startButton.setText
				(activity.getString(R.string.pp_start));
		// Either player may be null, so each count is written only when its player exists.
		if(activity.chessBoard.getEnemyPlayer() != null)
			activity.enemyReadyText.setText(
				activity.chessBoard.getEnemyPlayer().getWins()+"");
		if(activity.chessBoard.getHostPlayer() != null)
			activity.hostReadyText.setText(
				activity.chessBoard.getHostPlayer().getWins()+"");
		activity.chessBoard.setHostReady(false);
		activity.chessBoard.setEnemyReady(false);
	}
}
