/*
 * Base board state that holds the board limits, the list of free cells and the history of placed
 * points, and tells whether a five has been made. setGeometry must run first: it binds the free
 * list and the limits from the geometry and empties the history. isFinished looks only at the
 * newest point in the history and counts neighbouring history points along each of the four line
 * directions.
 */
package com.ixleto.wuziqi.board;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractBoardState implements BoardState {
	protected BoardGeometry board;
	/**
	 * These are exclusive upper limits: the bound checks below keep x below maxX and y below maxY.
	 */
	protected int maxX;
	protected int maxY;
	protected List freePoints;
	/**
	 * getPoints hands out this same list, so callers see every later move and can change it.
	 */
	protected List history = new ArrayList(200);
	/**
	 * A single point that is moved in place for every lookup, so no new points are made while
	 * checking.
	 */
	private final Point2 probe = new Point2(0, 0);

	@Override
	public void setGeometry(BoardGeometry geometry) {
		this.board = geometry;
		this.freePoints = geometry.getFreePoints();
		this.maxX = geometry.getMaxX();
		this.maxY = geometry.getMaxY();
		this.history.clear();
	}

	@Override
	public final List getPoints() {
		return this.history;
	}

	@Override
	public final List getCandidates() {
		return this.freePoints;
	}

	// Checks whether the last placed stone completes five in a row.
	@Override
	public final boolean isFinished() {
		// This stays true unless every direction falls short of five; an axis that reaches five
		// skips all the later checks.
		boolean finished = true;
		if(this.history.size() < 5) {
			finished = false;
		} else {
			Point2 last = (Point2)this.history.get(this.history.size() - 1);
			int lastX = last.getX();
			int lastY = last.getY();
			// The probe is reset to the newest point before each walk, because the walk before it
			// left the probe somewhere else.
			this.probe.setX(lastX).setY(lastY);

			int count;
			// Counting starts at 1 for the newest point. With history holding x = 3 to 7 on one
			// row and the newest at x = 5, this walk counts 4 and 3 to reach 3, then the rightward
			// walk adds 6 and 7 to reach 5.
			for(count = 1; this.history.contains(this.probe.setX(this.probe.getX() - 1)) && this.probe.getX() >= 0 && count < 5; ++count) {
			}

			if(count < 5) {
				this.probe.setX(lastX).setY(lastY);

				while(this.history.contains(this.probe.setX(this.probe.getX() + 1)) && this.probe.getX() < this.maxX && count < 5) {
					++count;
				}

				if(count < 5) {
					this.probe.setX(lastX).setY(lastY);

					// Each axis restarts at 1 and adds its backward and forward walks together.
					for(count = 1; this.history.contains(this.probe.setY(this.probe.getY() - 1)) && this.probe.getY() >= 0; ++count) {
					}

					if(count < 5) {
						this.probe.setX(lastX).setY(lastY);

						while(this.history.contains(this.probe.setY(this.probe.getY() + 1)) && this.probe.getY() < this.maxY && count < 5) {
							++count;
						}

						if(count < 5) {
							this.probe.setX(lastX).setY(lastY);

							for(count = 1; this.history.contains(this.probe.setX(this.probe.getX() - 1).setY(this.probe.getY() + 1)) && this.probe.getX() >= 0 && this.probe.getY() < this.maxY; ++count) {
							}

							if(count < 5) {
								this.probe.setX(lastX).setY(lastY);

								while(this.history.contains(this.probe.setX(this.probe.getX() + 1).setY(this.probe.getY() - 1)) && this.probe.getX() < this.maxX && this.probe.getY() >= 0 && count < 6) {
									++count;
								}

								if(count < 5) {
									this.probe.setX(lastX).setY(lastY);

									for(count = 1; this.history.contains(this.probe.setX(this.probe.getX() - 1).setY(this.probe.getY() - 1)) && this.probe.getX() >= 0 && this.probe.getY() >= 0; ++count) {
									}

									if(count < 5) {
										this.probe.setX(lastX).setY(lastY);

										while(this.history.contains(this.probe.setX(this.probe.getX() + 1).setY(this.probe.getY() + 1)) && this.probe.getX() < this.maxX && this.probe.getY() < this.maxY && count < 5) {
											++count;
										}

										if(count < 5) {
											finished = false;
										}
									}
								}
							}
						}
					}
				}
			}
		}

		return finished;
	}
}
