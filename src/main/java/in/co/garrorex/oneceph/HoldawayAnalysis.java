/*
 * Computes Holdaway soft-tissue measurements from landmark points on a tracing and writes each
 * result into the Analysis passed with it. Every method follows the same path: read points from
 * tracing.landmarks, build lines and points on them with GeometryUtil, take an angle or distance,
 * scale distances by tracing.calibrationFactor, round, then store a value string, a fixed
 * normRange string and its guideline endpoints. The class has no fields and its methods do not
 * call one another. Each method needs its landmarks present in the tracing and its plane keys
 * already present in analysis.guideLines.
 */
package in.co.garrorex.oneceph;

public class HoldawayAnalysis {

    /**
     * The centre is where the Frankfort line from porionAnatomic to orbitale crosses the
     * soft-tissue nasion–pogonion line, found with intersectSegments. The angle is then taken at
     * that centre, which is passed as the middle argument to angleAt, between the rays to
     * softPogonion and porionAnatomic.
     */
    public static void facialAngle(CephAnalysis tracing, Analysis analysis) {
        Point center = GeometryUtil.intersectSegments(
                tracing.landmarks.get(CephDefinitions.Landmark.porionAnatomic).point, tracing.landmarks.get(CephDefinitions.Landmark.orbitale).point,
                tracing.landmarks.get(CephDefinitions.Landmark.softNasion).point, tracing.landmarks.get(CephDefinitions.Landmark.softPogonion).point);
        double interior = GeometryUtil.angleAt(tracing.landmarks.get(CephDefinitions.Landmark.softPogonion).point, (center),tracing.landmarks.get(CephDefinitions.Landmark.porionAnatomic).point);
        // Negative angles are shifted by a full turn, so for example -88.5 becomes 271.5, while 0
        // and positive results are kept as they are.
        interior = interior>=0 ? interior : interior+360;
        interior = GeometryUtil.roundTo(interior,1);
        // Double.toString always prints a fractional part, so a whole-degree result is stored as
        // "91.0°", not "91°".
        analysis.value = Double.toString(interior)+"°";
        analysis.normRange = "91° ± 7°";
        analysis.guideLines.get(CephDefinitions.PlaneType.FH).start = new Point(tracing.landmarks.get(CephDefinitions.Landmark.porionAnatomic).point);
        // The FH guideline stops at the crossing point rather than at orbitale, so it reaches
        // exactly to where the angle is measured.
        analysis.guideLines.get(CephDefinitions.PlaneType.FH).end = new Point(center);
        analysis.guideLines.get(CephDefinitions.PlaneType.SoftNPog).start = new Point(tracing.landmarks.get(CephDefinitions.Landmark.softNasion).point);
        analysis.guideLines.get(CephDefinitions.PlaneType.SoftNPog).end = new Point(tracing.landmarks.get(CephDefinitions.Landmark.softPogonion).point);
    }
    /**
     * Unlike the other H-line methods here, this one draws a lengthened H line. offsetEndpoints
     * receives the softPogonion–tipOfUpperLip length as both offsets, so with the two points 40
     * units apart, both ends get an offset of 40.
     */
    public static void hAngle(CephAnalysis tracing, Analysis analysis) {
        // The vertex is softPogonion, where the H line and the soft-tissue facial line meet; the
        // rays run towards softNasion and tipOfUpperLip. Negative results get the same +360 wrap
        // as the facial angle.
        double HAngle = GeometryUtil.angleAt(tracing.landmarks.get(CephDefinitions.Landmark.softNasion).point, tracing.landmarks.get(CephDefinitions.Landmark.softPogonion).point,tracing.landmarks.get(CephDefinitions.Landmark.tipOfUpperLip).point);
        HAngle = HAngle>=0 ? HAngle : HAngle+360;
        HAngle = GeometryUtil.roundTo(HAngle,1);
        analysis.value = Double.toString(HAngle)+"°";
        analysis.normRange = "7° to 15°";
        // dist stays in image units with no calibrationFactor applied; it only feeds the drawing
        // and never the value.
        double dist = GeometryUtil.distance(tracing.landmarks.get(CephDefinitions.Landmark.softPogonion).point,tracing.landmarks.get(CephDefinitions.Landmark.tipOfUpperLip).point);
        Segment extendedLine = GeometryUtil.offsetEndpoints(
                new Point(tracing.landmarks.get(CephDefinitions.Landmark.softPogonion).point),new Point(tracing.landmarks.get(CephDefinitions.Landmark.tipOfUpperLip).point),dist, dist);
        analysis.guideLines.get(CephDefinitions.PlaneType.H_Line).start = extendedLine.start;
        analysis.guideLines.get(CephDefinitions.PlaneType.H_Line).end = extendedLine.end;
        analysis.guideLines.get(CephDefinitions.PlaneType.SoftNPog).start = new Point(tracing.landmarks.get(CephDefinitions.Landmark.softNasion).point);
        analysis.guideLines.get(CephDefinitions.PlaneType.SoftNPog).end = new Point(tracing.landmarks.get(CephDefinitions.Landmark.softPogonion).point);
    }
    /**
     * Measures point A against the nasion–pogonion line with signedDistanceAbove, so the side of
     * the line on which point A lies sets the sign. The result is then scaled and rounded: for
     * example, 10 units with a factor of 0.25 gives 2.5, stored as "2.5mm".
     */
    public static void skeletalProfileConvexity(CephAnalysis tracing, Analysis analysis) {
        double convexityProfile = GeometryUtil.signedDistanceAbove(tracing.landmarks.get(CephDefinitions.Landmark.nasion).point, tracing.landmarks.get(CephDefinitions.Landmark.pogonion).point, tracing.landmarks.get(CephDefinitions.Landmark.pointA).point);
        convexityProfile = tracing.calibrationFactor * convexityProfile;
        // Scaling happens before rounding, so the single rounding step applies to the millimetre
        // value, not to image units.
        convexityProfile = GeometryUtil.roundTo(convexityProfile, 1);
        analysis.value = Double.toString(convexityProfile) + "mm";
        analysis.normRange = "-2mm to +2mm";
        // The NPog guideline must be set before the PointA_NPog start below, because that start is
        // computed from the NPog endpoints just written; reversing the order would read whatever
        // NPog held before.
        analysis.guideLines.get(CephDefinitions.PlaneType.NPog).start = new Point(tracing.landmarks.get(CephDefinitions.Landmark.nasion).point);
        analysis.guideLines.get(CephDefinitions.PlaneType.NPog).end = new Point(tracing.landmarks.get(CephDefinitions.Landmark.pogonion).point);
        analysis.guideLines.get(CephDefinitions.PlaneType.PointA_NPog).end = new Point(tracing.landmarks.get(CephDefinitions.Landmark.pointA).point);
        // The foot guideline runs from the point that intersectLines returns on the N–Pog line for
        // point A back to point A itself.
        analysis.guideLines.get(CephDefinitions.PlaneType.PointA_NPog).start = GeometryUtil.intersectLines(
                analysis.guideLines.get(CephDefinitions.PlaneType.NPog).start.copy(),
                analysis.guideLines.get(CephDefinitions.PlaneType.NPog).end.copy(),
                tracing.landmarks.get(CephDefinitions.Landmark.pointA).point);
    }
    /**
     * Takes the point that intersectLines gives for PMsuprapogonion on each of two lines, the
     * hard-tissue nasion–pogonion line and the soft-tissue one, and reports the gap between those
     * two points.
     */
    public static void softTissueChinThickness(CephAnalysis tracing, Analysis analysis) {
        Point supraPogonionIntersect1 = new Point(
                (GeometryUtil.intersectLines(tracing.landmarks.get(CephDefinitions.Landmark.nasion).point, tracing.landmarks.get(CephDefinitions.Landmark.pogonion).point, tracing.landmarks.get(CephDefinitions.Landmark.PMsuprapogonion).point)));
        Point supraPogonionIntersect2 = new Point(
                (GeometryUtil.intersectLines(tracing.landmarks.get(CephDefinitions.Landmark.softNasion).point, tracing.landmarks.get(CephDefinitions.Landmark.softPogonion).point, tracing.landmarks.get(CephDefinitions.Landmark.PMsuprapogonion).point)));
        analysis.guideLines.get(CephDefinitions.PlaneType.SoftChinAtSupraPogonion).start = supraPogonionIntersect1;
        analysis.guideLines.get(CephDefinitions.PlaneType.SoftChinAtSupraPogonion).end = supraPogonionIntersect2;
        analysis.guideLines.get(CephDefinitions.PlaneType.SoftNPog).start = new Point(tracing.landmarks.get(CephDefinitions.Landmark.softNasion).point);
        analysis.guideLines.get(CephDefinitions.PlaneType.SoftNPog).end = new Point(tracing.landmarks.get(CephDefinitions.Landmark.softPogonion).point);
        analysis.guideLines.get(CephDefinitions.PlaneType.NPog).start = new Point(tracing.landmarks.get(CephDefinitions.Landmark.nasion).point);
        analysis.guideLines.get(CephDefinitions.PlaneType.NPog).end = new Point(tracing.landmarks.get(CephDefinitions.Landmark.pogonion).point);
        // The distance is measured between the same two points stored as the
        // SoftChinAtSupraPogonion endpoints, so the drawn segment matches the value; distance is
        // unsigned, so the value carries no side information.
        double softChinThickness = GeometryUtil.distance(supraPogonionIntersect1.copy(), supraPogonionIntersect2.copy());
        softChinThickness = tracing.calibrationFactor * softChinThickness;
        softChinThickness = GeometryUtil.roundTo(softChinThickness, 1);
        analysis.value = Double.toString(softChinThickness) + "mm";
        analysis.normRange = "10 to 12mm";
    }
    /**
     * A plain landmark-to-landmark distance from pointA3mm to subnasale, scaled and rounded, with
     * no line construction; the guideline spans the same two landmarks.
     */
    public static void basicUpperLipThickness(CephAnalysis tracing, Analysis analysis) {
        double upperLipThickness = GeometryUtil.distance(tracing.landmarks.get(CephDefinitions.Landmark.pointA3mm).point, tracing.landmarks.get(CephDefinitions.Landmark.subnasale).point);
        upperLipThickness = tracing.calibrationFactor * upperLipThickness;
        upperLipThickness = GeometryUtil.roundTo(upperLipThickness, 1);
        analysis.value = Double.toString(upperLipThickness)+"mm";
        analysis.normRange = "15 mm";
        analysis.guideLines.get(CephDefinitions.PlaneType.PointA3mm_Subnasale).start = new Point(tracing.landmarks.get(CephDefinitions.Landmark.pointA3mm).point);
        analysis.guideLines.get(CephDefinitions.PlaneType.PointA3mm_Subnasale).end = new Point(tracing.landmarks.get(CephDefinitions.Landmark.subnasale).point);
    }
    /**
     * Same pattern as basicUpperLipThickness, using labialPointOfUpperCentral and tipOfUpperLip,
     * with the guideline drawn between those two landmarks.
     */
    public static void upperLipStrain(CephAnalysis tracing, Analysis analysis) {
        double upperLipStrain = GeometryUtil.distance(tracing.landmarks.get(CephDefinitions.Landmark.labialPointOfUpperCentral).point, tracing.landmarks.get(CephDefinitions.Landmark.tipOfUpperLip).point);
        upperLipStrain = tracing.calibrationFactor * upperLipStrain;
        upperLipStrain = GeometryUtil.roundTo(upperLipStrain, 1);
        analysis.value = Double.toString(upperLipStrain) + "mm";
        analysis.normRange = "? mm";
        analysis.guideLines.get(CephDefinitions.PlaneType.UI_tipUpperLip).start = new Point(tracing.landmarks.get(CephDefinitions.Landmark.labialPointOfUpperCentral).point);
        analysis.guideLines.get(CephDefinitions.PlaneType.UI_tipUpperLip).end = new Point(tracing.landmarks.get(CephDefinitions.Landmark.tipOfUpperLip).point);
    }
    /**
     * Builds a reference segment with extendLine from the Frankfort points and the upper-lip tip,
     * draws it as the tipUpperLipPerpFH guideline, and measures tipOfNose against it. The
     * guideline keeps fhExtended's own start and end objects, while the intersection and distance
     * calls receive copy() results.
     */
    public static void noseProminence(CephAnalysis tracing, Analysis analysis) {
        Segment fhExtended = GeometryUtil.extendLine(tracing.landmarks.get(CephDefinitions.Landmark.porionAnatomic).point, tracing.landmarks.get(CephDefinitions.Landmark.orbitale).point,
                tracing.landmarks.get(CephDefinitions.Landmark.tipOfUpperLip).point);
        Point projectionIntersect = new Point(
                GeometryUtil.intersectLines(fhExtended.start.copy(),fhExtended.end.copy(),
                tracing.landmarks.get(CephDefinitions.Landmark.tipOfNose).point));
        analysis.guideLines.get(CephDefinitions.PlaneType.tipUpperLipPerpFH).start = fhExtended.start;
        analysis.guideLines.get(CephDefinitions.PlaneType.tipUpperLipPerpFH).end = fhExtended.end;
        analysis.guideLines.get(CephDefinitions.PlaneType.tipNose_tipUpperLipPerpFH).start = new Point(tracing.landmarks.get(CephDefinitions.Landmark.tipOfNose).point);
        analysis.guideLines.get(CephDefinitions.PlaneType.tipNose_tipUpperLipPerpFH).end = projectionIntersect;
        // This method uses signedDistanceAbove, whereas superiorSulcusDepth uses
        // signedDistanceBelow on a segment built the same way; keep that in mind when comparing
        // the signs of the two values.
        double noseProminence = GeometryUtil.signedDistanceAbove(fhExtended.start.copy(), fhExtended.end.copy(),
                tracing.landmarks.get(CephDefinitions.Landmark.tipOfNose).point);
        noseProminence = tracing.calibrationFactor * noseProminence;
        noseProminence = GeometryUtil.roundTo(noseProminence, 1);
        analysis.value = Double.toString(noseProminence) + "mm";
        analysis.normRange = "14mm to 24mm";
    }
    /**
     * Here the H line is drawn only between softPogonion and tipOfUpperLip, unlike the lengthened
     * line in hAngle. The sulcus point's distance comes from signedDistanceBelow, so the side it
     * lies on sets the sign; for example, 12 units with a factor of 0.25 gives "3.0mm".
     */
    public static void upperLipSulcusDepth(CephAnalysis tracing, Analysis analysis) {
        Point hLineProjectionIntersect = new Point(
                GeometryUtil.intersectLines(tracing.landmarks.get(CephDefinitions.Landmark.softPogonion).point, tracing.landmarks.get(CephDefinitions.Landmark.tipOfUpperLip).point,
                tracing.landmarks.get(CephDefinitions.Landmark.UpperLipSulcusPoint).point));
        analysis.guideLines.get(CephDefinitions.PlaneType.H_Line).start = new Point(tracing.landmarks.get(CephDefinitions.Landmark.softPogonion).point);
        analysis.guideLines.get(CephDefinitions.PlaneType.H_Line).end = new Point(tracing.landmarks.get(CephDefinitions.Landmark.tipOfUpperLip).point);
        analysis.guideLines.get(CephDefinitions.PlaneType.UpperLipSulcusPoint_HLine).start = new Point(tracing.landmarks.get(CephDefinitions.Landmark.UpperLipSulcusPoint).point);
        analysis.guideLines.get(CephDefinitions.PlaneType.UpperLipSulcusPoint_HLine).end = hLineProjectionIntersect;
        double upperLipSulcusDepth = GeometryUtil.signedDistanceBelow(tracing.landmarks.get(CephDefinitions.Landmark.softPogonion).point, tracing.landmarks.get(CephDefinitions.Landmark.tipOfUpperLip).point,
                tracing.landmarks.get(CephDefinitions.Landmark.UpperLipSulcusPoint).point);
        upperLipSulcusDepth = tracing.calibrationFactor * upperLipSulcusDepth;
        upperLipSulcusDepth = GeometryUtil.roundTo(upperLipSulcusDepth, 1);
        analysis.value = Double.toString(upperLipSulcusDepth) + "mm";
        analysis.normRange = "3 to 7mm";
    }
    /**
     * Rebuilds the same reference segment as noseProminence from porionAnatomic, orbitale and
     * tipOfUpperLip, and measures UpperLipSulcusPoint against it. The value is written before the
     * guidelines here, which is harmless because nothing in the method reads the guidelines back.
     */
    public static void superiorSulcusDepth(CephAnalysis tracing, Analysis analysis) {
        Segment extendedFH = GeometryUtil.extendLine(
                tracing.landmarks.get(CephDefinitions.Landmark.porionAnatomic).point, tracing.landmarks.get(CephDefinitions.Landmark.orbitale).point,tracing.landmarks.get(CephDefinitions.Landmark.tipOfUpperLip).point);
        Point projectedPoint;
        projectedPoint = new Point(
                GeometryUtil.intersectLines(extendedFH.start.copy(),extendedFH.end.copy(), tracing.landmarks.get(CephDefinitions.Landmark.UpperLipSulcusPoint).point));
        double superiorSulcusDepth = GeometryUtil.signedDistanceBelow(
                extendedFH.start.copy(),extendedFH.end.copy(), tracing.landmarks.get(CephDefinitions.Landmark.UpperLipSulcusPoint).point);
        superiorSulcusDepth = tracing.calibrationFactor * superiorSulcusDepth;
        superiorSulcusDepth = GeometryUtil.roundTo(superiorSulcusDepth, 1);
        analysis.value = Double.toString(superiorSulcusDepth) + "mm";
        analysis.normRange = "1 to 4mm (Ideal: 3mm)";
        analysis.guideLines.get(CephDefinitions.PlaneType.tipUpperLipPerpFH).start = extendedFH.start;
        analysis.guideLines.get(CephDefinitions.PlaneType.tipUpperLipPerpFH).end = extendedFH.end;
        analysis.guideLines.get(CephDefinitions.PlaneType.SuperiorSulcus_tipUpperLipPerpFH).start = new Point(tracing.landmarks.get(CephDefinitions.Landmark.UpperLipSulcusPoint).point);
        analysis.guideLines.get(CephDefinitions.PlaneType.SuperiorSulcus_tipUpperLipPerpFH).end = projectedPoint;
    }
    /**
     * Measures tipOfLowerLip against the unextended H line; upperLipSulcusDepth and
     * inferiorSulcusToHLine use the same construction and differ only in the landmark measured and
     * the foot guideline written.
     */
    public static void lowerLipToHLine(CephAnalysis tracing, Analysis analysis) {
        Point hLineProjectionIntersect = new Point(
                (GeometryUtil.intersectLines(tracing.landmarks.get(CephDefinitions.Landmark.softPogonion).point, tracing.landmarks.get(CephDefinitions.Landmark.tipOfUpperLip).point,
                     tracing.landmarks.get(CephDefinitions.Landmark.tipOfLowerLip).point )));
        analysis.guideLines.get(CephDefinitions.PlaneType.H_Line).start = new Point(tracing.landmarks.get(CephDefinitions.Landmark.softPogonion).point);
        analysis.guideLines.get(CephDefinitions.PlaneType.H_Line).end = new Point(tracing.landmarks.get(CephDefinitions.Landmark.tipOfUpperLip).point);
        analysis.guideLines.get(CephDefinitions.PlaneType.tipLowerLip_HLine).start = new Point(tracing.landmarks.get(CephDefinitions.Landmark.tipOfLowerLip).point);
        analysis.guideLines.get(CephDefinitions.PlaneType.tipLowerLip_HLine).end = hLineProjectionIntersect;
        double lowerLipProtrusion = GeometryUtil.signedDistanceBelow(tracing.landmarks.get(CephDefinitions.Landmark.softPogonion).point, tracing.landmarks.get(CephDefinitions.Landmark.tipOfUpperLip).point,
                tracing.landmarks.get(CephDefinitions.Landmark.tipOfLowerLip).point);
        lowerLipProtrusion = tracing.calibrationFactor * lowerLipProtrusion;
        lowerLipProtrusion = GeometryUtil.roundTo(lowerLipProtrusion, 1);
        analysis.value = Double.toString(lowerLipProtrusion) + "mm";
        analysis.normRange = "-1 to +2mm";
    }
    /**
     * Measures LowerLipSulcusPoint against the H line. Each of the three H-line methods rebuilds
     * that line itself, so any change to how it is constructed has to be made in all three to keep
     * their values consistent.
     */
    public static void inferiorSulcusToHLine(CephAnalysis tracing, Analysis analysis) {
        Point hLineProjectionIntersect = new Point((
                GeometryUtil.intersectLines(tracing.landmarks.get(CephDefinitions.Landmark.softPogonion).point, tracing.landmarks.get(CephDefinitions.Landmark.tipOfUpperLip).point,
                        tracing.landmarks.get(CephDefinitions.Landmark.LowerLipSulcusPoint).point)));
        analysis.guideLines.get(CephDefinitions.PlaneType.H_Line).start = new Point(tracing.landmarks.get(CephDefinitions.Landmark.softPogonion).point);
        analysis.guideLines.get(CephDefinitions.PlaneType.H_Line).end = new Point(tracing.landmarks.get(CephDefinitions.Landmark.tipOfUpperLip).point);
        analysis.guideLines.get(CephDefinitions.PlaneType.InferiorSulcusPoint_HLine).start = new Point(tracing.landmarks.get(CephDefinitions.Landmark.LowerLipSulcusPoint).point);
        analysis.guideLines.get(CephDefinitions.PlaneType.InferiorSulcusPoint_HLine).end = hLineProjectionIntersect;
        double inferiorSulcusDepth = GeometryUtil.signedDistanceBelow(tracing.landmarks.get(CephDefinitions.Landmark.softPogonion).point, tracing.landmarks.get(CephDefinitions.Landmark.tipOfUpperLip).point,
                tracing.landmarks.get(CephDefinitions.Landmark.LowerLipSulcusPoint).point);
        inferiorSulcusDepth = tracing.calibrationFactor * inferiorSulcusDepth;
        inferiorSulcusDepth = GeometryUtil.roundTo(inferiorSulcusDepth, 1);
        analysis.value = Double.toString(inferiorSulcusDepth) + "mm";
        analysis.normRange = "3 to 7mm";
    }
}
