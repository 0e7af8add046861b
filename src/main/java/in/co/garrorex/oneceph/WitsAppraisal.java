/*
 * Computes the Wits value. It builds a mean occlusal line from the midpoint of the two molar
 * occlusal points to the midpoint of the two incisal points, then projects points A and B onto
 * that line. It reports the signed distance between the projections in millimetres, then sets the
 * AonOPMean, BonOPMean and OPMean guide lines of the given record to show this construction.
 */
package in.co.garrorex.oneceph;

public class WitsAppraisal {

    /**
     * The record must already hold OPMean, AonOPMean and BonOPMean guide lines; a missing one
     * makes get yield null and the assignment throw NullPointerException.
     */
    public static void computeWits(final CephAnalysis ceph, Analysis currentAnalysis) {
        Segment occlusalPlanePixels = new Segment();

        // This is the midpoint of the upper and lower molar occlusal points: for example, (100,
        // 200) and (110, 210) give (105, 205).
        occlusalPlanePixels.start = new Point(
                (ceph.landmarks.get(CephDefinitions.Landmark.occlusalPointOfUpperMolar).point.x + ceph.landmarks.get(CephDefinitions.Landmark.occlusalPointOfLowerMolar).point.x) / 2.0,
                (ceph.landmarks.get(CephDefinitions.Landmark.occlusalPointOfUpperMolar).point.y + ceph.landmarks.get(CephDefinitions.Landmark.occlusalPointOfLowerMolar).point.y) / 2.0
        );

        occlusalPlanePixels.end = new Point(
                (ceph.landmarks.get(CephDefinitions.Landmark.incisalPointOfUpperCentral).point.x + ceph.landmarks.get(CephDefinitions.Landmark.incisalPointOfLowerCentral).point.x) / 2.0,
                (ceph.landmarks.get(CephDefinitions.Landmark.incisalPointOfUpperCentral).point.y + ceph.landmarks.get(CephDefinitions.Landmark.incisalPointOfLowerCentral).point.y) / 2.0
        );

        // Points A and B projected onto the mean occlusal plane
        Point aPointIntersect = new Point(GeometryUtil.intersectLines(occlusalPlanePixels.start.copy(), occlusalPlanePixels.end.copy(), ceph.landmarks.get(CephDefinitions.Landmark.pointA).point));
        Point bPointIntersect = new Point(GeometryUtil.intersectLines(occlusalPlanePixels.start.copy(), occlusalPlanePixels.end.copy(), ceph.landmarks.get(CephDefinitions.Landmark.pointB).point));

        double rawValue = GeometryUtil.distance(aPointIntersect.copy(), bPointIntersect.copy());
        // The result is negative when A's projection lies at a smaller x than B's, and positive
        // otherwise, including when both have the same x.
        double witsValue = aPointIntersect.x < bPointIntersect.x ? -rawValue : rawValue;

        // The pixel distance is scaled by calibrationFactor before rounding; for example, 50
        // pixels with a factor of 0.1 gives 5.0mm.
        currentAnalysis.value = GeometryUtil.roundTo(witsValue * ceph.calibrationFactor, 1) + "mm";
        currentAnalysis.normRange = "*";

        currentAnalysis.guideLines.get(CephDefinitions.PlaneType.BonOPMean).end = bPointIntersect;

        // The extended line is computed from copies of the occlusal endpoints, so
        // occlusalPlanePixels keeps the unextended ends.
        Segment occlusalPlaneExtended = GeometryUtil.offsetEndpoints(occlusalPlanePixels.start.copy(), occlusalPlanePixels.end.copy(), 40, 20);

        currentAnalysis.guideLines.get(CephDefinitions.PlaneType.OPMean).start = occlusalPlaneExtended.start;
        currentAnalysis.guideLines.get(CephDefinitions.PlaneType.OPMean).end = occlusalPlaneExtended.end;

        // The start is the landmark's own Point object, not a copy, so changing that object in
        // place also moves the landmark.
        currentAnalysis.guideLines.get(CephDefinitions.PlaneType.AonOPMean).start = ceph.landmarks.get(CephDefinitions.Landmark.pointA).point;
        currentAnalysis.guideLines.get(CephDefinitions.PlaneType.AonOPMean).end = aPointIntersect;

        currentAnalysis.guideLines.get(CephDefinitions.PlaneType.BonOPMean).start = ceph.landmarks.get(CephDefinitions.Landmark.pointB).point;
        currentAnalysis.guideLines.get(CephDefinitions.PlaneType.BonOPMean).end = bPointIntersect;

        // Second call extends the occlusal plane by the same offsets as the first.
        occlusalPlaneExtended = GeometryUtil.offsetEndpoints(occlusalPlanePixels.start.copy(), occlusalPlanePixels.end.copy(), 40, 20);

        // The OPMean endpoints are replaced with those of the second extension.
        currentAnalysis.guideLines.get(CephDefinitions.PlaneType.OPMean).start = occlusalPlaneExtended.start;
        currentAnalysis.guideLines.get(CephDefinitions.PlaneType.OPMean).end = occlusalPlaneExtended.end;


    }

}
