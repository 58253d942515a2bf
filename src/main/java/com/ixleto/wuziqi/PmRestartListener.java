/*
 * Restarts the game at the saved level, asking first through a confirm dialog only when the
 * board's mode is 2 and fewer than 255 points are free.
 */
package com.ixleto.wuziqi;

import android.app.AlertDialog;
import android.view.View;

class PmRestartListener implements View.OnClickListener {

	final PmActivity activity;
	
	PmRestartListener(PmActivity pmActivity) {
		this.activity = pmActivity;
	}
	
	@Override
	public void onClick(View v) {
		final GameSettings gameSettings = new GameSettings(activity, "ss");
		// On the 256-point board, 255 or more free points means at most one stone is down, so such
		// a game restarts without the dialog.
		if (activity.chessboard.mode == 2 && activity.chessboard.getFreePoints().size() < 255) {
			// 正在对弈中
			new AlertDialog.Builder(activity).setTitle("提示").setMessage("正在对弈中，你确定要重新开始吗？")
			.setPositiveButton("确定", new PmRestartConfirmListener(this, gameSettings))
			.setNegativeButton("取消", new PmRestartCancelListener(this)).show();
		} else {
			activity.chessboard.startAgainst(gameSettings.getLevel());
		}
	}

}
