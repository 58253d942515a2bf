/*
 * Robolectric tests of LAN play. A guest searches, challenges a listed host, readies, plays a move
 * and is closed by a reset. A host announces itself, accepts a challenge, plays a vertical five
 * and leaves. Finally a fresh NetworkManager's receiver must turn real datagrams into listener
 * calls.
 */
package com.ixleto.wuziqi.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.ixleto.wuziqi.PpActivity;
import com.ixleto.wuziqi.PpPrepareActivity;
import com.ixleto.wuziqi.R;
import com.ixleto.wuziqi.chess.ChessBoard;
import com.ixleto.wuziqi.peer.EmptyPeerListener;
import com.ixleto.wuziqi.peer.Peer;

import java.lang.reflect.Field;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The other device is played at 127.0.0.1: its frames enter where UdpReceiver hands them to
 * NetworkManager, and the app's frames to it are read from port 20145, which the game tests
 * hold so that the app does not receive its own frames; the receiver test runs after them.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
public class LanTest {
	private static final Peer OTHER = new Peer("127.0.0.1", "HOST");

	private static byte[] next(DatagramSocket other) throws Exception {
		// 64 bytes holds each of the short frames these tests expect, and the packet's length
		// trims the buffer before decodeFrame.
		byte[] buf = new byte[64];
		DatagramPacket packet = new DatagramPacket(buf, buf.length);
		other.receive(packet);
		return MessageCodec.decodeFrame(Arrays.copyOf(buf, packet.getLength()));
	}

	private static void idle() {
		// Runs the tasks due on the main looper; the tests idle after notify calls before they
		// look at the screen.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static PpActivity open(Activity lobby) {
		Intent intent = shadowOf(lobby).getNextStartedActivity();
		return Robolectric.buildActivity(PpActivity.class, intent).setup().get();
	}

	private static void tap(Activity activity, View board, int x, int y) {
		// This board divides its shorter side by 17 rather than 16, then centres a grid of 15
		// spacings as BoardTaps does; only ACTION_DOWN is sent, and the MOVE frames checked below
		// show that the board acts on it.
		int size = Math.min(board.getWidth(), board.getHeight()) / 17;
		int[] location = new int[2];
		board.getLocationInWindow(location);
		float px = location[0] + (board.getWidth() - 15 * size) / 2 + x * size;
		float py = location[1] + (board.getHeight() - 15 * size) / 2 + y * size;
		long now = SystemClock.uptimeMillis();
		activity.getWindow().getDecorView().dispatchTouchEvent(
				MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, px, py, 0));
	}

	@Test
	public void guestFindsARoomJoinsAndIsToldWhenTheHostLeaves() throws Exception {
		try (DatagramSocket other = new DatagramSocket(20145)) {
			// The 5-second timeout makes next throw instead of blocking forever when the app sends
			// nothing.
			other.setSoTimeout(5000);
			PpPrepareActivity lobby = Robolectric.buildActivity(PpPrepareActivity.class).setup().get();
			NetworkManager manager = NetworkManager.getInstance();
			lobby.findViewById(R.id.prepare_refresh).performClick();
			assertArrayEquals(new byte[] {MessageCodec.CMD_SEARCH}, next(other));

			// Adding the peer and announcing it stands in for the answer to the search, after
			// which the lobby lists it.
			manager.tryAddPlayer(OTHER);
			manager.notifyPeerJoined(OTHER);
			idle();
			ListView list = (ListView) lobby.findViewById(R.id.prepare_list);
			assertEquals("HOST(127.0.0.1)", ((TextView) list.getAdapter().getView(0, null, list)).getText());
			shadowOf(list).performItemClick(0);
			assertEquals(MessageCodec.CMD_CHALLENGE, next(other)[0]);

			// A false start answer must only show a toast and start no activity; a true one after
			// setLocalPlayer opens the game.
			manager.notifyStartChanged(false);
			idle();
			assertNotNull(ShadowToast.getLatestToast());
			assertEquals(null, shadowOf(lobby).peekNextStartedActivity());
			manager.setLocalPlayer(OTHER);
			manager.notifyStartChanged(true);
			idle();
			PpActivity guest = open(lobby);
			Button ready = (Button) guest.findViewById(R.id.pp_start);
			// The button reads 准备 before the click and 取消准备 after it, and the click sends READY
			// with 1.
			assertEquals("准备", ready.getText().toString());
			ready.performClick();
			assertArrayEquals(new byte[] {MessageCodec.CMD_READY, 1}, next(other));
			assertEquals("取消准备", ready.getText().toString());

			// Once the other side is ready too, the ready button is disabled.
			manager.notifyReadyChanged(true);
			idle();
			assertFalse(ready.isEnabled());
			ChessBoard board = (ChessBoard) guest.findViewById(R.id.chessboard);
			// The other side moves first at (7, 7), so the guest's tap at (8, 8) is a legal move
			// and goes out as a MOVE frame.
			manager.dispatchMove(7, 7);
			tap(guest, board, 8, 8);
			assertArrayEquals(new byte[] {MessageCodec.CMD_MOVE, 8, 8}, next(other));

			// A reset from the other side must finish the game screen, and the lobby's back button
			// then finishes the lobby.
			manager.notifyReset();
			idle();
			assertTrue(guest.isFinishing());
			lobby.findViewById(R.id.prepare_back).performClick();
			assertTrue(lobby.isFinishing());
		}
	}

	@Test
	public void hostPlaysARoundToAFiveAndLeaves() throws Exception {
		try (DatagramSocket other = new DatagramSocket(20145)) {
			other.setSoTimeout(5000);
			PpPrepareActivity lobby = Robolectric.buildActivity(PpPrepareActivity.class).setup().get();
			NetworkManager manager = NetworkManager.getInstance();
			lobby.findViewById(R.id.prepare_host).performClick();
			// Hosting announces a NAME frame that carries the characters of HOST.
			assertArrayEquals(new byte[] {MessageCodec.CMD_NAME, 'H', 'O', 'S', 'T'}, next(other));
			PpActivity host = open(lobby);
			Button start = (Button) host.findViewById(R.id.pp_start);
			assertEquals("开始游戏", start.getText().toString());

			// A challenge is answered at once with REPLY TRUE, which is read before any idle.
			manager.notifyChallenged(OTHER);
			assertArrayEquals(new byte[] {MessageCodec.CMD_REPLY, MessageCodec.TRUE}, next(other));
			idle();
			// The first start click comes before the other side is ready, so the host stays not
			// ready; after notifyReadyChanged(true) the second click sends READY 1 and disables
			// the button.
			start.performClick();
			ChessBoard board = (ChessBoard) host.findViewById(R.id.chessboard);
			assertFalse(board.getHostPlayer().isReady());
			manager.notifyReadyChanged(true);
			start.performClick();
			idle();
			assertArrayEquals(new byte[] {MessageCodec.CMD_READY, 1}, next(other));
			assertFalse(start.isEnabled());

			// Host stones go down column 7 at y = 3..7, and the tap at (9, 9) after each comes on
			// the other side's turn and must be refused, keeping the count at i + 1. The other
			// side replies at (1, 1), (1, 3), (1, 5) and (1, 7), but not after the fifth stone,
			// which makes five.
			for (int i = 0; i < 5; i++) {
				tap(host, board, 7, 3 + i);
				assertArrayEquals(new byte[] {MessageCodec.CMD_MOVE, 7, (byte) (3 + i)}, next(other));
				tap(host, board, 9, 9);
				assertEquals(i + 1, board.getHostPlayer().getStones().size());
				if (i < 4) {
					manager.dispatchMove(1, 1 + 2 * i);
				}
			}
			// After the five, the start button is enabled again and host_ready reads 1.
			idle();
			assertTrue(start.isEnabled());
			assertEquals("1", ((TextView) host.findViewById(R.id.host_ready)).getText().toString());

			// Confirming the leave dialog with 确定 must send both LEAVE and RESTART, in either
			// order, and finish the screen.
			host.findViewById(R.id.pp_back).performClick();
			Button leave = ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE);
			assertEquals("确定", leave.getText().toString());
			leave.performClick();
			idle();
			List<Byte> told = List.of(next(other)[0], next(other)[0]);
			assertTrue(told.contains(MessageCodec.CMD_LEAVE) && told.contains(MessageCodec.CMD_RESTART));
			assertTrue(host.isFinishing());
		}
	}

	@Test
	public void receiverHandsADatagramToTheListeners() throws Exception {
		// Clearing the singleton by reflection makes getInstance build a fresh manager; the name
		// order of the test methods runs this one after the two that hold port 20145.
		Field instance = NetworkManager.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		NetworkManager manager = NetworkManager.getInstance();
		// Callbacks arrive while this thread sleeps in the loop below, so heard is a
		// CopyOnWriteArrayList, which allows adds and reads from different threads.
		List<Object> heard = new CopyOnWriteArrayList<>();
		manager.addListener(new EmptyPeerListener() {
			@Override
			public void onPeerJoined(Peer peer) {
				heard.add(peer);
			}

			@Override
			public void onMove(int x, int y) {
				heard.add(x);
				manager.addListener(new EmptyPeerListener());// a screen opening while frames arrive
			}
		});
		// a NAME from this machine is its own announcement coming back, and no peer
		byte[] name = MessageCodec.encodeName(OTHER);
		byte[] move = MessageCodec.encodeMove((byte) 7, (byte) 7);
		try (DatagramSocket sender = new DatagramSocket()) {
			// Both datagrams are resent every 100 ms, up to 50 times, until two callbacks arrive,
			// since the first sends may come before the receiver listens; limit(2) then ignores
			// any extra.
			for (int i = 0; i < 50 && heard.size() < 2; i++) {
				sender.send(new DatagramPacket(name, name.length, InetAddress.getLoopbackAddress(), 20145));
				sender.send(new DatagramPacket(move, move.length, InetAddress.getLoopbackAddress(), 20145));
				Thread.sleep(100);
			}
		}
		// heard must begin with the two move values, 7 and 7, and getPlayers must stay empty.
		assertEquals(List.of(7, 7), heard.stream().limit(2).collect(Collectors.toList()));
		assertTrue(manager.getPlayers().isEmpty());
	}
}
