/*
 * Robolectric tests of MainActivity's menu: the seven buttons and their labels, the stone and
 * level choices saved and shown by a fresh activity, the screen each main button starts, and a
 * double back press to leave.
 */
package com.ixleto.wuziqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Before
	public void registerSounds() {
		// Robolectric's MediaPlayer shadow needs media info for each data source; answering every
		// source with an empty one lets the click sounds play.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
	}

	@Test
	public void opensWithSevenButtons() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// ids and texts are paired by index, so both arrays must keep the same order.
		int[] ids = {R.id.danji, R.id.liangren, R.id.shezhi, R.id.wo, R.id.shouji, R.id.jiandan, R.id.kunnan};
		String[] texts = {"单机", "双人", "设置", "我执黑棋", "手机执黑棋", "简单", "困难"};
		for (int i = 0; i < ids.length; i++) {
			Button button = (Button) activity.findViewById(ids[i]);
			assertEquals(texts[i], button.getText().toString());
			assertTrue(button.isShown() && button.isEnabled());
		}
	}

	@Test
	public void menuSavesAndShowsTheChoicesAndOpensEachScreen() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(R.drawable.wozhiheiqi_checked, background(activity, R.id.wo));
		assertEquals(R.drawable.jiandan_checked, background(activity, R.id.jiandan));
		activity.findViewById(R.id.shouji).performClick();
		activity.findViewById(R.id.kunnan).performClick();

		// A second activity reads the saved choices, so it must show shouji and kunnan checked and
		// the others plain, with isHumanFirst false.
		MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(R.drawable.wozhiheiqi, background(again, R.id.wo));
		assertEquals(R.drawable.shoujizhiheiqi_checked, background(again, R.id.shouji));
		assertEquals(R.drawable.jiandan, background(again, R.id.jiandan));
		assertEquals(R.drawable.kunnan_checked, background(again, R.id.kunnan));
		assertFalse(new GameSettings(again, "ss").isHumanFirst());

		// buttons and screens pair by index; each click must start the matching activity, read
		// from the shadow's queue of started intents.
		int[] buttons = {R.id.danji, R.id.liangren, R.id.shezhi};
		Class<?>[] screens = {PmActivity.class, Pm2Activity.class, SettingsActivity.class};
		for (int i = 0; i < buttons.length; i++) {
			again.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(),
					shadowOf(again).getNextStartedActivity().getComponent().getClassName());
		}

		// The first back press only shows the 再按一次退出五子棋 toast; the second, with no clock advance
		// in between, finishes the activity.
		pressBack(again);
		assertEquals("再按一次退出五子棋", ShadowToast.getTextOfLatestToast());
		assertFalse(again.isFinishing());
		pressBack(again);
		assertTrue(again.isFinishing());
	}

	/**
	 * Returns the drawable resource id that the view's background was created from, so the tests
	 * can compare it against R.drawable ids.
	 */
	static int background(Activity activity, int id) {
		return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
	}

	private static void pressBack(Activity activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}
}
