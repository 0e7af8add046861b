/*
 * Works out the angle formed by point B, point A and the foot of the perpendicular from A onto the
 * condylion to point B line. It stores that angle as a rounded degree string with a fixed norm
 * range, and moves three of the record's guide lines onto the current landmarks.
 */
package in.co.garrorex.oneceph;

public class CoPointBAngleMeasure {

    /**
     * The record's guideLines must already hold CoPointB, AB and AonCoPointB entries, and
     * ceph.landmarks must hold condylion, point A and point B; otherwise a get yields null and the
     * next field access throws NullPointerException.
     */
    public static void computeCoPointBAngle(final CephAnalysis ceph, Analysis currentAnalysis) {
        // Point A projected onto the Co-B line
        Point perpBIntersect = new Point(GeometryUtil.intersectLines(ceph.landmarks.get(CephDefinitions.Landmark.condylion).point, ceph.landmarks.get(CephDefinitions.Landmark.pointB).point, ceph.landmarks.get(CephDefinitions.Landmark.pointA).point));

        // Each endpoint is a new Point, so the lines can be edited without moving the landmarks.
        currentAnalysis.guideLines.get(CephDefinitions.PlaneType.CoPointB).start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.condylion).point);
        currentAnalysis.guideLines.get(CephDefinitions.PlaneType.CoPointB).end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.pointB).point);

        currentAnalysis.guideLines.get(CephDefinitions.PlaneType.AB).start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.pointA).point);
        currentAnalysis.guideLines.get(CephDefinitions.PlaneType.AB).end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.pointB).point);

        currentAnalysis.guideLines.get(CephDefinitions.PlaneType.AonCoPointB).start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.pointA).point);
        currentAnalysis.guideLines.get(CephDefinitions.PlaneType.AonCoPointB).end = new Point(perpBIntersect);

        double value = GeometryUtil.angleAt(ceph.landmarks.get(CephDefinitions.Landmark.pointB).point, ceph.landmarks.get(CephDefinitions.Landmark.pointA).point, perpBIntersect.copy());

        // Keeps the angle non-negative: for example, -30 becomes 330, while 0 and above are
        // unchanged.
        value = value < 0 ? (value + 360) : value;

        value = GeometryUtil.roundTo(value, 1);

        // The rounded double is turned into text and a degree sign is appended.
        currentAnalysis.value = String.valueOf(value) + "\u00B0";
        currentAnalysis.normRange = "27\u00B0 to 35\u00B0";
    }

}
