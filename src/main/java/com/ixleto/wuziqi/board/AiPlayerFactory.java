/*
 * Creates each computer opponent on first request and keeps it in a map, so level 1 always returns
 * the same RandomMoveFinder and level 2 the same HeuristicMoveFinder; other levels return null.
 */
package com.ixleto.wuziqi.board;

import java.util.HashMap;
import java.util.Map;

public class AiPlayerFactory {

	private static final Map opponents = new HashMap(2);//级别1、2两个对手
	
	public static BoardState getOpponent(int key) {

		if(opponents.get(key) == null) {
			switch(key) {
			case Chessboard.LEVEL_EASY:
				opponents.put(key, new RandomMoveFinder());
				System.out.println("猪八戒..");
				break;
			case Chessboard.LEVEL_HARD:
				opponents.put(key, new HeuristicMoveFinder());
				System.out.println("孙悟空...");
				break;
			default:
			}
		}
		
		return (BoardState) opponents.get(key);
	}
}
