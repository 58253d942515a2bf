/*
 * Chooses this side's next move in a five-in-a-row game. addPoint removes the opponent's newest
 * stone from the free list, asks chooseMove for a point and records it. Opening replies follow
 * fixed rules. Later moves scan each free point inside a box around all stones and classify, in
 * four directions, the line that playing there would make for either side. A win returns at once
 * and a block of an opponent five comes next; otherwise threats become Score tallies sorted into
 * kind lists and picked in a fixed priority order, using instance state that is cleared at each
 * scan.
 */
package com.ixleto.wuziqi.board;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class PriorityMoveFinder extends AbstractBoardState {
	/**
	 * Inclusive rectangle scanned by scanBestMove; updateBounds rewrites it before each scan.
	 */
	Bounds bounds = new Bounds(this, 0, 0, 0, 0);
	/**
	 * Maps a free point to the threats this side could form by playing there.
	 */
	private final Map attackCache = new HashMap();
	/**
	 * Maps a free point to the threats the opponent could form there.
	 */
	private final Map defenseCache = new HashMap();
	/**
	 * One Score per attack-cache point; fallbackMove sorts it strongest first.
	 */
	protected final List selfScores = new ArrayList();
	protected final List oppScores = new ArrayList();
	protected final List selfClosedFours = new ArrayList(2);
	/**
	 * A Score joins the open-three list at its first open three and the double-three list at each
	 * later one, so one Score can sit in several lists.
	 */
	protected final List selfDoubleThrees = new ArrayList(4);
	protected final List selfOpenThrees = new ArrayList(5);
	protected final List selfDoubleTwos = new ArrayList();
	protected final List selfOpenTwos = new ArrayList();
	protected final List selfClosedThrees = new ArrayList();
	protected final List oppOpenFours = new ArrayList(2);
	protected final List oppClosedFours = new ArrayList(5);
	protected final List oppDoubleThrees = new ArrayList(2);
	protected final List oppOpenThrees = new ArrayList(10);
	protected final List oppDoubleTwos = new ArrayList(3);
	protected final List oppOpenTwos = new ArrayList();
	protected final List oppClosedThrees = new ArrayList();
	/**
	 * Scratch threat that analyzeThreat resets for every cell and direction.
	 */
	private final Threat replyThreat = new Threat(this, 1, null, 0);

	/**
	 * Orders two scores with the stronger first. It compares fourCount, closedFourCount,
	 * openThreeCount, openTwoCount and closedThreeCount in that order, and the first count that
	 * differs decides: -1 when first has more, 1 when it has fewer, and 0 when all five match. For
	 * example, equal fours and closed fours with openThreeCount 2 against 1 gives -1, so that
	 * score sorts ahead.
	 */
	int compareCandidates(Score first, Score second) {
		int result = -1;
		if(first.fourCount <= second.fourCount) {
			if(first.fourCount < second.fourCount) {
				result = 1;
			} else if(first.closedFourCount <= second.closedFourCount) {
				if(first.closedFourCount < second.closedFourCount) {
					result = 1;
				} else if(first.openThreeCount <= second.openThreeCount) {
					if(first.openThreeCount < second.openThreeCount) {
						result = 1;
					} else if(first.openTwoCount <= second.openTwoCount) {
						if(first.openTwoCount < second.openTwoCount) {
							result = 1;
						} else if(first.closedThreeCount <= second.closedThreeCount) {
							result = first.closedThreeCount < second.closedThreeCount ? 1 :0;
						}
					}
				}
			}
		}

		return result;
	}

	// Counts the cells along a direction (0 horizontal, 1 vertical, 2 and 3 diagonals)
	// that are not occupied by the blocking stones, starting from the given count.
	private int countLine(Point2 point, List blocking, int direction, int count) {
		// The point is moved in place and left away from its start, so callers restore its
		// coordinates. A step off the board or onto a blocking stone ends a walk and is not
		// counted.
		int startX = point.getX();
		int startY = point.getY();
		switch(direction) {
			// Example: point at x = 2 on an empty row with maxX 15, count 1: the left walk counts
			// x = 1 and 0 to reach 3, and the right walk stops at the cap of 6. analyzeThreat only
			// tells under five, exactly five and more apart, so uncapped walks that go past six
			// mean the same.
			case 0:
				while(!blocking.contains(point.setX(point.getX() - 1)) && point.getX() >= 0 && count < 6) {
					++count;
				}

				point.setX(startX);

				while(!blocking.contains(point.setX(point.getX() + 1)) && point.getX() < this.maxX && count < 6) {
					++count;
				}
				break;
			case 1:
				while(!blocking.contains(point.setY(point.getY() - 1)) && point.getY() >= 0) {
					++count;
				}

				point.setY(startY);

				while(!blocking.contains(point.setY(point.getY() + 1)) && point.getY() < this.maxY && count < 6) {
					++count;
				}
				break;
			case 2:
				while(!blocking.contains(point.setX(point.getX() - 1).setY(point.getY() + 1)) && point.getX() >= 0 && point.getY() < this.maxY) {
					++count;
				}

				point.setX(startX).setY(startY);

				while(!blocking.contains(point.setX(point.getX() + 1).setY(point.getY() - 1)) && point.getX() < this.maxX && point.getY() >= 0 && count < 6) {
					++count;
				}
				break;
			case 3:
				while(!blocking.contains(point.setX(point.getX() - 1).setY(point.getY() - 1)) && point.getX() >= 0 && point.getY() >= 0) {
					++count;
				}

				point.setX(startX).setY(startY);

				while(!blocking.contains(point.setX(point.getX() + 1).setY(point.getY() + 1)) && point.getX() < this.maxX && point.getY() < this.maxY && count < 6) {
					++count;
				}
				break;
			default:
				break;
		}

		return count;
	}

	/**
	 * Classifies the line through point in one direction for the side holding own. It returns null
	 * when fewer than five cells around the point are free of other stones, since no five can fit
	 * there. Otherwise type starts at 1 for the point and grows with the adjacent own stones on
	 * each side.
	 */
	private Threat analyzeThreat(List own, List other, Point2 point, int direction) {
		int startX = point.getX();
		int startY = point.getY();
		// Room counts the point plus the cells not held by other, each way, up to a blocker or the
		// edge.
		int room = this.countLine(point, other, direction, 1);
		Threat result;
		if(room < 5) {
			result = null;
		} else {
			Threat threat;
			// exactly five free cells leave the line closed
			if(room == 5) {
				// The threat keeps a reference to the point object itself, not its coordinates, so
				// the caller must put the coordinates back after these walks.
				threat = this.replyThreat.reset(point, direction, 0);
			} else {
				threat = this.replyThreat.reset(point, direction, 1);
			}

			// Each walk starts again from the start coordinates because extendThreat moves the
			// point.
			this.extendThreat(own, other, point.setX(startX).setY(startY), threat, direction, true);
			this.extendThreat(own, other, point.setX(startX).setY(startY), threat, direction, false);
			// Single stones and closed twos are dropped. For example, one own neighbour with an
			// opponent stone beyond it gives type 2 with open 0, and the result is null.
			if(threat.type > 1 && (threat.type != 2 || threat.open != 0)) {
				// A copy is returned because the next call resets replyThreat.
				result = threat.copy();
			} else {
				result = null;
			}
		}

		return result;
	}

	// Moves the point one step along the direction, forwards or backwards.
	private Point2 stepPoint(Point2 point, int direction, boolean forward) {
		// Direction 2 steps forward to x + 1, y - 1 and direction 3 to x + 1, y + 1, matching
		// countLine's forward walks; other values leave the point unchanged.
		switch(direction) {
			case 0:
				if(forward) {
					++point.x;
				} else {
					--point.x;
				}
				break;
			case 1:
				if(forward) {
					++point.y;
				} else {
					--point.y;
				}
				break;
			case 2:
				if(forward) {
					++point.x;
					--point.y;
				} else {
					--point.x;
					++point.y;
				}
				break;
			case 3:
				if(forward) {
					++point.x;
					++point.y;
				} else {
					--point.x;
					--point.y;
				}
		}

		return point;
	}

	/**
	 * Draws with a fresh Random. An empty list would make nextInt throw, but both callers pass at
	 * least seven points.
	 */
	private Point2 pickRandomPoint(List points) {
		int size = points.size();
		Random random = new Random();
		return (Point2) points.get(random.nextInt(size));
	}

	/**
	 * Turns each cached point's threats into one Score and files it in the self kind lists,
	 * otherwise returning null. The first open four met returns its point at once and leaves the
	 * lists partly filled. Iteration follows HashMap key order, so which of several open fours is
	 * chosen is unspecified.
	 */
	private Point2 collectAttackCandidates(Map threatsByPoint, List scores) {
		for(Point2 point : (Set<Point2>) threatsByPoint.keySet()) {
			Score score = new Score(this, point);
			Iterator threats = ((List) threatsByPoint.get(point)).iterator();

			while(threats.hasNext()) {
				Threat threat = (Threat)threats.next();
				if(threat.type == 4) {
					if(threat.open == 1) {
						return threat.point;
					}

					++score.closedFourCount;
					this.selfClosedFours.add(score);
				} else if(threat.type == 3) {
					if(threat.open == 1) {
						++score.openThreeCount;
						if(score.openThreeCount == 1) {
							this.selfOpenThrees.add(score);
						} else {
							this.selfDoubleThrees.add(score);
						}
					} else {
						++score.closedThreeCount;
						this.selfClosedThrees.add(score);
					}
				} else {
					++score.openTwoCount;
					if(score.openTwoCount == 1) {
						this.selfOpenTwos.add(score);
					} else {
						this.selfDoubleTwos.add(score);
					}
				}
			}

			scores.add(score);
		}

		return null;
	}

	/**
	 * Blocks the calling thread for the given milliseconds; an interrupt ends the wait early and
	 * is not passed on.
	 */
	private void pause(int millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
		}

	}

	/**
	 * Groups threats by their point and starts a one-element list for the first threat at a point.
	 * The keys are the free list's own point objects.
	 */
	private void addThreat(Threat threat, Map cache) {
		if(cache.containsKey(threat.point)) {
			((List) cache.get(threat.point)).add(threat);
		} else {
			ArrayList threats = new ArrayList(1);
			threats.add(threat);
			cache.put(threat.point, threats);
		}

	}

	/**
	 * Walks up to four cells from the point, adding 1 to type for each own stone in a row. The
	 * first cell that is not own closes that end (open 0) if it holds an other stone or lies off
	 * the board. After four own stones the next cell is not checked. For example, own stones on
	 * the next two cells and an opponent on the third give type + 2 and open 0.
	 */
	private void extendThreat(List own, List other, Point2 point, Threat threat, int direction, boolean forward) {
		if(own.contains(this.stepPoint(point, direction, forward))) {
			++threat.type;
			if(own.contains(this.stepPoint(point, direction, forward))) {
				++threat.type;
				if(own.contains(this.stepPoint(point, direction, forward))) {
					++threat.type;
					if(own.contains(this.stepPoint(point, direction, forward))) {
						++threat.type;
					} else if(other.contains(point) || this.isOutOfBounds(point, direction)) {
						threat.open = 0;
					}
				} else if(other.contains(point) || this.isOutOfBounds(point, direction)) {
					threat.open = 0;
				}
			} else if(other.contains(point) || this.isOutOfBounds(point, direction)) {
				threat.open = 0;
			}
		} else if(other.contains(point) || this.isOutOfBounds(point, direction)) {
			threat.open = 0;
		}

	}

	/**
	 * Horizontal walks test only x and vertical walks only y, since the other coordinate does not
	 * change along them; diagonal walks test both.
	 */
	private boolean isOutOfBounds(Point2 point, int direction) {
		boolean outside = false;
		if(direction == 0) {
			if(point.getX() < 0 || point.getX() >= this.maxX) {
				outside = true;
			}
		} else if(direction == 1) {
			if(point.getY() < 0 || point.getY() >= this.maxY) {
				outside = true;
			}
		} else if(point.getX() < 0 || point.getY() < 0 || point.getX() >= this.maxX || point.getY() >= this.maxY) {
			outside = true;
		}

		return outside;
	}

	/**
	 * Answers a lone opponent stone, which is moves.get(0), with a random one of its eight
	 * neighbours. On an edge row or column some neighbours would lie off the board, so the board
	 * centre is used instead; a 15 by 15 board gives (6, 6).
	 */
	private Point2 pickNearMove(List moves) {
		ArrayList neighbours = new ArrayList();
		Point2 last = (Point2) moves.get(0);
		int x = last.getX();
		int y = last.getY();
		Point2 result;
		if(last.getX() != 0 && last.getY() != 0 && last.getX() != this.maxX - 1 && last.getY() != this.maxY - 1) {
			neighbours.add(new Point2(x - 1, y - 1));
			neighbours.add(new Point2(x, y - 1));
			neighbours.add(new Point2(x + 1, y - 1));
			neighbours.add(new Point2(x + 1, y));
			neighbours.add(new Point2(x + 1, y + 1));
			neighbours.add(new Point2(x, y + 1));
			neighbours.add(new Point2(x - 1, y + 1));
			neighbours.add(new Point2(x - 1, y));
			result = this.pickRandomPoint(neighbours);
		} else {
			result = new Point2(this.maxX / 2 - 1, this.maxY / 2 - 1);
		}

		return result;
	}

	/**
	 * Makes the same tally for the opponent's threats into the opp lists, except that open fours
	 * are only listed, not counted or returned. It returns null in every case, so chooseMove then
	 * falls through to fallbackMove.
	 */
	private Point2 collectDefenseCandidates(Map threatsByPoint, List scores) {
		for(Point2 point : (Set<Point2>) threatsByPoint.keySet()) {
			Score score = new Score(this, point);
			Iterator threats = ((List) threatsByPoint.get(point)).iterator();

			while(threats.hasNext()) {
				Threat threat = (Threat)threats.next();
				if(threat.type == 4) {
					if(threat.open == 1) {
						this.oppOpenFours.add(score);
					} else {
						++score.closedFourCount;
						this.oppClosedFours.add(score);
					}
				} else if(threat.type == 3) {
					if(threat.open == 1) {
						++score.openThreeCount;
						if(score.openThreeCount == 1) {
							this.oppOpenThrees.add(score);
						} else {
							this.oppDoubleThrees.add(score);
						}
					} else {
						++score.closedThreeCount;
						this.oppClosedThrees.add(score);
					}
				} else {
					++score.openTwoCount;
					if(score.openTwoCount == 1) {
						this.oppOpenTwos.add(score);
					} else {
						this.oppDoubleTwos.add(score);
					}
				}
			}

			scores.add(score);
		}

		return null;
	}

	/**
	 * Used when each side has one stone: picks at random among the eight cells around (7, 7),
	 * leaving out the opponent's first stone if it is one of them.
	 */
	private Point2 pickOpeningMove(List opponentMoves, List ownMoves) {
		ArrayList ring = new ArrayList();
		Point2 opponentFirst = (Point2) opponentMoves.get(0);
		ring.add(new Point2(6, 6));
		ring.add(new Point2(7, 6));
		ring.add(new Point2(8, 6));
		ring.add(new Point2(8, 7));
		ring.add(new Point2(8, 8));
		ring.add(new Point2(7, 8));
		ring.add(new Point2(6, 8));
		ring.add(new Point2(6, 7));
		if(ring.contains(opponentFirst)) {
			ring.remove(opponentFirst);
		}

		return this.pickRandomPoint(ring);
	}

	/**
	 * Decides by stone counts first. With no opponent stone it returns the centre; with one
	 * opponent stone it uses pickNearMove when this side has no stone and pickOpeningMove when it
	 * has one. Other positions clear the state, scan the box, then try the attack tally, the
	 * defence tally and fallbackMove in turn until one gives a point.
	 */
	private Point2 chooseMove(List own, List opponent) {
		Point2 move;
		if(opponent.size() == 1) {
			if(own.size() == 1) {
				return this.pickOpeningMove(opponent, own);
			}

			if(own.size() == 0) {
				return this.pickNearMove(opponent);
			}
		}

		if(opponent.size() != 0) {
			this.updateBounds(own, opponent);
		} else {
			return new Point2(this.maxX / 2 - 1, this.maxY / 2 - 1);
		}

		this.clearCaches();
		move = this.scanBestMove(own, opponent);
		if(move == null) {
			move = this.collectAttackCandidates(this.attackCache, this.selfScores);
			if(move == null) {
				// The cache has been fully tallied into Score lists by now and is not read again.
				this.attackCache.clear();
				System.gc();
				move = this.collectDefenseCandidates(this.defenseCache, this.oppScores);
				if(move == null) {
					this.defenseCache.clear();
					System.gc();
					move = this.fallbackMove();
				}
			}
		}

		return move;
	}

	/**
	 * A point that gives this side a closed four comes first. Otherwise both score lists are
	 * sorted strongest first and the move is tried as: the opponent open-four point ranked highest
	 * for this side, then choosePriorityMove, then the top self score. selfScores must not be
	 * empty at that last step, or get(0) throws.
	 */
	private Point2 fallbackMove() {
		Point2 move;
		if(!this.selfClosedFours.isEmpty()) {
			move = ((Score) this.selfClosedFours.get(0)).point;
		} else {
			System.gc();
			this.pause(300);
			Collections.sort(this.selfScores);
			System.gc();
			move = this.pickFirstMatch(this.oppOpenFours, this.selfScores);
			if(move == null) {
				Collections.sort(this.oppScores);
				System.gc();
				move = this.choosePriorityMove();
				if(move == null) {
					move = ((Score) this.selfScores.get(0)).point;
				}
			}
		}

		return move;
	}

	// Returns a winning point at once; otherwise a point that blocks an opponent five,
	// collecting all other threats into the caches on the way.
	private Point2 scanBestMove(List own, List opponent) {
		int size = this.freePoints.size();
		Point2 block = null;

		for(int index = 0; index < size; ++index) {
			Point2 candidate = (Point2) this.freePoints.get(index);
			int x = candidate.getX();
			int y = candidate.getY();
			// Only points inside the bounding box of all stones, grown by one cell, are analysed.
			if(x >= this.bounds.minX && x <= this.bounds.maxX && y >= this.bounds.minY && y <= this.bounds.maxY) {
				Threat threat = this.analyzeThreat(own, opponent, candidate, 0);
				// analyzeThreat moves the candidate, which is the free list's own point, so its
				// coordinates are restored after each call, before the next direction or before it
				// is returned.
				candidate.setX(x).setY(y);
				if(threat != null) {
					if(threat.type == 5) {
						// An own five returns at once, even if a blocking point was found at an
						// earlier candidate.
						return candidate;
					}

					this.addThreat(threat, this.attackCache);
				}

				threat = this.analyzeThreat(own, opponent, candidate, 1);
				candidate.setX(x).setY(y);
				if(threat != null) {
					if(threat.type == 5) {
						return candidate;
					}

					this.addThreat(threat, this.attackCache);
				}

				threat = this.analyzeThreat(own, opponent, candidate, 2);
				candidate.setX(x).setY(y);
				if(threat != null) {
					if(threat.type == 5) {
						return candidate;
					}

					this.addThreat(threat, this.attackCache);
				}

				threat = this.analyzeThreat(own, opponent, candidate, 3);
				candidate.setX(x).setY(y);
				if(threat != null) {
					if(threat.type == 5) {
						return candidate;
					}

					this.addThreat(threat, this.attackCache);
				}

				threat = this.analyzeThreat(opponent, own, candidate, 0);
				candidate.setX(x).setY(y);
				if(threat != null) {
					if(threat.type == 5) {
						// A block does not return: the scan goes on so a later own five can still
						// win, and a later blocking point replaces an earlier one.
						block = candidate;
					}

					this.addThreat(threat, this.defenseCache);
				}

				threat = this.analyzeThreat(opponent, own, candidate, 1);
				candidate.setX(x).setY(y);
				if(threat != null) {
					if(threat.type == 5) {
						block = candidate;
					}

					this.addThreat(threat, this.defenseCache);
				}

				threat = this.analyzeThreat(opponent, own, candidate, 2);
				candidate.setX(x).setY(y);
				if(threat != null) {
					if(threat.type == 5) {
						block = candidate;
					}

					this.addThreat(threat, this.defenseCache);
				}

				threat = this.analyzeThreat(opponent, own, candidate, 3);
				candidate.setX(x).setY(y);
				if(threat != null) {
					if(threat.type == 5) {
						block = candidate;
					}

					this.addThreat(threat, this.defenseCache);
				}
			}
		}

		return block;
	}

	/**
	 * Empties every cache and list so one scan's scores do not carry into the next; chooseMove
	 * calls it before each scan.
	 */
	private void clearCaches() {
		this.attackCache.clear();
		this.defenseCache.clear();
		this.selfScores.clear();
		this.oppScores.clear();
		this.selfClosedFours.clear();
		this.selfDoubleThrees.clear();
		this.selfOpenThrees.clear();
		this.selfDoubleTwos.clear();
		this.selfOpenTwos.clear();
		this.selfClosedThrees.clear();
		this.oppOpenFours.clear();
		this.oppClosedFours.clear();
		this.oppDoubleThrees.clear();
		this.oppOpenThrees.clear();
		this.oppDoubleTwos.clear();
		this.oppOpenTwos.clear();
		this.oppClosedThrees.clear();
		System.gc();
	}

	/**
	 * Tries the kind lists in a fixed order and returns the first hit: own double threes, own open
	 * threes, opponent double threes, opponent open threes, own double twos, own open twos, own
	 * closed threes, then the opponent's closed fours, double twos, open twos and closed threes.
	 * Own groups are ranked by the opponent's sorted scores and opponent groups by this side's, so
	 * a tie goes to the point that also ranks highest for the other side.
	 */
	protected Point2 choosePriorityMove() {
		Point2 move = this.pickFirstMatch(this.selfDoubleThrees, this.oppScores);
		if(move == null) {
			move = this.pickFirstMatch(this.selfOpenThrees, this.oppScores);
			if(move == null) {
				move = this.pickFirstMatch(this.oppDoubleThrees, this.selfScores);
				if(move == null) {
					move = this.pickFirstMatch(this.oppOpenThrees, this.selfScores);
					if(move == null) {
						move = this.pickFirstMatch(this.selfDoubleTwos, this.oppScores);
						if(move == null) {
							move = this.pickFirstMatch(this.selfOpenTwos, this.oppScores);
							if(move == null) {
								move = this.pickFirstMatch(this.selfClosedThrees, this.oppScores);
								if(move == null) {
									move = this.pickFirstMatch(this.oppClosedFours, this.selfScores);
									if(move == null) {
										move = this.pickFirstMatch(this.oppDoubleTwos, this.selfScores);
										if(move == null) {
											move = this.pickFirstMatch(this.oppOpenTwos, this.selfScores);
											if(move == null) {
												move = this.pickFirstMatch(this.oppClosedThrees, this.selfScores);
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}

		return move;
	}

	// Picks the first entry of the ranked list that is also in the group,
	// or the group's first entry when none matches.
	protected Point2 pickFirstMatch(List group, List ranked) {
		Point2 move;
		if(!group.isEmpty()) {
			if(group.size() > 1) {
				// Matching uses Score equality, which compares points only, so a Score from the
				// other side's list matches a group entry at the same point. For example, group
				// {A, B} with ranked [C, B, A] gives B.
				Iterator iterator = ranked.iterator();

				while(iterator.hasNext()) {
					Score score = (Score)iterator.next();
					if(group.contains(score)) {
						return score.point;
					}
				}

				return ((Score) group.get(0)).point;
			}

			move = ((Score) group.get(0)).point;
		} else {
			move = null;
		}

		return move;
	}

	/**
	 * Sets bounds to the box around all stones, grown by one cell each way, then clamps it to 0 to
	 * maxX - 1 and 0 to maxY - 1. It needs at least one opponent stone, since it starts from
	 * opponent.get(0). For example, stones at (7, 7) and (9, 5) give x 6 to 10 and y 4 to 8.
	 */
	private void updateBounds(List own, List opponent) {
		this.bounds.minX = ((Point2) opponent.get(0)).getX() - 1;
		this.bounds.minY = ((Point2) opponent.get(0)).getY() - 1;
		this.bounds.maxX = ((Point2) opponent.get(0)).getX() + 1;
		this.bounds.maxY = ((Point2) opponent.get(0)).getY() + 1;

		Point2 point;
		Iterator iterator = opponent.iterator();

		while(iterator.hasNext()) {
			point = (Point2)iterator.next();
			// else if is enough: the box starts two cells wide, so one point cannot push out both
			// the low and the high side.
			if(point.getX() - 1 < this.bounds.minX) {
				this.bounds.minX = point.getX() - 1;
			} else if(point.getX() + 1 > this.bounds.maxX) {
				this.bounds.maxX = point.getX() + 1;
			}

			if(point.getY() - 1 < this.bounds.minY) {
				this.bounds.minY = point.getY() - 1;
			} else if(point.getY() + 1 > this.bounds.maxY) {
				this.bounds.maxY = point.getY() + 1;
			}
		}

		iterator = own.iterator();

		while(iterator.hasNext()) {
			point = (Point2)iterator.next();
			if(point.getX() - 1 < this.bounds.minX) {
				this.bounds.minX = point.getX() - 1;
			} else if(point.getX() + 1 > this.bounds.maxX) {
				this.bounds.maxX = point.getX() + 1;
			}

			if(point.getY() - 1 < this.bounds.minY) {
				this.bounds.minY = point.getY() - 1;
			} else if(point.getY() + 1 > this.bounds.maxY) {
				this.bounds.maxY = point.getY() + 1;
			}
		}

		this.bounds.minX = this.bounds.minX < 0 ? 0 : this.bounds.minX;
		this.bounds.minY = this.bounds.minY >= 0 ? this.bounds.minY : 0;
		this.bounds.maxX = this.bounds.maxX >= this.maxX ? this.maxX - 1 : this.bounds.maxX;
		this.bounds.maxY = this.bounds.maxY >= this.maxY ? this.maxY - 1 : this.bounds.maxY;
	}

	/**
	 * Expects opponentMoves to end with the opponent's newest stone. The reply is chosen with
	 * history as this side's stones, then removed from the free list and appended to history.
	 */
	@Override
	public void addPoint(List opponentMoves, Point2 point) {
		if(opponentMoves.size() != 0) {
			this.freePoints.remove(opponentMoves.get(opponentMoves.size() - 1));
		}

		Point2 move = this.chooseMove(this.history, opponentMoves);
		this.freePoints.remove(move);
		this.history.add(move);
	}
}
