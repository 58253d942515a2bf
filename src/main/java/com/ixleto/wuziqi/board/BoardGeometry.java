/*
 * Exposes the board's free points and its largest x and y coordinates.
 */
package com.ixleto.wuziqi.board;

import java.util.List;

public interface BoardGeometry {

    List<Point2> getFreePoints();

    int getMaxX();

    int getMaxY();

}
