/*
 * Callbacks reporting the start and end of each game round.
 */
package com.ixleto.wuziqi.peer;

public interface StatusListener {
	/** 当一局结束时，hostWins为本方是否获胜 */
	void onGameOver(boolean hostWins);
	/** 当双方就绪、新一局开始时 */
	void onGameStart();
}
