/*
 * Handles the PpActivity start button and picks its action from the button's current label. The
 * host label starts a game only when an opponent is seated and ready. The guest's start label
 * marks the player ready and switches to the cancel label. Any other label withdraws readiness and
 * switches back to the start label.
 */
package com.ixleto.wuziqi;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

class StartButtonListener implements View.OnClickListener {
	final PpActivity activity;
	
	StartButtonListener(PpActivity activity) {
			this.activity = activity;
	}
			
	@Override
	public void onClick(View v) {
		if(activity.startButton.getText().equals
			(activity.getString(R.string.pp_gamestart))) {
		//主机点击“开始游戏”
			if(activity.chessBoard.getEnemyPlayer() == null) {
				Toast.makeText(activity, "\ufffd\ufffd\u0234\ufffd\ufffd\ufffd\u05bd\ufffd\ufffd\ufffd!", 
						Toast.LENGTH_SHORT).show();
			} else if(!activity.chessBoard.getEnemyPlayer().isReady()) {
				Toast.makeText(activity, "\ufffd\u0234\ufffd\ufffd\ufffd\ufffd\u05fc\ufffd\ufffd!", 
						Toast.LENGTH_SHORT).show();
			} else {
				// Unlike the guest branch, the host branch leaves the label unchanged.
				activity.chessBoard.setHostReady(true);
				activity.gameManager.sendReady(true);
			}
		} else if(activity.startButton.getText().equals
		(activity.getString(R.string.pp_start))) {
			Log.d("PpActivity", "\ufffd\ufffd\u03f7\u05fc\ufffd\ufffd...");
			activity.chessBoard.setHostReady(true);
			activity.gameManager.sendReady(true);
			activity.startButton.setText(
				activity.getString(R.string.pp_cancel));
		} else {
			Log.d("PpActivity", "\u0221\ufffd\ufffd\ufffd\ufffd\u03f7\u05fc\ufffd\ufffd...");
			activity.chessBoard.setHostReady(false);
			activity.gameManager.sendReady(false);
			activity.startButton.setText(
				activity.getString(R.string.pp_start));
		}
	}
}
