/*
 * Tally of the threat kinds that one point offers one side, built by the move finder's collect
 * methods. Sorting delegates to compareCandidates, which puts stronger scores first. Equality and
 * hash depend only on point, so list lookups match scores at the same point whatever their counts.
 */
package com.ixleto.wuziqi.board;

class Score implements Comparable {
	final PriorityMoveFinder owner;
	int fourCount;
	int closedFourCount;
	int openThreeCount;
	int openTwoCount;
	int closedThreeCount;
	Point2 point;

	Score(PriorityMoveFinder owner, Point2 point) {
		this.owner = owner;
		this.closedFourCount = 0;
		this.openThreeCount = 0;
		this.fourCount = 0;
		this.openTwoCount = 0;
		this.closedThreeCount = 0;
		this.point = point;
	}

	public int compareWith(Score other) {
		return this.owner.compareCandidates(this, other);
	}

	@Override
	public int compareTo(Object other) {
		return this.compareWith((Score)other);
	}

	@Override
	public boolean equals(Object other) {
		Score score = (Score)other;
		boolean same;
		if(this.point == null) {
			same = score.point == null;
		} else {
			same = this.point.equals(score.point);
		}

		return same;
	}

	@Override
	public int hashCode() {
		int prime = 31;
		int pointHash;
		if(this.point == null) {
			pointHash = 0;
		} else {
			pointHash = this.point.hashCode();
		}

		return prime + pointHash;
	}
}
