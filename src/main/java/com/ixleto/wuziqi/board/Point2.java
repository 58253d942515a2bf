/*
 * A mutable integer grid point whose equality and hash depend only on its x and y values.
 */
package com.ixleto.wuziqi.board;

public class Point2 {
    public int x;
    public int y;

    public Point2(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return this.x;
    }

    /**
     * Setters return this so calls can be chained, for example new Point2(0, 0).setX(3).setY(4).
     */
    public Point2 setX(int x) {
        this.x = x;
        return this;
    }

    public int getY() {
        return this.y;
    }

    public Point2 setY(int y) {
        this.y = y;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        Point2 other = (Point2) obj;
        if (this.x == other.x && this.y == other.y) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash is the sum of the coordinates, so (1, 2) and (2, 1) both hash to 3 but are not
        // equal. Changing x or y on a point stored in a hashed collection changes its hash.
        return this.x + this.y;
    }

    @Override
    public String toString() {
        return "x = " + this.x + ", y = " + this.y;
    }
}
