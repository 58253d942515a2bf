/*
 * Robolectric tests of GomokuPanel driven by touch events on a 440-pixel square panel. One plays a
 * black five in each of four directions and then a white five down a column, and also checks that
 * both stone pictures are drawn. The other saves a game part-way through, sends it through a
 * Parcel and keeps playing on a fresh panel. Both tests read their results back through
 * onSaveInstanceState.
 */
package com.ixleto.wuziqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Parcel;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GomokuPanelTest {
	/**
	 * Gives the panel both stone pictures and a board colour, since the drawing check looks for
	 * the two drawables.
	 */
	private static GomokuPanel panel() {
		return layOut(new GomokuPanel(RuntimeEnvironment.getApplication(),
				Robolectric.buildAttributeSet()
						.addAttribute(R.attr.gomoku_black_pic, "@drawable/black")
						.addAttribute(R.attr.gomoku_white_pic, "@drawable/white")
						.addAttribute(R.attr.gomoku_board_color, "#8B4513")
						.build()));
	}

	private static GomokuPanel layOut(GomokuPanel panel) {
		// Measuring and laying out at exactly 440 by 440 gives the panel the size that the taps
		// and the draw depend on.
		int exactly = View.MeasureSpec.makeMeasureSpec(440, View.MeasureSpec.EXACTLY);
		panel.measure(exactly, exactly);
		panel.layout(0, 0, 440, 440);
		return panel;
	}

	private static void tap(GomokuPanel panel, int x, int y) {
		// Taps the centre of the 40-pixel cell (x, y): cell (5, 3) lands at (220, 140).
		float px = (x + 0.5f) * 40, py = (y + 0.5f) * 40;
		panel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, px, py, 0));
		panel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, px, py, 0));
	}

	@Test
	public void announcesAFiveInEachDirection() {
		int[][] directions = {{1, 0}, {0, 1}, {1, 1}, {-1, 1}};
		for (int[] d : directions) {
			ShadowToast.reset();
			GomokuPanel panel = panel();
			for (int i = 0; i < 5; i++) {
				assertNull(ShadowToast.getLatestToast());
				tap(panel, 5 + i * d[0], 3 + i * d[1]);
				// A second tap on black's own stone must change nothing, so the following tap at
				// (i, 10) is still white's; the counts of 5 black and 4 white stones checked below
				// depend on this.
				if (i < 4) {
					tap(panel, 5 + i * d[0], 3 + i * d[1]);
					tap(panel, i, 10);
				}
			}
			assertEquals("BlackWin", ShadowToast.getTextOfLatestToast());
			GomokuPanel.FIRSaveState state = (GomokuPanel.FIRSaveState) panel.onSaveInstanceState();
			assertEquals(5, state.blackStones.size());
			assertEquals(4, state.whiteStones.size());
			assertTrue(state.gameOver);
		}
		GomokuPanel panel = panel();
		tap(panel, 10, 10);
		// White fills column 0 while black collects (10, 10) and (2..5, 9); black's tap at (6, 9)
		// comes after white's fifth stone and must not replace the WhiteWin toast.
		for (int i = 0; i < 5; i++) {
			tap(panel, 0, i);
			tap(panel, 2 + i, 9);
		}
		assertEquals("WhiteWin", ShadowToast.getTextOfLatestToast());
		Canvas canvas = new Canvas(Bitmap.createBitmap(440, 440, Bitmap.Config.ARGB_8888));
		panel.draw(canvas);
		String drawn = shadowOf(canvas).getDescription();
		assertTrue(drawn, drawn.contains("drawable/black") && drawn.contains("drawable/white"));
	}

	@Test
	public void savedStateSurvivesAParcel() {
		GomokuPanel panel = panel();
		tap(panel, 1, 1);
		tap(panel, 2, 2);
		tap(panel, 3, 3);
		Parcel parcel = Parcel.obtain();
		panel.onSaveInstanceState().writeToParcel(parcel, 0);
		// Rewinding to position 0 lets createFromParcel read from the start of what was written.
		parcel.setDataPosition(0);
		GomokuPanel restored = layOut(new GomokuPanel(RuntimeEnvironment.getApplication()));
		restored.onRestoreInstanceState(
				(GomokuPanel.FIRSaveState) GomokuPanel.FIRSaveState.CREATOR.createFromParcel(parcel));

		// (2, 2) is already white's, so this tap is ignored and (4, 4) becomes white's move, which
		// proves the restored turn; black is then to move again.
		tap(restored, 2, 2);
		tap(restored, 4, 4);
		GomokuPanel.FIRSaveState state = (GomokuPanel.FIRSaveState) restored.onSaveInstanceState();
		assertEquals(List.of(new Point(1, 1), new Point(3, 3)), state.blackStones);
		assertEquals(List.of(new Point(2, 2), new Point(4, 4)), state.whiteStones);
		assertTrue(state.blackTurn);
		assertFalse(state.gameOver);
	}
}
