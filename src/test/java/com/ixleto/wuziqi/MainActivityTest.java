package com.ixleto.wuziqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Before
	public void registerSounds() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
	}

	@Test
	public void opensWithSevenButtons() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		int[] ids = {R.id.danji, R.id.liangren, R.id.shezhi, R.id.wo, R.id.shouji, R.id.jiandan, R.id.kunnan};
		String[] texts = {"单机", "双人", "设置", "我执黑棋", "手机执黑棋", "简单", "困难"};
		for (int i = 0; i < ids.length; i++) {
			Button button = (Button) activity.findViewById(ids[i]);
			assertEquals(texts[i], button.getText().toString());
			assertTrue(button.isShown() && button.isEnabled());
		}
	}
}
