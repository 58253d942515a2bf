/*
 * Lobby screen for networked play. It lists the players known to the shared NetworkManager and
 * offers host, refresh and back buttons, all sharing one touch-feedback listener. Like the match
 * screen, it registers its network listener in the constructor, so events can arrive before
 * onCreate, and those events are routed into the handler. The listener is removed on the back key
 * and again in onDestroy. The remaining lifecycle overrides only log.
 */
package com.ixleto.wuziqi;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;

import com.ixleto.wuziqi.net.NetworkManager;
import com.ixleto.wuziqi.peer.PeerListener;

public class PpPrepareActivity extends Activity
{
	private final int stateNone		= 0;
	private final int stateConnecting = 1;
	private final int stateHosting	= 3;
	private final int stateJoined	   = 4;

	NetworkManager gameManager;
	
	PlayerListAdapter roomAdapter;

	private Button hostButton;
	private Button refreshButton;
	private Button backButton;
	private ListView roomList;
	
	// 消息处理句柄
	Handler handler = new PrepareMessageHandler(this);
	
	private PeerListener networkListener = new PrepareEventAdapter(this);

	public PpPrepareActivity()
	{
		this.gameManager = NetworkManager.getInstance();
		// Registration happens at construction time, before any view exists.
		this.gameManager.addListener(this.networkListener);
		
		Log.d("PpPrepareActivity", this + "Contruct......................");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		Log.d("PpPrepareActivity", "onCreate.....................");
		
		this.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		this.setTheme(R.style.childTheme);
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.prepare);

		// 创建按钮触摸反馈实例
		PrepareButtonTouchListener bt = new PrepareButtonTouchListener(this);
		
		// Item clicks on the room list go to PlayerItemClickListener; each button below gets its
		// own click listener plus the shared touch listener.
		this.roomList = (ListView) this.findViewById(R.id.prepare_list);
		this.roomList.setOnItemClickListener(
				new PlayerItemClickListener(this));

		this.refreshButton = (Button) this.findViewById(R.id.prepare_refresh);
		this.refreshButton.setOnClickListener(
				new RefreshClickListener(this));
		this.refreshButton.setOnTouchListener(bt);

		this.hostButton = (Button) this.findViewById(R.id.prepare_host);
		this.hostButton.setOnClickListener(
				new HostGameListener(this));
		this.hostButton.setOnTouchListener(bt);
		
		this.backButton = (Button) this.findViewById(R.id.prepare_back);
		this.backButton.setOnClickListener(
				new BackClickListener(this));
		this.backButton.setOnTouchListener(bt);
		
		// 获得对手列表，创建列表适配器并进行渲染
		this.roomAdapter = new PlayerListAdapter(this, this.gameManager.getPlayers());
		// The adapter is built from the list that getPlayers returned during onCreate.
		this.roomList.setAdapter(this.roomAdapter);
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		Log.d("PpPrepareActivity", "destory.....................");
		// Also covers leaving this screen by routes other than the back key.
		this.gameManager.removeListener(this.networkListener);
	}

	// 当按退出键的时候
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// 如果是退出键
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			// Back finishes and unregisters at once, and returns true so default handling does not
			// also run; onDestroy later calls removeListener a second time.
			this.finish();
			this.gameManager.removeListener(this.networkListener);
			return true;
		}
		else
		{
			return super.onKeyDown(keyCode, event);
		}
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		// The lifecycle callbacks from here on only log.
		Log.d("PpPrepareActivity", "onPause.....................");
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		Log.d("PpPrepareActivity", "resume.....................");
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		Log.d("PpPrepareActivity", "start.....................");
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		Log.d("PpPrepareActivity", "onStop.....................");
	}
}
