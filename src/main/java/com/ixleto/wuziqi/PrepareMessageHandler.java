/*
 * Acts on the codes posted by PrepareEventAdapter, on the handler's own thread. Codes 0 and 1
 * refresh the player list, 3 opens PpActivity with status "customer", and 4 shows a short toast.
 * Any other code, such as 2, is ignored.
 */
package com.ixleto.wuziqi;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class PrepareMessageHandler extends Handler {
	final PpPrepareActivity activity;
	
	PrepareMessageHandler(PpPrepareActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch(msg.what) {
		case 0:
		case 1:
			activity.roomAdapter.notifyDataSetChanged();
			break;
		case 3:
			Intent intent = new Intent();
			intent.putExtra("status", "customer");
			intent.setClass(activity, PpActivity.class);
			activity.startActivity(intent);
			break;
		case 4:
			Toast.makeText(activity, "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u02a7\ufffd\ufffd!", 
					Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
