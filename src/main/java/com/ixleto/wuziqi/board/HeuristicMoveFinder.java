package com.ixleto.wuziqi.board;

public class HeuristicMoveFinder extends PriorityMoveFinder {
    @Override
    protected Point2 choosePriorityMove() {
        Point2 result = pickFirstMatch(this.selfThrees, this.oppScores);
        if (result == null) {
            result = pickFirstMatch(this.selfOpenThrees, this.oppScores);
        }
        if (result == null) {
            result = pickFirstMatch(this.oppTwos, this.selfScores);
        }
        if (result == null) {
            result = pickFirstMatch(this.oppOpenFours, this.selfScores);
        }
        if (result == null) {
            result = pickFirstMatch(this.oppOpenThrees, this.selfScores);
        }
        if (result == null) {
            result = pickFirstMatch(this.selfTwos, this.oppScores);
        }
        if (result == null) {
            result = pickFirstMatch(this.selfOpenTwos, this.oppScores);
        }
        if (result == null) {
            result = pickFirstMatch(this.oppThrees, this.oppScores);
        }
        if (result == null) {
            result = pickFirstMatch(this.oppOpenTwos, this.selfScores);
        }
        if (result == null) {
            result = pickFirstMatch(this.oppOnes, this.selfScores);
        }
        if (result == null) {
            return pickFirstMatch(this.oppBlocked, this.selfScores);
        }
        return result;
    }
}
