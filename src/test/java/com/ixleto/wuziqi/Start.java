/*
 * Walks the decor view depth-first, searching ViewGroups in child order; only Buttons print, each
 * on one line as its resource entry name, its quoted text and enabled or disabled.
 */
package com.ixleto.wuziqi;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The app's start: Robolectric hosts MainActivity and this prints what its screen holds.
 * Run with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		print(activity.getWindow().getDecorView());
	}

	private static void print(View view) {
		// Every Button reached needs an id, since getResourceEntryName throws for a view without
		// one; leaf views that are not Buttons are skipped.
		if (view instanceof Button) {
			Button button = (Button) view;
			System.out.println(view.getResources().getResourceEntryName(view.getId())
					+ " \"" + button.getText() + "\" " + (button.isEnabled() ? "enabled" : "disabled"));
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i));
			}
		}
	}
}
