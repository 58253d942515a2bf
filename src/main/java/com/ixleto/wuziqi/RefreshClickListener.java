/*
 * Refreshes the player list by clearing the manager's players and redrawing the now empty list. It
 * then broadcasts a search, so that old rows are gone before any new ones are added.
 */
package com.ixleto.wuziqi;

import android.util.Log;
import android.view.View;

class RefreshClickListener implements View.OnClickListener {
	final PpPrepareActivity activity;
	RefreshClickListener(PpPrepareActivity activity) {
		this.activity = activity;
	}
			
	@Override
	public void onClick(View v) {
		Log.d("PpPrepareActivity",
				"\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd...");
		activity.gameManager.clearPlayers();
		activity.roomAdapter.notifyDataSetChanged();
		activity.gameManager.broadcastSearch();
	}
}
