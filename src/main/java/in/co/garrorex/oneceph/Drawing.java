package in.co.garrorex.oneceph;

import java.util.ArrayList;

public class Drawing {
	public String title;
	public String filePath;
	public ArrayList<MeasurePoint> points;
	public ArrayList<Segment> lines;
	public ArrayList<Segment> annotations;
	public Landmark unit;
	public MeasurePoint origin;
	public double scale;
	public boolean visible;
	public boolean locked;
	public boolean modified;
		
	/**
	 * Returns a copy, so callers can move it without shifting the drawing's origin. The origin
	 * must be set before this is called.
	 */
	public MeasurePoint getOrigin() {
		return new MeasurePoint(origin.x, origin.y);
	}
}
