/*
 * Main menu screen. It wires the single-player, two-player and settings buttons to their
 * listeners, and shows the stored first-move and difficulty choices as checked or unchecked button
 * images. Each refresh builds a fresh GameSettings, so it always reflects what is currently
 * stored. It also records the smaller screen dimension in the static boardSize.
 */
package com.ixleto.wuziqi;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.ixleto.wuziqi.board.Chessboard;

/**
 * 游戏主Activity
 */
public class MainActivity extends Activity
{

	private Button singlePlayerButton;      // 单机按钮 
	private Button twoPlayerButton;         // 双人按钮 
	private Button settingsButton;          // 设置按钮 
	
	private Button easyButton;				// 简单难度
	private Button hardButton;				// 困难难度

	private Button myStoneButton;			// 我执 
	private Button phoneStoneButton;		// 手机执 

	/**
	 * Public and static; overwritten in onCreate with the smaller of the display width and height.
	 */
	public static int boardSize = 480;

	private MediaPlayer soundPlayer;
	
	// 是否打开音效
	final void playSound()
	{
		// Plays the toggle sound only when the stone sound setting is on, creating a new
		// MediaPlayer for each call and keeping it in soundPlayer.
		GameSettings settings = new GameSettings(this, "ss");
		
		if (settings.isStoneSoundOn())
		{
			soundPlayer = MediaPlayer.create(
	        		        this, 
	        		        R.raw.sound_toggle);
			soundPlayer.setOnCompletionListener(
		               new MusicCompletionListener(this));
			soundPlayer.start();
		}
	}
	
	// 根据当前设置刷新界面
	final void updateStoneButtons()
	{
		GameSettings settings = new GameSettings(this, "ss");
		
		// Exactly one of the two first-move buttons gets its checked image.
		if (settings.isHumanFirst())
		{
			this.myStoneButton.setBackgroundResource(
					R.drawable.wozhiheiqi_checked);
			
			this.phoneStoneButton.setBackgroundResource(
					R.drawable.shoujizhiheiqi);
		}
		else
		{
			this.myStoneButton.setBackgroundResource(
					R.drawable.wozhiheiqi);
			
			this.phoneStoneButton.setBackgroundResource(
					R.drawable.shoujizhiheiqi_checked);
		}
	}
	
	// 根据当前设置刷新界面
	final void updateDifficultyButtons()
	{
		GameSettings settings = new GameSettings(this,  "ss");
	
		// Any level other than LEVEL_EASY shows the hard button as checked.
		if (settings.getLevel() == Chessboard.LEVEL_EASY)
		{
			this.easyButton.setBackgroundResource(
					R.drawable.jiandan_checked);
			
			this.hardButton.setBackgroundResource(
					R.drawable.kunnan);
		}
		else
		{
			this.easyButton.setBackgroundResource(
					R.drawable.jiandan);
			
			this.hardButton.setBackgroundResource(
					R.drawable.kunnan_checked);
		}
	}
	
	/**
	 * Time of the last back press that showed the exit toast; it starts at 0, so the first press
	 * always shows the toast.
	 */
	private long lastBackPressTime;
	
	@Override
	public void onBackPressed()
	{
		// A second press within 2000 ms exits: after a press at 10000, one at 11500 leaves, while
		// one at 12500 only shows the toast again and restarts the window.
		if (this.lastBackPressTime + 2000 > System.currentTimeMillis())
		{
			super.onBackPressed();
		}
		else
		{
			Toast.makeText(
				this.getBaseContext(), 
				"再按一次退出五子棋", 
				Toast.LENGTH_SHORT).show();
			
			this.lastBackPressTime = System.currentTimeMillis();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// The window flag and theme are set before super.onCreate and setContentView so they apply
		// to the inflated layout.
		this.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		this.setTheme(R.style.appTheme);
		super.onCreate(savedInstanceState);
		
		this.setContentView(R.layout.testmainpage);
		
		// 单机游戏按钮绑定 
		this.singlePlayerButton = (Button)this.findViewById(R.id.danji);
		this.singlePlayerButton.setOnClickListener(
				new OpenPmListener(MainActivity.this));

		// 双人游戏按钮绑定
		this.twoPlayerButton = (Button) this.findViewById(R.id.liangren);
		this.twoPlayerButton.setOnClickListener(
				new OpenPm2Listener(MainActivity.this));

		// 设置按钮绑定 
		this.settingsButton = (Button)this.findViewById(R.id.shezhi);
		this.settingsButton.setOnClickListener(
				new OpenSettingsListener(MainActivity.this));

		// 获取我执先手按钮和手机执先手按钮
		this.myStoneButton = (Button) findViewById(R.id.wo);
		this.phoneStoneButton = (Button) findViewById(R.id.shouji);
		
		this.easyButton = (Button) this.findViewById(R.id.jiandan);
		this.hardButton = (Button) this.findViewById(R.id.kunnan);

		// Called only after all four buttons are looked up, since both methods use them.
		this.updateStoneButtons();
		this.updateDifficultyButtons();
		
		//设置单机游戏中我执先手与手机执先手
		myStoneButton.setOnClickListener(
				new HumanFirstListener(this));
		phoneStoneButton.setOnClickListener(
				new PhoneFirstListener(this));

		//设置难度
		easyButton.setOnClickListener(new LevelEasyListener(this));
		hardButton.setOnClickListener(new LevelHardListener(this));

		// 获得屏幕的高度和宽度
		Display display = getWindowManager().getDefaultDisplay();
		int width = display.getWidth();	
		int height = display.getHeight();

		// The smaller side, for example 1080 on a 1080 by 1920 display.
		boardSize = (width <= height?width:height);		
	}
	
}
