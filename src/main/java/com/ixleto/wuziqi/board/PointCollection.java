/*
 * A board state that records a chosen move by adding it to its points and removing it from the
 * free points.
 */
package com.ixleto.wuziqi.board;

import java.util.List;

public class PointCollection extends AbstractBoardState implements BoardState {

    @Override
    public void addPoint(List<Point2> availablePoints, Point2 chosenPoint) {
        this.getPoints().add(chosenPoint);
        // Removal matches by coordinates through Point2.equals, not by object identity.
        this.freePoints.remove(chosenPoint);
    }

}
