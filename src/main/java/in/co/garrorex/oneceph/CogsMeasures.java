/*
 * Computes cephalometric lengths and angles from the landmark points in a CephAnalysis and writes
 * each result into an Analysis. Each public measure method reads landmarks, computes one value,
 * scales lengths by data.calibrationFactor and rounds to one decimal, then fills results.value,
 * results.normRange and a fixed set of results.guideLines entries for drawing. Many measures build
 * a horizontal plane through nasion and sella rotated 7 degrees about nasion, plus a line through
 * nasion perpendicular to that plane, and measure landmarks against them. The static norm lists
 * must be filled before any measure runs. Beyond the norm lists the methods share no state, so
 * they can run in any order, and each one overwrites only the guide lines it names.
 */
package in.co.garrorex.oneceph;

import in.co.garrorex.oneceph.CephDefinitions.Landmark;
import in.co.garrorex.oneceph.CephDefinitions.PlaneType;

import java.util.ArrayList;

/**
 * Has only static members. Every measure method needs landmarks for all the keys it reads, and
 * needs each PlaneType key it writes to already map to a segment object, because fields are set on
 * whatever get returns.
 */
public class CogsMeasures {
    public static String maleArNNorm = "88.9mm \u00B1 4.1";
    public static String femaleArNNorm = "83.7mm \u00B1 3.0";
    /**
     * Static with no initializer, so it stays null until filled elsewhere; the measure methods
     * read indices 0 through 22, so it needs at least 23 entries.
     */
    public static ArrayList<String> maleNorms;
    /**
     * Uses the same index layout as maleNorms and is chosen when data.male is false.
     */
    public static ArrayList<String> femaleNorms;

    // Rotates sella about nasion to get a point on the horizontal plane
    private static Point sellaNasionLine(CephAnalysis data) {
        // Nasion is the pivot: sella is moved into nasion-centred coordinates, rotated, then moved
        // back, so the result stays at the same distance from nasion as sella.
        double oldX = data.landmarks.get(Landmark.nasion).point.x;
        double oldY = data.landmarks.get(Landmark.nasion).point.y;
        double newX = data.landmarks.get(Landmark.sella).point.x;
        double newY = data.landmarks.get(Landmark.sella).point.y;

        Point rotatedPoint = new Point(newX, newY);
        rotatedPoint.x -= oldX;
        rotatedPoint.y -= oldY;

        // Rotate by 7 degrees
        final double rot = Math.toRadians(7);
        final double rotCos = Math.cos(rot);
        final double rotSin = Math.sin(rot);

        // Standard 2D rotation by +7 degrees. Example: sella 100 units left of nasion gives offset
        // (-100, 0), which becomes (-100·0.99255, -100·0.12187) ≈ (-99.3, -12.2) before nasion is
        // added back.
        newX = rotatedPoint.x * rotCos - rotatedPoint.y * rotSin;
        newY = rotatedPoint.x * rotSin + rotatedPoint.y * rotCos;

        // Adding nasion back gives an absolute point; callers use it with nasion as the two points
        // that define the horizontal plane.
        rotatedPoint.x = newX + oldX;
        rotatedPoint.y = newY + oldY;

        return rotatedPoint;
    }

    // Normal ranges
    public static String getNormalText(int index, boolean male) {
        // Each measure method passes its own fixed index. Several methods share index 19.
        // femaleNorms holds the smaller female norms.
        ArrayList<String> table = male ? maleNorms : femaleNorms;
        // Throws if the chosen list is still null or the index is past its end. The text comes
        // back unchanged; some callers append "mm" and others use it as is.
        return table.get(index);
    }

    // Wits appraisal (mm)
    public static void measureWits(CephAnalysis data, Analysis results) {
        // measures the length of a projection of (apical) landmarks A and B on the occlusal plane
        Segment occlusalLine = new Segment();
        // The occlusal line starts at the midpoint of the two molar occlusal points, e.g. (10,20)
        // and (12,24) give (11,22), and ends at the midpoint of the two incisal points.
        occlusalLine.start = new Point((data.landmarks.get(Landmark.occlusalPointOfUpperMolar).point.x +
                data.landmarks.get(Landmark.occlusalPointOfLowerMolar).point.x) / 2.0,
                (data.landmarks.get(Landmark.occlusalPointOfUpperMolar).point.y +
                data.landmarks.get(Landmark.occlusalPointOfLowerMolar).point.y) / 2.0);
        occlusalLine.end = new Point((data.landmarks.get(Landmark.incisalPointOfUpperCentral).point.x +
                data.landmarks.get(Landmark.incisalPointOfLowerCentral).point.x) / 2.0,
                (data.landmarks.get(Landmark.incisalPointOfUpperCentral).point.y +
                data.landmarks.get(Landmark.incisalPointOfLowerCentral).point.y) / 2.0);

        // Point A and point B are each paired with the point intersectLines gives on the line
        // through the two midpoints; those points also end the A and B guide lines.
        Point pointAprojection = new Point(GeometryUtil.intersectLines(occlusalLine.start.copy(), occlusalLine.end.copy(), data.landmarks.get(Landmark.pointA).point));
        Point pointBprojection = new Point(GeometryUtil.intersectLines(occlusalLine.start.copy(), occlusalLine.end.copy(), data.landmarks.get(Landmark.pointB).point));

        // The distance carries no sign, so the next line supplies one.
        double wits = GeometryUtil.distance(pointAprojection.copy(), pointBprojection.copy());
        // Sign rule: negative when A's point has the smaller x than B's point, otherwise positive,
        // including when the two coincide.
        wits = (pointAprojection.x < pointBprojection.x) ? -wits : wits;

        // Scaled by the calibration factor, then rounded to one decimal before the mm suffix is
        // added.
        results.value = GeometryUtil.roundTo(wits * data.calibrationFactor, 1) + "mm";
        results.normRange = getNormalText(20, data.male);

        // Reference lines
        results.guideLines.get(PlaneType.UpperOP).start = new Point(data.landmarks.get(Landmark.occlusalPointOfUpperMolar).point);
        results.guideLines.get(PlaneType.UpperOP).end = new Point(data.landmarks.get(Landmark.incisalPointOfUpperCentral).point);
        results.guideLines.get(PlaneType.LowerOP).start = new Point(data.landmarks.get(Landmark.occlusalPointOfLowerMolar).point);
        results.guideLines.get(PlaneType.LowerOP).end = new Point(data.landmarks.get(Landmark.incisalPointOfLowerCentral).point);
        results.guideLines.get(PlaneType.AonOPMean).start = new Point(data.landmarks.get(Landmark.pointA).point);
        results.guideLines.get(PlaneType.AonOPMean).end = pointAprojection;
        results.guideLines.get(PlaneType.BonOPMean).start = new Point(data.landmarks.get(Landmark.pointB).point);
        results.guideLines.get(PlaneType.BonOPMean).end = pointBprojection;

        // Mean occlusal plane
        Segment bisectOP = GeometryUtil.offsetEndpoints(occlusalLine.start.copy(), occlusalLine.end.copy(), 40.0, 20.0);
        results.guideLines.get(PlaneType.OPMean).start = bisectOP.start;
        results.guideLines.get(PlaneType.OPMean).end = bisectOP.end;
    }

    // Helper function to add SN, horizontal plane (HP) and optionally nasion perpendicular reference lines
    private static void addReferenceLines(CephAnalysis data, Analysis results, Point sp1, Point sp2) {
        // Landmark points are wrapped in new Point objects, while sp1 and sp2 are stored exactly
        // as passed.
        results.guideLines.get(PlaneType.SN).start = new Point(data.landmarks.get(Landmark.sella).point);
        results.guideLines.get(PlaneType.SN).end = new Point(data.landmarks.get(Landmark.nasion).point);
        results.guideLines.get(PlaneType.HPlane).start = new Point(data.landmarks.get(Landmark.nasion).point);
        results.guideLines.get(PlaneType.HPlane).end = sp1;
        // When sp2 is null, the NPerpToHP guide line keeps whatever it held before; the angle
        // measures pass null because they draw no perpendicular.
        if ( sp2 != null ) {
            results.guideLines.get(PlaneType.NPerpToHP).start = new Point(data.landmarks.get(Landmark.nasion).point);
            results.guideLines.get(PlaneType.NPerpToHP).end = sp2;
        }
    }

    // Get a point on the line perpendicular to the horizontal plane, thru Nasion
    private static Point nasionPerpendicular(CephAnalysis data) {
        // Horizontal plane
        Point sn = sellaNasionLine(data);
        // a is the point on the horizontal plane, b is nasion, and (abx, aby) is the plane's
        // direction.
        double ax = sn.x, ay = sn.y;
        double bx = data.landmarks.get(Landmark.nasion).point.x, by = data.landmarks.get(Landmark.nasion).point.y;
        double abx = ax - bx, aby = ay - by;

        // Point on the perpendicular, 1000 units below nasion
        double y = by + 1000.0;
        // Solves abx·(x−bx) + aby·(y−by) = 0 for x, giving x = bx − aby/abx·(y−by), which is the
        // line through nasion at right angles to the plane. Example: nasion (0,0), plane point
        // (−100,−12) and y = 1000 give x = −120, and (−100)(−120) + (−12)(1000) = 0. When abx is
        // zero, Java double division yields an infinite or NaN x.
        return new Point(-aby / abx * y - (-abx * bx - by * aby) / abx, y);
    }

    // Distance between ANS and gnathion projected on the nasion perpendicular (mm)
    public static void measureAnsGnPerp(CephAnalysis data, Analysis results) {
        // Both lines depend only on sella and nasion, so every method calling these helpers gets
        // the same plane and perpendicular for the same landmarks.
        Point snLine = sellaNasionLine(data);
        Point nasionPerpLine = nasionPerpendicular(data);

        // ANS and gnathion are each paired with a point on the line through nasion and the
        // perpendicular point; the value is the gap between those two points, not between the
        // landmarks themselves.
        Point ansLine = new Point(GeometryUtil.computeIntersection(nasionPerpLine.x, nasionPerpLine.y, data.landmarks.get(Landmark.nasion).point.x, data.landmarks.get(Landmark.nasion).point.y, data.landmarks.get(Landmark.ANS).point.x, data.landmarks.get(Landmark.ANS).point.y));
        Point gnathionLine = new Point(GeometryUtil.computeIntersection(nasionPerpLine.x, nasionPerpLine.y, data.landmarks.get(Landmark.nasion).point.x, data.landmarks.get(Landmark.nasion).point.y, data.landmarks.get(Landmark.gnathion).point.x, data.landmarks.get(Landmark.gnathion).point.y));

        results.value = GeometryUtil.roundTo(GeometryUtil.distance(ansLine.copy(), gnathionLine.copy()) * data.calibrationFactor, 1) + "mm";
        // This norm text gets an mm suffix here, unlike most callers.
        results.normRange = getNormalText(7, data.male) + "mm";

        // Draws SN, the horizontal plane and the nasion perpendicular, then a connector from each
        // landmark to its point on the perpendicular.
        addReferenceLines(data, results, snLine, nasionPerpLine);
        results.guideLines.get(PlaneType.NPerpToANS).start = new Point(data.landmarks.get(Landmark.ANS).point);
        results.guideLines.get(PlaneType.NPerpToANS).end = ansLine;
        results.guideLines.get(PlaneType.NPerpToGn).start = new Point(data.landmarks.get(Landmark.gnathion).point);
        results.guideLines.get(PlaneType.NPerpToGn).end = gnathionLine;
    }

    // AR Go: Length of ramal mandible (mm)
    public static void measureArticulareGonion(CephAnalysis data, Analysis results) {
        // A straight landmark-to-landmark distance with no reference plane, scaled before
        // rounding.
        double arGo = GeometryUtil.distance(data.landmarks.get(Landmark.articulare).point, data.landmarks.get(Landmark.gonion).point) * data.calibrationFactor;

        results.value = GeometryUtil.roundTo(arGo, 1) + "mm";
        results.normRange = getNormalText(15, data.male);

        results.guideLines.get(PlaneType.ArGo).start = new Point(data.landmarks.get(Landmark.articulare).point);
        results.guideLines.get(PlaneType.ArGo).end = new Point(data.landmarks.get(Landmark.gonion).point);
    }

    // Gonion angle: Angle in Go (°)
    public static void measureGonionAngle(CephAnalysis data, Analysis results) {
        // Articulare, gonion and gnathion are passed in that order, with gonion as the middle
        // argument.
        double goAngle = GeometryUtil.angleAt(data.landmarks.get(Landmark.articulare).point, data.landmarks.get(Landmark.gonion).point, data.landmarks.get(Landmark.gnathion).point);

        results.value = GeometryUtil.roundTo(goAngle, 1) + "\u00B0";
        results.normRange = getNormalText(18, data.male);

        // Both arms are drawn: Ar-Go, and Go-Gn under the MPSteiner key that the other
        // mandibular-plane measures also write.
        results.guideLines.get(PlaneType.ArGo).start = new Point(data.landmarks.get(Landmark.articulare).point);
        results.guideLines.get(PlaneType.ArGo).end = new Point(data.landmarks.get(Landmark.gonion).point);
        results.guideLines.get(PlaneType.MPSteiner).start = new Point(data.landmarks.get(Landmark.gonion).point);
        results.guideLines.get(PlaneType.MPSteiner).end = new Point(data.landmarks.get(Landmark.gnathion).point);
    }

    // Ar-Ptm plus Ptm-N distances, projected on the horizontal plane (mm)
    public static void measureArPtmDistance(CephAnalysis data, Analysis results) {
        Point snLine = sellaNasionLine(data);
        // Articulare and ptm_cogs are each paired with a point on the horizontal plane through
        // nasion; the gap between those points is the first part of the sum.
        Point ar = new Point(GeometryUtil.computeIntersection(snLine.x, snLine.y, data.landmarks.get(Landmark.nasion).point.x, data.landmarks.get(Landmark.nasion).point.y, data.landmarks.get(Landmark.articulare).point.x, data.landmarks.get(Landmark.articulare).point.y));
        Point ptm = new Point(GeometryUtil.computeIntersection(snLine.x, snLine.y, data.landmarks.get(Landmark.nasion).point.x, data.landmarks.get(Landmark.nasion).point.y, data.landmarks.get(Landmark.ptm_cogs).point.x, data.landmarks.get(Landmark.ptm_cogs).point.y));
        // Each part is rounded before they are added
        double arPtmDist = GeometryUtil.roundTo(GeometryUtil.distance(ar.copy(), ptm.copy()) * data.calibrationFactor, 1) + GeometryUtil.roundTo(GeometryUtil.distance(ptm.copy(), data.landmarks.get(Landmark.nasion).point) * data.calibrationFactor, 1);

        // Because each part is rounded first, the result can differ from rounding the raw sum. For
        // example, 40.27 and 47.37 give 40.3 + 47.4 = 87.7, while the raw 87.64 would give 87.6.
        // The second part runs from ptm's plane point to nasion itself.
        results.value = GeometryUtil.roundTo(arPtmDist, 1) + "mm";
        // This result uses its own fixed strings instead of the norm lists; male selects the male
        // text.
        results.normRange = (data.male) ? maleArNNorm : femaleArNNorm;

        // Reference lines
        Point nasionPerpLine = nasionPerpendicular(data);
        // The perpendicular is computed only after the value because it serves only the drawing.
        addReferenceLines(data, results, snLine, nasionPerpLine);

        // Pairs ptm_cogs with the line through ar's plane point and the articulare landmark; the
        // ArPtm guide line runs from ptm to that point.
        Point arPrp = new Point(GeometryUtil.computeIntersection(ar.x, ar.y, data.landmarks.get(Landmark.articulare).point.x, data.landmarks.get(Landmark.articulare).point.y, data.landmarks.get(Landmark.ptm_cogs).point.x, data.landmarks.get(Landmark.ptm_cogs).point.y));
        results.guideLines.get(PlaneType.ArPtm).start = new Point(data.landmarks.get(Landmark.ptm_cogs).point);
        results.guideLines.get(PlaneType.ArPtm).end = arPrp;

        // Pairs ptm_cogs with a point on the nasion perpendicular, where the PtmN guide line
        // starts; its end is the landmark's own point object, not a new Point.
        Point tmPrp = new Point(GeometryUtil.computeIntersection(nasionPerpLine.x, nasionPerpLine.y, data.landmarks.get(Landmark.nasion).point.x, data.landmarks.get(Landmark.nasion).point.y, data.landmarks.get(Landmark.ptm_cogs).point.x, data.landmarks.get(Landmark.ptm_cogs).point.y));
        results.guideLines.get(PlaneType.PtmN).start = tmPrp;
        results.guideLines.get(PlaneType.PtmN).end = data.landmarks.get(Landmark.ptm_cogs).point;
    }

    // Ar-Ptm distance projected on the horizontal plane (mm)
    public static void measureArPtmAngle(CephAnalysis data, Analysis results) {
        Point snLine = sellaNasionLine(data);
        Point ar = new Point(GeometryUtil.computeIntersection(snLine.x, snLine.y, data.landmarks.get(Landmark.nasion).point.x, data.landmarks.get(Landmark.nasion).point.y, data.landmarks.get(Landmark.articulare).point.x, data.landmarks.get(Landmark.articulare).point.y));
        Point ptm = new Point(GeometryUtil.computeIntersection(snLine.x, snLine.y, data.landmarks.get(Landmark.nasion).point.x, data.landmarks.get(Landmark.nasion).point.y, data.landmarks.get(Landmark.ptm_cogs).point.x, data.landmarks.get(Landmark.ptm_cogs).point.y));
        // Covers only the Ar-to-Ptm gap on the plane and stays unrounded until formatting; the
        // combined measure adds the Ptm-to-N part.
        double arPtm = GeometryUtil.distance(ar.copy(), ptm.copy()) * data.calibrationFactor;

        results.value = GeometryUtil.roundTo(arPtm, 1) + "mm";
        results.normRange = getNormalText(0, data.male);

        // Reference lines
        Point nasionPerpLine = nasionPerpendicular(data);
        addReferenceLines(data, results, snLine, nasionPerpLine);

        // Built the same way as the combined measure's ArPtm guide line, except the start here is
        // the landmark's own point object.
        Point arPtmLine = new Point(GeometryUtil.computeIntersection(ar.x, ar.y, data.landmarks.get(Landmark.articulare).point.x, data.landmarks.get(Landmark.articulare).point.y, data.landmarks.get(Landmark.ptm_cogs).point.x, data.landmarks.get(Landmark.ptm_cogs).point.y));
        results.guideLines.get(PlaneType.ArPtm).start = data.landmarks.get(Landmark.ptm_cogs).point;
        results.guideLines.get(PlaneType.ArPtm).end = arPtmLine;
    }

    // Distance between B and Pg projected on the mandibular plane (mm)
    public static void measureMandibularAngle(CephAnalysis data, Analysis results) {
        // Point B and pogonion are each paired with a point on the gonion-gnathion line; the value
        // computed below is the distance between those two points, in mm.
        Point gonionLine = new Point(GeometryUtil.computeIntersection(data.landmarks.get(Landmark.gonion).point.x, data.landmarks.get(Landmark.gonion).point.y, data.landmarks.get(Landmark.gnathion).point.x, data.landmarks.get(Landmark.gnathion).point.y, data.landmarks.get(Landmark.pointB).point.x, data.landmarks.get(Landmark.pointB).point.y));
        Point pogonionLine = new Point(GeometryUtil.computeIntersection(data.landmarks.get(Landmark.gonion).point.x, data.landmarks.get(Landmark.gonion).point.y, data.landmarks.get(Landmark.gnathion).point.x, data.landmarks.get(Landmark.gnathion).point.y, data.landmarks.get(Landmark.pogonion).point.x, data.landmarks.get(Landmark.pogonion).point.y));
        // Pairs B with the line through pogonion and pogonion's mandibular-plane point; both the
        // B_MP and Pg_MP guide lines end at this point.
        Point pointBline = new Point(GeometryUtil.computeIntersection(data.landmarks.get(Landmark.pogonion).point.x, data.landmarks.get(Landmark.pogonion).point.y, pogonionLine.x, pogonionLine.y, data.landmarks.get(Landmark.pointB).point.x, data.landmarks.get(Landmark.pointB).point.y));

        double mandAngle = GeometryUtil.distance(gonionLine.copy(), pogonionLine.copy()) * data.calibrationFactor;
        results.value = GeometryUtil.roundTo(mandAngle, 1) + "mm";
        results.normRange = getNormalText(17, data.male);

        results.guideLines.get(PlaneType.B_MP).start = new Point(data.landmarks.get(Landmark.pointB).point);
        results.guideLines.get(PlaneType.B_MP).end = pointBline;
        results.guideLines.get(PlaneType.Pg_MP).start = new Point(data.landmarks.get(Landmark.pogonion).point);
        results.guideLines.get(PlaneType.Pg_MP).end = pointBline;
    }

    // Length of mandible: Distance from Go to Pg (mm)
    public static void measureGoPg(CephAnalysis data, Analysis results) {
        // Straight distance with no reference plane; the guide line is drawn from pogonion to
        // gonion.
        double goPg = GeometryUtil.distance(data.landmarks.get(Landmark.gonion).point, data.landmarks.get(Landmark.pogonion).point) * data.calibrationFactor;

        results.value = GeometryUtil.roundTo(goPg, 1) + "mm";
        results.normRange = getNormalText(16, data.male);

        results.guideLines.get(PlaneType.GoPg).start = new Point(data.landmarks.get(Landmark.pogonion).point);
        results.guideLines.get(PlaneType.GoPg).end = new Point(data.landmarks.get(Landmark.gonion).point);
    }

    // Mandibular incisor angle: Angle of mandibular incisor to mandibular plane (°)
    public static void measureLowerIncisorAngle(CephAnalysis data, Analysis results) {
        // we run a line down the middle of the lower incisor from the apical to the incisal point
        double imPlaneAngle = GeometryUtil.roundTo(GeometryUtil.angleBetween(data.landmarks.get(Landmark.gonion).point, data.landmarks.get(Landmark.gnathion).point, data.landmarks.get(Landmark.apicalPointOfLowerCentral).point, data.landmarks.get(Landmark.incisalPointOfLowerCentral).point), 1);
        // incisorLine is where intersectSegments places the meeting of the incisor axis and the
        // Go-Gn segment; it only ends the LI guide line and plays no part in the angle.
        Point incisorLine = new Point(GeometryUtil.intersectSegments(data.landmarks.get(Landmark.incisalPointOfLowerCentral).point, data.landmarks.get(Landmark.apicalPointOfLowerCentral).point, data.landmarks.get(Landmark.gonion).point, data.landmarks.get(Landmark.gnathion).point));

        // The angle was rounded when computed, so it is used directly.
        results.value = imPlaneAngle + "\u00B0";
        results.normRange = getNormalText(22, data.male);

        // Reference lines
        results.guideLines.get(PlaneType.LI).start = new Point(data.landmarks.get(Landmark.incisalPointOfLowerCentral).point);
        results.guideLines.get(PlaneType.LI).end = incisorLine;
        results.guideLines.get(PlaneType.MPSteiner).start = new Point(data.landmarks.get(Landmark.gonion).point);
        results.guideLines.get(PlaneType.MPSteiner).end = new Point(data.landmarks.get(Landmark.gnathion).point);
    }

    // Mandibular incisor to MP: Distance of mandibular incisor to mandibular plane (mm)
    public static void measureLowerIncisorToMp(CephAnalysis data, Analysis results) {
        // The incisal point is paired with a point on the gonion-gnathion line, which is used only
        // as the end of the drawn connector.
        Point mandibularLine = new Point(GeometryUtil.intersectLines(data.landmarks.get(Landmark.gonion).point, data.landmarks.get(Landmark.gnathion).point, data.landmarks.get(Landmark.incisalPointOfLowerCentral).point));
        // The sign from signedDistanceAbove is kept, so tips on opposite sides of the Go-to-Gn
        // line read with opposite signs; the value is scaled, then rounded.
        double iMp = GeometryUtil.roundTo(GeometryUtil.signedDistanceAbove(data.landmarks.get(Landmark.gonion).point, data.landmarks.get(Landmark.gnathion).point, data.landmarks.get(Landmark.incisalPointOfLowerCentral).point) * data.calibrationFactor, 1);
        results.value = iMp + "mm";
        results.normRange = getNormalText(11, data.male);

        // Reference lines
        results.guideLines.get(PlaneType.Lower1toMP).start = new Point(data.landmarks.get(Landmark.incisalPointOfLowerCentral).point);
        results.guideLines.get(PlaneType.Lower1toMP).end = mandibularLine;
        results.guideLines.get(PlaneType.MPSteiner).start = new Point(data.landmarks.get(Landmark.gonion).point);
        results.guideLines.get(PlaneType.MPSteiner).end = new Point(data.landmarks.get(Landmark.gnathion).point);
    }

    // Mandibular molar to MP: Distance of mandibular molar to mandibular plane (mm)
    public static void measureLowerMolarToMp(CephAnalysis data, Analysis results) {
        // Built the same way as the incisor version, using the lower molar's occlusal point.
        Point mandibularLine = new Point(GeometryUtil.intersectLines(data.landmarks.get(Landmark.gonion).point, data.landmarks.get(Landmark.gnathion).point, data.landmarks.get(Landmark.occlusalPointOfLowerMolar).point));
        // The sign is kept here too, unlike the upper-jaw measures, which take the absolute value.
        double lowerMolarToGoGnMandibular = GeometryUtil.roundTo(GeometryUtil.signedDistanceAbove(data.landmarks.get(Landmark.gonion).point, data.landmarks.get(Landmark.gnathion).point, data.landmarks.get(Landmark.occlusalPointOfLowerMolar).point) * data.calibrationFactor, 1);
        results.value = lowerMolarToGoGnMandibular + "mm";
        results.normRange = getNormalText(13, data.male);

        // Reference lines
        results.guideLines.get(PlaneType.Lower6toMP).start = new Point(data.landmarks.get(Landmark.occlusalPointOfLowerMolar).point);
        results.guideLines.get(PlaneType.Lower6toMP).end = mandibularLine;
        results.guideLines.get(PlaneType.MPSteiner).start = new Point(data.landmarks.get(Landmark.gonion).point);
        results.guideLines.get(PlaneType.MPSteiner).end = new Point(data.landmarks.get(Landmark.gnathion).point);
    }

    // MP angle: Angle between horizontal plane and Go-Gn mandibular plane (°)
    public static void measureMandibularPlaneAngle(CephAnalysis data, Analysis results) {
        Point snLine = sellaNasionLine(data);
        // The horizontal plane is passed as nasion to rotated sella, and the mandibular plane as
        // gonion to gnathion.
        double fmAngle = GeometryUtil.angleBetween(data.landmarks.get(Landmark.nasion).point, snLine.copy(), data.landmarks.get(Landmark.gonion).point, data.landmarks.get(Landmark.gnathion).point);

        results.value = GeometryUtil.roundTo(fmAngle, 1) + "\u00B0";
        results.normRange = getNormalText(9, data.male);

        // Reference lines
        addReferenceLines(data, results, snLine, null);
        // No perpendicular is needed, so null leaves NPerpToHP untouched; the Go-Gn plane is drawn
        // under MPSteiner.
        results.guideLines.get(PlaneType.MPSteiner).start = new Point(data.landmarks.get(Landmark.gonion).point);
        results.guideLines.get(PlaneType.MPSteiner).end = new Point(data.landmarks.get(Landmark.gnathion).point);
    }

    // Nasion perpendicular to A
    public static void measureNPerpToA(CephAnalysis data, Analysis results) {
        Point snLine = sellaNasionLine(data);
        Point nasionPerpLine = nasionPerpendicular(data);
        // A signed distance of point A from the perpendicular, directed from nasion to its lower
        // point, so A on either side gets the opposite sign; scaled, then rounded.
        double nAngle = GeometryUtil.signedDistanceAbove(data.landmarks.get(Landmark.nasion).point, nasionPerpLine.copy(), data.landmarks.get(Landmark.pointA).point) * data.calibrationFactor;

        results.value = GeometryUtil.roundTo(nAngle, 1) + "mm";
        results.normRange = getNormalText(3, data.male);

        // Reference lines
        addReferenceLines(data, results, snLine, nasionPerpLine);

        // Pairs A with a point on the perpendicular, used only to draw A's connector.
        Point aLine = new Point(GeometryUtil.computeIntersection(nasionPerpLine.x, nasionPerpLine.y, data.landmarks.get(Landmark.nasion).point.x, data.landmarks.get(Landmark.nasion).point.y, data.landmarks.get(Landmark.pointA).point.x, data.landmarks.get(Landmark.pointA).point.y));
        results.guideLines.get(PlaneType.NPerpToA).start = new Point(data.landmarks.get(Landmark.pointA).point);
        results.guideLines.get(PlaneType.NPerpToA).end = aLine;
    }

    // Distance from nasion to the projection of ANS on the nasion perpendicular (mm)
    public static void measureNPerpToAns(CephAnalysis data, Analysis results) {
        Point snLine = sellaNasionLine(data);
        Point np = nasionPerpendicular(data);

        // Pairs ANS with a point on the perpendicular; the value is the unsigned distance from
        // nasion to that point.
        Point nAnsPrp = new Point(GeometryUtil.computeIntersection(np.x, np.y, data.landmarks.get(Landmark.nasion).point.x, data.landmarks.get(Landmark.nasion).point.y, data.landmarks.get(Landmark.ANS).point.x, data.landmarks.get(Landmark.ANS).point.y));
        double nAnsDist = GeometryUtil.distance(nAnsPrp.copy(), data.landmarks.get(Landmark.nasion).point) * data.calibrationFactor;

        results.value = GeometryUtil.roundTo(nAnsDist, 1) + "mm";
        results.normRange = getNormalText(6, data.male) + "mm";

        // Reference lines
        addReferenceLines(data, results, snLine, np);
        // Recomputes the same point as nAnsPrp from the same inputs, for the guide line.
        Point ansProjection = new Point(GeometryUtil.computeIntersection(np.x, np.y, data.landmarks.get(Landmark.nasion).point.x, data.landmarks.get(Landmark.nasion).point.y, data.landmarks.get(Landmark.ANS).point.x, data.landmarks.get(Landmark.ANS).point.y));
        results.guideLines.get(PlaneType.NPerpToANS).start = new Point(data.landmarks.get(Landmark.ANS).point);
        results.guideLines.get(PlaneType.NPerpToANS).end = ansProjection;
    }

    // Angle of Convexity NAPo (Downs)
    public static void measureConvexity(CephAnalysis data, Analysis results) {
        // measures the angle between a line from Nasion to A and A to Po
        double angleConvexity = 360.0 - GeometryUtil.angleAt(data.landmarks.get(Landmark.nasion).point, data.landmarks.get(Landmark.pointA).point, data.landmarks.get(Landmark.pogonion).point);
        // angleConvexity is 360 minus angleAt, so the result reduces to angleAt − 180. An angleAt
        // of 185 gives 175, then 5.0°, while 170 gives −10.0°.
        double downsConvexity = GeometryUtil.roundTo(180.0 - angleConvexity, 1);

        results.value = downsConvexity + "\u00B0";
        results.normRange = getNormalText(2, data.male);

        // Draws N-A and A-Pog, the two arms around A.
        results.guideLines.get(PlaneType.NA).start = new Point(data.landmarks.get(Landmark.nasion).point);
        results.guideLines.get(PlaneType.NA).end = new Point(data.landmarks.get(Landmark.pointA).point);
        results.guideLines.get(PlaneType.APog).start = new Point(data.landmarks.get(Landmark.pointA).point);
        results.guideLines.get(PlaneType.APog).end = new Point(data.landmarks.get(Landmark.pogonion).point);
    }

    // Nasion perpendicular to B
    public static void measureNPerpToB(CephAnalysis data, Analysis results) {
        Point snLine = sellaNasionLine(data);
        Point fhnb = nasionPerpendicular(data);

        // Same signed construction as measureNPerpToA, applied to point B.
        double nPerpToB = GeometryUtil.signedDistanceAbove(data.landmarks.get(Landmark.nasion).point, fhnb.copy(), data.landmarks.get(Landmark.pointB).point) * data.calibrationFactor;

        results.value = GeometryUtil.roundTo(nPerpToB, 1) + "mm";
        results.normRange = getNormalText(4, data.male);

        // Reference lines
        addReferenceLines(data, results, snLine, fhnb);

        Point bLine = new Point(GeometryUtil.computeIntersection(fhnb.x, fhnb.y, data.landmarks.get(Landmark.nasion).point.x, data.landmarks.get(Landmark.nasion).point.y, data.landmarks.get(Landmark.pointB).point.x, data.landmarks.get(Landmark.pointB).point.y));
        results.guideLines.get(PlaneType.NPerpToB).start = new Point(data.landmarks.get(Landmark.pointB).point);
        results.guideLines.get(PlaneType.NPerpToB).end = bLine;
    }

    // Perpendicular distance of PNS to the HP
    public static void measurePnsHp(CephAnalysis data, Analysis results) {
        // np is used only for drawing the perpendicular.
        Point snLine = sellaNasionLine(data);
        Point np = nasionPerpendicular(data);

        // We derive a horizontal plane from S-N
        Point hp = new Point(GeometryUtil.computeIntersection(snLine.x, snLine.y, data.landmarks.get(Landmark.nasion).point.x, data.landmarks.get(Landmark.nasion).point.y, data.landmarks.get(Landmark.PNS).point.x, data.landmarks.get(Landmark.PNS).point.y));
        // The unsigned distance from PNS to its point on the horizontal plane, scaled, then
        // rounded.
        double pnsHpDist = GeometryUtil.distance(hp.copy(), data.landmarks.get(Landmark.PNS).point) * data.calibrationFactor;

        results.value = GeometryUtil.roundTo(pnsHpDist, 1) + "mm";
        results.normRange = getNormalText(8, data.male) + "mm";

        // Reference lines
        addReferenceLines(data, results, snLine, np);
        results.guideLines.get(PlaneType.PNS_HP).start = new Point(data.landmarks.get(Landmark.PNS).point);
        results.guideLines.get(PlaneType.PNS_HP).end = hp;
    }

    // Nasion perpendicular to Pog
    public static void measureNPerpToPog(CephAnalysis data, Analysis results) {
        Point snLine = sellaNasionLine(data);
        Point fhnb = nasionPerpendicular(data);

        // Signed, as in measureNPerpToA, here for pogonion.
        double nPerpToPog = GeometryUtil.signedDistanceAbove(data.landmarks.get(Landmark.nasion).point, fhnb.copy(), data.landmarks.get(Landmark.pogonion).point) * data.calibrationFactor;

        results.value = GeometryUtil.roundTo(nPerpToPog, 1) + "mm";
        results.normRange = getNormalText(5, data.male);

        // Reference lines
        addReferenceLines(data, results, snLine, fhnb);

        // The point on the perpendicular only ends the pogonion connector.
        Point poLine = new Point(GeometryUtil.computeIntersection(fhnb.x, fhnb.y, data.landmarks.get(Landmark.nasion).point.x, data.landmarks.get(Landmark.nasion).point.y, data.landmarks.get(Landmark.pogonion).point.x, data.landmarks.get(Landmark.pogonion).point.y));
        results.guideLines.get(PlaneType.NPerpToPog).start = new Point(data.landmarks.get(Landmark.pogonion).point);
        results.guideLines.get(PlaneType.NPerpToPog).end = poLine;
    }

    // Angle of Lower Occlusal Plane to the horizontal plane
    public static void measureLowerOcclusalPlane(CephAnalysis data, Analysis results) {
        Point snLine = sellaNasionLine(data);
        // The angle between the horizontal plane (nasion to rotated sella) and the lower occlusal
        // line from the lower molar to the lower incisal point, rounded here.
        double occlusalAngle = GeometryUtil.roundTo(GeometryUtil.angleBetween(data.landmarks.get(Landmark.nasion).point, snLine.copy(), data.landmarks.get(Landmark.occlusalPointOfLowerMolar).point, data.landmarks.get(Landmark.incisalPointOfLowerCentral).point), 1);

        // Drawing the reference lines before setting the value is safe; neither step depends on
        // the other.
        addReferenceLines(data, results, snLine, null);

        results.value = occlusalAngle + "\u00B0";
        // Uses the same norm index as the upper occlusal plane measure.
        results.normRange = getNormalText(19, data.male);

        results.guideLines.get(PlaneType.LowerOP).start = new Point(data.landmarks.get(Landmark.occlusalPointOfLowerMolar).point);
        results.guideLines.get(PlaneType.LowerOP).end = new Point(data.landmarks.get(Landmark.incisalPointOfLowerCentral).point);
    }

    // Angle of Upper Occlusal Plane to the horizontal plane
    public static void measureUpperOcclusalPlane(CephAnalysis data, Analysis results) {
        Point snLine = sellaNasionLine(data);
        // Same as the lower version, using the upper molar and upper incisal points.
        double occlusalAngle = GeometryUtil.roundTo(GeometryUtil.angleBetween(data.landmarks.get(Landmark.nasion).point, snLine.copy(), data.landmarks.get(Landmark.occlusalPointOfUpperMolar).point, data.landmarks.get(Landmark.incisalPointOfUpperCentral).point), 1);

        addReferenceLines(data, results, snLine, null);

        results.value = occlusalAngle + "\u00B0";
        results.normRange = getNormalText(19, data.male);

        results.guideLines.get(PlaneType.UpperOP).start = new Point(data.landmarks.get(Landmark.occlusalPointOfUpperMolar).point);
        results.guideLines.get(PlaneType.UpperOP).end = new Point(data.landmarks.get(Landmark.incisalPointOfUpperCentral).point);
    }

    // PNS-ANS distance: in mm
    public static void measureAnsPnsHp(CephAnalysis data, Analysis results) {
        Point snLine = sellaNasionLine(data);

        // We derive a horizontal plane from S-N
        Point hpAns = new Point(GeometryUtil.computeIntersection(snLine.x, snLine.y, data.landmarks.get(Landmark.nasion).point.x, data.landmarks.get(Landmark.nasion).point.y, data.landmarks.get(Landmark.ANS).point.x, data.landmarks.get(Landmark.ANS).point.y));
        // hpAns and hpPns only end the ANS_HP and PNS_HP guide lines; the value on the next line
        // is the direct PNS-to-ANS distance.
        Point hpPns = new Point(GeometryUtil.computeIntersection(snLine.x, snLine.y, data.landmarks.get(Landmark.nasion).point.x, data.landmarks.get(Landmark.nasion).point.y, data.landmarks.get(Landmark.PNS).point.x, data.landmarks.get(Landmark.PNS).point.y));
        double distPnsHp = GeometryUtil.distance(data.landmarks.get(Landmark.PNS).point, data.landmarks.get(Landmark.ANS).point) * data.calibrationFactor;

        results.value = GeometryUtil.roundTo(distPnsHp, 1) + "mm";
        results.normRange = getNormalText(14, data.male);

        // Reference lines
        addReferenceLines(data, results, snLine, null);
        results.guideLines.get(PlaneType.ANS_HP).start = new Point(data.landmarks.get(Landmark.ANS).point);
        results.guideLines.get(PlaneType.ANS_HP).end = hpAns;
        results.guideLines.get(PlaneType.PNS_HP).start = new Point(data.landmarks.get(Landmark.PNS).point);
        results.guideLines.get(PlaneType.PNS_HP).end = hpPns;
    }

    // Ptm-N distance projected on the horizontal plane (mm)
    public static void measurePtmN(CephAnalysis data, Analysis results) {
        Point snLine = sellaNasionLine(data);
        // Pairs ptm_cogs with a point on the horizontal plane; the value is that point's distance
        // to nasion.
        Point nPrp = new Point(GeometryUtil.computeIntersection(snLine.x, snLine.y, data.landmarks.get(Landmark.nasion).point.x, data.landmarks.get(Landmark.nasion).point.y, data.landmarks.get(Landmark.ptm_cogs).point.x, data.landmarks.get(Landmark.ptm_cogs).point.y));

        double ptmN = GeometryUtil.distance(nPrp.copy(), data.landmarks.get(Landmark.nasion).point) * data.calibrationFactor;

        results.value = GeometryUtil.roundTo(ptmN, 1) + "mm";
        results.normRange = getNormalText(1, data.male);

        // Reference lines
        Point nasionPerpLine = nasionPerpendicular(data);
        // The perpendicular is used only for drawing; PtmN runs from ptm's point on the
        // perpendicular to the ptm landmark.
        addReferenceLines(data, results, snLine, nasionPerpLine);
        Point ptmProjection = new Point(GeometryUtil.computeIntersection(nasionPerpLine.x, nasionPerpLine.y, data.landmarks.get(Landmark.nasion).point.x, data.landmarks.get(Landmark.nasion).point.y, data.landmarks.get(Landmark.ptm_cogs).point.x, data.landmarks.get(Landmark.ptm_cogs).point.y));
        results.guideLines.get(PlaneType.PtmN).start = ptmProjection;
        results.guideLines.get(PlaneType.PtmN).end = new Point(data.landmarks.get(Landmark.ptm_cogs).point);
    }

    // Upper incisor angle: Angle of Upper incisor to the palatal plane PNS-ANS (°)
    public static void measureUpperIncisorAngle(CephAnalysis data, Analysis results) {
        // repeat what we did for the lower incisor
        Point incisorLine = new Point(GeometryUtil.intersectSegments(data.landmarks.get(Landmark.incisalPointOfUpperCentral).point, data.landmarks.get(Landmark.apicalPointOfUpperCentral).point, data.landmarks.get(Landmark.PNS).point, data.landmarks.get(Landmark.ANS).point));
        // The meeting point is the middle argument, with the incisor arm toward the incisal tip
        // and the palatal arm toward PNS.
        double uiSn = GeometryUtil.angleAt(data.landmarks.get(Landmark.incisalPointOfUpperCentral).point, incisorLine.copy(), data.landmarks.get(Landmark.PNS).point);

        // Negative angles are moved up by 360, so −20 becomes 340; non-negative ones pass
        // unchanged.
        if ( uiSn < 0.0 ) {
            uiSn += 360.0;
        }

        results.value = GeometryUtil.roundTo(uiSn, 1) + "\u00B0";
        results.normRange = getNormalText(21, data.male);

        // Reference lines
        results.guideLines.get(PlaneType.UI).start = new Point(data.landmarks.get(Landmark.incisalPointOfUpperCentral).point);
        results.guideLines.get(PlaneType.UI).end = incisorLine;
        // PNS-ANS is drawn under ANSPNS, which all three palatal-plane measures write.
        results.guideLines.get(PlaneType.ANSPNS).start = new Point(data.landmarks.get(Landmark.PNS).point);
        results.guideLines.get(PlaneType.ANSPNS).end = new Point(data.landmarks.get(Landmark.ANS).point);
    }

    // Maxillary incisor to NF: Distance of upper incisor to NF (mm)
    public static void measureUpperIncisorToNf(CephAnalysis data, Analysis results) {
        // project the incisal point onto the NF line
        Point nfLine = new Point(GeometryUtil.intersectLines(data.landmarks.get(Landmark.PNS).point, data.landmarks.get(Landmark.ANS).point, data.landmarks.get(Landmark.incisalPointOfUpperCentral).point));
        // Signed, then rounded; the sign is dropped below.
        double u1Nf = GeometryUtil.roundTo(GeometryUtil.signedDistanceAbove(data.landmarks.get(Landmark.PNS).point, data.landmarks.get(Landmark.ANS).point, data.landmarks.get(Landmark.incisalPointOfUpperCentral).point) * data.calibrationFactor, 1);

        // Taking the absolute value gives the same result whichever side of PNS-to-ANS the tip
        // lies on, so −3.4 becomes 3.4.
        if ( u1Nf < 0.0 ) {
            u1Nf = -u1Nf;
        }

        results.value = u1Nf + "mm";
        results.normRange = getNormalText(10, data.male);

        // Reference lines
        results.guideLines.get(PlaneType.Upper1toNF).start = new Point(data.landmarks.get(Landmark.incisalPointOfUpperCentral).point);
        results.guideLines.get(PlaneType.Upper1toNF).end = nfLine;
        results.guideLines.get(PlaneType.ANSPNS).start = new Point(data.landmarks.get(Landmark.PNS).point);
        results.guideLines.get(PlaneType.ANSPNS).end = new Point(data.landmarks.get(Landmark.ANS).point);
    }

    // Maxillary molar to NF: Distance of upper molar to NF (mm)
    public static void measureUpperMolarToNf(CephAnalysis data, Analysis results) {
        // project the occlusal point onto the NF line
        Point nfLine = new Point(GeometryUtil.intersectLines(data.landmarks.get(Landmark.PNS).point, data.landmarks.get(Landmark.ANS).point, data.landmarks.get(Landmark.occlusalPointOfUpperMolar).point));
        // Same construction as the incisor measure, using the upper molar's occlusal point.
        double u6Nf = GeometryUtil.roundTo(GeometryUtil.signedDistanceAbove(data.landmarks.get(Landmark.PNS).point, data.landmarks.get(Landmark.ANS).point, data.landmarks.get(Landmark.occlusalPointOfUpperMolar).point) * data.calibrationFactor, 1);

        // The absolute value is taken here too, so only the molar's distance from the palatal line
        // is reported.
        if ( u6Nf < 0.0 ) {
            u6Nf = -u6Nf;
        }

        results.value = u6Nf + "mm";
        results.normRange = getNormalText(12, data.male);

        // Reference lines
        results.guideLines.get(PlaneType.Upper6toNF).start = new Point(data.landmarks.get(Landmark.occlusalPointOfUpperMolar).point);
        results.guideLines.get(PlaneType.Upper6toNF).end = nfLine;
        results.guideLines.get(PlaneType.ANSPNS).start = new Point(data.landmarks.get(Landmark.PNS).point);
        results.guideLines.get(PlaneType.ANSPNS).end = new Point(data.landmarks.get(Landmark.ANS).point);
    }
}
