/*
 * Measures the three corner angles of the triangle formed by the Frankfort line (porionAnatomic to
 * orbitale), the mandibular tangent line and the lower incisor axis, writing each into a caller's
 * Analysis. Each method recomputes the corners with GeometryUtil.intersectSegments: fhga (FH with
 * mandibular line), fhli (FH with incisor axis) and mpli (mandibular line with incisor axis). It
 * takes the angle at one corner, stores it with a degree sign beside a fixed norm, and moves
 * guide-line endpoints onto the corners; the norms 25°, 65° and 90° sum to 180°.
 */
package in.co.garrorex.oneceph;

/**
 * Dental angle measurement functions for the Tweed analysis.
 */
public class DentalAngleAnalysis {

    /**
     * Angle at fhga between orbitale and the anterior mandibular tangent point, that is between FH
     * and the mandibular line. The Analysis passed in must already hold FH and MPTweed guide lines
     * with non-null start and end points, because those endpoints are updated with set.
     */
    public static void measureFhMpTweedAngle(CephAnalysis analysis, Analysis m) {
        Point fhga = GeometryUtil.intersectSegments(
                analysis.landmarks.get(CephDefinitions.Landmark.porionAnatomic).point, analysis.landmarks.get(CephDefinitions.Landmark.orbitale).point,
                analysis.landmarks.get(CephDefinitions.Landmark.postPointTangentToMandible).point, analysis.landmarks.get(CephDefinitions.Landmark.antPointTangentToMandible).point
        );

        Point fhli = GeometryUtil.intersectSegments(
                analysis.landmarks.get(CephDefinitions.Landmark.porionAnatomic).point, analysis.landmarks.get(CephDefinitions.Landmark.orbitale).point,
                analysis.landmarks.get(CephDefinitions.Landmark.apicalPointOfLowerCentral).point, analysis.landmarks.get(CephDefinitions.Landmark.incisalPointOfLowerCentral).point
        );

        GeometryUtil.intersectSegments(
                analysis.landmarks.get(CephDefinitions.Landmark.postPointTangentToMandible).point, analysis.landmarks.get(CephDefinitions.Landmark.antPointTangentToMandible).point,
                analysis.landmarks.get(CephDefinitions.Landmark.incisalPointOfLowerCentral).point, analysis.landmarks.get(CephDefinitions.Landmark.apicalPointOfLowerCentral).point
        );

        double angle = GeometryUtil.angleAt(
                analysis.landmarks.get(CephDefinitions.Landmark.orbitale).point, fhga,
                analysis.landmarks.get(CephDefinitions.Landmark.antPointTangentToMandible).point
        );

        // For an angle of 25 the stored value reads "25.0°", since Java writes a double with at
        // least one decimal.
        angle = GeometryUtil.roundTo(angle, 1);
        m.value = angle + "°";
        m.normRange = "25°";

        // The stored FH line spans only the stretch of the Frankfort line between its two triangle
        // corners, fhga and fhli.
        m.guideLines.get(CephDefinitions.PlaneType.FH).start.set(fhga);
        m.guideLines.get(CephDefinitions.PlaneType.FH).end.set(fhli);

        m.guideLines.get(CephDefinitions.PlaneType.MPTweed).start.set(fhga);
        // The MPTweed end is assigned the landmark's own Point object instead of being set in
        // place, so that line and the landmark then share one Point.
        m.guideLines.get(CephDefinitions.PlaneType.MPTweed).end = analysis.landmarks.get(CephDefinitions.Landmark.antPointTangentToMandible).point;
    }

    /**
     * Angle at fhli between mpli and fhga. Requires FH and LI guide lines with non-null endpoints
     * in m.
     */
    public static void measureFhLowerIncisorAngle(CephAnalysis analysis, Analysis m) {
        Point fhga = GeometryUtil.intersectSegments(
                analysis.landmarks.get(CephDefinitions.Landmark.porionAnatomic).point, analysis.landmarks.get(CephDefinitions.Landmark.orbitale).point,
                analysis.landmarks.get(CephDefinitions.Landmark.postPointTangentToMandible).point, analysis.landmarks.get(CephDefinitions.Landmark.antPointTangentToMandible).point
        );

        Point fhli = GeometryUtil.intersectSegments(
                analysis.landmarks.get(CephDefinitions.Landmark.porionAnatomic).point, analysis.landmarks.get(CephDefinitions.Landmark.orbitale).point,
                analysis.landmarks.get(CephDefinitions.Landmark.apicalPointOfLowerCentral).point, analysis.landmarks.get(CephDefinitions.Landmark.incisalPointOfLowerCentral).point
        );

        Point mpli = GeometryUtil.intersectSegments(
                analysis.landmarks.get(CephDefinitions.Landmark.postPointTangentToMandible).point, analysis.landmarks.get(CephDefinitions.Landmark.antPointTangentToMandible).point,
                analysis.landmarks.get(CephDefinitions.Landmark.incisalPointOfLowerCentral).point, analysis.landmarks.get(CephDefinitions.Landmark.apicalPointOfLowerCentral).point
        );

        double angle = GeometryUtil.angleAt(mpli, fhli, fhga);
        // A negative result from angleAt is shifted into 0 to 360, so -115 becomes 245.
        if (angle < 0) angle += 360;
        angle = GeometryUtil.roundTo(GeometryUtil.roundTo(angle, 1), 1);
        m.value = angle + "°";
        m.normRange = "65°";

        m.guideLines.get(CephDefinitions.PlaneType.FH).start.set(fhga);
        m.guideLines.get(CephDefinitions.PlaneType.FH).end.set(fhli);

        // LI runs from the FH corner to the mandibular corner, the incisor side of the triangle.
        m.guideLines.get(CephDefinitions.PlaneType.LI).start.set(fhli);
        m.guideLines.get(CephDefinitions.PlaneType.LI).end.set(mpli);
    }

    /**
     * Angle at mpli between fhga and fhli, between the mandibular line and the incisor axis.
     * Requires LI and MPTweed guide lines with non-null endpoints in m; FH is left untouched here.
     */
    public static void measureMpLowerIncisorAngle(CephAnalysis analysis, Analysis m) {
        Point fhga = GeometryUtil.intersectSegments(
                analysis.landmarks.get(CephDefinitions.Landmark.porionAnatomic).point, analysis.landmarks.get(CephDefinitions.Landmark.orbitale).point,
                analysis.landmarks.get(CephDefinitions.Landmark.postPointTangentToMandible).point, analysis.landmarks.get(CephDefinitions.Landmark.antPointTangentToMandible).point
        );

        Point fhli = GeometryUtil.intersectSegments(
                analysis.landmarks.get(CephDefinitions.Landmark.porionAnatomic).point, analysis.landmarks.get(CephDefinitions.Landmark.orbitale).point,
                analysis.landmarks.get(CephDefinitions.Landmark.apicalPointOfLowerCentral).point, analysis.landmarks.get(CephDefinitions.Landmark.incisalPointOfLowerCentral).point
        );

        Point mpli = GeometryUtil.intersectSegments(
                analysis.landmarks.get(CephDefinitions.Landmark.postPointTangentToMandible).point, analysis.landmarks.get(CephDefinitions.Landmark.antPointTangentToMandible).point,
                analysis.landmarks.get(CephDefinitions.Landmark.incisalPointOfLowerCentral).point, analysis.landmarks.get(CephDefinitions.Landmark.apicalPointOfLowerCentral).point
        );

        double angle = GeometryUtil.angleAt(fhga, mpli, fhli);
        angle = GeometryUtil.roundTo(angle, 1);
        m.value = angle + "°";
        m.normRange = "90°";

        m.guideLines.get(CephDefinitions.PlaneType.LI).start.set(fhli);
        m.guideLines.get(CephDefinitions.PlaneType.LI).end.set(mpli);

        // As in measureFhMpTweedAngle, MPTweed runs from fhga to the anterior tangent landmark,
        // whose Point object becomes the line's end.
        m.guideLines.get(CephDefinitions.PlaneType.MPTweed).start.set(fhga);
        m.guideLines.get(CephDefinitions.PlaneType.MPTweed).end = analysis.landmarks.get(CephDefinitions.Landmark.antPointTangentToMandible).point;
    }
}
