/*
 * Forwards peer events to PpPrepareActivity without touching the UI itself. Each event becomes a
 * Message posted to the activity's handler, which processes it on that handler's thread. The codes
 * are 0 for a joined peer, 1 for a peer that left, and 3 or 4 for a start change.
 */
package com.ixleto.wuziqi;

import android.os.Message;
import android.util.Log;

import com.ixleto.wuziqi.peer.EmptyPeerListener;
import com.ixleto.wuziqi.peer.Peer;

class PrepareEventAdapter extends EmptyPeerListener {
	final PpPrepareActivity activity;
	
	PrepareEventAdapter(PpPrepareActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onPeerJoined(Peer peer) {
		Log.d("PpPrepareActivity", "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd:"+peer.getIp());
		Message msg = new Message();
		msg.what = 0;
		activity.handler.sendMessage(msg);
	}
	@Override
	public void onPeerLeft(Peer peer) {
		Log.d("PpPrepareActivity", "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd"+peer.getIp());
		Message msg = new Message();
		msg.what = 1;
		activity.handler.sendMessage(msg);
	}
	
	@Override
	public void onStartChanged(boolean opt) {
		Log.d("PpPrepareActivity", "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd"+opt);
		Message msg = new Message();
		// A true opt gives 3, which PrepareMessageHandler turns into opening PpActivity as
		// "customer"; false gives 4, which shows a toast.
		msg.what = opt ? 
				3 :
				4;
		activity.handler.sendMessage(msg);
	}
}
