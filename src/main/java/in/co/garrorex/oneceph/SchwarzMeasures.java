package in.co.garrorex.oneceph;

import in.co.garrorex.oneceph.CephDefinitions.Landmark;
import in.co.garrorex.oneceph.CephDefinitions.PlaneType;

/**
 * The Schwarz measurements. Each writes value, normRange and the guide lines of the entry that
 * SchwarzAnalysisBuilder builds for it; linear values are multiplied by the calibration factor.
 */
public class SchwarzMeasures {

    // Length of the anterior cranial base, nasion to sella entrance.
    public static double measureNSe(CephAnalysis ceph, Analysis m) {
        // nSeLength also sets the N-Se guide line, so this entry carries that line too.
        double length = nSeLength(ceph, m);
        m.value = length + "mm";
        m.normRange = "60mm to 70mm";
        return length;
    }

    // Mandibular body length along the mandibular plane, gonion to pogonion projected onto it.
    public static double measureMandLength(CephAnalysis ceph, Analysis m) {
        Point pog = GeometryUtil.intersectLines(point(ceph, Landmark.gonion), point(ceph, Landmark.menton), point(ceph, Landmark.pogonion));
        // The distance is scaled before rounding. For example, 200 units at a factor of 0.25 gives
        // 50.0 mm.
        double length = GeometryUtil.roundTo(GeometryUtil.distance(point(ceph, Landmark.gonion), pog) * ceph.calibrationFactor, 1);
        m.value = length + "mm";
        // The norm is the patient's own anterior cranial base plus 3 mm.
        m.normRange = GeometryUtil.roundTo(nSeLength(ceph, m) + 3, 1) + "mm";
        m.guideLines.get(PlaneType.MPSchwarz).start = point(ceph, Landmark.gonion);
        // The guide line ends at the projected point, not at the pogonion landmark, so it matches
        // the measured length.
        m.guideLines.get(PlaneType.MPSchwarz).end = pog;
        return length;
    }

    // Maxillary length along the palatal plane, PNS to point A projected onto it.
    public static double measureMaxLength(CephAnalysis ceph, Analysis m) {
        Point a = GeometryUtil.intersectLines(point(ceph, Landmark.PNS), point(ceph, Landmark.ANS), point(ceph, Landmark.pointA));
        double length = GeometryUtil.roundTo(GeometryUtil.distance(point(ceph, Landmark.PNS), a) * ceph.calibrationFactor, 1);
        // This call only sets the N-Se guide line on this entry; the returned length is not used.
        nSeLength(ceph, m);
        m.value = length + "mm";
        m.normRange = "47.5mm";
        m.guideLines.get(PlaneType.PalataPlaneSchwarz).start = point(ceph, Landmark.PNS);
        m.guideLines.get(PlaneType.PalataPlaneSchwarz).end = a;
        return length;
    }

    // Ramus length, articulare to gonion; the ramus is 5/7 of the mandibular body.
    public static double measureRamusLength(CephAnalysis ceph, Analysis m) {
        double length = GeometryUtil.roundTo(GeometryUtil.distance(point(ceph, Landmark.articulare), point(ceph, Landmark.gonion)) * ceph.calibrationFactor, 1);
        // As in measureMaxLength, this call only sets the N-Se guide line.
        nSeLength(ceph, m);
        m.value = length + "mm";
        m.normRange = "5:7 of the mandibular body";
        // The FH line is drawn for reference only; porion and orbitale do not enter the ramus
        // length.
        m.guideLines.get(PlaneType.FH).start = point(ceph, Landmark.porionAnatomic);
        m.guideLines.get(PlaneType.FH).end = point(ceph, Landmark.orbitale);
        m.guideLines.get(PlaneType.RamusPlane_Schwarz).start = point(ceph, Landmark.articulare);
        m.guideLines.get(PlaneType.RamusPlane_Schwarz).end = point(ceph, Landmark.gonion);
        return length;
    }

    // The angle between the palatal and the mandibular plane.
    public static double measureBasalPlaneAngle(CephAnalysis ceph, Analysis m) {
        return CephMeasures.analyzePalatalMandibular(ceph, m);
    }

    // The inclination of the palatal plane to SN.
    public static double measureMaxillaryRotation(CephAnalysis ceph, Analysis m) {
        return CephMeasures.analyzeSnPalatal(ceph, m);
    }

    // Sets the N-Se guide line that every length entry carries and returns its calibrated length.
    private static double nSeLength(CephAnalysis ceph, Analysis m) {
        m.guideLines.get(PlaneType.NSe).start = point(ceph, Landmark.nasion);
        m.guideLines.get(PlaneType.NSe).end = point(ceph, Landmark.sella_entrance);
        return GeometryUtil.roundTo(GeometryUtil.distance(point(ceph, Landmark.nasion), point(ceph, Landmark.sella_entrance)) * ceph.calibrationFactor, 1);
    }

    private static Point point(CephAnalysis ceph, Landmark landmark) {
        return ceph.landmarks.get(landmark).getPoint();
    }
}
