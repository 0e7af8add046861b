/*
 * Turns landmark positions into ceph readings. Each public method takes the landmark map of a
 * CephAnalysis and one target Analysis. It looks up the points it needs, gets an angle or a pixel
 * distance from GeometryUtil, and writes the result as text with its unit. Pixel distances are
 * multiplied by calibrationFactor first. The methods share no state and can run in any order;
 * several of them write the same guide line keys (SN, NA, NB, EPlane), but each writes only into
 * the Analysis it was given.
 */
package in.co.garrorex.oneceph;

import in.co.garrorex.oneceph.CephDefinitions.PlaneType;

import static in.co.garrorex.oneceph.CephDefinitions.Landmark.*;
import static in.co.garrorex.oneceph.CephDefinitions.PlaneType.*;

/**
 * Fills one Analysis per method from the landmarks in CephAnalysis: a display value with
 * unit, a norm range text, and the endpoints of the guide lines drawn with it. Every landmark a
 * method reads and every guide line key it writes must already be present, since the map lookups
 * are dereferenced without checks.
 */
public class WilliamsMeasures {
    /**
     * Builds ANB from its two parts. It recomputes the same two angles as measureSna and
     * measureSnb, then draws both the N–A and N–B lines.
     */
    public static void measureAnb(CephAnalysis cephAnalysis, Analysis cephMeasurement) {
        // Each angle goes through roundTo before the subtraction, so ANB is the difference of the
        // rounded angles, not of the raw ones. With one-decimal rounding, 82.34 and 79.86 give
        // 82.3 − 79.9 = 2.4 rather than 2.48. No 360 is added to a negative angle here, unlike in
        // measureSna.
        double snaRaw = GeometryUtil.roundTo(GeometryUtil.angleAt(cephAnalysis.landmarks.get(pointA).point, cephAnalysis.landmarks.get(nasion).point, cephAnalysis.landmarks.get(sella).point), 1);
        double snbRaw = GeometryUtil.roundTo(GeometryUtil.angleAt(cephAnalysis.landmarks.get(pointB).point, cephAnalysis.landmarks.get(nasion).point, cephAnalysis.landmarks.get(sella).point), 1);
        cephMeasurement.value = GeometryUtil.roundTo(snaRaw - snbRaw, 1) + "°";
        cephMeasurement.normRange = "0° to 4°";

        // Nasion is the first point and gets offset 0; point A is the second and gets 200. The
        // returned endpoints are wrapped in new Point objects, so the guide line does not hold the
        // objects the Segment carries.
        Segment nASegment = GeometryUtil.offsetEndpoints(new Point(cephAnalysis.landmarks.get(nasion).point), new Point(cephAnalysis.landmarks.get(pointA).point), 0, 200);
        cephMeasurement.guideLines.get(PlaneType.NA).start = new Point(nASegment.start);
        cephMeasurement.guideLines.get(PlaneType.NA).end = new Point(nASegment.end);

        Segment nBSegment = GeometryUtil.offsetEndpoints(new Point(cephAnalysis.landmarks.get(nasion).point), new Point(cephAnalysis.landmarks.get(pointB).point), 0, 200);
        cephMeasurement.guideLines.get(PlaneType.NB).start = new Point(nBSegment.start);
        cephMeasurement.guideLines.get(PlaneType.NB).end = new Point(nBSegment.end);
    }

    /**
     * Takes the angle between the upper and lower incisor axes, each given as incisal point then
     * apical point, and reports 180 minus it.
     */
    public static void measureInterincisalAngle(CephAnalysis cephAnalysis, Analysis cephMeasurement) {
        double rawValue = 180 - GeometryUtil.angleBetween(cephAnalysis.landmarks.get(incisalPointOfUpperCentral).point,
                cephAnalysis.landmarks.get(apicalPointOfUpperCentral).point,
                cephAnalysis.landmarks.get(incisalPointOfLowerCentral).point,
                cephAnalysis.landmarks.get(apicalPointOfLowerCentral).point);
        // Only a value above 360 is folded back, and that needs angleBetween to return less than
        // −180. For example, −200 gives 180 − (−200) = 380, which becomes 20. Values at or below
        // 360, including negatives, pass through unchanged.
        if(rawValue > 360) rawValue = rawValue - 360;
        cephMeasurement.value = GeometryUtil.roundTo(rawValue, 1) + "°";
        cephMeasurement.normRange = "131° ± 4°";

        // The lower incisor line is passed apical point first, with the same offset 200 at both
        // ends.
        Segment liSegment = GeometryUtil.offsetEndpoints(new Point(cephAnalysis.landmarks.get(apicalPointOfLowerCentral).point),
                new Point(cephAnalysis.landmarks.get(incisalPointOfLowerCentral).point), 200, 200);
        cephMeasurement.guideLines.get(LI).start = new Point(liSegment.start);
        cephMeasurement.guideLines.get(LI).end = new Point(liSegment.end);

        // The upper incisor's first offset is not fixed. It is the vertical pixel gap from nasion
        // to the upper apical point. For example, apical y 600 and nasion y 150 give 450. The gap
        // is negative if the apical point has the smaller y.
        Segment uiSegment = GeometryUtil.offsetEndpoints(new Point(cephAnalysis.landmarks.get(apicalPointOfUpperCentral).point),
                new Point(cephAnalysis.landmarks.get(incisalPointOfUpperCentral).point),
                cephAnalysis.landmarks.get(apicalPointOfUpperCentral).point.y - cephAnalysis.landmarks.get(nasion).point.y, 200);
        cephMeasurement.guideLines.get(UI).start = new Point(uiSegment.start);
        cephMeasurement.guideLines.get(UI).end = new Point(uiSegment.end);
    }

    /**
     * Angle between the N–B line and the lower incisor axis. It draws the same incisor line as
     * measureInterincisalAngle and the same N–B line as measureAnb.
     */
    public static void measureLowerIncisorToNb(CephAnalysis cephAnalysis, Analysis cephMeasurement) {
        // The N–B line is passed B first, then N; the incisor is passed incisal tip first, then
        // apical point. Swapping either pair may change which of the two supplementary angles
        // angleBetween reports.
        double rawValue = GeometryUtil.roundTo(GeometryUtil.angleBetween(cephAnalysis.landmarks.get(pointB).point, cephAnalysis.landmarks.get(nasion).point,
                cephAnalysis.landmarks.get(incisalPointOfLowerCentral).point, cephAnalysis.landmarks.get(apicalPointOfLowerCentral).point), 1);
        // rawValue is a double, so string concatenation always prints at least one decimal: 25
        // becomes "25.0°".
        cephMeasurement.value = rawValue + "°";
        cephMeasurement.normRange = "25° ± 4°";

        Segment liSegment = GeometryUtil.offsetEndpoints(new Point(cephAnalysis.landmarks.get(apicalPointOfLowerCentral).point),
                new Point(cephAnalysis.landmarks.get(incisalPointOfLowerCentral).point), 200, 200);
        cephMeasurement.guideLines.get(LI).start = new Point(liSegment.start);
        cephMeasurement.guideLines.get(LI).end = new Point(liSegment.end);

        // Nasion gets offset 0 and point B gets 200, the same N–B guide line that measureAnb,
        // measurePogNb and measureSnb write.
        Segment nbSegment = GeometryUtil.offsetEndpoints(new Point(cephAnalysis.landmarks.get(nasion).point), new Point(cephAnalysis.landmarks.get(pointB).point), 0, 200);
        cephMeasurement.guideLines.get(NB).start = new Point(nbSegment.start);
        cephMeasurement.guideLines.get(NB).end = new Point(nbSegment.end);
    }

    /**
     * The signed perpendicular distance of the lower incisal tip from the N–B line is converted
     * from pixels to millimetres by calibrationFactor before rounding. The sign depends on which
     * side of the line the tip lies, as signedDistanceAbove decides whatever the order of the
     * two line points.
     */
    public static void measureLowerIncisorNbDistance(CephAnalysis cephAnalysis, Analysis cephMeasurement) {
        // Worked example: a signed distance of −14.0 px with a calibrationFactor of 0.1 gives
        // −1.4, shown as "-1.4mm". A factor of zero would show every distance as 0.
        double rawValue = GeometryUtil.roundTo(GeometryUtil.signedDistanceAbove(cephAnalysis.landmarks.get(pointB).point, cephAnalysis.landmarks.get(nasion).point, cephAnalysis.landmarks.get(incisalPointOfLowerCentral).point) * cephAnalysis.calibrationFactor, 1);
        cephMeasurement.value = rawValue + "mm";
        cephMeasurement.normRange = "4mm ± 2mm";

        Segment nbSegment = GeometryUtil.offsetEndpoints(new Point(cephAnalysis.landmarks.get(nasion).point), new Point(cephAnalysis.landmarks.get(pointB).point), 0, 200);
        cephMeasurement.guideLines.get(NB).start = new Point(nbSegment.start);
        cephMeasurement.guideLines.get(NB).end = new Point(nbSegment.end);

        // LINB runs from the lower incisal tip to the point intersectLines returns for the N–B
        // line and that tip. The result is wrapped in a new Point before it is stored.
        Point intersectPoint = new Point(GeometryUtil.intersectLines(cephAnalysis.landmarks.get(nasion).point,
                cephAnalysis.landmarks.get(pointB).point, cephAnalysis.landmarks.get(incisalPointOfLowerCentral).point));
        cephMeasurement.guideLines.get(LINB).start = new Point(cephAnalysis.landmarks.get(incisalPointOfLowerCentral).point);
        cephMeasurement.guideLines.get(LINB).end = intersectPoint;
    }

    /**
     * Signed distance of the lower incisal tip from the line through point A and pogonion,
     * converted to millimetres.
     */
    public static void measureApogDistance(CephAnalysis cephAnalysis, Analysis cephMeasurement) {
        double rawValue = GeometryUtil.roundTo(GeometryUtil.signedDistanceAbove(cephAnalysis.landmarks.get(pointA).point, cephAnalysis.landmarks.get(pogonion).point, cephAnalysis.landmarks.get(incisalPointOfLowerCentral).point) * cephAnalysis.calibrationFactor, 1);
        cephMeasurement.value = rawValue + "mm";
        cephMeasurement.normRange = "1mm ± 2mm";

        // These guide line ends are the landmark Point objects themselves, not copies. Any later
        // in-place change made through the APog guide line also moves the landmarks.
        cephMeasurement.guideLines.get(APog).start = cephAnalysis.landmarks.get(pointA).point;
        cephMeasurement.guideLines.get(APog).end = cephAnalysis.landmarks.get(pogonion).point;

        // The end must be assigned before the next line, because that line reads it back as the
        // third argument. LI_APog.end then shares its object with the lower incisal landmark.
        cephMeasurement.guideLines.get(LI_APog).end = cephAnalysis.landmarks.get(incisalPointOfLowerCentral).point;
        // The start is updated in place with set, so LI_APog must already hold a non-null start
        // Point. Copies are passed so intersectLines receives separate objects from the ones
        // stored in the guide lines.
        cephMeasurement.guideLines.get(LI_APog).start.set(GeometryUtil.intersectLines(cephMeasurement.guideLines.get(APog).start.copy(), cephMeasurement.guideLines.get(APog).end.copy(), cephMeasurement.guideLines.get(LI_APog).end.copy()));
    }

    /**
     * Signed distance of the lower lip tip from the line through the nose tip and soft-tissue
     * pogonion. Its steps mirror measureUpperLipToEPlane, with the lower lip in place of the upper
     * lip.
     */
    public static void measureLowerLipToEPlane(CephAnalysis cephAnalysis, Analysis cephMeasurement) {
        double rawValue = GeometryUtil.roundTo(GeometryUtil.signedDistanceAbove(cephAnalysis.landmarks.get(tipOfNose).point, cephAnalysis.landmarks.get(softPogonion).point, cephAnalysis.landmarks.get(tipOfLowerLip).point) * cephAnalysis.calibrationFactor, 1);
        cephMeasurement.value = rawValue + "mm";
        cephMeasurement.normRange = "0mm ± 2mm";

        // EPlane is stored unextended, from the nose tip landmark to the soft pogonion landmark,
        // each copied into a new Point.
        cephMeasurement.guideLines.get(EPlane).start = new Point(cephAnalysis.landmarks.get(tipOfNose).point);
        cephMeasurement.guideLines.get(EPlane).end = new Point(cephAnalysis.landmarks.get(softPogonion).point);

        // LLipToE runs from the lip tip to the point intersectLines returns for the E-plane and
        // that tip.
        Point intersectPoint = new Point(GeometryUtil.intersectLines(cephAnalysis.landmarks.get(tipOfNose).point,
                cephAnalysis.landmarks.get(softPogonion).point, cephAnalysis.landmarks.get(tipOfLowerLip).point));
        cephMeasurement.guideLines.get(LLipToE).start = new Point(cephAnalysis.landmarks.get(tipOfLowerLip).point);
        cephMeasurement.guideLines.get(LLipToE).end = intersectPoint;
    }

    /**
     * Signed distance of pogonion from the N–B line, in millimetres.
     */
    public static void measurePogNb(CephAnalysis cephAnalysis, Analysis cephMeasurement) {
        // The line is passed nasion first, the reverse of measureLowerIncisorNbDistance, which
        // passes B first.
        double rawValue = GeometryUtil.roundTo(GeometryUtil.signedDistanceAbove(cephAnalysis.landmarks.get(nasion).point, cephAnalysis.landmarks.get(pointB).point, cephAnalysis.landmarks.get(pogonion).point) * cephAnalysis.calibrationFactor, 1);
        cephMeasurement.value = rawValue + "mm";
        cephMeasurement.normRange = "4mm ± 2mm";

        Segment nbSegment = GeometryUtil.offsetEndpoints(new Point(cephAnalysis.landmarks.get(nasion).point), new Point(cephAnalysis.landmarks.get(pointB).point), 0, 200);
        cephMeasurement.guideLines.get(NB).start = new Point(nbSegment.start);
        cephMeasurement.guideLines.get(NB).end = new Point(nbSegment.end);

        Point intersectPoint = new Point(GeometryUtil.intersectLines(cephAnalysis.landmarks.get(nasion).point,
                cephAnalysis.landmarks.get(pointB).point, cephAnalysis.landmarks.get(pogonion).point));
        // PogNB runs from a copy of pogonion to the point intersectLines returned.
        cephMeasurement.guideLines.get(PogNB).start = new Point(cephAnalysis.landmarks.get(pogonion).point);
        cephMeasurement.guideLines.get(PogNB).end = intersectPoint;
    }

    /**
     * SNA is the angleAt result with nasion as the middle argument, point A first and sella last.
     */
    public static void measureSna(CephAnalysis cephAnalysis, Analysis cephMeasurement) {
        double rawValue = GeometryUtil.angleAt(cephAnalysis.landmarks.get(pointA).point, cephAnalysis.landmarks.get(nasion).point, cephAnalysis.landmarks.get(sella).point);
        // A negative angle is moved into the positive range: −278.5 becomes 81.5. A non-negative
        // result, including one above 360, is left as it is.
        if (rawValue < 0)
            rawValue = rawValue + 360;
        cephMeasurement.value = GeometryUtil.roundTo(rawValue, 1) + "°";
        cephMeasurement.normRange = "82° ± 4°";

        // SN is stored from sella to nasion with no offset, unlike the N–A line below.
        cephMeasurement.guideLines.get(SN).start = new Point(cephAnalysis.landmarks.get(sella).point);
        cephMeasurement.guideLines.get(SN).end = new Point(cephAnalysis.landmarks.get(nasion).point);

        Segment naSegment = GeometryUtil.offsetEndpoints(new Point(cephAnalysis.landmarks.get(nasion).point), new Point(cephAnalysis.landmarks.get(pointA).point), 0, 200);
        cephMeasurement.guideLines.get(NA).start = new Point(naSegment.start);
        cephMeasurement.guideLines.get(NA).end = new Point(naSegment.end);
    }

    /**
     * Same steps as measureSna, with point B in place of point A and the N–B line drawn instead of
     * N–A.
     */
    public static void measureSnb(CephAnalysis cephAnalysis, Analysis cephMeasurement) {
        double rawValue = GeometryUtil.angleAt(cephAnalysis.landmarks.get(pointB).point, cephAnalysis.landmarks.get(nasion).point, cephAnalysis.landmarks.get(sella).point);
        // Example: −280.2 becomes 79.8.
        if (rawValue < 0)
            rawValue = rawValue + 360;
        cephMeasurement.value = GeometryUtil.roundTo(rawValue, 1) + "°";
        cephMeasurement.normRange = "80° ± 4°";

        cephMeasurement.guideLines.get(SN).start = new Point(cephAnalysis.landmarks.get(sella).point);
        cephMeasurement.guideLines.get(SN).end = new Point(cephAnalysis.landmarks.get(nasion).point);

        Segment nbSegment = GeometryUtil.offsetEndpoints(new Point(cephAnalysis.landmarks.get(nasion).point), new Point(cephAnalysis.landmarks.get(pointB).point), 0, 200);
        cephMeasurement.guideLines.get(NB).start = new Point(nbSegment.start);
        cephMeasurement.guideLines.get(NB).end = new Point(nbSegment.end);
    }

    /**
     * Angle between the S–N line and the Go–Gn line. The S–N line is passed nasion first, and the
     * mandibular line gonion first.
     */
    public static void measureSnGoGn(CephAnalysis cephAnalysis, Analysis cephMeasurement) {
        double rawValue = GeometryUtil.roundTo(GeometryUtil.angleBetween(cephAnalysis.landmarks.get(nasion).point, cephAnalysis.landmarks.get(sella).point,
                cephAnalysis.landmarks.get(gonion).point, cephAnalysis.landmarks.get(gnathion).point), 1);
        cephMeasurement.value = rawValue + "°";
        cephMeasurement.normRange = "32° ± 5°";

        cephMeasurement.guideLines.get(SN).start = new Point(cephAnalysis.landmarks.get(sella).point);
        cephMeasurement.guideLines.get(SN).end = new Point(cephAnalysis.landmarks.get(nasion).point);

        // MPSteiner is stored exactly from gonion to gnathion, with no offset.
        cephMeasurement.guideLines.get(MPSteiner).start = new Point(cephAnalysis.landmarks.get(gonion).point);
        cephMeasurement.guideLines.get(MPSteiner).end = new Point(cephAnalysis.landmarks.get(gnathion).point);
    }

    /**
     * Angle between the upper incisor axis, incisal tip first, and the N–A line, nasion first.
     */
    public static void measureUpperIncisorToNa(CephAnalysis cephAnalysis, Analysis cephMeasurement) {
        double rawValue = GeometryUtil.roundTo(GeometryUtil.angleBetween(cephAnalysis.landmarks.get(incisalPointOfUpperCentral).point, cephAnalysis.landmarks.get(apicalPointOfUpperCentral).point,
                cephAnalysis.landmarks.get(nasion).point, cephAnalysis.landmarks.get(pointA).point), 1);
        cephMeasurement.value = rawValue + "°";
        cephMeasurement.normRange = "22° ± 4°";

        // Uses the same nasion-based first offset as the upper incisor line in
        // measureInterincisalAngle, so both methods draw the same UI line for the same landmarks.
        Segment uiSegment = GeometryUtil.offsetEndpoints(new Point(cephAnalysis.landmarks.get(apicalPointOfUpperCentral).point),
                new Point(cephAnalysis.landmarks.get(incisalPointOfUpperCentral).point),
                cephAnalysis.landmarks.get(apicalPointOfUpperCentral).point.y - cephAnalysis.landmarks.get(nasion).point.y, 200);
        cephMeasurement.guideLines.get(UI).start = new Point(uiSegment.start);
        cephMeasurement.guideLines.get(UI).end = new Point(uiSegment.end);

        Segment naSegment = GeometryUtil.offsetEndpoints(new Point(cephAnalysis.landmarks.get(nasion).point), new Point(cephAnalysis.landmarks.get(pointA).point), 0, 200);
        cephMeasurement.guideLines.get(NA).start = new Point(naSegment.start);
        cephMeasurement.guideLines.get(NA).end = new Point(naSegment.end);
    }

    /**
     * Signed distance of the upper incisal tip from the line through point A and nasion, converted
     * to millimetres.
     */
    public static void measureUpperIncisorNaDistance(CephAnalysis cephAnalysis, Analysis cephMeasurement) {
        double rawValue = GeometryUtil.roundTo(GeometryUtil.signedDistanceAbove(cephAnalysis.landmarks.get(pointA).point, cephAnalysis.landmarks.get(nasion).point,
                cephAnalysis.landmarks.get(incisalPointOfUpperCentral).point) * cephAnalysis.calibrationFactor, 1);
        cephMeasurement.value = rawValue + "mm";
        cephMeasurement.normRange = "4mm ± 2mm";

        // Unlike the other N–A lines, both ends get offset 200 here, so this NA guide line differs
        // from the one measureSna and measureAnb store.
        Segment naSegment = GeometryUtil.offsetEndpoints(new Point(cephAnalysis.landmarks.get(nasion).point), new Point(cephAnalysis.landmarks.get(pointA).point), 200, 200);
        cephMeasurement.guideLines.get(NA).start = new Point(naSegment.start);
        cephMeasurement.guideLines.get(NA).end = new Point(naSegment.end);

        // The intersection uses the offset segment's endpoints, copied, rather than the raw nasion
        // and A landmarks. UINA then runs from the incisal tip to that point.
        Point intersectPoint = new Point(GeometryUtil.intersectLines(naSegment.start.copy(), naSegment.end.copy(), cephAnalysis.landmarks.get(incisalPointOfUpperCentral).point));
        cephMeasurement.guideLines.get(UINA).start = new Point(cephAnalysis.landmarks.get(incisalPointOfUpperCentral).point);
        cephMeasurement.guideLines.get(UINA).end = intersectPoint;
    }

    /**
     * Upper-lip counterpart of measureLowerLipToEPlane. It writes the same EPlane guide line and a
     * ULipToE line from the upper lip tip.
     */
    public static void measureUpperLipToEPlane(CephAnalysis cephAnalysis, Analysis cephMeasurement) {
        double rawValue = GeometryUtil.roundTo(GeometryUtil.signedDistanceAbove(cephAnalysis.landmarks.get(tipOfNose).point, cephAnalysis.landmarks.get(softPogonion).point, cephAnalysis.landmarks.get(tipOfUpperLip).point) * cephAnalysis.calibrationFactor, 1);
        cephMeasurement.value = rawValue + "mm";
        cephMeasurement.normRange = "0mm ± 2mm";

        cephMeasurement.guideLines.get(EPlane).start = new Point(cephAnalysis.landmarks.get(tipOfNose).point);
        cephMeasurement.guideLines.get(EPlane).end = new Point(cephAnalysis.landmarks.get(softPogonion).point);

        Point intersectPoint = new Point(GeometryUtil.intersectLines(cephAnalysis.landmarks.get(tipOfNose).point,
                cephAnalysis.landmarks.get(softPogonion).point, cephAnalysis.landmarks.get(tipOfUpperLip).point));
        cephMeasurement.guideLines.get(ULipToE).start = new Point(cephAnalysis.landmarks.get(tipOfUpperLip).point);
        cephMeasurement.guideLines.get(ULipToE).end = intersectPoint;
    }

    /**
     * Wits reading: points A and B are each passed, with a mean occlusal line, to intersectLines,
     * and the distance between the two results is reported in millimetres.
     */
    public static void measureWits(CephAnalysis cephAnalysis, Analysis cephMeasurement) {
        Segment occlusalPlaneMean = new Segment();
        // The mean occlusal line starts midway between the two molar occlusal points. For example,
        // (100, 300) and (104, 310) give (102, 305).
        occlusalPlaneMean.start = new Point(
                (cephAnalysis.landmarks.get(occlusalPointOfUpperMolar).point.x + cephAnalysis.landmarks.get(occlusalPointOfLowerMolar).point.x) / 2,
                (cephAnalysis.landmarks.get(occlusalPointOfUpperMolar).point.y + cephAnalysis.landmarks.get(occlusalPointOfLowerMolar).point.y) / 2
        );
        // The line ends midway between the upper and lower incisal tips.
        occlusalPlaneMean.end = new Point(
                (cephAnalysis.landmarks.get(incisalPointOfUpperCentral).point.x + cephAnalysis.landmarks.get(incisalPointOfLowerCentral).point.x) / 2,
                (cephAnalysis.landmarks.get(incisalPointOfUpperCentral).point.y + cephAnalysis.landmarks.get(incisalPointOfLowerCentral).point.y) / 2
        );
        // Both results are fresh Point objects. They are used for the distance below and then
        // stored directly as guide line ends.
        Point projectedA = new Point(GeometryUtil.intersectLines(occlusalPlaneMean.start.copy(), occlusalPlaneMean.end.copy(), cephAnalysis.landmarks.get(pointA).point));
        Point projectedB = new Point(GeometryUtil.intersectLines(occlusalPlaneMean.start.copy(), occlusalPlaneMean.end.copy(), cephAnalysis.landmarks.get(pointB).point));

        // The distance is negative when the projection of A has a smaller x than the projection of B.
        double rawValue = GeometryUtil.distance(projectedA.copy(), projectedB.copy());
        if (projectedA.x < projectedB.x) {
            rawValue = -rawValue;
        }
        // Example: projected x values of 210 for A and 215 for B, 5 px apart, give −5. With a
        // factor of 0.2 that is −1.0, shown as "-1.0mm". The calibration is applied after the sign
        // is set.
        cephMeasurement.value = GeometryUtil.roundTo(rawValue * cephAnalysis.calibrationFactor, 1) + "mm";
        cephMeasurement.normRange = "-1mm ± 1mm";

        cephMeasurement.guideLines.get(BonOPMean).end = projectedB;

        // Offsets 40 and 20 are applied to the midpoint line for the OPMean guide line; this value
        // is replaced further down.
        Segment op = GeometryUtil.offsetEndpoints(occlusalPlaneMean.start.copy(), occlusalPlaneMean.end.copy(), 40, 20);
        cephMeasurement.guideLines.get(OPMean).start = op.start;
        cephMeasurement.guideLines.get(OPMean).end = op.end;

        // AonOPMean starts at the point A landmark object itself, not a copy. The same holds for
        // BonOPMean's start and point B.
        cephMeasurement.guideLines.get(AonOPMean).start = cephAnalysis.landmarks.get(pointA).point;
        cephMeasurement.guideLines.get(AonOPMean).end = projectedA;

        cephMeasurement.guideLines.get(BonOPMean).start = cephAnalysis.landmarks.get(pointB).point;
        cephMeasurement.guideLines.get(BonOPMean).end = projectedB;

        // op2 offsets op's endpoints again with the same 40 and 20, and its result overwrites
        // OPMean. The stored occlusal line has therefore been offset twice.
        Segment op2 = GeometryUtil.offsetEndpoints(op.start.copy(), op.end.copy(), 40, 20);
        cephMeasurement.guideLines.get(OPMean).start = op2.start;
        cephMeasurement.guideLines.get(OPMean).end = op2.end;
    }

    /**
     * Angle for S–N to S–Gn. A point from intersectSegments is passed as the middle argument of
     * angleAt, between nasion and gnathion.
     */
    public static void measureSnGnAngle(CephAnalysis cephAnalysis, Analysis cephMeasurement) {
        // Both segments passed start at sella. The returned Point, named symphysis, is used only
        // as the middle argument of angleAt below and is not stored.
        Point symphysis = GeometryUtil.intersectSegments(cephAnalysis.landmarks.get(sella).point, cephAnalysis.landmarks.get(nasion).point, cephAnalysis.landmarks.get(sella).point, cephAnalysis.landmarks.get(gnathion).point);
        double rawValue = GeometryUtil.roundTo(GeometryUtil.angleAt(cephAnalysis.landmarks.get(nasion).point, symphysis, cephAnalysis.landmarks.get(gnathion).point), 1);
        cephMeasurement.value = rawValue + "°";
        cephMeasurement.normRange = "67° ± 3°";

        cephMeasurement.guideLines.get(SN).start = new Point(cephAnalysis.landmarks.get(sella).point);
        // The end is updated in place with set, while the start is replaced with a new Point. SN
        // must therefore already hold a non-null end Point.
        cephMeasurement.guideLines.get(SN).end.set(cephAnalysis.landmarks.get(nasion).point);

        cephMeasurement.guideLines.get(SGn).start = new Point(cephAnalysis.landmarks.get(sella).point);
        cephMeasurement.guideLines.get(SGn).end = new Point(cephAnalysis.landmarks.get(gnathion).point);
    }
}
