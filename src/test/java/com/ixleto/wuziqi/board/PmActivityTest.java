/*
 * Robolectric tests of the one-player screen and its move finders. One plays a full game against
 * the computer, with refused taps, undo, a loss, a rematch and the exit dialog. Two more show that
 * restart and undo drop a queued computer reply. The rest check candidate comparison, replies to
 * edge stones and five-in-a-row detection on a bare 16 by 16 geometry.
 */
package com.ixleto.wuziqi.board;

import static com.ixleto.wuziqi.board.BoardTaps.idle;
import static com.ixleto.wuziqi.board.BoardTaps.press;
import static com.ixleto.wuziqi.board.BoardTaps.shownDialog;
import static com.ixleto.wuziqi.board.BoardTaps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.ixleto.wuziqi.GameSettings;
import com.ixleto.wuziqi.MainActivity;
import com.ixleto.wuziqi.PmActivity;
import com.ixleto.wuziqi.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class PmActivityTest {
	@Test
	public void playsAgainstTheComputerUntilAFive() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.danji).performClick();
		PmActivity pm = Robolectric.buildActivity(PmActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		Chessboard board = (Chessboard) pm.findViewById(R.id.pm_chessboard);

		// The tap at (3, 3) comes while the reply is still queued and must be refused, so
		// playerOne holds only (7, 7).
		tap(pm, board, 7, 7);
		tap(pm, board, 3, 3);
		assertEquals(List.of(new Point2(7, 7)), board.playerOne.getPoints());
		// 600 ms of looper time lets the queued reply land as playerTwo's single stone.
		idle(600);
		assertEquals(1, board.playerTwo.getPoints().size());
		Point2 reply = board.playerTwo.getPoints().get(0);
		// Tapping the computer's own stone is refused, and undo then takes back both stones at
		// once.
		tap(pm, board, reply.x, reply.y);
		assertEquals(1, board.playerOne.getPoints().size());
		pm.findViewById(R.id.undo).performClick();
		assertTrue(board.playerOne.getPoints().isEmpty() && board.playerTwo.getPoints().isEmpty());

		// All 24 points have even coordinates, so no two are neighbours and the human can never
		// make five; the loop runs until the computer's five brings up the result dialog, and it
		// skips points already taken.
		List<Point2> far = new ArrayList<>();
		for (int y = 0; y <= 14; y += 2) {
			for (int x : new int[] {0, 14, 2}) {
				far.add(new Point2(x, y));
			}
		}
		for (Point2 point : far) {
			if (shownDialog() != null) {
				break;
			}
			if (board.getFreePoints().contains(point)) {
				tap(pm, board, point.x, point.y);
				idle(600);
			}
		}
		AlertDialog result = shownDialog();
		assertNotNull(result);
		// The message must read 很遗憾你（执黑棋）输了，再接再厉~; its negative button must clear the board and
		// leave mode at 2.
		assertEquals("很遗憾你（执黑棋）输了，再接再厉~", shadowOf(result).getMessage());
		press(result, DialogInterface.BUTTON_NEGATIVE);
		assertTrue(board.playerOne.getPoints().isEmpty() && board.playerTwo.getPoints().isEmpty());
		assertEquals(2, board.mode);

		// The first back press is answered with the negative button and the activity stays; the
		// second is confirmed with 确定 and finishes it.
		pm.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		press(shownDialog(), DialogInterface.BUTTON_NEGATIVE);
		assertFalse(pm.isFinishing());
		pm.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("确定", shownDialog().getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		press(shownDialog(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(pm.isFinishing());
	}

	@Test
	public void restartDropsTheOldGamesPendingReply() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
		PmActivity pm = Robolectric.buildActivity(PmActivity.class).setup().get();
		Chessboard board = (Chessboard) pm.findViewById(R.id.pm_chessboard);
		// With one stone down, 255 points are free, so restart goes through without a dialog; the
		// old game's queued reply must not appear during the 600 ms, and the new game still gets
		// its reply.
		tap(pm, board, 7, 7);
		pm.findViewById(R.id.restart).performClick();
		idle(600);
		assertTrue(board.playerOne.getPoints().isEmpty() && board.playerTwo.getPoints().isEmpty());
		tap(pm, board, 5, 5);
		idle(600);
		assertEquals(1, board.playerOne.getPoints().size());
		assertEquals(1, board.playerTwo.getPoints().size());
	}

	@Test
	public void undoBeforeTheComputersSecondStoneLeavesItTheOpening() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
		// With human-first off, the human's stones are playerTwo's and the computer's are
		// playerOne's, as the checks below show.
		new GameSettings(RuntimeEnvironment.getApplication(), "ss").setHumanFirst(false);
		PmActivity pm = Robolectric.buildActivity(PmActivity.class).setup().get();
		Chessboard board = (Chessboard) pm.findViewById(R.id.pm_chessboard);
		tap(pm, board, 3, 3);
		// Undo right after the human's tap must take back only that stone and keep any pending
		// reply from landing, so playerOne holds just (7, 7) after 600 ms.
		pm.findViewById(R.id.undo).performClick();
		idle(600);
		assertEquals(List.of(new Point2(7, 7)), board.playerOne.getPoints());
		tap(pm, board, 3, 3);
		assertEquals(List.of(new Point2(3, 3)), board.playerTwo.getPoints());
	}

	@Test
	public void candidatesDifferingInOneCountCompareOppositeWays() {
		PriorityMoveFinder finder = new PriorityMoveFinder();
		// For each of the five counts, a Score with that count at 1 is compared with one where all
		// counts are zero: compareCandidates returns 1 for (less, more) and -1 for (more, less),
		// so an ascending sort puts the higher count first.
		for (int field = 0; field < 5; field++) {
			Score less = new Score(finder, new Point2(0, 0));
			Score more = new Score(finder, new Point2(1, 1));
			switch (field) {
				case 0: more.fourCount = 1; break;
				case 1: more.closedFourCount = 1; break;
				case 2: more.openThreeCount = 1; break;
				case 3: more.openTwoCount = 1; break;
				default: more.closedThreeCount = 1;
			}
			assertEquals("count " + field, 1, finder.compareCandidates(less, more));
			assertEquals("count " + field, -1, finder.compareCandidates(more, less));
		}
	}

	/** The 16 by 16 intersections of the boards, all free. */
	private static BoardGeometry emptyBoard() {
		List<Point2> free = new ArrayList<>();
		for (int x = 0; x < 16; x++) {
			for (int y = 0; y < 16; y++) {
				free.add(new Point2(x, y));
			}
		}
		return new BoardGeometry() {
			public List<Point2> getFreePoints() { return free; }
			public int getMaxX() { return 16; }
			public int getMaxY() { return 16; }
		};
	}

	@Test
	public void computerAnswersAStoneOnTheEdgeOnTheBoard() {
		// A random finder may answer differently on each run, so each edge point, with x = 15 or y
		// = 15, is tried 20 times; the reply must stay below 16 on both axes.
		for (int i = 0; i < 20; i++) {
			for (Point2 edge : List.of(new Point2(15, 5), new Point2(5, 15))) {
				BoardState computer = new RandomMoveFinder();
				computer.setGeometry(emptyBoard());
				// Passing the opponent's stones and a null point makes the finder choose its own
				// reply, which is then read back as its first point.
				computer.addPoint(List.of(edge), null);
				Point2 reply = computer.getPoints().get(0);
				assertTrue(reply.toString(), reply.x < 16 && reply.y < 16);
			}
		}
	}

	@Test
	public void fiveInARowFinishesInEachDirection() {
		int[][] directions = {{1, 0}, {0, 1}, {1, 1}, {1, -1}};
		for (int[] d : directions) {
			PointCollection stones = new PointCollection();
			stones.setGeometry(emptyBoard());
			// Stones at steps -2, -1, 1 and 2 around (7, 7), then one at step 3, leave the centre
			// empty; for (1, -1) they are (5, 9), (6, 8), (8, 6), (9, 5) and (10, 4). Only filling
			// (7, 7) completes five.
			for (int step : new int[] {-2, -1, 1, 2}) {
				stones.addPoint(null, new Point2(7 + step * d[0], 7 + step * d[1]));
				assertFalse(stones.isFinished());
			}
			stones.addPoint(null, new Point2(7 + 3 * d[0], 7 + 3 * d[1]));
			assertFalse("a gap is no five", stones.isFinished());
			stones.addPoint(null, new Point2(7, 7));
			assertTrue("direction " + d[0] + "," + d[1], stones.isFinished());
		}
	}
}
