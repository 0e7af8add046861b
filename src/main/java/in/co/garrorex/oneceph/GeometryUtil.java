package in.co.garrorex.oneceph;

public class GeometryUtil {
  	
	/**
	 * Scales by 10^decimals, rounds, then scales back. For example, 3.14159 with 2 decimals gives
	 * 314.159, then 314, then 3.14.
	 */
	public static double roundTo(double value, int decimals) {
	    int multiplied = (int) Math.pow(10, decimals);
	    double integerValue = multiplied * value;
	    integerValue = Math.round(integerValue);
	    return integerValue / multiplied;
	}

	public static double distance(Point mp1, Point mp2) {		
		return Math.sqrt(Math.pow(mp1.x - mp2.x, 2) + Math.pow(mp1.y - mp2.y, 2));
	}
	
	/**
	 * Signed angle in degrees from ep1 to ep2 about apex. It is not normalised, so the result can
	 * fall outside -180..180.
	 */
	public static double angleAt(Point ep1, Point apex, Point ep2) {
		return 180 * (Math.atan2(ep2.y - apex.y, ep2.x - apex.x) - Math.atan2(ep1.y - apex.y, ep1.x - apex.x)) / Math.PI;
	}
	
	/**
	 * The first line is taken end-to-start, so reversing line1's points shifts the result by 180
	 * degrees.
	 */
	public static double angleBetween(Point line1Start, Point line1End, 
			Point line2Start, Point line2End) {
		double angle = 180 * (Math.atan2(line2End.y - line2Start.y, line2End.x - line2Start.x) -
				Math.atan2(line1Start.y - line1End.y, line1Start.x - line1End.x)) / Math.PI;
		
		return angle;
	}	
	
	// Moves the start point back by startOffset and the end point on by endOffset along the line
	public static Segment offsetEndpoints(Point start, Point end, 
			double startOffset, double endOffset) {
		double angle;
		Segment outSegment = new Segment();
		Point np1, np2;
		
		np1 = new Point(start);
		np2 = new Point(end);
		
		// If it is a vertical line then we have an infinite slope
		if(np1.x == np2.x) {
			// About pi/2 radians, used because atan would divide by zero here.
			angle = 1.571;
		} else {
			angle = Math.atan((end.y - start.y) / (end.x - start.x));
		}
		
		// atan only covers -90..90 degrees. This test picks whether the offsets push outward along
		// the line's direction or against it.
		if (((np2.y >= np1.y) && (np1.x <= np2.x))
				|| ((np2.y < np1.y) && (np1.x < np2.x))) {
			np1.x -= (startOffset * Math.cos(angle));
			np1.y -= (startOffset * Math.sin(angle));
			
			np2.x += (endOffset * Math.cos(angle));
			np2.y += (endOffset * Math.sin(angle));
		} else {
			np1.x += (startOffset * Math.cos(angle));
			np1.y += (startOffset * Math.sin(angle));
			
			np2.x -= (endOffset * Math.cos(angle));
			np2.y -= (endOffset * Math.sin(angle));
		}
		
		// NaN coordinates are reset to zero so callers always get finite numbers to draw.
		if (Double.isNaN(np1.x)) np1.x = 0;
		if (Double.isNaN(np1.y)) np1.y = 0;
		if (Double.isNaN(np2.x)) np2.x = 0;
		if (Double.isNaN(np2.y)) np2.y = 0;

		outSegment.start = new Point(0,0);
		outSegment.end = new Point(0,0);
		
		outSegment.start.x = np1.x;
		outSegment.start.y = np1.y;
		
		outSegment.end.x = np2.x;
		outSegment.end.y = np2.y;
				
		return outSegment;
	}

	// Foot of the perpendicular from (lineB1x, lineB1y) onto the line through A1 and A2
	public static Point computeIntersection(double lineA1x, double lineA1y,
			double lineA2x, double lineA2y, double lineB1x, double lineB1y) {
		double x=0, y=0;
		
        double a1 = lineA2y - lineA1y;
        double b1 = lineA1x - lineA2x;
        double c1 = (lineA2x - lineA1x) * lineA1y - lineA1x * a1;
        double a2 = -a1;
        double b2 = -b1;
        double c2 = b2 * lineB1x - a2 * lineB1y;        
        // The projection uses line A's normal (a1, b1). A degenerate line, where A1 equals A2,
        // gives NaN, which is reset to zero below.
        y = (c2 * a1 - c1 * b1) / (b1 * b1 - a2 * a1);
        
        // If a1 is zero, avoid dividing by it
        if(a1 == 0) {
        	x = -a2 / b1 * y - c2 / b1;
        } else {
        	x = b2 / a1 * y - c1 / a1;
        }

		if (Double.isNaN(x)) x = 0;
		if (Double.isNaN(y)) y = 0;

		Point intersectionMp = new Point();		
		intersectionMp.x = x;
		intersectionMp.y = y;
		
		return intersectionMp;
	}

	// Line parallel to clipRectMp1-clipRectMp2 through the given point,
	// limited to the extent of clipRectMp1-clipRectMp2
	public static Segment clipLine(Point clipRectMp1, 
			Point clipRectMp2, Point line) {
		Segment outSegment = new Segment();
		double a1, b1, c1;
		double startX=0, startY=0, endX=0, endY=0;
		
		a1 = clipRectMp2.y - clipRectMp1.y;	
		b1 = clipRectMp1.x - clipRectMp2.x;
		c1 = line.x * -a1 - line.y * b1;
        
        // Steep lines are solved for x, flat ones for y
        if(Math.abs(clipRectMp1.x - clipRectMp2.x) < Math.abs(clipRectMp1.y - clipRectMp2.y)) {
        	startY = clipRectMp1.y;
        	endY = clipRectMp2.y;

        	double m1, k1;
        	// Here x = m1*y + k1, with y pinned to the ends of the clip line.
        	m1 = -b1 / a1;
        	k1 = -c1 / a1;
        	startX = m1 * startY + k1;
        	endX = m1 * endY + k1;
        } else {
        	startX = clipRectMp1.x;
        	endX = clipRectMp2.x;
        	
        	double m2, k2;
        	// Here y = m2*x + k2, with x pinned to the ends of the clip line.
        	m2 = -a1 / b1;
        	k2 = -c1 / b1;
        	startY = m2 * startX + k2;
        	endY = m2 * endX + k2;
        }

		if (Double.isNaN(startX)) startX = 0;
		if (Double.isNaN(startY)) startY = 0;
		if (Double.isNaN(endX)) endX = 0;
		if (Double.isNaN(endY)) endY = 0;

		outSegment.start.x = startX;
		outSegment.start.y = startY;
		outSegment.end.x = endX;
		outSegment.end.y = endY;

		return outSegment;		
	}
	
	public static Point midpoint(Point mp1, Point mp2) {
		return new Point((mp1.x + mp2.x) / 2, (mp1.y + mp2.y) / 2);		
	}
	
	// Intersection of the two lines; both coordinates are 1e7 when they are parallel
	public static Point intersectSegments(Point line1Mp1, Point line1Mp2, 
			Point line2Mp1, Point line2Mp2) {
		double d;
		Point l1m1, l1m2, l2m1, l2m2;

		l1m1 = new Point(line1Mp1);
		l1m2 = new Point(line1Mp2);
		l2m1 = new Point(line2Mp1);
		l2m2 = new Point(line2Mp2);
		
		Point ip = new Point();
		
		// d is zero when the lines are parallel or coincident.
		d = (l2m2.y - l2m1.y)*l1m1.x + (l2m1.y - l2m2.y)*l1m2.x +
				(l1m2.y - l1m1.y)*l2m2.x + (l1m1.y - l1m2.y)*l2m1.x;
		
		if(d == 0) {
			// A far-off sentinel point, so callers can spot parallel lines without a special
			// return value.
			ip.x = 1e7;
			ip.y = 1e7;
		} else {
			double r;
			// r is the fraction along line 1. A value of 0 gives line1Mp1 and 1 gives line1Mp2.
			r = ((l2m2.y - l2m1.y)*l1m1.x + l2m1.x*(l1m1.y - l2m2.y) +
					l2m2.x*(l2m1.y - l1m1.y)) / d;		
			
			ip.x = l1m1.x + (l1m2.x - l1m1.x)*r;
			ip.y = l1m1.y + r*(l1m2.y - l1m1.y);
		}
		
		return ip;
	}
	
	// Line perpendicular to mp1-mp2 through throughMp, extended by a fixed amount
	public static Segment extendLine(Point mp1, Point mp2, 
			Point throughMp) {
		Segment outSegment = new Segment();
		double a1, b1;
		double a2, b2, c2;
		double startX=0, startY=0, endX=0, endY=0;
		
		a1 = mp2.y - mp1.y;	
		b1 = mp1.x - mp2.x;
		
        a2 = -a1;
        b2 = -b1;
        c2 = throughMp.x * b2 - throughMp.y * a2;
        
        // Steep lines get a perpendicular that is extended along x, flat ones along y
        if(Math.abs(mp1.x - mp2.x) < Math.abs(mp1.y - mp2.y)) {
        	final int LINE_LENGTH = 400;
        	
        	// The lower end is not allowed to go below zero
        	startX = throughMp.x + LINE_LENGTH;
        	if (throughMp.x - LINE_LENGTH > 0) {
        		endX = throughMp.x - LINE_LENGTH;
        	} else {
        		endX = 0;
        	}

        	double m2, k2;
        	// The perpendicular is solved as y = m2*x - k2 along the chosen axis.
        	m2 = b2 / a2;
        	k2 = c2 / a2;
        	startY = m2 * startX - k2;
        	endY = m2 * endX - k2;
        } else {
        	final int LINE_LENGTH = 400;
        	
        	// The lower end is not allowed to go below zero
        	startY = throughMp.y + LINE_LENGTH;
        	if (throughMp.y - LINE_LENGTH > 0) {
        		endY = throughMp.y - LINE_LENGTH;
        	} else {
        		endY = 0;
        	}

        	double m1, k1;
        	// The perpendicular is solved as x = m1*y - k1.
        	m1 = -a2 / b1;
        	k1 = c2 / b1;
        	endX = m1 * endY - k1;
        	startX = m1 * startY - k1;
        }

		if (Double.isNaN(startX)) startX = 0;
		if (Double.isNaN(endX)) endX = 0;
		if (Double.isNaN(startY)) startY = 0;
		if (Double.isNaN(endY)) endY = 0;

		outSegment.start.x = startX;
		outSegment.end.x = endX;
		outSegment.start.y = startY;
		outSegment.end.y = endY;

		return outSegment;		
	}
	
	// Foot of the perpendicular from line2Mp1 onto the line through line1Mp1 and line1Mp2
	public static Point intersectLines(Point line1Mp1, Point line1Mp2, 
			Point line2Mp1) {
		return GeometryUtil.computeIntersection(line1Mp1.x, line1Mp1.y, 
				line1Mp2.x, line1Mp2.y, line2Mp1.x, line2Mp1.y);
	}
	
	// Distance of rPoint from the line, negated when the line passes to the right of rPoint
	// lPoint1 and lPoint2 are points on the line 
	// rPoint is the point from which we measure the distance
	public static double signedDistanceAbove(Point lPoint1, Point lPoint2, Point rPoint) {	
		final double EPSILON = 0.00001;
		
		double lp1X = lPoint1.x, lp1Y = lPoint1.y;
		double lp2X = lPoint2.x, lp2Y = lPoint2.y;
		double rPX = rPoint.x, rPY = rPoint.y;
		
		double a1 = lp2Y - lp1Y;	
		double b1 = lp1X - lp2X;
		double c1 = lp1Y * (lp2X - lp1X) - lp1X * a1;

		double a2 = -a1;
		double b2 = -b1;
		double c2 = b2 * rPX - a2 * rPY;
		
		double minY = 0;
		
		// When the divisor is near zero, the line's points coincide. Dividing by EPSILON keeps the
		// result finite, though it may be large.
		if(Math.abs(b1 * b1 - a2 * a1) < EPSILON) {
			minY = (c2 * a1 - c1 * b1) / (EPSILON);		
		} else {
			minY = (c2 * a1 - c1 * b1) / (b1 * b1 - a2 * a1);		
		}
		
		double minX = 0;
		
        // If a1 is close to zero, avoid dividing by it
        if(Math.abs(a1) < EPSILON) {
        	minX = -a2 / b1 * minY - c2 / b1;
        } else {
        	minX = b2 / a1 * minY - c1 / a1;
        }
        
        // Length from rPoint to its foot on the line.
        double distance = Math.sqrt(Math.pow(rPX - minX, 2) + Math.pow(rPY - minY, 2));
        
        // X coordinate of the line at the height of the point
        double lineX = 0;
        if (Math.abs(a1) < EPSILON) {
        	lineX = -a2 / b1 * rPY - c2 / b1;
        } else {
        	lineX = b2 / a1 * rPY - c1 / a1;
        }
        
        // The sign depends only on which side of rPoint the line lies at the same height.
        if (lineX > rPX) distance *= -1;
        	
		return distance;
	}

	// Distance of rPoint from the line, negated when the line passes to the left of rPoint
	// lPoint1 and lPoint2 are points on the line 
	// rPoint is the point from which we measure the distance
	public static double signedDistanceBelow(Point lPoint1, Point lPoint2, Point rPoint) {	
		final double EPSILON = 0.00001;
		
		double lp1X = lPoint1.x, lp1Y = lPoint1.y;
		double lp2X = lPoint2.x, lp2Y = lPoint2.y;
		double rPX = rPoint.x, rPY = rPoint.y;
		
		double a1 = lp2Y - lp1Y;	
		double b1 = lp1X - lp2X;
		double c1 = lp1Y * (lp2X - lp1X) - lp1X * a1;

		double a2 = -a1;
		double b2 = -b1;
		double c2 = b2 * rPX - a2 * rPY;
		
		double minY = 0;
		
		// Same near-zero guard as in signedDistanceAbove.
		if(Math.abs(b1 * b1 - a2 * a1) < EPSILON) {
			minY = (c2 * a1 - c1 * b1) / (EPSILON);		
		} else {
			minY = (c2 * a1 - c1 * b1) / (b1 * b1 - a2 * a1);		
		}
		
		double minX = 0;
		
        // If a1 is close to zero, avoid dividing by it
        if(Math.abs(a1) < EPSILON) {
        	minX = -a2 / b1 * minY - c2 / b1;
        } else {
        	minX = b2 / a1 * minY - c1 / a1;
        }
        
        double distance = Math.sqrt(Math.pow(rPX - minX, 2) + Math.pow(rPY - minY, 2));
        
        // X coordinate of the line at the height of the point
        double lineX = 0;
        if (Math.abs(a1) < EPSILON) {
        	lineX = -a2 / b1 * rPY - c2 / b1;
        } else {
        	lineX = b2 / a1 * rPY - c1 / a1;
        }
        
        // This is the opposite sign rule to signedDistanceAbove, so for the same inputs the two
        // results are negatives of each other.
        if (lineX < rPX) distance *= -1;
        	
		return distance;
	}
	
}
