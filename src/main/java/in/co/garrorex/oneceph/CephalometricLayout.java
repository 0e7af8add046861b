/*
 * Sets the guide lines of an analysis from the landmarks of a cephalometric tracing, in one static
 * method that reads ceph.landmarks and writes start, end and showLabel on entries of
 * measurement.guideLines. Straight planes are copied from landmark pairs. Three construction
 * points, cFC, cUC and cLC, are then found with GeometryUtil midpoint and segment-intersection
 * calls, and each gets a crosshair of two 16-unit lines. Two of those crosshair lines are later
 * replaced by segments from GeometryUtil, so the order of the assignments decides what is drawn.
 */
package in.co.garrorex.oneceph;

public class CephalometricLayout {
    /**
     * Every landmark and plane type used here must be present, because a lookup that yields null
     * makes the following field access throw NullPointerException. Nothing is returned: the guide
     * line objects are changed in place, and plane types not named here keep whatever values they
     * already had.
     */
    public static void applyAnalysisLayout(CephAnalysis ceph, Analysis measurement) {
        // Each endpoint is a new Point built from the landmark's point, so the guide line holds
        // its own object rather than the landmark's reference.
        measurement.guideLines.get(CephDefinitions.PlaneType.SN).start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.sella).point);
        measurement.guideLines.get(CephDefinitions.PlaneType.SN).end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.nasion).point);
        measurement.guideLines.get(CephDefinitions.PlaneType.BaN).start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.basion).point);
        measurement.guideLines.get(CephDefinitions.PlaneType.BaN).end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.nasion).point);

        measurement.guideLines.get(CephDefinitions.PlaneType.BaPointA).start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.basion).point);
        measurement.guideLines.get(CephDefinitions.PlaneType.BaPointA).end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.pointA).point);
        measurement.guideLines.get(CephDefinitions.PlaneType.BaGn).start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.basion).point);
        measurement.guideLines.get(CephDefinitions.PlaneType.BaGn).end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.gnathion).point);

        GeometryUtil.midpoint(ceph.landmarks.get(CephDefinitions.Landmark.sella).point, ceph.landmarks.get(CephDefinitions.Landmark.nasion).point);
        Point BaNMid = GeometryUtil.midpoint(ceph.landmarks.get(CephDefinitions.Landmark.basion).point, ceph.landmarks.get(CephDefinitions.Landmark.nasion).point);
        // BaG is what GeometryUtil.intersectSegments gives for basion–point A against
        // nasion–gnathion, and it feeds both BaGMid and cLC below.
        Point BaG = GeometryUtil.intersectSegments(
                ceph.landmarks.get(CephDefinitions.Landmark.basion).point,
                ceph.landmarks.get(CephDefinitions.Landmark.pointA).point,
                ceph.landmarks.get(CephDefinitions.Landmark.nasion).point,
                ceph.landmarks.get(CephDefinitions.Landmark.gnathion).point);
        Point BaAMid = GeometryUtil.midpoint(ceph.landmarks.get(CephDefinitions.Landmark.basion).point, ceph.landmarks.get(CephDefinitions.Landmark.pointA).point);
        Point BaGMid = GeometryUtil.midpoint(ceph.landmarks.get(CephDefinitions.Landmark.basion).point, BaG);

        Point BaGnMid = GeometryUtil.midpoint(ceph.landmarks.get(CephDefinitions.Landmark.basion).point, ceph.landmarks.get(CephDefinitions.Landmark.gnathion).point);

        // Each centroid intersects two lines, each running from a GeometryUtil.midpoint result to
        // the opposite landmark. For cFC these are the basion–nasion midpoint joined to gnathion
        // and the basion–gnathion midpoint joined to nasion.
        Point cFC = GeometryUtil.intersectSegments(BaNMid, ceph.landmarks.get(CephDefinitions.Landmark.gnathion).point, BaGnMid, ceph.landmarks.get(CephDefinitions.Landmark.nasion).point);
        Point cUC = GeometryUtil.intersectSegments(BaNMid, ceph.landmarks.get(CephDefinitions.Landmark.pointA).point, BaAMid, ceph.landmarks.get(CephDefinitions.Landmark.nasion).point);

        Point cLC = GeometryUtil.intersectSegments(BaGnMid, BaG, BaGMid, ceph.landmarks.get(CephDefinitions.Landmark.gnathion).point);

        // Crosshair arms reach 8.0 units each way. For cFC = (100, 50), the horizontal line runs
        // from (92, 50) to (108, 50), and the vertical line below runs from (100, 42) to (100,
        // 58).
        measurement.guideLines.get(CephDefinitions.PlaneType.CentroidFCHorizontal).start = new Point(cFC.x - 8.0, cFC.y);
        measurement.guideLines.get(CephDefinitions.PlaneType.CentroidFCHorizontal).end = new Point(cFC.x + 8.0, cFC.y);

        measurement.guideLines.get(CephDefinitions.PlaneType.CentroidFCVertical).start = new Point(cFC.x, cFC.y - 8.0);
        measurement.guideLines.get(CephDefinitions.PlaneType.CentroidFCVertical).end = new Point(cFC.x, cFC.y + 8.0);
        measurement.guideLines.get(CephDefinitions.PlaneType.CentroidFCHorizontal).showLabel = true;
        measurement.guideLines.get(CephDefinitions.PlaneType.CentroidFCVertical).showLabel = true;

        measurement.guideLines.get(CephDefinitions.PlaneType.CentroidUCHorizontal).start = new Point(cUC.x - 8.0, cUC.y);
        measurement.guideLines.get(CephDefinitions.PlaneType.CentroidUCHorizontal).end = new Point(cUC.x + 8.0, cUC.y);

        measurement.guideLines.get(CephDefinitions.PlaneType.CentroidUCVertical).start = new Point(cUC.x, cUC.y - 8.0);
        measurement.guideLines.get(CephDefinitions.PlaneType.CentroidUCVertical).end = new Point(cUC.x, cUC.y + 8.0);
        measurement.guideLines.get(CephDefinitions.PlaneType.CentroidUCHorizontal).showLabel = true;
        measurement.guideLines.get(CephDefinitions.PlaneType.CentroidUCVertical).showLabel = true;

        measurement.guideLines.get(CephDefinitions.PlaneType.CentroidLCHorizontal).start = new Point(cLC.x - 8.0, cLC.y);
        measurement.guideLines.get(CephDefinitions.PlaneType.CentroidLCHorizontal).end = new Point(cLC.x + 8.0, cLC.y);

        measurement.guideLines.get(CephDefinitions.PlaneType.CentroidLCVertical).start = new Point(cLC.x, cLC.y - 8.0);
        measurement.guideLines.get(CephDefinitions.PlaneType.CentroidLCVertical).end = new Point(cLC.x, cLC.y + 8.0);
        measurement.guideLines.get(CephDefinitions.PlaneType.CentroidLCHorizontal).showLabel = true;
        measurement.guideLines.get(CephDefinitions.PlaneType.CentroidLCVertical).showLabel = true;

        // The vertical start and end written above for cFC are replaced here by the segment
        // GeometryUtil.extendLine returns for basion, point A and cFC, while its showLabel stays
        // true. The new endpoints are the Segment's own Point objects, not fresh copies.
        Segment FCV = GeometryUtil.extendLine(ceph.landmarks.get(CephDefinitions.Landmark.basion).point, ceph.landmarks.get(CephDefinitions.Landmark.pointA).point, cFC);
        measurement.guideLines.get(CephDefinitions.PlaneType.CentroidFCVertical).start = FCV.start;
        measurement.guideLines.get(CephDefinitions.PlaneType.CentroidFCVertical).end = FCV.end;

        // This likewise overwrites the lower centroid's horizontal crosshair with a clipped line
        // along basion–point A through cLC; the showLabel flag set earlier is kept because only
        // start and end change.
        Segment LCH = GeometryUtil.clipLine(ceph.landmarks.get(CephDefinitions.Landmark.basion).point, ceph.landmarks.get(CephDefinitions.Landmark.pointA).point, cLC);
        measurement.guideLines.get(CephDefinitions.PlaneType.CentroidLCHorizontal).start = LCH.start;
        measurement.guideLines.get(CephDefinitions.PlaneType.CentroidLCHorizontal).end = LCH.end;

        // Both profile planes start at softPogonion and differ only in their end landmark:
        // subnasale for the inner plane, tipOfNose for the outer.
        measurement.guideLines.get(CephDefinitions.PlaneType.InnerProfilePlane).start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.softPogonion).point);
        measurement.guideLines.get(CephDefinitions.PlaneType.InnerProfilePlane).end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.subnasale).point);

        measurement.guideLines.get(CephDefinitions.PlaneType.OuterProfilePlane).start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.softPogonion).point);
        measurement.guideLines.get(CephDefinitions.PlaneType.OuterProfilePlane).end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.tipOfNose).point);
    }
}
