/*
 * Hot-seat gomoku board for two players, black as playerOne and white as playerTwo, using the same
 * grid geometry and drawing as the board played against the computer. startAgainst resets
 * freePoints and opens play mode. Each accepted tap locks turn, adds the point to the mover's
 * BoardState, redraws and passes the turn. A line of five goes through setMode to a result dialog
 * and back to menu mode, and undoMove takes back only the most recent stone, giving that side the
 * turn again.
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

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Chessboard2 extends View implements BoardGeometry {
	/**
	 * 默认参数 
	 */
	public static int FIRST_PLAYER=1;// 黑 
	public static int SECOND_PLAYER=2;// 白
	public static final int DEFAULT_MODE = 2;
	/**
	 * 1 is the main menu and 2 is two-player play; setMode treats 3 and 4 as results and replaces
	 * them with 1.
	 */
	public int screenMode=1;// 1:  mainmenu 2:  二人mode

	/**
	 * 行列数量
	 */
	private static int cellSize = 20;// 像素大小
	private static int columns = 15;// 棋盘宽格子
	private static int rows = 15;// 棋盘高格子
	private final Paint linePaint = new Paint();
	/**
	 * These offsets are static like the sizes above, so they are shared by every Chessboard2
	 * instance.
	 */
	private static int offsetX;// 屏幕坐标偏移像素
	private static int offsetY;// 屏幕坐标偏移像素
	private Bitmap[] stoneBitmaps = new Bitmap[4];// 0:旧黑子 1:新黑子  2:白子 3:新白子
	private final List freePoints = new ArrayList();// 空闲位置的列表
	private List gridLines = new ArrayList();// 棋盘网格
	
	private Context context;
	/**
	 *  声音效果
	 */
	private SoundPool soundPool; 
	private boolean soundEnabled = true;
	
	private TurnHandler delayedMove = new TurnHandler(this);
	
	//双方棋子
	BoardState playerOne = new PointCollection();
	BoardState playerTwo = new PointCollection();

	//电脑对手
	private static BoardState enemy;
	
	//轮到哪个玩家下
	private int turn = FIRST_PLAYER;

	// 构造函数
	public Chessboard2(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setFocusable(true);// 设定 View 可以操控
		soundPool = new SoundPool(5,AudioManager.STREAM_SYSTEM,5);
		soundPool.load(context, R.raw.monitor,1);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		soundPool.release();
	}

	/**
	 * 将位置信息转换成点的坐标信息
	 */
	private Point2 toBoardPoint(Float x, Float y) {
		// Floating-point division and then rounding snap a tap to the nearest intersection; a tap
		// 0.6 cells past column 3 rounds to column 4.
		Point2 coordinate = new Point2(0, 0);
		// 坐标计算
		int point_X = Math.round(((x - offsetX)/ cellSize));
		int point_Y = Math.round(((y - offsetY)/ cellSize));
		coordinate.setX(point_X);
		coordinate.setY(point_Y);
		return coordinate;
	}

	/**
	 * 	 创建16条纵线和16条横线
	 */
	private void buildGrid() {
		gridLines.clear();// 旧尺寸的网格
		// 15 cells need 16 lines each way, which is why both loop bounds are inclusive.
		for(int column_num=0; column_num<=columns;column_num++) {
			gridLines.add(new GridLine2(this, offsetX + column_num * cellSize, offsetY, offsetX + column_num * cellSize,
					offsetY + rows * cellSize));//保存纵线
		}
		for(int row_num=0;row_num<=rows;row_num++) {
			gridLines.add(new GridLine2(this, offsetX, offsetY + row_num * cellSize, offsetX + rows
					* cellSize, offsetY + row_num * cellSize));//保存横线
		}
	}
	
	/**
	 * 获取棋盘空闲点
	 */
	@Override
	public List getFreePoints() {
		return freePoints;
	}

	/**
	 * 获取棋盘长度方向格子数
	 */
	@Override
	public int getMaxX() {
		return columns + 1;
	}

	/**
	 * 获取棋盘宽度方向格子数
	 */
	@Override
	public int getMaxY() {
		return rows + 1;
	}

	/**
	 * 绘制棋盘网格
	 * 
	 * @param canvas
	 */
	private void drawGrid(Canvas canvas) {
		for (Iterator iterator = gridLines.iterator(); iterator.hasNext();) {
			GridLine2 r = (GridLine2) iterator.next();
			canvas.drawLine(r.left, r.top, r.right, r.bottom, linePaint);
		}
	}

	/**
	 *  设置棋子的图片
	 * @param drawResource:  棋子的图片; 0-黑子 1-新的黑子，2-白子，3-新的白子
	 * @param drawable: 对应的图片
	 */
	public void loadStone(int drawResource, Drawable drawable) {
		Bitmap bitmap = Bitmap.createBitmap(cellSize, cellSize,
				Bitmap.Config.ARGB_8888);
		Canvas tempCanvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, cellSize, cellSize);
		drawable.draw(tempCanvas);
		stoneBitmaps[drawResource] = bitmap;
	}

	/**
	 * 绘制棋子
	 * 
	 * @param canvas
	 * @param point: 棋子的坐标信息
	 * @param stone
	 */
	private void drawStone(Canvas canvas, Point2 point, int stone) {
		// Half a cell is subtracted so the bitmap is centred on the intersection.
		canvas.drawBitmap(stoneBitmaps[stone], offsetX + point.x
				* cellSize - cellSize / 2, offsetY + point.y * cellSize
				- cellSize / 2, linePaint);
	}

	/**
	 *  刷新棋盘
	 */
	final void refresh() {
		invalidate();
	}


	/**
	 * 绘制棋盘上用户1下的棋子
	 * 
	 * @param canvas
	 */
	private void drawPlayerOne(Canvas canvas) {
		// All stones but the newest use the plain image, and the last one placed uses the
		// highlighted one.
		int lastIndex = playerOne.getPoints().size() - 1; 
		if (lastIndex < 0)
			return;
		for (int i = 0; i < lastIndex; i++)
			drawStone(canvas, (Point2) playerOne.getPoints().get(i), 0);// 旧黑子

		drawStone(canvas, (Point2) playerOne.getPoints().get(lastIndex), 1);//绘制新的黑子
	}

	/**
	 * 绘制棋盘上用户2下的棋子
	 * 
	 * @param canvas
	 */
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
	// 坐标信息汇总处理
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

	private boolean isFrozen() {
		return turn == -1;
	}

	final void setTurnOne() {
		turn = FIRST_PLAYER;
	}
	
	private void setTurnTwo() {
		turn = SECOND_PLAYER;
	}
	
	/**
	 * user touch screen--computer calculate----
	 * @param event
	 */
	private synchronized void handleTouch(MotionEvent event) {
		// A locked turn (-1) matches neither branch, so touches during move processing do nothing.
		if(isPlayerOneTurn()) {
			playerOneMove(event);
		} else if(isPlayerTwoTurn()) {
			playerTwoMove(event);
		} 
	}

	private void playerOneMove(MotionEvent event) {
		Point2 coordinate = toBoardPoint(event.getX(), event.getY());
		// Points that are off the board or already taken are not in freePoints, so such taps do
		// nothing and the turn stays.
		if(freePoints.contains(coordinate)) {
			playSound();
			lockTurn();
			playerOne.addPoint(playerTwo.getPoints(), coordinate);
			refresh();
			if(!playerOne.isFinished()) {
				if(playerTwo == enemy) {
					//如果当前为人机对战
					int sleepTime = 5;
					delayedMove.sendDelayed(sleepTime);
				} else {
					//如果当前为双人对战
					setTurnTwo();
				}
			} else {
				setMode(3);// user1 WIN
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
				// Player two always gives the turn back to player one unless the move completed a
				// line of five.
				setTurnOne();
			} else {
				setMode(4);
			}
		}
	}

	public void undoMove() {
			// The side to undo is inferred from the turn. On turn 1 player two moved last, so
			// white's last stone is removed and white moves again; otherwise black's last stone is
			// removed and the turn becomes 1. For example, black 3, white 2 and turn 1 leave white
			// with 1 stone and turn 2. Nothing happens outside play mode or before black's first
			// stone.
			int firstPlayerSize = playerOne.getPoints().size(); 
	        int secondPlayerSize = playerTwo.getPoints().size();
	        if(firstPlayerSize < 1 ) {
	            return;
	        } 
	        if(screenMode==2) {
	        	if(isPlayerOneTurn()) {
		            freePoints.add(playerTwo.getPoints().get(secondPlayerSize -1));
		            playerTwo.getPoints().remove(secondPlayerSize -1);
		            setTurnTwo();
	        	} else {
		        	freePoints.add(playerOne.getPoints().get(firstPlayerSize -1));
		        	playerOne.getPoints().remove(firstPlayerSize -1);
		        	setTurnOne();
	        	}
	        	refresh();// 刷棋盘
	        }
	}
	/**
	 * 初始化棋盘为未走棋状态
	 */
	private void resetBoard() {
		// Refills the list with all 16 by 16 = 256 intersections, with x and y from 0 to 15.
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
	
	/**
	 * 开始新的一局
	 * 
	 */
	public void startAgainst(int skillLevel) {
		// The skill level is only printed. The same two PointCollection objects are reused, and a
		// running game is closed with setMode(1) before the restart.
		System.out.println("enemy leve:"+skillLevel);
		if(screenMode == 1) {
			startGame();
			setMode(2);
		}else if(screenMode ==2) {
			setMode(1);
			startGame();
			setMode(2);
		}
	}

	/**
	 * 设置View大小
	 * 
	 * @param widthMeasureSpec
	 * @param heightMeasureSpec
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		setMeasuredDimension(MainActivity.boardSize+20, MainActivity.boardSize);
	}

	/**
	 * 当View大小发生变化时
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// The cell size is the smaller view side divided by 16, so the 15-cell grid keeps a
		// half-cell margin: w 660 and h 640 give 40, offsetX 30 and offsetY 20.
		int length = ((w<h?w:h) / (columns+1));
		cellSize = length;
		offsetX = (w - columns * length) / 2;
		offsetY = (h - rows * length) / 2;
		Resources res = getContext().getResources();
		loadStone(0, res.getDrawable(R.drawable.black));
		loadStone(1, res.getDrawable(R.drawable.new_black));
		loadStone(2, res.getDrawable(R.drawable.white));
		loadStone(3, res.getDrawable(R.drawable.new_white));
		linePaint.setColor(Color.BLACK);// 绘制棋盘网格的画笔颜色
		buildGrid();
		// freePoints is filled as soon as the view size is known, before any game has been
		// started; a later size change keeps the game that is on the board.
		if(oldw == 0)
			startGame();// 重置棋盘
	}

	/**
	 * 触摸处理
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every event action is processed, not only finger-down, and the superclass result is
		// always returned.
		if(!isTwoPlayerMode()) {
			return super.onTouchEvent(event);
		} else if(isFrozen())	{
			return super.onTouchEvent(event);
		} else {
			handleTouch(event);
			return super.onTouchEvent(event);
		}
	}

	//是否为二人模式
	private boolean isTwoPlayerMode() {
		if(screenMode==2) {
			return true;
		}
		return false;
	}
	
	/**
	 *  播放音效
	 */
	private void playSound() {
		if(soundEnabled) {
			// A separate MediaPlayer is created for each move, and SoundCompletionListener is
			// attached to run when playback ends.
			MediaPlayer toggleSound = MediaPlayer.create(getContext(), R.raw.sound_toggle);
			toggleSound.setOnCompletionListener(new SoundCompletionListener(this));
			toggleSound.start();
		}
	}

	public void setMode(int cmd) {
		screenMode = cmd;
		// Both result modes are replaced by 1 at once, so screenMode never stays 3 or 4; 3
		// announces a black win and 4 a white win.
		if(screenMode == 3) {//胜利
			screenMode = 1;
				new AlertDialog.Builder(getContext())
				.setTitle("本局结果")
				.setMessage("恭喜黑棋获胜！")
				.setPositiveButton("确定", new PromptClickListener(this)).show();
		} else if(screenMode==2){// 游戏开始
		} else if(screenMode==1){
		} else if(screenMode==4){//游戏结束
			screenMode = 1;
				new AlertDialog.Builder(getContext())
				.setTitle("本局结果")
				.setMessage("恭喜白棋获胜！")
				.setPositiveButton("确定", new ConfirmClickListener(this)).show();
		}
	}

	public void setSoundEnabled(boolean enabled, boolean musicEnabled) {
		soundEnabled = enabled;
	}
}
