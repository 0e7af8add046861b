/*
 * Holds one drawable guideline: label, plane type, two endpoints starting at the origin, and
 * display flags.
 */
package in.co.garrorex.oneceph;

public class AnnotationLine {
    public String label;
    public CephDefinitions.PlaneType type;
    public Point start = new Point(0.0,0.0);
    public Point end   = new Point(0.0,0.0);
    public boolean showPoints = false;
    public boolean showLabel  = false;
    public boolean visible;
}
