/*
 * Stores one side's stones in placement order and decides whether the latest stone completes five
 * in a row. checkWin looks only at lines through the last stone. On each of the four axes it
 * counts the side's own stones outward in both directions until it meets a gap or the board edge.
 * It reports a win when any axis reaches at least five.
 */
package com.ixleto.wuziqi.chess;

import java.util.ArrayList;
import java.util.List;

public class PieceSet {
	private List stones; // 记录该PieceSet的棋子的位置

	public PieceSet() {
		this.stones = new ArrayList();
	}

	/**
	 * The base class always reports 0; Player overrides this with its assigned color.
	 */
	public int getColor() {
		return 0;
	}

	public List getStones() {
		return stones;
	}

	public void addStone(GridPoint stone) {
		this.stones.add(stone);
	}

	public boolean checkWin(int maxX, int maxY) {
		// Fewer than five stones cannot win, so the scan is skipped and false is returned.
		if (stones.size() >= 5) {
			GridPoint stone = (GridPoint) stones.get(stones.size() - 1);
			// One probe point is reused and moved for each step, so lookups compare by value
			// without creating new objects.
			GridPoint point = new GridPoint(0, 0);
			int num;
			/*
			 * 横向 X-1 X X+1
			 */
			point.setY(stone.getY());
			// Example: a last stone at (7,7) with the side's stones at (5..9,7) counts 1 + 2 to
			// the right + 2 to the left = 5.
			num = 1;
			for (int i = stone.getX() + 1; i <= maxX; i++) {
				point.setX(i);
				if (stones.contains(point))
					num++;
				else
					break;
			}
			for (int i = stone.getX() - 1; i >= 0; i--) {
				point.setX(i);
				if (stones.contains(point))
					num++;
				else
					break;
			}
			if (num >= 5)
				return true;

			/*
			 * 竖向 x Y+1 x Y Y-1 x
			 */
			point.setX(stone.getX());
			num = 1;
			for (int i = stone.getY() - 1; i >= 0; i--) {
				point.setY(i);
				if (stones.contains(point))
					num++;
				else
					break;
			}
			for (int i = stone.getY() + 1; i <= maxY; i++) {
				point.setY(i);
				if (stones.contains(point))
					num++;
				else
					break;
			}
			if (num >= 5)
				return true;

			/*
			 * 正"\"向 x-1,y-1 x+1,y+1
			 */
			num = 1;
			int xx = stone.getX() - 1;
			int yy = stone.getY() - 1;
			while ((xx) >= 0 && (yy) >= 0) {
				point.setX(xx);
				point.setY(yy);
				if (stones.contains(point)) {
					xx--;
					yy--;
					num++;
				} else {
					break;
				}
			}

			xx = stone.getX() + 1;
			yy = stone.getY() + 1;
			while ((xx) <= maxX && (yy) <= maxY) {
				point.setX(xx);
				point.setY(yy);
				if (stones.contains(point)) {
					xx++;
					yy++;
					num++;
				} else {
					break;
				}
			}
			if (num >= 5)
				return true;
			/*
			 * 旁"/"向 x+1,y-1 x-1,y+1
			 */
			num = 1;
			xx = stone.getX() + 1;
			yy = stone.getY() - 1;
			while ((xx) <= maxX && (yy) >= 0) {
				point.setX(xx);
				point.setY(yy);
				if (stones.contains(point)) {
					xx++;
					yy--;
					num++;
				} else {
					break;
				}
			}

			xx = stone.getX() - 1;
			yy = stone.getY() + 1;
			while ((xx) >= 0 && (yy) <= maxY) {
				point.setX(xx);
				point.setY(yy);
				if (stones.contains(point)) {
					xx--;
					yy++;
					num++;
				} else {
					break;
				}
			}
			if (num >= 5)
				return true;
		}
		return false;
	}

}
