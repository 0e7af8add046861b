package in.co.garrorex.oneceph;

/**
 * Holds references, not copies, of the points it is given.
 */
public class Segment {
    public MeasurePoint start;
    public MeasurePoint end;

    public Segment() {
        start = new MeasurePoint(0.0, 0.0);
        end = new MeasurePoint(0.0, 0.0);
    }

    public Segment(MeasurePoint p1, MeasurePoint p2) {
        start = p1;
        end = p2;
    }
}
