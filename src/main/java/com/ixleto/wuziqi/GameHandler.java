/*
 * Turns numbered messages into UI updates on the game activity. Each of the codes 1 to 4 appends a
 * log line. Codes 3 and 4 also re-enable the start button. Code 3 also redraws the board and, for
 * a player who is not the host, shows a toast and leaves the room.
 */
package com.ixleto.wuziqi;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class GameHandler extends Handler {

	final PpActivity activity;
	
	GameHandler(PpActivity ppActivity) {
		this.activity = ppActivity;
	}
	
	@Override
	public void handleMessage(Message msg)
	{
		// Any what value outside 1 to 4 is ignored without effect.
		if (msg.what == 1)
		{
			activity.logText.append("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u05fc\ufffd\ufffd...\n");
		}
		else if (msg.what == 2)
		{
			activity.logText.append("\ufffd\ufffd\ufffd\ufffd\u0221\ufffd\ufffd\ufffd\ufffd\u05fc\ufffd\ufffd...\n");
		}
		else if (msg.what == 3)
		{
			activity.logText.append("\ufffd\ufffd\ufffd\ufffd\ufffd\ubfea\ufffd\ufffd\ufffd\ufffd\u03f7...\n");
			activity.startButton.setEnabled(true);
			
			activity.chessBoard.invalidate();
			
			// 如果本玩家不是主机
			if (!activity.isHost)
			{
				Toast.makeText(activity, "\ufffd\ufffd\ufffd\ufffd\ufffd\u047e\ufffd\ufffd\u02f3\ufffd!", Toast.LENGTH_SHORT).show();
				// 本玩家立即退出游戏
				activity.leaveRoom();
			}
		}
		else if (msg.what == 4)
		{
			activity.logText.append("\ufffd\ufffd\ufffd\u05bc\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u03f7...\n");
			activity.startButton.setEnabled(true);
		}			
	}

}
