/*
 * Draws the board grid, keeps both players' stones and turns taps into moves for a two-player
 * networked five-in-a-row game. Readiness changes go through settleRound, which starts a round
 * once both players are ready, clears all stones and gives the first move to the side holding
 * color 0. A local tap adds a host stone, sends it through NetworkManager and passes the turn,
 * while enemyMove applies remote moves and passes the turn back. Redraws and game events go
 * through uiHandler messages. Cell size, offsets, stone bitmaps and grid lines are all recomputed
 * in onSizeChanged.
 */
package com.ixleto.wuziqi.chess;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.ixleto.wuziqi.MainActivity;
import com.ixleto.wuziqi.R;
import com.ixleto.wuziqi.net.NetworkManager;
import com.ixleto.wuziqi.peer.StatusListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChessBoard extends View {
	/**
	 * This is static, so resizing any ChessBoard changes it for every instance; it is also the
	 * spacing between grid lines.
	 */
	private static int pieceSize = 20; // 棋子的大小
	/**
	 * Highest grid index on the axis; coordinates run 0..maxX, so 16 lines are drawn each way.
	 */
	private static int maxX = 15;
	private static int maxY = 15;
	Player enemyPlayer;
	Player hostPlayer;
	StatusListener listener;
	/**
	 * Indexed by the four constants below; a player's color is used directly as an index, so it
	 * must be 0 or 2.
	 */
	private Bitmap[] pieceBitmaps = new Bitmap[4];
	private int offsetX = 5;
	private int offsetY = 5;
	private final Paint paint = new Paint();
	private boolean enemyIn = false;
	private List lines = new ArrayList();

	/**
	 * True only while the local player may place a stone.
	 */
	private boolean hostTurn = false;
	private SoundPool soundPool;

	private NetworkManager gameManager = NetworkManager.getInstance();

	private final int blackIndex = 0;
	private final int newBlackIndex = 1;
	private final int whiteIndex = 2;
	private final int newWhiteIndex = 3;

	public ChessBoard(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setFocusable(true);
		paint.setColor(Color.BLACK);
		this.soundPool = new SoundPool(5, AudioManager.STREAM_SYSTEM, 5);
		this.soundPool.load(context, R.raw.monitor, 1);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Releases the sound pool, after which playPlaceSound can no longer play anything.
		this.soundPool.release();
	}

	private void loadPiece(int index, Drawable drawable) {
		// Renders the drawable into a pieceSize square once, so onDraw can copy it without
		// scaling; it must be redone whenever pieceSize changes.
		Bitmap bitmap = Bitmap.createBitmap(pieceSize, pieceSize, Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, pieceSize, pieceSize);
		drawable.draw(canvas);
		pieceBitmaps[index] = bitmap;
	}

	private void drawLines(Canvas canvas) {
		Iterator it = lines.iterator();
		while (it.hasNext()) {
			Line line = (Line) it.next();
			canvas.drawLine(line.startX, line.startY, line.endX, line.endY, paint);
		}
	}

	private void drawPiece(Canvas canvas, GridPoint stone, int colorIndex) {
		// Centres the bitmap on the intersection; with pieceSize 20 and offsets 5, point (3,4)
		// draws its top-left corner at (55,75).
		canvas.drawBitmap(pieceBitmaps[colorIndex], stone.getX() * pieceSize - pieceSize / 2 + offsetX, stone.getY()
				* pieceSize - pieceSize / 2 + offsetY, paint);
	}

	private void drawPieces(Canvas canvas, List stones, int colorIndex) {
		// Every stone except the last uses the plain bitmap; the most recent one is drawn with the
		// "new" variant to mark the last move.
		for (int i = 0; i < stones.size() - 1; i++) {
			GridPoint stone = (GridPoint) stones.get(i);
			drawPiece(canvas, stone, colorIndex);
		}
		if (stones.size() > 0) {
			// Only colorIndex 0 maps to the new-black bitmap; any other value gets new-white.
			if (colorIndex == 0) {
				drawPiece(canvas, (GridPoint) stones.get(stones.size() - 1), newBlackIndex);
			} else {
				drawPiece(canvas, (GridPoint) stones.get(stones.size() - 1), newWhiteIndex);
			}
		}
	}

	private void playPlaceSound() {
		soundPool.play(1, 1, 1, 0, 0, 1);
	}

	/**
	 * Binds to the looper of the thread constructing the view, so messages posted from elsewhere
	 * are handled there.
	 */
	final Handler uiHandler = new BoardHandler(this);

	private void postMessage(int what, Object obj) {
		Message msg = new Message();
		msg.what = what;
		msg.obj = obj;
		uiHandler.sendMessage(msg);
	}

	private void buildGrid() {
		lines.clear();
		for (int i = 0; i <= maxX; i++) {
			lines.add(new Line(offsetX + i * pieceSize, offsetY, offsetX + i * pieceSize, offsetY + maxY * pieceSize));
		}
		for (int i = 0; i <= maxY; i++) {
			lines.add(new Line(offsetX, offsetY + i * pieceSize, offsetX + maxY * pieceSize, offsetY + i * pieceSize));
		}
	}

	private void settleRound() {
		// The turn is cleared first, so any readiness change stops play until both sides are ready
		// again.
		hostTurn = false;
		postMessage(0, null);
		System.out.println("enemy:" + enemyPlayer);
		System.out.println("host:" + hostPlayer);
		if (enemyPlayer != null)
			System.out.println("enemy ready:" + this.enemyPlayer.isReady());
		if (hostPlayer != null)
			System.out.println("host ready:" + this.hostPlayer.isReady());

		if (enemyPlayer != null && enemyPlayer.isReady() && hostPlayer != null && hostPlayer.isReady()) {
			// Whoever holds color 0 moves first, and the enemy is given the other color.
			if (hostPlayer.getColor() == 0) {
				hostTurn = true;
				enemyPlayer.setColor(2);
			} else {
				hostTurn = false;
				enemyPlayer.setColor(0);
			}
			// 重新开始
			hostPlayer.getStones().clear();
			enemyPlayer.getStones().clear();
			postMessage(1, null);
		}
	}

	/**
	 * Applies an opponent move: records the stone, gives the turn to the host, asks for a redraw,
	 * and takes the turn back if that stone completes five.
	 */
	public void enemyMove(int x, int y) {
		enemyPlayer.addStone(new GridPoint(x, y));
		playPlaceSound();
		hostTurn = true;
		Message msg = new Message();
		msg.what = 0;
		uiHandler.sendMessage(msg);

		if (enemyPlayer.checkWin(maxX, maxY)) {
			postMessage(2, null);
			hostTurn = false;
		}
	}

	/**
	 * Does nothing until an enemy player has been set; otherwise it re-checks whether a round can
	 * start.
	 */
	public void setEnemyReady(boolean ready) {
		if (enemyPlayer != null) {
			this.enemyPlayer.setReady(ready);
			settleRound();
		}
	}

	public boolean isEnemyIn() {
		return enemyIn;
	}

	public void setHostReady(boolean ready) {
		if (hostPlayer != null) {
			this.hostPlayer.setReady(ready);
			settleRound();
		}
	}

	public Player getEnemyPlayer() {
		return enemyPlayer;
	}

	public Player getHostPlayer() {
		return hostPlayer;
	}

	public int getMaxX() {
		return maxX;
	}

	public int getMaxY() {
		return maxY;
	}

	public int getQiziSize() {
		return pieceSize;
	}

	protected void onDraw(Canvas canvas) {
		drawLines(canvas);
		// 绘制Host的棋子
		if (hostPlayer != null) {
			drawPieces(canvas, hostPlayer.getStones(), hostPlayer.getColor());
		}
		// 绘制Enemy的棋子
		if (enemyPlayer != null) {
			drawPieces(canvas, enemyPlayer.getStones(), enemyPlayer.getColor());
		}
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The parent's measure specs are overridden: the width is the shared board size plus 20
		// and the height is the board size.
		setMeasuredDimension(MainActivity.boardSize + 20, MainActivity.boardSize);
	}

	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		System.out.println("onSizeChanged size w:" + w);
		System.out.println("onSizeChanged size h:" + h);
		// Fits maxX+2 cells into the shorter side to leave a margin; a 480x500 view gives 480/17 =
		// 28, offsetX = (480-420)/2 = 30 and offsetY = (500-420)/2 = 40.
		this.pieceSize = (w < h ? w : h) / (maxX + 2);
		offsetX = (w - maxX * pieceSize) / 2;
		offsetY = (h - maxY * pieceSize) / 2;
		Resources res = this.getContext().getResources();
		// Bitmaps are rebuilt here because their size depends on the new pieceSize.
		loadPiece(blackIndex, res.getDrawable(R.drawable.black));
		loadPiece(newBlackIndex, res.getDrawable(R.drawable.new_black));
		loadPiece(whiteIndex, res.getDrawable(R.drawable.white));
		loadPiece(newWhiteIndex, res.getDrawable(R.drawable.new_white));
		paint.setColor(Color.BLACK);
		// Must run after the offsets and pieceSize are updated, since line positions are derived
		// from them.
		buildGrid();
	}

	public boolean onTouchEvent(MotionEvent event) {
		boolean result;
		// Taps count only when both players exist and are ready.
		if ((hostPlayer != null) && (enemyPlayer != null) && hostPlayer.isReady() && enemyPlayer.isReady()) {
			if (hostTurn) {
				float x = event.getX();
				float y = event.getY();

				// Snaps the tap to the nearest intersection; with offset 30 and size 28, x=100
				// gives round(70/28) = round(2.5) = 3.
				int ax = Math.round((x - offsetX) / pieceSize);
				int ay = Math.round((y - offsetY) / pieceSize);

				if ((ax < 0) || (ax > maxX) || (ay < 0) || (ay > maxY)) {
					return false;
				}
				// 判断该位置是否已有棋子
				GridPoint point = new GridPoint(ax, ay);
				// contains relies on GridPoint.equals comparing coordinates; tapping an occupied
				// point is ignored and the host keeps the turn.
				if (hostPlayer.getStones().contains(point) || enemyPlayer.getStones().contains(point))
					return super.onTouchEvent(event);
				hostPlayer.addStone(point);
				playPlaceSound();
				this.invalidate();
				// The byte casts fit because ax and ay were checked to lie within 0..15.
				gameManager.sendMove((byte) ax, (byte) ay);

				// The turn passes before the win check, so after a host win no tap is accepted
				// until settleRound starts a new round.
				hostTurn = false;
				if (hostPlayer.checkWin(maxX, maxY)) {
					postMessage(3, null);
				}

				result = super.onTouchEvent(event);
			} else {
				Toast.makeText(getContext(), "\ufffd\u0234\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd!", Toast.LENGTH_SHORT).show();
				result = super.onTouchEvent(event);
			}
		} else {
			Toast.makeText(getContext(), "\ufffd\ufffd\u03f7\ufffd\ufffd\u03b4\ufffd\ufffd\u02bc!", Toast.LENGTH_SHORT).show();
			result = super.onTouchEvent(event);
		}
		return result;
	}

	public void setChessboardListener(StatusListener listener) {
		this.listener = listener;
	}

	public void setEnemyIn(boolean enemyIn) {
		this.enemyIn = enemyIn;
	}

	public void setEnemyPlayer(Player enemyPlayer) {
		this.enemyPlayer = enemyPlayer;
	}

	public void setHostPlayer(Player hostPlayer) {
		this.hostPlayer = hostPlayer;
	}
}
