package in.co.garrorex.oneceph;

import android.graphics.PointF;

/**
 * A mutable 2D point in double precision; the copy constructor, copy and set copy coordinates
 * rather than share the object.
 */
public class MeasurePoint {
    public double x;
    public double y;

    public MeasurePoint() {
        x = 0.0;
        y = 0.0;
    }

    public MeasurePoint(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public MeasurePoint(MeasurePoint mPoint) {
        double x = mPoint.x;
        double y = mPoint.y;
        this.x = x;
        this.y = y;
    }

    public MeasurePoint copy() {
        return new MeasurePoint(x, y);
    }

    public void set(MeasurePoint measurePoint) {
        x = measurePoint.x;
        y = measurePoint.y;
    }

    /**
     * Narrowing to float can lose precision for large or fine coordinates.
     */
    public PointF toPointF() {
        return new PointF((float) x, (float) y);
    }

    /**
     * The output is written as "x,y" using Double.valueOf formatting, for example "1.5,2.0".
     */
    public String toCoordString() {
        return String.valueOf(x) + "," + String.valueOf(y);
    }
}
