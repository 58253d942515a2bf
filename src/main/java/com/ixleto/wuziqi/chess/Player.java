/*
 * Adds a color, a ready flag and a win counter to a PieceSet; ChessBoard uses these for turn
 * order, round start and score.
 */
package com.ixleto.wuziqi.chess;

public class Player extends PieceSet {
	private int color; // Player states color
	private boolean ready; // Player ready for game
	private int wins = 0;

	/**
	 * ChessBoard uses this value as a bitmap index, so only 0 or 2 draw correctly.
	 */
	public void setColor(int color) {
		this.color = color;
	}

	public void addStone(GridPoint stone) {
		this.getStones().add(stone);
	}

	public void setReady(boolean ready) {
		this.ready = ready;
	}

	public int getColor() {
		return color;
	}

	public void setWins(int wins) {
		this.wins = wins;
	}

	public boolean isReady() {
		return ready;
	}

	public int getWins() {
		return wins;
	}

}
