/*
 * Starts hosting: the click starts peer discovery through the game manager, then opens PpActivity
 * with the "status" extra set to "host". The joining side is opened as "customer" by
 * PrepareMessageHandler.
 */
package com.ixleto.wuziqi;

import android.content.Intent;
import android.util.Log;
import android.view.View;

class HostGameListener implements View.OnClickListener {
	final PpPrepareActivity activity;
	HostGameListener(PpPrepareActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Log.d("PpPrepareActivity", "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd...");
		activity.gameManager.startDiscovery();
		Intent intent = new Intent();
		intent.putExtra("status", "host");
		intent.setClass(activity, PpActivity.class);
		activity.startActivity(intent);
	}
}
