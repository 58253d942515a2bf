package com.ixleto.wuziqi.board;

class Score implements Comparable {
	final PriorityMoveFinder owner;
	int fourCount;
	int openCount;
	int threeCount;
	int oneCount;
	int blockedCount;
	Point2 point;

	Score(PriorityMoveFinder owner, Point2 point) {
		this.owner = owner;
		this.openCount = 0;
		this.threeCount = 0;
		this.fourCount = 0;
		this.oneCount = 0;
		this.blockedCount = 0;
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

		int result = prime + pointHash;
		return result;
	}
}
