/*
 * Toggles the stone-sound setting on the settings screen while a PmActivity sits paused. It then
 * checks that resuming the game shows its luozi button unchecked and turns soundEnabled off, so
 * the game must reread the saved setting on resume.
 */
package com.ixleto.wuziqi;

import static com.ixleto.wuziqi.MainActivityTest.background;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
	@Test
	public void stoneSoundToggleIsSavedAndFollowedByTheGameScreen() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
		ActivityController<PmActivity> game = Robolectric.buildActivity(PmActivity.class).setup();
		assertEquals(R.drawable.luoziyinxiao_checked, background(game.get(), R.id.luozi));
		game.get().findViewById(R.id.settings).performClick();
		// Pausing first matches leaving the game for the settings screen, so the resume call below
		// runs the game's resume code.
		game.pause();

		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		assertEquals(R.drawable.toggle_on, background(settings, R.id.toggle_luozi));
		settings.findViewById(R.id.toggle_luozi).performClick();
		assertEquals(R.drawable.toggle_off, background(settings, R.id.toggle_luozi));
		assertFalse(new GameSettings(settings, "ss").isStoneSoundOn());
		settings.findViewById(R.id.back).performClick();
		assertTrue(settings.isFinishing());

		game.resume();
		assertEquals(R.drawable.luoziyinxiao, background(game.get(), R.id.luozi));
		assertFalse(game.get().soundEnabled);
	}
}
