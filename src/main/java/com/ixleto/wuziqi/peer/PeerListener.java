/*
 * Callbacks for network events, invoked from NetworkManager on the UDP receiver thread rather than
 * the UI thread.
 */
package com.ixleto.wuziqi.peer;

public interface PeerListener {
	
	/** 游戏开始或者结束 */
	void onStartChanged(boolean start);
	
	/** 准备状态改变 */
	void onReadyChanged(boolean ready);
	
	/** 当回合重新开始 */
	void onReset();
	
	/** 当走棋 */
	void onMove(int x, int y);
	
	/** 当收到新成员加入 */
	void onPeerJoined(Peer peer);
	
	/** 当收到成员离开 */
	void onPeerLeft(Peer peer);
	
	/** 当收到挑战请求 */
	void onChallenged(Peer peer);
}
