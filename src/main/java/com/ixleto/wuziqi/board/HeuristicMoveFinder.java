/*
 * Chooses a move by checking pattern lists in a fixed priority order and stopping at the first
 * list that yields a point. The side's own double and open threes come first. Blocking the
 * opponent's double threes, open threes and closed fours comes next. Then come its own twos and
 * closed threes, and last the blocking of the opponent's twos and closed threes.
 */
package com.ixleto.wuziqi.board;

public class HeuristicMoveFinder extends PriorityMoveFinder {
    @Override
    protected Point2 choosePriorityMove() {
        // The side's own patterns are matched against the opponent's scores, and the opponent's
        // patterns against its own scores.
        Point2 result = pickFirstMatch(this.selfDoubleThrees, this.oppScores);
        if (result == null) {
            result = pickFirstMatch(this.selfOpenThrees, this.oppScores);
        }
        if (result == null) {
            result = pickFirstMatch(this.oppDoubleThrees, this.selfScores);
        }
        if (result == null) {
            result = pickFirstMatch(this.oppOpenThrees, this.selfScores);
        }
        if (result == null) {
            result = pickFirstMatch(this.oppClosedFours, this.selfScores);
        }
        if (result == null) {
            result = pickFirstMatch(this.selfDoubleTwos, this.oppScores);
        }
        if (result == null) {
            result = pickFirstMatch(this.selfOpenTwos, this.oppScores);
        }
        if (result == null) {
            result = pickFirstMatch(this.selfClosedThrees, this.oppScores);
        }
        if (result == null) {
            result = pickFirstMatch(this.oppDoubleTwos, this.selfScores);
        }
        if (result == null) {
            result = pickFirstMatch(this.oppOpenTwos, this.selfScores);
        }
        if (result == null) {
            // This is the final fallback, so if nothing matches here the method returns null.
            return pickFirstMatch(this.oppClosedThrees, this.selfScores);
        }
        return result;
    }
}
