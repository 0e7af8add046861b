/*
 * A pair of start and end Points; the two-argument constructor keeps the given objects without
 * copying them.
 */
package in.co.garrorex.oneceph;

public class Segment {
    public Point start;
    public Point end;

    public Segment() {
        start = new Point(0.0, 0.0);
        end = new Point(0.0, 0.0);
    }

    public Segment(Point p1, Point p2) {
        start = p1;
        end = p2;
    }
}
