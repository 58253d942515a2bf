package com.ixleto.wuziqi;

import android.view.View;

class PanelClearListener implements View.OnClickListener {
	final Pm2Activity activity;
	
	PanelClearListener(Pm2Activity activity) {
		this.activity = activity;
	}
			
	@Override
	public void onClick(View v) {
		activity.chessboard.undoMove();
	}
}
