/*
 * Single-player board screen against the phone. It binds a Chessboard, attaches listeners for
 * settings, stone sound, restart and undo, and starts a game at the difficulty level stored in
 * settings. The sound flags are reread on each resume and passed to the board, while the level is
 * read only once, in onCreate. The back key opens a confirmation dialog.
 */
package com.ixleto.wuziqi;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.ixleto.wuziqi.board.Chessboard;

public class PmActivity extends Activity
{
	Chessboard chessboard;

	Button stoneSoundButton;
	boolean soundEnabled = true;

	boolean musicEnabled = true;

	RelativeLayout settingsLayout;
	
	private int difficulty = Chessboard.LEVEL_EASY;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		this.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		this.setTheme(R.style.childTheme);

		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.pmpage);

		this.chessboard = (Chessboard)this.findViewById(R.id.pm_chessboard);

		this.settingsLayout = (RelativeLayout)this.findViewById(R.id.settings);
		this.settingsLayout.setOnClickListener(new PmSettingsListener(this));

		this.stoneSoundButton = (Button) this.findViewById(R.id.luozi);
		this.stoneSoundButton.setOnClickListener(
				new PmSoundToggleListener(this));

		this.restartButton = (Button) this.findViewById(R.id.restart);
		this.restartButton.setOnClickListener(
				new PmRestartListener(this));

		this.undoButton = (Button) this.findViewById(R.id.undo);
		this.undoButton.setOnClickListener(
				new PmUndoListener(this));

		GameSettings settings = new GameSettings(this, "ss");
		
		// Starts the game with the stored level after the listeners are set; a level changed later
		// takes effect only when this activity is created again.
		chessboard.startAgainst(settings.getLevel());
	}

	// 刷新音效设置
	private void refreshSettings()
	{
		// Fresh settings are read each time, and the stone sound button image mirrors the stored
		// flag.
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

	private Button restartButton;
	private Button undoButton;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Returning true consumes the back key, and a confirmation dialog is shown instead of
		// finishing directly.
		if (keyCode == KeyEvent.KEYCODE_BACK) 
		{
			new AlertDialog.Builder(this)
					.setTitle("")
					.setMessage("你确定要返回主界面吗？")
					.setPositiveButton("确定", new PmExitListener(this))
					.setNegativeButton("取消", new PmDismissListener(this))
					.show();

			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Runs after super.onResume on every return, including the first.
		this.refreshSettings();
	}
}
