package in.co.garrorex.oneceph;

import java.util.ArrayList;

public class Drawing {
	public String title;
	public String description;
	public ArrayList<Point> points;
	public ArrayList<Segment> lines;
	public ArrayList<Segment> annotations;
	public CephDefinitions.Landmark type;
	public Point point;
	public double scale;
	public boolean visible;
	public boolean locked;
	public boolean modified;
		
	/**
	 * Returns a copy, so callers can move it without shifting the drawing's point. The point
	 * must be set before this is called.
	 */
	public Point getPoint() {
		return new Point(point.x, point.y);
	}
}
