/*
 * Two-player board screen. It binds a Chessboard2 from the layout, sets its mode and attaches
 * listeners for settings, stone sound, restart and undo. The sound and music flags are reread from
 * stored settings on every resume and passed to the board, so changes made on another screen apply
 * on return. The back key is intercepted to ask for confirmation.
 */
package com.ixleto.wuziqi;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.ixleto.wuziqi.board.Chessboard2;

public class Pm2Activity extends Activity
{
	Chessboard2 chessboard;
	
	/**
	 * Mode handed to the board once, at the end of onCreate.
	 */
	int mode = Chessboard2.DEFAULT_MODE;

	Button stoneSoundButton;
	boolean soundEnabled = true;

	boolean musicEnabled = true;

	RelativeLayout settingsLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		this.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// The theme is set before super.onCreate so it applies to the inflated layout.
		this.setTheme(R.style.childTheme);

		super.onCreate(savedInstanceState);
		
		this.setContentView(R.layout.pmpage3);
		
		this.chessboard = (Chessboard2)
				this.findViewById(R.id.pm_chessboard3);

		this.settingsLayout = (RelativeLayout)
				this.findViewById(R.id.settings3);
		
		this.settingsLayout.setOnClickListener(
				new SettingsOpenListener(this));

		this.stoneSoundButton = (Button) this.findViewById(R.id.luozi3);
		this.stoneSoundButton.setOnClickListener(
				new Pm2SoundToggleListener(this));

		Button restartButton = (Button) this.findViewById(R.id.restart3);
		restartButton.setOnClickListener(new Pm2RestartListener(this));

		Button undoButton = (Button) this.findViewById(R.id.undo3);
		undoButton.setOnClickListener(new Pm2UndoListener(this));

		this.chessboard.setMode(this.mode);
	}

	// 刷新音效设置
	private void refreshSettings()
	{
		// Reads fresh stored values on each call; the button image follows the stone sound flag.
		GameSettings settings = new GameSettings(this, "ss");

		this.soundEnabled = settings.isStoneSoundOn();
		this.musicEnabled = settings.isBackgroundMusic();

		this.chessboard.setSoundEnabled(this.soundEnabled, this.musicEnabled);

		if (this.soundEnabled)
		{
			this.stoneSoundButton.setBackgroundResource(
					  R.drawable.luoziyinxiao_checked);
		}
		else
		{
			this.stoneSoundButton.setBackgroundResource(
					  R.drawable.luoziyinxiao);
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Runs on every return to this screen, including the first one after onCreate.
		this.refreshSettings();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Returning true consumes the back key, so default back handling does not run; what each
		// dialog button does is left to its listener.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			new AlertDialog.Builder(this)
					.setTitle("")
					.setMessage("你确定要返回主界面吗？")
					.setPositiveButton("确定", new Pm2ExitListener(this))
					.setNegativeButton("取消", new Pm2DismissListener(this))
					.show();

			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

}
