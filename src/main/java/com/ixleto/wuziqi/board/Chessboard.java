/*
 * Gomoku board view that draws a square grid, turns taps into intersections and referees a game
 * between a human and a computer opponent. startAgainst gets the opponent from AiPlayerFactory,
 * reads GameSettings to decide who plays black, and resets freePoints. onTouchEvent then routes
 * taps through handleTouch to the side whose turn it is. Each accepted move locks turn to -1,
 * stores the point in that side's BoardState, redraws, and then either hands off to delayedMove or
 * switches turn. A finished line of five goes to setMode(3) or setMode(4), which returns to menu
 * mode and shows a result dialog.
 */
package com.ixleto.wuziqi.board;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ixleto.wuziqi.MainActivity;
import com.ixleto.wuziqi.R;
import com.ixleto.wuziqi.GameSettings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Chessboard extends View implements BoardGeometry {
	/**
	 * 玩家 
	 */
	public static int FIRST_PLAYER=1;
	public static int SECOND_PLAYER=2;
	public static final int LEVEL_EASY = 1;
	public static final int LEVEL_HARD = 2;
	/**
	 * 1 means menu and 2 means play; 3 and 4 are only passed to setMode as results and are
	 * replaced by 1 there, so touches are handled only while this is 2.
	 */
	public int mode=1;// 1: menu   2: game play

	/**
	 * 屏幕参数
	 */
	private static int cellSize = 20;// pixel to game
	/**
	 * These sizes and the offsets below are static, so every Chessboard instance shares the
	 * geometry last computed in onSizeChanged.
	 */
	private static int columns = 15;// width 15
	private static int rows = 15;// height 15
	private final Paint linePaint = new Paint();
	private static int offsetX;// grid offset in the view
	private static int offsetY;// grid offset in the view
	/**
	 * Index 0 is an earlier black stone, 1 the newest black, 2 an earlier white and 3 the newest
	 * white; loadStone fills the array from onSizeChanged.
	 */
	private Bitmap[] stoneBitmaps = new Bitmap[4];// picture_black-stone, new picture_black-stone, picture_white-stone, new picture_white-stone
	/**
	 * A tap is accepted only if its Point2 is in this list; undoMove appends taken-back points and
	 * resetBoard refills it.
	 */
	private final List freePoints = new ArrayList();// free space list
	private List gridLines = new ArrayList();// the grid on board
	boolean pending = false;
	
	private Context context;
	/**
	 *  Sound
	 */
	private SoundPool soundPool; 
	private MediaPlayer toggleSound;
	private boolean soundEnabled = true;
	
	private DelayedMove delayedMove = new DelayedMove(this);
	
	BoardState playerOne;
	BoardState playerTwo;
	static BoardState enemy;
	
	/**
	 * 1 lets player one move, 2 lets player two move, and -1 ignores touches while a move is
	 * processed or handed to delayedMove.
	 */
	private int turn = FIRST_PLAYER;

	// constructor
	public Chessboard(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;// 记录当前Activity的Context
		setFocusable(true);// 设定 View 可以操控
		soundPool = new SoundPool(5,AudioManager.STREAM_SYSTEM,5);
		soundPool.load(context, R.raw.monitor,1);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		soundPool.release();
	}

	private Point2 toBoardPoint(Float x, Float y) {
		Point2 coordinate = new Point2(0, 0);
		// x is a Float and the offset and cell size are ints, so the division is done in floating
		// point and rounding picks the nearest intersection: with offsetX 30 and cellSize 40, x
		// 118 gives (118-30)/40 = 2.2, which is column 2.
		int point_X = Math.round(((x - offsetX)/ cellSize));// compute the axis
		int point_Y = Math.round(((y - offsetY)/ cellSize));
		coordinate.setX(point_X);
		coordinate.setY(point_Y);
		return coordinate;
	}

	private void buildGrid() {
		gridLines.clear();// lines of an earlier size
		// The loop bound is inclusive, so 15 cells are bounded by 16 vertical lines; the second
		// loop does the same for rows.
		for(int column_num=0; column_num<=columns;column_num++) {// 16 columns
			gridLines.add(new GridLine(this, offsetX + column_num * cellSize, offsetY, offsetX + column_num * cellSize,
					offsetY + rows * cellSize));// column line
		}
		for(int row_num=0;row_num<=rows;row_num++) {// 16 rows
			gridLines.add(new GridLine(this, offsetX, offsetY + row_num * cellSize, offsetX + rows
					* cellSize, offsetY + row_num * cellSize));// row line
		}
	}
	
	@Override
	public List getFreePoints() {
		return freePoints;
	}

	@Override
	public int getMaxX() {
		return columns + 1;
	}

	@Override
	public int getMaxY() {
		return rows + 1;
	}

	private void drawGrid(Canvas canvas) {
		for (Iterator iterator = gridLines.iterator(); iterator.hasNext();) {
			GridLine r = (GridLine) iterator.next();
			canvas.drawLine(r.left, r.top, r.right, r.bottom, linePaint);
		}
	}

	/**
	 *  loadStone
	 * @param pattern: 0 - black stone(old) 1 - black stone(new) 2 - white stone(old) 3 - white stone(new)
	 * @param drawable : picture
	 */
	public void loadStone(int pattern, Drawable drawable) {
		Bitmap bitmap = Bitmap.createBitmap(cellSize, cellSize, Bitmap.Config.ARGB_8888);
		Canvas tempCanvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, cellSize, cellSize);
		drawable.draw(tempCanvas);
		stoneBitmaps[pattern] = bitmap;
	}

	private void drawStone(Canvas canvas, Point2 point, int stone) {
		canvas.drawBitmap(stoneBitmaps[stone], offsetX + point.x
				* cellSize - cellSize / 2, offsetY + point.y * cellSize
				- cellSize / 2, linePaint);
	}

	/**
	 *  Invalidate the board
	 */
	final void refresh() {
		invalidate();
	}


	private void drawPlayerOne(Canvas canvas) {
		// Stones are drawn in the order they were placed. All but the last use the plain black
		// image and the last uses the highlighted one, so with three stones, indices 0 and 1 are
		// plain and 2 is new.
		int lastIndex = playerOne.getPoints().size() - 1; 
		if (lastIndex < 0)
			return;
		for (int i = 0; i < lastIndex; i++)
			drawStone(canvas, (Point2) playerOne.getPoints().get(i), 0);// old black stone

		drawStone(canvas, (Point2) playerOne.getPoints().get(lastIndex), 1);//new black stone
	}

	private void drawPlayerTwo(Canvas canvas) {
		if (playerTwo == null ) {
			return;
		}
		int lastIndex = playerTwo.getPoints().size() - 1;
		if (lastIndex < 0) {
			return;
		}
		for (int i = 0; i < lastIndex; i++)
			drawStone(canvas, (Point2) playerTwo.getPoints().get(i), 2);
		drawStone(canvas, (Point2) playerTwo.getPoints().get(lastIndex), 3);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		drawGrid(canvas);
		drawPlayerOne(canvas);
		drawPlayerTwo(canvas);
	}

	// =================================
	// turn state and touch handling
	// =================================

	private boolean isPlayerOneTurn() {
		return turn == FIRST_PLAYER;
	}

	private boolean isPlayerTwoTurn() {
		return turn == SECOND_PLAYER;
	}

	private void lockTurn() {
		turn = -1;
	}

	private boolean isTurnLocked() {
		return turn == -1;
	}

	final void setTurnOne() {
		turn = FIRST_PLAYER;
	}
	
	final void setTurnTwo() {
		turn = SECOND_PLAYER;
	}
	
	/**
	 * Runs only after onTouchEvent has confirmed play mode and an unlocked turn; it is
	 * synchronized on this view and passes the tap to whichever player the turn field names.
	 */
	private synchronized void handleTouch(MotionEvent event) {//motionevent describes touch screen event
		if(isPlayerOneTurn()) {
			playerOneMove(event);
		} else if(isPlayerTwoTurn()) {
			playerTwoMove(event);
		}
	}

	private void playerOneMove(MotionEvent event) {
		Point2 coordinate = toBoardPoint(event.getX(), event.getY());// user operation event
		// A tap that rounds to an occupied or off-board point is ignored and leaves the turn
		// unchanged.
		if (freePoints.contains(coordinate)) {// if there is no chess on the point
			playSound();
			lockTurn();// mark the turn and ignore others' events
			// addPoint receives the opponent's stones along with the new point; this method does
			// not itself take the point out of freePoints.
			playerOne.addPoint(playerTwo.getPoints(), coordinate);// add chess piece position to the players
			refresh();// redraw
			if (!playerOne.isFinished()) {// if the five stones aren't connected
				// Against the computer the turn stays -1 and the reply is scheduled on delayedMove
				// after 500 ms; input reopens only when setTurnOne or setTurnTwo, both
				// package-visible, is called.
				if(playerTwo == enemy) {// if enemy
					int sleepTime = 500;
					delayedMove.scheduleCheck(sleepTime);// computer calculate
				} else {//if human
					setTurnTwo();
				}
			} else {
				setMode(3);// player one wins
			}
		}
	}

	private void playerTwoMove(MotionEvent event) {
		Point2 coordinate = toBoardPoint(event.getX(), event.getY());
		if(freePoints.contains(coordinate)) {
			playSound();
			lockTurn();
			playerTwo.addPoint(playerOne.getPoints(), coordinate);
			refresh();
			if(!playerTwo.isFinished()) {
				if(playerOne == enemy) {
					int sleepTime = 500;
					delayedMove.scheduleCheck(sleepTime);
				} else {
					setTurnOne();
				}
			}
			else{
				setMode(4);
			}
		}
	}

	/**
	 * Refills freePoints with all (columns+1)*(rows+1) intersections, 256 for a 15 by 15 grid,
	 * with x and y each from 0 to 15; the players' own point lists are not touched.
	 */
	private void resetBoard() {
		freePoints.clear();
		for(int x=0;x<=columns;x++)
			for(int y=0;y<=rows;y++)
				freePoints.add(new Point2(x, y));
	}

	private void startGame() {
        resetBoard();
        playerOne.setGeometry(this);
        playerTwo.setGeometry(this);
        setTurnOne();
        refresh();
	}
	
	public void undoMove() {
        // Takes back the last stone of each side, and only during play; if either side has no
        // stone yet, nothing changes. The freed points are appended, so freePoints no longer keeps
        // resetBoard's order.
        int firstPlayerSize = playerOne.getPoints().size(); 
        int secondPlayerSize = playerTwo.getPoints().size();
        if(firstPlayerSize < 1 || secondPlayerSize < 1) {
            return;
        } 
        if(mode==2) {
        	freePoints.add(playerOne.getPoints().get(firstPlayerSize -1));// add back to  free list
        	freePoints.add(playerTwo.getPoints().get(secondPlayerSize -1));
        	playerOne.getPoints().remove(firstPlayerSize -1);
        	playerTwo.getPoints().remove(secondPlayerSize -1);
        	refresh();// refresh
        }
	}
	
	public void startAgainst(int skilllevel) {
		System.out.println("enemy leve:"+skilllevel);
		delayedMove.removeMessages(0);// drop the old game's pending reply
		// The factory caches opponents, so the same enemy object is reused in every game at that
		// level and is bound to this board again through setGeometry.
		enemy = AiPlayerFactory.getOpponent(skilllevel);
		GameSettings gameSettings = new GameSettings(this.getContext(),"ss");
		if(gameSettings.isHumanFirst()) {// 人先
			// Human first: the human is playerOne (black) and the computer answers as playerTwo.
			// If a game is already running, mode is set to 1 first and the same setup follows.
			if(this.mode == 1) {
				this.playerOne = new PointCollection(); 
	 			this.playerTwo = enemy;
				startGame();
				setMode(2);
			} else if(this.mode == 2) {
				setMode(1);
				this.playerOne = new PointCollection(); 
	 			this.playerTwo = enemy;
				startGame();
				setMode(2);
			}
		} else {
			// Computer first: the computer becomes playerOne with a stone already at (7,7), which
			// is also removed from its candidate list. The human starts on turn 2, and startGame
			// is not used.
			if(this.mode == 1) {
				this.playerOne = enemy;
				this.playerTwo = new PointCollection();
				this.resetBoard();
				this.playerOne.setGeometry(this);
				this.playerTwo.setGeometry(this);
				Point2 computerfirstpoint = new Point2(7, 7);
				this.playerOne.getPoints().add(computerfirstpoint);
				this.playerOne.getCandidates().remove(computerfirstpoint);
				this.refresh();
				this.setTurnTwo();
				setMode(2);
			} else if(mode ==2) {
				setMode(1);
				this.playerOne = enemy;
				this.playerTwo = new PointCollection();
				this.resetBoard();
				this.playerOne.setGeometry(this);
				this.playerTwo.setGeometry(this);
				Point2 computerfirstpoint = new Point2(7, 7);
				this.playerOne.getPoints().add(computerfirstpoint);
				this.playerOne.getCandidates().remove(computerfirstpoint);
				this.refresh();
				this.setTurnTwo();
				setMode(2);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		setMeasuredDimension(MainActivity.boardSize+20, MainActivity.boardSize);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// The smaller side is split into columns+1 parts, leaving half a cell of margin around the
		// 15-cell grid: w 660 and h 640 give a cell of 40, offsetX (660-600)/2 = 30 and offsetY
		// (640-600)/2 = 20.
		int length = ((w<h?w:h) / (columns+1));
		cellSize = length;
		offsetX = (w - columns * length) / 2;
		offsetY = (h - rows * length) / 2;
		Resources res = getContext().getResources();
		loadStone(0, res.getDrawable(R.drawable.black));
		loadStone(1, res.getDrawable(R.drawable.new_black));
		loadStone(2, res.getDrawable(R.drawable.white));
		loadStone(3, res.getDrawable(R.drawable.new_white));
		linePaint.setColor(Color.BLACK);// grid color
		buildGrid();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A touch reaches handleTouch only in play mode with an unlocked turn, and this runs for
		// every event action, not only finger-down; the superclass result is always returned.
		if(!isPlayMode()) {
			return super.onTouchEvent(event);
		} else if(isTurnLocked())	{
			return super.onTouchEvent(event);
		} else {
			handleTouch(event);
			return super.onTouchEvent(event);
		}
	}

	private boolean isPlayMode() {
		if(mode==2) {
			return true;
		}
		return false;
	}
	
	private void playSound() {
		if(soundEnabled) {
			toggleSound = MediaPlayer.create(this.getContext(), R.raw.sound_toggle);
			toggleSound.setOnCompletionListener(new ToggleSoundListener(this));
			toggleSound.start();
		}
	}
	
	public void setSoundEnabled(boolean enabled,boolean musicEnabled) {
		soundEnabled = enabled;
	}

	public void setMode(int cmd) {
		mode = cmd;
		// Mode 3 means player one made five and is replaced by menu mode at once. If playerTwo is
		// the computer, the human won with black; otherwise the computer won as black and the
		// dialog offers a view of the board or a rematch.
		if(mode == 3) {// result
			this.mode = 1;
			if(playerTwo == enemy) {
				new AlertDialog.Builder(getContext())
				.setTitle("本局结果")
				.setMessage("恭喜你（执黑棋）赢了，棒棒哒！")
				.setPositiveButton("确定", new CancelClickListener(this)).show();
			} else {
				new AlertDialog.Builder(getContext())
				.setTitle("本局结果")
				.setMessage("很遗憾你（执白棋）输了，再接再厉~")
				.setPositiveButton("观看棋盘", new DismissClickListener(this))
				.setNegativeButton("再来一局", new LoseRematchListener(this)).show();
			}
		} else if(mode==2){// game mode
		} else if(mode==1){// menu mode
		} else if(mode==4){
			this.mode = 1;
			if(playerTwo == enemy) {
				new AlertDialog.Builder(getContext())
				.setTitle("本局结果")
				.setMessage("很遗憾你（执黑棋）输了，再接再厉~")
				.setPositiveButton("观看棋盘", new ViewBoardClickListener(this))
				.setNegativeButton("再来一局", new LoseRematchListener(this)).show();
			} else {
				new AlertDialog.Builder(getContext())
				.setTitle("本局结果")
				.setMessage("恭喜你(执白棋)赢了，棒棒哒！")
				.setPositiveButton("确定", new OkClickListener(this)).show();
			}
		}
	}
}
