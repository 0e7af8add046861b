/*
 * Measures the angle given by sella, the centre of the anterior maxilla and the centre of the
 * symphysis, stores it as a degree string with its norm range, and points the SM_Yen and MG_Yen
 * guide lines at those landmarks.
 */
package in.co.garrorex.oneceph;

public class YenAngleMeasure {

    public static double measureYenAngle(final CephAnalysis ceph, Analysis currentAnalysis) {
        // The result is 360 minus the angle GeometryUtil.angleAt returns: for example, 240 gives
        // 120.
        double value = 360.0 - GeometryUtil.angleAt(ceph.landmarks.get(CephDefinitions.Landmark.sella).point, ceph.landmarks.get(CephDefinitions.Landmark.M_CenterOfAnteriorMaxilla).point, ceph.landmarks.get(CephDefinitions.Landmark.G_CenterOfSymphysis).point);
        value = GeometryUtil.roundTo(value, 1);
        currentAnalysis.value = String.valueOf(value) + "\u00B0";
        currentAnalysis.normRange = "117\u00B0 to 123\u00B0";
        // The guide-line endpoints are the landmarks' own Point objects, not copies.
        currentAnalysis.guideLines.get(CephDefinitions.PlaneType.SM_Yen).start = ceph.landmarks.get(CephDefinitions.Landmark.sella).point;
        currentAnalysis.guideLines.get(CephDefinitions.PlaneType.SM_Yen).end = ceph.landmarks.get(CephDefinitions.Landmark.M_CenterOfAnteriorMaxilla).point;
        currentAnalysis.guideLines.get(CephDefinitions.PlaneType.MG_Yen).start = ceph.landmarks.get(CephDefinitions.Landmark.M_CenterOfAnteriorMaxilla).point;
        currentAnalysis.guideLines.get(CephDefinitions.PlaneType.MG_Yen).end = ceph.landmarks.get(CephDefinitions.Landmark.G_CenterOfSymphysis).point;
        // Returns the same rounded number that was written into the record as text.
        return value;
    }

}
