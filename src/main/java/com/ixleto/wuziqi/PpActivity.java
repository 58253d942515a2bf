/*
 * Networked two-player match screen. It registers a listener with the shared NetworkManager as
 * soon as it is constructed, and removes it in onDestroy or when leaving the room. The "status"
 * extra decides the role: the host gets color 0 with the black image, while a joiner gets color 2
 * with the white image plus a locally made opponent of color 0. Network and board events reach
 * this activity through adapter and callback objects, and sendMessage passes updates into the
 * handler.
 */
package com.ixleto.wuziqi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixleto.wuziqi.chess.ChessBoard;
import com.ixleto.wuziqi.chess.Player;
import com.ixleto.wuziqi.net.NetworkManager;
import com.ixleto.wuziqi.peer.PeerListener;

public class PpActivity extends Activity
{
	ChessBoard chessBoard;

	boolean isHost;

	NetworkManager gameManager;
	
	private ImageView hostStoneImage;
	private ImageView enemyStoneImage;
	TextView hostReadyText;
	TextView enemyReadyText;
	TextView logText;
	
	Button startButton;
	private Button backButton;

	private final int stateWaiting = 1;
	private final int stateReady	 = 2;
	private final int stateStarted = 3;
	private final int stateEnded = 4;

	Handler handler = new GameHandler(this);
	
	private PeerListener networkListener = new GameEventAdapter(this);
	
	public PpActivity()
	{
		// Registration happens in the constructor, before onCreate, so network events can arrive
		// before the views are looked up.
		this.gameManager = NetworkManager.getInstance();
		
		this.gameManager.addListener(this.networkListener);

		Log.d("PpActivity", this+"");
	}

	// 当主动退出房间时
	final void leaveRoom()
	{
		// 主人退出
		if (this.isHost)
		{
			// Only the host stops discovery and announces leaving; both roles then send a restart.
			this.gameManager.stopDiscovery();
			this.gameManager.sendLeave();
			Log.d("PpActivity", "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u0368\u05aa\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd...");
		}

		this.gameManager.sendRestart();
		// After the network messages, the board drops its players and the listener is unregistered
		// so no more events reach this activity; only then does it finish.
		this.chessBoard.setEnemyIn(false);
		this.chessBoard.setHostPlayer(null);

		this.gameManager.removeListener(networkListener);
		
		finish();
	}

	// 发送消息
	final void sendMessage(int what, Object message)
	{
		// Wraps the code and payload in a Message and passes it to handler, whose message handling
		// decides what to do with it.
		Message msg = new Message();
		msg.what = what;
		msg.obj = message;
		this.handler.sendMessage(msg);
	}

	// 重置玩家
	final void resetPlayer(Player player)
	{
		// A null player is skipped; otherwise its ready flag, stones and win count are all reset.
		if (player != null)
		{
			player.setReady(false);
			player.getStones().clear();
			player.setWins(0);
		}
	}

	/**
	 * Starts false; onKeyDown returns it for the back key.
	 */
	boolean finished = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		this.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		this.setTheme(R.style.childTheme);
		
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.pppage);

		this.chessBoard = (ChessBoard)this.findViewById(R.id.chessboard);
		
		// One touch-feedback instance is shared by both buttons.
		ButtonTouchFeedback bt = new ButtonTouchFeedback(this);
		
		this.startButton = (Button) this.findViewById(R.id.pp_start);
		this.backButton = (Button) this.findViewById(R.id.pp_back);
		this.backButton.setOnClickListener(
				new BackButtonListener(this));
		this.backButton.setOnTouchListener(bt);
		this.startButton.setOnClickListener(
				new StartButtonListener(this));
		this.startButton.setOnTouchListener(bt);
		this.enemyStoneImage = (ImageView) this.findViewById(
				R.id.enemy_qizi);
		this.hostStoneImage = (ImageView) this.findViewById(
				R.id.host_qizi);
		this.enemyReadyText = (TextView) this.findViewById(
				R.id.enemy_ready);
		this.hostReadyText = (TextView) this.findViewById(
				R.id.host_ready);
		
		this.logText = (TextView) this.findViewById(R.id.pp_log);

		// 确定哪一方是主人，哪一方是敌人
		Intent intent = this.getIntent();
		String status = intent.getStringExtra("status");
		Log.d("PpActivity", "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u03f7\ufffd\ufffd\ufffd:" + status);

		Player host = new Player();
		this.chessBoard.setHostPlayer(host);

		// "host".equals(status) is false for a missing extra, so a null status takes the joiner
		// branch.
		if ("host".equals(status))
		{
			this.isHost = true;
			// No enemy is created for the host here.
			host.setColor(0);
			this.hostStoneImage.setImageDrawable(getResources().
					getDrawable(R.drawable.black));
			this.enemyStoneImage.setImageDrawable(getResources().
					getDrawable(R.drawable.white));
			this.startButton.setText(
					this.getString(R.string.pp_gamestart));
		}
		else
		{
			this.isHost = false;
			// The joiner creates the opponent locally with color 0, the colour the host gives
			// itself.
			host.setColor(2);
			this.hostStoneImage.setImageDrawable(getResources().
					getDrawable(R.drawable.white));
			this.enemyStoneImage.setImageDrawable(getResources().
					getDrawable(R.drawable.black));

			Player enemy = new Player();
			enemy.setColor(0);
			this.chessBoard.setEnemyPlayer(enemy);
		}

		// 设置棋盘监听器
		this.chessBoard.setChessboardListener(new MatchStateCallback(this));
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Unregisters so the shared manager stops calling into a destroyed activity.
		this.gameManager.removeListener(this.networkListener);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// 如果是退出键
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			Log.d("PpActivity", "");
			// 弹出一个确定退出框
			AlertDialog.Builder builder=new AlertDialog.Builder(this);
			builder.setMessage("");
			builder.setTitle("");
			builder.setPositiveButton("确定",
					new ExitConfirmListener(PpActivity.this));
			
			builder.setNegativeButton("取消",
					new ExitCancelListener(PpActivity.this));
			
			builder.create().show();

			// The dialog is shown either way; the key counts as handled only when finished is
			// true.
			return this.finished;
		}
		else
		{
			return super.onKeyDown(keyCode, event);
		}
	}
}
