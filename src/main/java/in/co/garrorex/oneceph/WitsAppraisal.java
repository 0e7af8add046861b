package in.co.garrorex.oneceph;

public class WitsAppraisal {

    /**
     * Wits value is the signed distance between A and B after both are dropped onto the mean
     * occlusal plane, converted from pixels to millimetres by the calibration factor.
     */
    public static void computeWits(final CephAnalysis ceph, Analysis currentAnalysis) {
        Segment occlusalPlanePixels = new Segment();

        // Plane start is the midpoint of the upper and lower molar occlusal points, e.g. (100,200)
        // and (104,210) give (102,205).
        occlusalPlanePixels.start = new Point(
                (ceph.landmarks.get(Cephalometry2.Landmark.occlusalPointOfUpperMolar).point.x + ceph.landmarks.get(Cephalometry2.Landmark.occlusalPointOfLowerMolar).point.x) / 2.0,
                (ceph.landmarks.get(Cephalometry2.Landmark.occlusalPointOfUpperMolar).point.y + ceph.landmarks.get(Cephalometry2.Landmark.occlusalPointOfLowerMolar).point.y) / 2.0
        );

        // Plane end is the midpoint of the upper and lower central incisal points, found the same
        // way.
        occlusalPlanePixels.end = new Point(
                (ceph.landmarks.get(Cephalometry2.Landmark.incisalPointOfUpperCentral).point.x + ceph.landmarks.get(Cephalometry2.Landmark.incisalPointOfLowerCentral).point.x) / 2.0,
                (ceph.landmarks.get(Cephalometry2.Landmark.incisalPointOfUpperCentral).point.y + ceph.landmarks.get(Cephalometry2.Landmark.incisalPointOfLowerCentral).point.y) / 2.0
        );

        // Points A and B projected onto the mean occlusal plane
        Point aPointIntersect = new Point(GeometryUtil.intersectLines(occlusalPlanePixels.start.copy(), occlusalPlanePixels.end.copy(), ceph.landmarks.get(Cephalometry2.Landmark.pointA).point));
        Point bPointIntersect = new Point(GeometryUtil.intersectLines(occlusalPlanePixels.start.copy(), occlusalPlanePixels.end.copy(), ceph.landmarks.get(Cephalometry2.Landmark.pointB).point));

        double rawValue = GeometryUtil.distance(aPointIntersect.copy(), bPointIntersect.copy());
        // Sign is negative when A's projection lies at a smaller x than B's, so the result depends
        // on the image's x direction.
        double witsValue = aPointIntersect.x < bPointIntersect.x ? -rawValue : rawValue;

        // Rounded to one decimal after scaling, so a raw 12.34 px at factor 0.25 shows as "3.1mm".
        currentAnalysis.value = GeometryUtil.roundTo(witsValue * ceph.calibrationFactor, 1) + "mm";
        currentAnalysis.normRange = "*";

        // Overwritten below with the same point after the guide lines are rebuilt.
        currentAnalysis.guideLines.get(Cephalometry2.PlaneType.BonOPMean).end = bPointIntersect;

        Segment occlusalPlaneExtended = GeometryUtil.offsetEndpoints(occlusalPlanePixels.start.copy(), occlusalPlanePixels.end.copy(), 40, 20);

        currentAnalysis.guideLines.get(Cephalometry2.PlaneType.OPMean).start = occlusalPlaneExtended.start;
        currentAnalysis.guideLines.get(Cephalometry2.PlaneType.OPMean).end = occlusalPlaneExtended.end;

        currentAnalysis.guideLines.get(Cephalometry2.PlaneType.AonOPMean).start = ceph.landmarks.get(Cephalometry2.Landmark.pointA).point;
        currentAnalysis.guideLines.get(Cephalometry2.PlaneType.AonOPMean).end = aPointIntersect;

        currentAnalysis.guideLines.get(Cephalometry2.PlaneType.BonOPMean).start = ceph.landmarks.get(Cephalometry2.Landmark.pointB).point;
        currentAnalysis.guideLines.get(Cephalometry2.PlaneType.BonOPMean).end = bPointIntersect;

        // Second call extends the occlusal plane by the same offsets as the first.
        occlusalPlaneExtended = GeometryUtil.offsetEndpoints(occlusalPlanePixels.start.copy(), occlusalPlanePixels.end.copy(), 40, 20);

        currentAnalysis.guideLines.get(Cephalometry2.PlaneType.OPMean).start = occlusalPlaneExtended.start;
        currentAnalysis.guideLines.get(Cephalometry2.PlaneType.OPMean).end = occlusalPlaneExtended.end;


    }

}
