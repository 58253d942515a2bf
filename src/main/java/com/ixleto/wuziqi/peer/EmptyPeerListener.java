/*
 * Implements every PeerListener callback as an empty method, so a subclass overrides only the
 * events it needs.
 */
package com.ixleto.wuziqi.peer;

public class EmptyPeerListener implements PeerListener{

	@Override
	public void onReset() {
		
	}

	@Override
	public void onMove(int x, int y) {
		
	}

	@Override
	public void onChallenged(Peer peer) {
		
	}

	@Override
	public void onReadyChanged(boolean isReady) {
	}

	@Override
	public void onPeerJoined(Peer peer) {
	}

	@Override
	public void onStartChanged(boolean started) {	
	}

	@Override
	public void onPeerLeft(Peer peer) {	
	}

}
