/*
 * Opens Pm2Activity through the intent that the menu's liangren button starts, then plays
 * two-player games on its Chessboard2 by tapping. One test plays a black five in three directions,
 * with restart and exit; the other checks a refused repeat tap and undo in order.
 */
package com.ixleto.wuziqi.board;

import static com.ixleto.wuziqi.board.BoardTaps.press;
import static com.ixleto.wuziqi.board.BoardTaps.shownDialog;
import static com.ixleto.wuziqi.board.BoardTaps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.ixleto.wuziqi.MainActivity;
import com.ixleto.wuziqi.Pm2Activity;
import com.ixleto.wuziqi.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class Pm2ActivityTest {
	private Pm2Activity activity;
	private Chessboard2 board;

	@Before
	public void openFromTheMenu() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.liangren).performClick();
		activity = Robolectric.buildActivity(Pm2Activity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		board = (Chessboard2) activity.findViewById(R.id.pm_chessboard3);
	}

	@Test
	public void blackWinsAlongARowAColumnAndADiagonal() {
		int[][] directions = {{1, 0}, {0, 1}, {1, 1}};
		for (int[] d : directions) {
			// Black's middle stone, step 2, comes last, so a gap stays until the final move and no
			// dialog may show before it.
			for (int step : new int[] {0, 1, 3, 4, 2}) {
				assertNull(shownDialog());
				tap(activity, board, 3 + step * d[0], 3 + step * d[1]);
				if (step != 2) {
					// White answers beside each black stone: for a row one line below at (3 +
					// step, 4), for a column one line to the right at (4, 3 + step), and for the
					// diagonal one point to the right, e.g. (5, 4) after (4, 4), never on a later
					// black point.
					tap(activity, board, 3 + step * d[0] + d[1], 3 + step * d[1] + 1 - d[1]);
				}
			}
			// The message must read 恭喜黑棋获胜！; the positive button must close the dialog, and
			// restart must clear black's stones.
			assertEquals("恭喜黑棋获胜！", shadowOf(shownDialog()).getMessage());
			press(shownDialog(), DialogInterface.BUTTON_POSITIVE);
			assertNull(shownDialog());
			activity.findViewById(R.id.restart3).performClick();
			assertTrue(board.playerOne.getPoints().isEmpty());
		}
		// A back key down opens the leaving dialog, and its positive button finishes the activity.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		press(shownDialog(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void takenPointIsRefusedAndUndoGoesBackInOrder() {
		tap(activity, board, 3, 3);
		// The repeat tap on (3, 3) is refused and keeps the turn, so (3, 4) goes to the second
		// player and 256 - 2 = 254 points stay free.
		tap(activity, board, 3, 3);
		tap(activity, board, 3, 4);
		assertEquals(List.of(new Point2(3, 3)), board.playerOne.getPoints());
		assertEquals(List.of(new Point2(3, 4)), board.playerTwo.getPoints());
		assertEquals(254, board.getFreePoints().size());

		// Each undo removes the latest stone, the second player's first and then the first
		// player's, after which the first player moves again at (5, 5).
		activity.findViewById(R.id.undo3).performClick();
		assertTrue(board.playerTwo.getPoints().isEmpty());
		activity.findViewById(R.id.undo3).performClick();
		assertTrue(board.playerOne.getPoints().isEmpty());
		tap(activity, board, 5, 5);
		assertEquals(List.of(new Point2(5, 5)), board.playerOne.getPoints());
	}
}
