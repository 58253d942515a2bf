/*
 * Shared helpers for the board tests: they turn an intersection into window pixels, move the main
 * looper's clock forward so delayed work runs, and find and press the dialog on screen.
 */
package com.ixleto.wuziqi.board;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.robolectric.shadows.ShadowAlertDialog;

/** Taps a board at an intersection as a finger would, through the activity's window. */
final class BoardTaps {
	static void tap(Activity activity, View board, int x, int y) {
		// The spacing is a sixteenth of the shorter side, and the grid of 15 spacings is centred:
		// on a 480 by 480 board, length is 30, the margin is (480 - 450) / 2 = 15, and x = 7 lands
		// at 225 plus the board's offset in the window.
		int length = Math.min(board.getWidth(), board.getHeight()) / 16;
		int[] location = new int[2];
		board.getLocationInWindow(location);
		float px = location[0] + (board.getWidth() - 15 * length) / 2 + x * length;
		float py = location[1] + (board.getHeight() - 15 * length) / 2 + y * length;
		long now = SystemClock.uptimeMillis();
		// Sending through the decor view lets the window route the touch to the board by its
		// position.
		View window = activity.getWindow().getDecorView();
		window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, px, py, 0));
		window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, px, py, 0));
	}

	static void idle(long millis) {
		// Advances the looper's clock by millis, running the delayed messages that fall due in
		// that span.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static AlertDialog shownDialog() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// A dialog that was already dismissed counts as none, so tests can assert that nothing is
		// showing.
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	static void press(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		// Runs the work posted by the click before the caller checks the result.
		idle(0);
	}
}
