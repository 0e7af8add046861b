/*
 * Computes angular cephalometric measures from the landmark map of a CephAnalysis and writes each
 * result into an Analysis. Each result has three parts: a text value ending in a degree sign, a
 * norm text, and new start and end points for guide lines already present in out.guideLines. The
 * norm text is a literal in every method except analyzeSnaAndLowerIncisor. Each static method
 * reads landmarks by Landmark key and measures with GeometryUtil.angleAt or angleBetween.
 * analyzePalatalMandibular and analyzeSnPalatal also return their rounded angle. The methods share
 * no state, but any landmark or guide-line key they read must be present, since a missing entry
 * yields null and a NullPointerException.
 */
package in.co.garrorex.oneceph;

import in.co.garrorex.oneceph.CephDefinitions.Landmark;
import in.co.garrorex.oneceph.CephDefinitions.PlaneType;

public class CephMeasures {

    /**
     * Derives ANB as SNA minus SNB, each taken with angleAt at nasion against sella, and appends a
     * note on whether it was corrected. Only the NA and NB guide lines are written; SN and the
     * palatal line are read but not drawn.
     */
    public static void analyzeAnb(CephAnalysis ceph, Analysis out) {
        double snaRaw = GeometryUtil.roundTo(
                GeometryUtil.angleAt(ceph.landmarks.get(Landmark.pointA).point, ceph.landmarks.get(Landmark.nasion).point, ceph.landmarks.get(Landmark.sella).point), 1);
        double snbRaw = GeometryUtil.roundTo(
                GeometryUtil.angleAt(ceph.landmarks.get(Landmark.pointB).point, ceph.landmarks.get(Landmark.nasion).point, ceph.landmarks.get(Landmark.sella).point), 1);
        // Negative angles are folded into 0 to 360, as in analyzeSnaAngle and analyzeSnbAngle.
        if (snaRaw < 0) snaRaw += 360.0;
        if (snbRaw < 0) snbRaw += 360.0;
        // Both inputs are already rounded and folded, so for example SNA 84.0 and SNB 80.0 give
        // anbRaw 4.0.
        double anbRaw = GeometryUtil.roundTo(snaRaw - snbRaw, 1);

        // Uses the same point order as analyzeSnPalatal, so this equals the angle that method
        // reports; here it only decides whether ANB is corrected.
        double snToPalatalPlane = GeometryUtil.roundTo(
                GeometryUtil.angleBetween(
                        ceph.landmarks.get(Landmark.nasion).getPoint(), ceph.landmarks.get(Landmark.sella).getPoint(),
                        ceph.landmarks.get(Landmark.PNS).getPoint(), ceph.landmarks.get(Landmark.ANS).getPoint()), 1);

        // Offset of SNA from 81.0, the centre of the SNA norm in analyzeSnaAngle; it is negative
        // when SNA is below 81.
        double correctionFactor = snaRaw - 81.0;

        double anb;
        String correctionNote;
        // The bounds are strict, so an SN-palatal angle of exactly 5.0 or 11.0 is not corrected.
        // Example: anbRaw 4.0, SNA 84.0 and SN-palatal 7.0 give a factor of 3.0 and anb 4.0 - 1.5
        // = 2.5, shown as "2.5°(Corrected from 4.0°)" with no space before the note. An SNA of
        // 79.0 would instead raise ANB by 1.0.
        if (snToPalatalPlane > 5.0 && snToPalatalPlane < 11.0) {
            anb = GeometryUtil.roundTo(anbRaw - correctionFactor / 2.0, 1);
            correctionNote = "(Corrected from " + anbRaw + "\u00B0)";
        } else {
            anb = anbRaw;
            correctionNote = "(Not Corrected)";
        }
        out.value = anb + "\u00B0" + correctionNote;
        out.normRange = "3\u00B0 \u00B1 2\u00B0";

        // Fresh Point copies go into offsetEndpoints and again into the NA line, so later edits to
        // the line leave the nasion and point A landmarks unchanged.
        Segment nasionPointA = GeometryUtil.offsetEndpoints(
                new Point(ceph.landmarks.get(Landmark.nasion).point), new Point(ceph.landmarks.get(Landmark.pointA).point), 0.0, 200.0);
        out.guideLines.get(PlaneType.NA).start = new Point(nasionPointA.start);
        out.guideLines.get(PlaneType.NA).end = new Point(nasionPointA.end);

        Segment nasionPointB = GeometryUtil.offsetEndpoints(
                new Point(ceph.landmarks.get(Landmark.nasion).point), new Point(ceph.landmarks.get(Landmark.pointB).point), 0.0, 200.0);
        out.guideLines.get(PlaneType.NB).start = new Point(nasionPointB.start);
        out.guideLines.get(PlaneType.NB).end = new Point(nasionPointB.end);
    }

    /**
     * Angle between the ANS-PNS line and the gonion-menton line, written with its norm and also
     * returned as the rounded number.
     */
    public static double analyzePalatalMandibular(CephAnalysis ceph, Analysis out) {
        double angle = GeometryUtil.roundTo(
                GeometryUtil.angleBetween(
                        ceph.landmarks.get(Landmark.ANS).getPoint(), ceph.landmarks.get(Landmark.PNS).getPoint(),
                        ceph.landmarks.get(Landmark.gonion).getPoint(), ceph.landmarks.get(Landmark.menton).getPoint()), 1);

        out.value = angle + "\u00B0";
        out.normRange = "25\u00B0";

        // These guide-line ends receive the getPoint() results directly, without the new Point
        // wrapping used by most other methods in this class.
        out.guideLines.get(PlaneType.MPSchwarz).start = ceph.landmarks.get(Landmark.gonion).getPoint();
        out.guideLines.get(PlaneType.MPSchwarz).end = ceph.landmarks.get(Landmark.menton).getPoint();
        out.guideLines.get(PlaneType.ANSPNS).start = ceph.landmarks.get(Landmark.PNS).getPoint();
        out.guideLines.get(PlaneType.ANSPNS).end = ceph.landmarks.get(Landmark.ANS).getPoint();

        return angle;
    }

    /**
     * Measures the lower incisor axis, from apical to incisal point, against the gonion-gnathion
     * line.
     */
    public static void analyzeLowerIncisor(CephAnalysis ceph, Analysis out) {
        double angle = GeometryUtil.roundTo(
                GeometryUtil.angleBetween(
                        ceph.landmarks.get(Landmark.gonion).point, ceph.landmarks.get(Landmark.gnathion).point,
                        ceph.landmarks.get(Landmark.apicalPointOfLowerCentral).point, ceph.landmarks.get(Landmark.incisalPointOfLowerCentral).point), 1);

        // The intersectSegments result becomes the LI line end, so the drawn incisor axis runs
        // from the incisal tip only as far as the Go-Gn line.
        Point crossing = new Point(GeometryUtil.intersectSegments(
                ceph.landmarks.get(Landmark.incisalPointOfLowerCentral).point, ceph.landmarks.get(Landmark.apicalPointOfLowerCentral).point,
                ceph.landmarks.get(Landmark.gonion).point, ceph.landmarks.get(Landmark.gnathion).point));

        out.value = angle + "\u00B0";
        out.normRange = "93\u00B0 \u00B1 6\u00B0";
        out.guideLines.get(PlaneType.LI).start = new Point(ceph.landmarks.get(Landmark.incisalPointOfLowerCentral).point);
        out.guideLines.get(PlaneType.LI).end = crossing;
        out.guideLines.get(PlaneType.MPSteiner).start = new Point(ceph.landmarks.get(Landmark.gonion).point);
        out.guideLines.get(PlaneType.MPSteiner).end = new Point(ceph.landmarks.get(Landmark.gnathion).point);
    }

    /**
     * Frankfort line (orbitale to anatomic porion) measured against gonion-gnathion; the FH guide
     * line is drawn from porion to orbitale and the GoMe line from gonion to menton.
     */
    public static void analyzeFrankfortMandible(CephAnalysis ceph, Analysis out) {
        double angle = GeometryUtil.roundTo(
                GeometryUtil.angleBetween(
                        ceph.landmarks.get(Landmark.orbitale).point, ceph.landmarks.get(Landmark.porionAnatomic).point,
                        ceph.landmarks.get(Landmark.gonion).point, ceph.landmarks.get(Landmark.gnathion).point), 1);

        out.value = angle + "\u00B0";
        out.normRange = "27\u00B0 \u00B1 5\u00B0";
        out.guideLines.get(PlaneType.FH).start = new Point(ceph.landmarks.get(Landmark.porionAnatomic).point);
        out.guideLines.get(PlaneType.FH).end = new Point(ceph.landmarks.get(Landmark.orbitale).point);
        out.guideLines.get(PlaneType.GoMe).start = new Point(ceph.landmarks.get(Landmark.gonion).point);
        out.guideLines.get(PlaneType.GoMe).end = new Point(ceph.landmarks.get(Landmark.menton).point);
    }

    /**
     * Angle between the nasion-sella and PNS-ANS lines, also returned as a number; analyzeAnb
     * recomputes this same value for its correction test.
     */
    public static double analyzeSnPalatal(CephAnalysis ceph, Analysis out) {
        double angle = GeometryUtil.roundTo(
                GeometryUtil.angleBetween(
                        ceph.landmarks.get(Landmark.nasion).getPoint(), ceph.landmarks.get(Landmark.sella).getPoint(),
                        ceph.landmarks.get(Landmark.PNS).getPoint(), ceph.landmarks.get(Landmark.ANS).getPoint()), 1);

        out.value = angle + "\u00B0";
        out.normRange = "8\u00B0 \u00B1 3\u00B0";
        out.guideLines.get(PlaneType.SN).start = ceph.landmarks.get(Landmark.sella).getPoint();
        out.guideLines.get(PlaneType.SN).end = ceph.landmarks.get(Landmark.nasion).getPoint();
        out.guideLines.get(PlaneType.ANSPNS).start = ceph.landmarks.get(Landmark.PNS).getPoint();
        out.guideLines.get(PlaneType.ANSPNS).end = ceph.landmarks.get(Landmark.ANS).getPoint();

        return angle;
    }

    /**
     * SNA is folded into 0 to 360 before rounding; the SN line copies sella and nasion, and NA is
     * laid out exactly as in analyzeAnb.
     */
    public static void analyzeSnaAngle(CephAnalysis ceph, Analysis out) {
        double angle = GeometryUtil.angleAt(
                ceph.landmarks.get(Landmark.pointA).point, ceph.landmarks.get(Landmark.nasion).point, ceph.landmarks.get(Landmark.sella).point);
        if (angle < 0) angle += 360.0;
        out.value = GeometryUtil.roundTo(angle, 1) + "\u00B0";
        out.normRange = "81\u00B0 \u00B1 3\u00B0";
        out.guideLines.get(PlaneType.SN).start = new Point(ceph.landmarks.get(Landmark.sella).point);
        out.guideLines.get(PlaneType.SN).end = new Point(ceph.landmarks.get(Landmark.nasion).point);
        Segment nasionPointA = GeometryUtil.offsetEndpoints(
                new Point(ceph.landmarks.get(Landmark.nasion).point), new Point(ceph.landmarks.get(Landmark.pointA).point), 0.0, 200.0);
        out.guideLines.get(PlaneType.NA).start = new Point(nasionPointA.start);
        out.guideLines.get(PlaneType.NA).end = new Point(nasionPointA.end);
    }

    /**
     * Same steps as analyzeSnaAngle with point B in place of point A, writing the SN and NB guide
     * lines.
     */
    public static void analyzeSnbAngle(CephAnalysis ceph, Analysis out) {
        double angle = GeometryUtil.angleAt(
                ceph.landmarks.get(Landmark.pointB).point, ceph.landmarks.get(Landmark.nasion).point, ceph.landmarks.get(Landmark.sella).point);
        if (angle < 0) angle += 360.0;
        out.value = GeometryUtil.roundTo(angle, 1) + "\u00B0";
        out.normRange = "78\u00B0 \u00B1 3\u00B0";
        out.guideLines.get(PlaneType.SN).start = new Point(ceph.landmarks.get(Landmark.sella).point);
        out.guideLines.get(PlaneType.SN).end = new Point(ceph.landmarks.get(Landmark.nasion).point);
        Segment nasionPointB = GeometryUtil.offsetEndpoints(
                new Point(ceph.landmarks.get(Landmark.nasion).point), new Point(ceph.landmarks.get(Landmark.pointB).point), 0.0, 200.0);
        out.guideLines.get(PlaneType.NB).start = new Point(nasionPointB.start);
        out.guideLines.get(PlaneType.NB).end = new Point(nasionPointB.end);
    }

    /**
     * Measures the angle at nasion from the anterior lower central point to sella. The norm text
     * is this same image's own SNA, so the reading is judged against SNA rather than a literal;
     * for example a rounded SNA of 82.3 gives "82.3° (=SNA)".
     */
    public static void analyzeSnaAndLowerIncisor(CephAnalysis ceph, Analysis out) {
        double sna = GeometryUtil.angleAt(
                ceph.landmarks.get(Landmark.pointA).point, ceph.landmarks.get(Landmark.nasion).point, ceph.landmarks.get(Landmark.sella).point);
        double nLiRaw = GeometryUtil.angleAt(
                ceph.landmarks.get(Landmark.antLowerCentral).point, ceph.landmarks.get(Landmark.nasion).point, ceph.landmarks.get(Landmark.sella).point);
        if (sna < 0) sna += 360.0;
        sna = GeometryUtil.roundTo(sna, 1);
        if (nLiRaw < 0) nLiRaw += 360.0;
        out.value = GeometryUtil.roundTo(nLiRaw, 1) + "\u00B0";
        out.normRange = "" + sna + "\u00B0 (=SNA)";
        out.guideLines.get(PlaneType.SN).start = new Point(ceph.landmarks.get(Landmark.sella).point);
        out.guideLines.get(PlaneType.SN).end = new Point(ceph.landmarks.get(Landmark.nasion).point);
        Segment nLi = GeometryUtil.offsetEndpoints(
                new Point(ceph.landmarks.get(Landmark.nasion).point), new Point(ceph.landmarks.get(Landmark.antLowerCentral).point), 0.0, 200.0);
        out.guideLines.get(PlaneType.N_LI).start = new Point(nLi.start);
        out.guideLines.get(PlaneType.N_LI).end = new Point(nLi.end);
    }

    /**
     * Finds where the upper incisor axis crosses the PNS-ANS line and measures the angle at that
     * crossing between the incisal point and PNS.
     */
    public static void analyzeUpperIncisor(CephAnalysis ceph, Analysis out) {
        Point crossing = new Point(GeometryUtil.intersectSegments(
                ceph.landmarks.get(Landmark.incisalPointOfUpperCentral).point, ceph.landmarks.get(Landmark.apicalPointOfUpperCentral).point,
                ceph.landmarks.get(Landmark.PNS).point, ceph.landmarks.get(Landmark.ANS).point));
        // A copy is passed, so nothing angleAt does to its vertex argument can change crossing,
        // which later becomes the UI line end.
        double angle = GeometryUtil.angleAt(
                ceph.landmarks.get(Landmark.incisalPointOfUpperCentral).point, crossing.copy(), ceph.landmarks.get(Landmark.PNS).point);
        if (angle < 0) angle += 360.0;
        out.value = GeometryUtil.roundTo(angle, 1) + "\u00B0";
        out.normRange = "109\u00B0 \u00B1 6\u00B0";
        out.guideLines.get(PlaneType.UI).start = new Point(ceph.landmarks.get(Landmark.incisalPointOfUpperCentral).point);
        out.guideLines.get(PlaneType.UI).end = crossing;
        out.guideLines.get(PlaneType.ANSPNS).start = new Point(ceph.landmarks.get(Landmark.PNS).point);
        out.guideLines.get(PlaneType.ANSPNS).end = new Point(ceph.landmarks.get(Landmark.ANS).point);
    }
}
