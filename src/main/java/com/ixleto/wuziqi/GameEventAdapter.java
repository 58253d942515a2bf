/*
 * Turns network peer events into board and player changes for PpActivity. Each callback updates
 * the chessBoard and gameManager held by the activity. It then posts an integer code through
 * activity.sendMessage so the activity can react: 1 and 2 follow the opponent's ready flag, 3
 * follows a reset and 4 an accepted challenge.
 */
package com.ixleto.wuziqi;

import android.util.Log;

import com.ixleto.wuziqi.chess.Player;
import com.ixleto.wuziqi.peer.EmptyPeerListener;
import com.ixleto.wuziqi.peer.Peer;

class GameEventAdapter extends EmptyPeerListener {
	final PpActivity activity;
	
	GameEventAdapter(PpActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onReset() {
		Log.d("PpActivity", "\ufffd\ufffd\ufffd\ufffd\ufffd\ubfea\ufffd\ufffd\ufffd\ufffd\u03f7...");
		// Only the host resets its own player and marks the enemy seat empty; both sides then drop
		// the linked peer and the enemy player.
		if(activity.isHost){
			activity.resetPlayer(activity.chessBoard.getHostPlayer());
			activity.chessBoard.setEnemyIn(false);
		}
		
		activity.gameManager.setLocalPlayer(null);
		activity.chessBoard.setEnemyPlayer(null);
		activity.sendMessage(3, null);
	}
	
	@Override
	public void onMove(int x, int y) {
		Log.d("PpActivity", "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u03bb\ufffd\ufffd:("+x+","+y+")");
		// Coordinates go to the board unchanged.
		activity.chessBoard.enemyMove(x, y);
	}
	
	@Override
	public void onChallenged(Peer peer) {
		Log.d("PpActivity",
				"\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u03f7...\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u03e2\ufffd\ufffd"
				+peer.getIp());
		// A challenge is accepted only while no enemy is seated: the peer becomes the linked
		// player, gets a positive reply, and a fresh Player represents it on the board. A
		// challenger arriving while the seat is taken gets a refusal, and nothing else changes.
		if(!activity.chessBoard.isEnemyIn()) {
			activity.gameManager.setLocalPlayer(peer);
			activity.gameManager.sendReply(true, peer);
			activity.chessBoard.setEnemyIn(true);
			
			Player player = new Player();
			activity.chessBoard.setEnemyPlayer(player);
			activity.sendMessage(4, null);
		} else {
			activity.gameManager.sendReply(false, peer);
		}
	}
	
	@Override
	public void onReadyChanged(boolean ready) {
		Log.d("PpActivity", "\ufffd\ufffd\ufffd\ufffd\u05fc\ufffd\ufffd\ufffd\ufffd\ufffd:"+ready);
		if(ready) {
			activity.chessBoard.setEnemyReady(true);
			activity.sendMessage(1, null);
		} else {
			activity.chessBoard.setEnemyReady(false);
			activity.sendMessage(2, null);
		}
	}
}
