/*
 * A mutable pair of double coordinates. The copy constructor, copy() and set() duplicate values
 * rather than share objects. toPointF narrows both values to float in an android PointF, and
 * toCoordString yields "x,y", e.g. "1.5,2.0".
 */
package in.co.garrorex.oneceph;

import android.graphics.PointF;

public class Point {
    public double x;
    public double y;

    public Point() {
        x = 0.0;
        y = 0.0;
    }

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public Point(Point point) {
        this.x = point.x;
        this.y = point.y;
    }

    public Point copy() {
        return new Point(x, y);
    }

    public void set(Point point) {
        x = point.x;
        y = point.y;
    }

    public PointF toPointF() {
        return new PointF((float) x, (float) y);
    }

    public String toCoordString() {
        return String.valueOf(x) + "," + String.valueOf(y);
    }
}
