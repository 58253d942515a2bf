/*
 * Sends a challenge to the peer in the tapped row of the player list. The adapter's item at that
 * position is cast to Peer, so the list must hold only Peer objects; PlayerListAdapter makes the
 * same assumption.
 */
package com.ixleto.wuziqi;

import android.util.Log;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.ixleto.wuziqi.peer.Peer;

@SuppressWarnings("rawtypes")
class PlayerItemClickListener implements AdapterView.OnItemClickListener {
	final PpPrepareActivity activity;
	PlayerItemClickListener(PpPrepareActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView adapterview, View view, int position,
			long id) {
		@SuppressWarnings("unchecked")
		Adapter adapter = adapterview.getAdapter();
		Peer peer = (Peer)adapter.getItem(position);
		Log.d("PpPrepareActivity", "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd:"+peer.getIp());
		// The tap only sends the challenge; how the list or screen changes afterwards is left to
		// the game manager and its listeners.
		activity.gameManager.sendChallenge(peer);
	}
}
