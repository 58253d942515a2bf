package com.ixleto.wuziqi;

import android.view.View;

class ResignClickListener implements View.OnClickListener {
	final PmActivity activity;

	ResignClickListener(PmActivity pmActivity) {
		this.activity = pmActivity;
	}

	@Override
	public void onClick(View v) {
		activity.chessboard.undoMove();
	}
}
