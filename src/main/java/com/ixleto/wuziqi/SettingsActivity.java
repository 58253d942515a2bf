/*
 * Settings screen: it shows the stone sound toggle image matching the stored setting and hands
 * clicks on the toggle and on the back image to their listeners.
 */
package com.ixleto.wuziqi;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

public class SettingsActivity extends Activity
{
	ImageView stoneToggle;
	private ImageView backButton;
	
	private GameSettings settings;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Must come before setContentView, or Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		this.setContentView(R.layout.settings);
		
		// 加载设置
		this.settings = new GameSettings(this, "ss");

		// 附加点击事件
		this.stoneToggle = (ImageView) this.findViewById(R.id.toggle_luozi);
		// Set to on first, then replaced below according to the stored flag, so the final image
		// always matches the setting.
		this.stoneToggle.setBackgroundResource(R.drawable.toggle_on);
		
		if (!this.settings.isStoneSoundOn())
		{
			this.stoneToggle.setBackgroundResource(R.drawable.toggle_off);
		}
		else
		{
			this.stoneToggle.setBackgroundResource(R.drawable.toggle_on);
		}

		// The toggle listener receives this activity, so it can reach the settings and the toggle
		// view.
		this.stoneToggle.setOnClickListener(
				new SoundToggleListener(this));

		this.backButton = (ImageView) this.findViewById(R.id.back);
		this.backButton.setOnClickListener(
				new SettingsCloseListener(this));
	}

	private void refresh()
	{
	}
	
	@Override
	protected void onResume()
	{
		this.refresh();
		super.onResume();
	}
}
