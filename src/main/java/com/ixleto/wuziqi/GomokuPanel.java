/*
 * Draws an 11-line Gomoku board as a square view and lets two players take turns placing stones by
 * tapping, with black moving first. Each tap is mapped to cell coordinates and added to the white
 * or the black point list. After each move, every stone is tested as the start of a five-in-a-row;
 * a win blocks further input and shows a toast. Cell size and the scaled stone bitmaps are set in
 * onSizeChanged, so drawing and touch mapping depend on it having run. Both point lists and the
 * two flags are saved to and restored from the instance state.
 */
package com.ixleto.wuziqi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GomokuPanel extends View
{
	private Bitmap whiteStoneBitmap;	// 白子
	private Bitmap blackStoneBitmap;	// 黑子
	private float cellSize;					// 每个子的大小
	private Paint gridPaint; 				// 画笔,主要用于画棋盘
	private int gridColor = Color.BLACK;
	/**
	 * Fraction of a cell that a stone bitmap covers; 0.75 leaves an eighth of a cell free on each
	 * side.
	 */
	private float stoneScale = 0.75f;	

	/**
	 * Raw lists of Point in cell coordinates (column, row); contains lookups rely on Point
	 * equality by x and y.
	 */
	private List whiteStones = new ArrayList();
	private List blackStones = new ArrayList();
	/**
	 * Set once a five is found; onTouchEvent ignores taps while it is true.
	 */
	private boolean gameOver;
	/**
	 * True when the next accepted tap places a black stone; it flips after every accepted move.
	 */
	private boolean blackTurn;

	public GomokuPanel(Context context)
	{
		this(context, null);
	}

	public GomokuPanel(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public GomokuPanel(
	                     Context context, 
	                     AttributeSet attrs, 
	                     int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		// Reads the three custom attributes from the layout; each falls back to a bundled drawable
		// or to the current grid colour when absent.
		TypedArray a = 
		   context.getTheme().obtainStyledAttributes(
		        attrs, 
		        GomokuPanelAttrs.GomokuPanel, 
		        0, 
		        0);

		blackStoneBitmap = BitmapFactory.decodeResource(    
				getResources(), 
				a.getResourceId(
		          GomokuPanelAttrs.GomokuPanel_gomoku_black_pic, 
		          R.drawable.stone_b1));

		whiteStoneBitmap = BitmapFactory.decodeResource(    
				getResources(), 
				a.getResourceId(
		          GomokuPanelAttrs.GomokuPanel_gomoku_white_pic, 
		          R.drawable.stone_w2));

		gridColor = a.getColor(
		            GomokuPanelAttrs.GomokuPanel_gomoku_board_color, 
		            gridColor);

		// The TypedArray must be released once all values are read, which is why the colour is
		// read before this line.
		a.recycle();

		// 开始初始化
		init();
	}

	/**
	 * Converts a pixel position to cell indices by truncating division by cellSize; with cellSize
	 * 60, a tap at (155, 70) gives cell (2, 1).
	 */
	private Point toBoardPoint(int x,int y)
	{
		int i = (int) (x / cellSize);
		int j = (int) (y / cellSize);
		return new Point(i, j);
	}

	private void init()
	{
		resetGame();
		initPaint();
	}

	// 画线
	private void drawGrid(Canvas canvas)
	{
		// Lines sit in the middle of each cell: with cellSize 60 the first is at 30 and the
		// eleventh at 30 + 60 * 10 = 630, and the loop draws 11 horizontal lines.
		float startx = cellSize / 2;
		float endx = startx + cellSize * (11 - 1);
		float y = cellSize / 2;
		for (int i = 0; i <= 11 - 1; i++)
		{
			canvas.drawLine(startx, y, endx, y, gridPaint);
			y += cellSize;
		}
		float starty = cellSize / 2;
		float endy = starty + cellSize * (11 - 1);
		float x = cellSize / 2;
		for (int j = 0; j <= 11 - 1; j++)
		{
			canvas.drawLine(x, starty, x, endy, gridPaint);
			x += cellSize;
		}
	}

	/**
	 * Returns true if any stone starts a run going right, down, down-right or down-left; testing
	 * only these four directions is enough because the end stone of every run is itself in the
	 * list and gets iterated.
	 */
	private boolean hasWinningLine(List points)
	{
		Iterator iterator = points.iterator();
		
		while (iterator.hasNext())
		{      
			Point centre = (Point) iterator.next();

			if (checkHorizontal(points, centre))
	          return true;

			if (checkVertical(points, centre))
	          return true;

	      if (checkDiagonal(points, centre))
	          return true;

			if (checkAntiDiagonal(points, centre)) 
				return true;
	  	}
		return false;
	}

	/**
	 * Needs the four cells to the right of center; with center that makes five, and the loop stops
	 * at the first gap.
	 */
	private boolean checkHorizontal(
			             List points, 
			             Point center)
	{
		boolean success = true;
		int x = center.x;
		int y = center.y;
		for (int i = 1; i <= 4; i++) 
		{
			if (!points.contains(new Point(x + i, y))) 
			{
				success = false;
				break;
			}
		}
		return success;
	}

	// 垂直t:true
	private boolean checkVertical(
	                   List points, 
	                   Point center)
	{
		// Same test stepping down the rows, (x, y+1) through (x, y+4).
		boolean success = true;
		int x = center.x;
		int y = center.y;
		for (int i = 1; i <= 4; i++) 
		{
			if (!points.contains(new Point(x, y + i))) 
			{
				success = false;
				break;
			}
		}
		return success;
	}

	// 正对角t:true
	private boolean checkDiagonal(
			             List points, 
			             Point center)
	{
		// Steps right and down together: from (2, 3) it needs (3, 4), (4, 5), (5, 6) and (6, 7).
		boolean success = true;
		int x = center.x;
		int y = center.y;
		for (int i = 1; i <= 4; i++) 
		{
			if (!points.contains(new Point(x + i, y + i))) 
			{
				success = false;
				break;
			}
		}
		return success;
	}

	// 反对角t:true
	private boolean checkAntiDiagonal(
					List points, 
					Point center)
	{
		// Steps left and down: from (6, 0) it needs (5, 1), (4, 2), (3, 3) and (2, 4).
		boolean success = true;
		int x = center.x;
		int y = center.y;
		for (int i = 1; i <= 4; i++) 
		{
			if (!points.contains(new Point(x - i, y + i))) 
			{
				success = false;
				break;
			}
		}
		return success;
	}

	/**
	 * Only the two flags are set here; the stone lists keep their contents.
	 */
	private void resetGame()
	{
		gameOver = false;
		blackTurn = true;		
	}

	private void initPaint()
	{
	  // The colour is copied into the paint at this point, so this must run after gridColor is
	  // read in the constructor.
	  gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	  gridPaint.setColor(gridColor);
	  gridPaint.setDither(true);
	  gridPaint.setStyle(Paint.Style.STROKE);
	}

	private void drawStones(Canvas canvas)
	{
		for (Iterator it = whiteStones.iterator(); it.hasNext();)
		{
			Point p = (Point) it.next();
			// Top-left corner of the stone inside its cell: with cellSize 60 and scale 0.75 this
			// is (p.x + 0.125) * 60, so p.x = 2 gives 127.5, and the 45-pixel bitmap is centred on
			// the grid line at 150.
			float lx = (p.x + (1 - stoneScale) / 2) * cellSize;
			float ly = (p.y + (1 - stoneScale) / 2) * cellSize;
			canvas.drawBitmap(whiteStoneBitmap, lx, ly, null);
		}

		for (Iterator it = blackStones.iterator(); it.hasNext();)
		{
			Point p = (Point) it.next();
			float lx = (p.x + (1 - stoneScale) / 2) * cellSize;
			float ly = (p.y + (1 - stoneScale) / 2) * cellSize;
			canvas.drawBitmap(blackStoneBitmap, lx, ly, null);
		}
	}

	// 检查胜利
	private void checkWinner()
	{
		// Both colours are tested; if both held a five, white would be reported because whiteWin
		// is checked first.
		boolean whiteWin = hasWinningLine(whiteStones);
		boolean blackWin = hasWinningLine(blackStones);

		if (whiteWin || blackWin)
		{
			gameOver = true;

			String text = whiteWin ? "WhiteWin" : "BlackWin";
			Toast.makeText(getContext(),text,Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		// Grid first, so the stones are painted over the lines.
		drawGrid(canvas);
		drawStones(canvas);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec,int heightMeasureSpec)
	{
		// Makes the view square using the smaller of the two offered sizes, unless one dimension
		// is UNSPECIFIED, in which case the other one's size is used; for example, 1080 by 1920
		// with both AT_MOST gives 1080 by 1080.
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);

		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);

		int width = Math.min(widthSize, heightSize);
		if (widthMode == MeasureSpec.UNSPECIFIED)
		{
			width = heightSize;
		}
		else if (heightMode == MeasureSpec.UNSPECIFIED)
		{
			width = widthSize;
		}

		setMeasuredDimension(width, width);
	}

	// 保存奔溃前的数据
	@Override
	protected Parcelable onSaveInstanceState()
	{
		Parcelable instance = super.onSaveInstanceState();
		// Copies are stored so that later moves do not change the saved lists.
		FIRSaveState state = new FIRSaveState(instance);
		state.gameOver = gameOver;
		state.blackTurn = blackTurn;

		state.whiteStones = new ArrayList(whiteStones);
		state.blackStones = new ArrayList(blackStones);

		return state;
	}

	// 恢复游戏数据
	@Override
	protected void onRestoreInstanceState(Parcelable state)
	{
		if (state instanceof FIRSaveState) 
		{
			FIRSaveState saved = (FIRSaveState) state;
			gameOver = saved.gameOver;
			blackTurn = saved.blackTurn;

			// The restored points are wrapped in new lists, and the superclass gets its own state
			// back from the wrapper.
			whiteStones = new ArrayList(saved.whiteStones);
			blackStones = new ArrayList(saved.blackStones);

			super.onRestoreInstanceState(saved.getSuperState());
		}
		else
		{
			super.onRestoreInstanceState(state);
		}
	}

	// 重新设置棋盘大小
	@Override
	protected void onSizeChanged(int w,int h,int oldw,int oldh) 
	{
		super.onSizeChanged(w, h, oldw, oldh);
		// Cell size comes from the height alone, and onMeasure keeps the view square; eleven lines
		// need eleven cells because each line sits in the middle of one. For example, h = 660
		// gives 60-pixel cells and 45-pixel stones.
		cellSize = h * 1.0f / 11;

		int width = (int) (cellSize * stoneScale);
		whiteStoneBitmap   = Bitmap.createScaledBitmap(
		                           whiteStoneBitmap, 
		                           width, 
		                           width, 
		                           false);
		blackStoneBitmap = Bitmap.createScaledBitmap(
		                           blackStoneBitmap, 
		                           width, 
		                           width,
		                           false);
	}

	// 点击放棋子
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Returning false once the game is over declines the whole gesture.
		if(gameOver)
			return false;

		// Only the finger lift places a stone; other actions fall through to return true, which
		// keeps the view receiving the rest of the gesture after ACTION_DOWN.
		if (event.getAction() == MotionEvent.ACTION_UP) 
		{
			int x = (int) event.getX();
			int y = (int) event.getY();

			Point bp = toBoardPoint(x, y);
			// On an occupied cell the move is rejected and the turn does not change.
			if (whiteStones.contains(bp) || blackStones.contains(bp)) 
			{
				return false;
			}
			if (blackTurn)
			{
				blackStones.add(bp);
			}
			else
			{
				whiteStones.add(bp);
			}
			invalidate();
			// The turn flips before the win check, so after a winning move blackTurn already names
			// the other colour.
			blackTurn = !blackTurn;
			checkWinner();
		} 

		return true;
	}

	/**
	 * Parcelable holder for the game state. The Parcel constructor must read fields in exactly the
	 * order writeToParcel writes them: two ints for the flags (1 means true), then the white list,
	 * then the black list. CREATOR is the field Android uses to rebuild the object.
	 */
	@SuppressLint("NewApi") static class FIRSaveState extends View.BaseSavedState
	{
		boolean gameOver;
		boolean blackTurn;
		List whiteStones;
		List blackStones;

		public static final Parcelable.Creator CREATOR = 
			new SaveStateCreator();

		public FIRSaveState(Parcelable superState)
		{
			super(superState);
		}

		public FIRSaveState(Parcel in)
		{
			super(in);
			gameOver = in.readInt() == 1;
			blackTurn = in.readInt() == 1;
			whiteStones = new ArrayList();
			blackStones = new ArrayList();
			in.readTypedList(whiteStones, Point.CREATOR);
			in.readTypedList(blackStones, Point.CREATOR);
		}

		@Override
		public void writeToParcel(Parcel out, int flags)
		{
			super.writeToParcel(out, flags);
			out.writeInt(gameOver ? 1 : 0);
			out.writeInt(blackTurn ? 1 : 0);
			out.writeTypedList(whiteStones);
			out.writeTypedList(blackStones);
		}
	}
}
