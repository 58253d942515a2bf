/*
 * Restarts the board on a click, asking first through a confirm dialog only when screenMode is 2
 * and a stone is down.
 */
package com.ixleto.wuziqi;

import android.app.AlertDialog;
import android.view.View;

class Pm2RestartListener implements View.OnClickListener {
	final Pm2Activity activity;
	
	Pm2RestartListener(Pm2Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// The board has 16*16 = 256 points, so fewer free points means at least one stone is
		// placed, and an empty board restarts without asking.
		if(activity.chessboard.screenMode == 2 &&
				activity.chessboard.getFreePoints().size() < 16*16) {
			new AlertDialog.Builder(activity)
			.setTitle("提示")
			.setMessage("正在对弈中，你确定要重新开始吗？")
			.setPositiveButton("确定", new Pm2RestartConfirmListener(this))
			.setNegativeButton("取消", new Pm2RestartCancelListener(this))
			.show();
		} else {
			activity.chessboard.startAgainst(activity.mode);
		}
	}
}
