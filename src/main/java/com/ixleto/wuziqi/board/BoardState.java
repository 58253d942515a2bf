/*
 * Tracks one side's placed points and candidate moves, reports whether play has finished, and
 * accepts board geometry.
 */
package com.ixleto.wuziqi.board;

import java.util.List;

public interface BoardState {

    List<Point2> getPoints();

    List<Point2> getCandidates();

    boolean isFinished();

    void setGeometry(BoardGeometry geometry);

    void addPoint(List<Point2> list, Point2 point2);
}
