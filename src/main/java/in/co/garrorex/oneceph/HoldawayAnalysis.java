package in.co.garrorex.oneceph;

/**
 * Each method reads landmark origins from the tracing and writes into the given Analysis its
 * display value, its norm-range text and the endpoints of the guide lines it needs. Each method
 * expects every landmark it reads to be present in tracing.landmarks, and every guide-line key it
 * writes to be present in analysis.guideLines.
 */
public class HoldawayAnalysis {

    public static void facialAngle(CephTracing tracing, Analysis analysis) {
        // The vertex is where line porionAnatomic-orbitale crosses line softNasion-softPogonion,
        // so the angle is measured between those two lines at their crossing rather than at any
        // landmark.
        MeasurePoint center = GeometryUtil.intersectSegments(
                tracing.landmarks.get(CephEnums.Landmark.porionAnatomic).origin, tracing.landmarks.get(CephEnums.Landmark.orbitale).origin,
                tracing.landmarks.get(CephEnums.Landmark.softNasion).origin, tracing.landmarks.get(CephEnums.Landmark.softPogonion).origin);
        // angleAt can return a negative value, so it is shifted into 0..360 before rounding. For
        // example, -269.0 becomes 91.0.
        double interior = GeometryUtil.angleAt(tracing.landmarks.get(CephEnums.Landmark.softPogonion).origin, (center),tracing.landmarks.get(CephEnums.Landmark.porionAnatomic).origin);
        interior = interior>=0 ? interior : interior+360;
        // The result is rounded to one decimal place before formatting, so the displayed text is,
        // for example, "91.0°".
        interior = (double)GeometryUtil.roundTo(interior,1);
        analysis.value = Double.toString(interior)+"°";
        analysis.normRange = "91° ± 7°";
        // The FH guide line runs from porion only as far as the crossing point, so it ends where
        // the angle is formed.
        analysis.guideLines.get(CephEnums.Measure.FH).start = new MeasurePoint(tracing.landmarks.get(CephEnums.Landmark.porionAnatomic).origin);
        analysis.guideLines.get(CephEnums.Measure.FH).end = new MeasurePoint(center);
        analysis.guideLines.get(CephEnums.Measure.SoftNPog).start = new MeasurePoint(tracing.landmarks.get(CephEnums.Landmark.softNasion).origin);
        analysis.guideLines.get(CephEnums.Measure.SoftNPog).end = new MeasurePoint(tracing.landmarks.get(CephEnums.Landmark.softPogonion).origin);
    }
    public static void hAngle(CephTracing tracing, Analysis analysis) {
        // The vertex is softNasion, and the rays run towards tipOfUpperLip and softPogonion.
        // Negative results get the same +360 wrap as the facial angle.
        double HAngle = GeometryUtil.angleAt(tracing.landmarks.get(CephEnums.Landmark.tipOfUpperLip).origin, tracing.landmarks.get(CephEnums.Landmark.softNasion).origin,tracing.landmarks.get(CephEnums.Landmark.softPogonion).origin);
        HAngle = HAngle>=0 ? HAngle : HAngle+360;
        HAngle = (double)GeometryUtil.roundTo(HAngle,1);
        analysis.value = Double.toString(HAngle)+"°";
        analysis.normRange = "7° to 15°";
        // Both ends of the softPogonion-tipOfUpperLip segment are moved out by one full segment
        // length, so the drawn H line is longer than the segment between the two landmarks.
        double dist = GeometryUtil.distance(tracing.landmarks.get(CephEnums.Landmark.softPogonion).origin,tracing.landmarks.get(CephEnums.Landmark.tipOfUpperLip).origin);
        Segment extendedLine = GeometryUtil.offsetEndpoints(
                new MeasurePoint(tracing.landmarks.get(CephEnums.Landmark.softPogonion).origin),new MeasurePoint(tracing.landmarks.get(CephEnums.Landmark.tipOfUpperLip).origin),dist, dist);
        analysis.guideLines.get(CephEnums.Measure.H_Line).start = extendedLine.start;
        analysis.guideLines.get(CephEnums.Measure.H_Line).end = extendedLine.end;
        analysis.guideLines.get(CephEnums.Measure.SoftNPog).start = new MeasurePoint(tracing.landmarks.get(CephEnums.Landmark.softNasion).origin);
        analysis.guideLines.get(CephEnums.Measure.SoftNPog).end = new MeasurePoint(tracing.landmarks.get(CephEnums.Landmark.softPogonion).origin);
    }
    public static void skeletalProfileConvexity(CephTracing tracing, Analysis analysis) {
        // The sign of this distance depends on which side of line nasion-pogonion pointA lies. It
        // is converted from image units to millimetres by calibrationFactor.
        double convexityProfile = GeometryUtil.signedDistanceAbove(tracing.landmarks.get(CephEnums.Landmark.nasion).origin, tracing.landmarks.get(CephEnums.Landmark.pogonion).origin, tracing.landmarks.get(CephEnums.Landmark.pointA).origin);
        convexityProfile = tracing.calibrationFactor * convexityProfile;
        convexityProfile = (double)GeometryUtil.roundTo(convexityProfile, 1);
        analysis.value = Double.toString(convexityProfile) + "mm";
        analysis.normRange = "-2mm to +2mm";
        analysis.guideLines.get(CephEnums.Measure.NPog).start = new MeasurePoint(tracing.landmarks.get(CephEnums.Landmark.nasion).origin);
        analysis.guideLines.get(CephEnums.Measure.NPog).end = new MeasurePoint(tracing.landmarks.get(CephEnums.Landmark.pogonion).origin);
        analysis.guideLines.get(CephEnums.Measure.PointA_NPog).end = new MeasurePoint(tracing.landmarks.get(CephEnums.Landmark.pointA).origin);
        // The start point is found from line NPog and pointA, so the two NPog endpoints must be
        // set above before this call reads them.
        analysis.guideLines.get(CephEnums.Measure.PointA_NPog).start = GeometryUtil.intersectLines(
                analysis.guideLines.get(CephEnums.Measure.NPog).start.copy(),
                analysis.guideLines.get(CephEnums.Measure.NPog).end.copy(),
                tracing.landmarks.get(CephEnums.Landmark.pointA).origin);
    }
    public static void softTissueChinThickness(CephTracing tracing, Analysis analysis) {
        // Both points are found from the same landmark, PMsuprapogonion: one on line
        // nasion-pogonion and one on line softNasion-softPogonion. The chin thickness is the
        // distance between these two points.
        MeasurePoint supraPogonionIntersect1 = new MeasurePoint(
                (GeometryUtil.intersectLines(tracing.landmarks.get(CephEnums.Landmark.nasion).origin, tracing.landmarks.get(CephEnums.Landmark.pogonion).origin, tracing.landmarks.get(CephEnums.Landmark.PMsuprapogonion).origin)));
        MeasurePoint supraPogonionIntersect2 = new MeasurePoint(
                (GeometryUtil.intersectLines(tracing.landmarks.get(CephEnums.Landmark.softNasion).origin, tracing.landmarks.get(CephEnums.Landmark.softPogonion).origin, tracing.landmarks.get(CephEnums.Landmark.PMsuprapogonion).origin)));
        analysis.guideLines.get(CephEnums.Measure.SoftChinAtSupraPogonion).start = supraPogonionIntersect1;
        analysis.guideLines.get(CephEnums.Measure.SoftChinAtSupraPogonion).end = supraPogonionIntersect2;
        analysis.guideLines.get(CephEnums.Measure.SoftNPog).start = new MeasurePoint(tracing.landmarks.get(CephEnums.Landmark.softNasion).origin);
        analysis.guideLines.get(CephEnums.Measure.SoftNPog).end = new MeasurePoint(tracing.landmarks.get(CephEnums.Landmark.softPogonion).origin);
        analysis.guideLines.get(CephEnums.Measure.NPog).start = new MeasurePoint(tracing.landmarks.get(CephEnums.Landmark.nasion).origin);
        analysis.guideLines.get(CephEnums.Measure.NPog).end = new MeasurePoint(tracing.landmarks.get(CephEnums.Landmark.pogonion).origin);
        // The distance is converted to millimetres by calibrationFactor and then rounded. For
        // example, 50 px times 0.2 gives 10.0 mm.
        double softChinThickness = (double) GeometryUtil.distance(supraPogonionIntersect1.copy(), supraPogonionIntersect2.copy());
        softChinThickness = tracing.calibrationFactor * softChinThickness;
        softChinThickness = (double) GeometryUtil.roundTo(softChinThickness, 1);
        analysis.value = Double.toString(softChinThickness) + "mm";
        analysis.normRange = "10 to 12mm";
    }
    public static void basicUpperLipThickness(CephTracing tracing, Analysis analysis) {
        double upperLipThickness = GeometryUtil.distance(tracing.landmarks.get(CephEnums.Landmark.pointA3mm).origin, tracing.landmarks.get(CephEnums.Landmark.subnasale).origin);
        upperLipThickness = tracing.calibrationFactor * upperLipThickness;
        upperLipThickness = (double)GeometryUtil.roundTo(upperLipThickness, 1);
        analysis.value = Double.toString(upperLipThickness)+"mm";
        analysis.normRange = "15 mm";
        analysis.guideLines.get(CephEnums.Measure.PointA3mm_Subnasale).start = new MeasurePoint(tracing.landmarks.get(CephEnums.Landmark.pointA3mm).origin);
        analysis.guideLines.get(CephEnums.Measure.PointA3mm_Subnasale).end = new MeasurePoint(tracing.landmarks.get(CephEnums.Landmark.subnasale).origin);
    }
    public static void upperLipStrain(CephTracing tracing, Analysis analysis) {
        double upperLipStrain = GeometryUtil.distance(tracing.landmarks.get(CephEnums.Landmark.labialPointOfUpperCentral).origin, tracing.landmarks.get(CephEnums.Landmark.tipOfUpperLip).origin);
        upperLipStrain = tracing.calibrationFactor * upperLipStrain;
        upperLipStrain = (double) GeometryUtil.roundTo(upperLipStrain, 1);
        analysis.value = Double.toString((double) upperLipStrain) + "mm";
        analysis.normRange = "? mm";
        analysis.guideLines.get(CephEnums.Measure.UI_tipUpperLip).start = new MeasurePoint(tracing.landmarks.get(CephEnums.Landmark.labialPointOfUpperCentral).origin);
        analysis.guideLines.get(CephEnums.Measure.UI_tipUpperLip).end = new MeasurePoint(tracing.landmarks.get(CephEnums.Landmark.tipOfUpperLip).origin);
    }
    public static void noseProminence(CephTracing tracing, Analysis analysis) {
        // The FH direction is extended to a segment that is placed using tipOfUpperLip. The
        // projection of the nose tip and the signed distance are both taken against this segment.
        Segment fhExtended = GeometryUtil.extendLine(tracing.landmarks.get(CephEnums.Landmark.porionAnatomic).origin, tracing.landmarks.get(CephEnums.Landmark.orbitale).origin,
                tracing.landmarks.get(CephEnums.Landmark.tipOfUpperLip).origin);
        MeasurePoint projectionIntersect = new MeasurePoint(
                GeometryUtil.intersectLines(fhExtended.start.copy(),fhExtended.end.copy(),
                tracing.landmarks.get(CephEnums.Landmark.tipOfNose).origin));
        analysis.guideLines.get(CephEnums.Measure.tipUpperLipPerpFH).start = fhExtended.start;
        analysis.guideLines.get(CephEnums.Measure.tipUpperLipPerpFH).end = fhExtended.end;
        analysis.guideLines.get(CephEnums.Measure.tipNose_tipUpperLipPerpFH).start = new MeasurePoint(tracing.landmarks.get(CephEnums.Landmark.tipOfNose).origin);
        analysis.guideLines.get(CephEnums.Measure.tipNose_tipUpperLipPerpFH).end = projectionIntersect;
        // The value is signed, so a nose tip on the other side of the extended line gives a
        // negative number of millimetres.
        double noseProminence = GeometryUtil.signedDistanceAbove(fhExtended.start.copy(), fhExtended.end.copy(),
                tracing.landmarks.get(CephEnums.Landmark.tipOfNose).origin);
        noseProminence = tracing.calibrationFactor * noseProminence;
        noseProminence = (double) GeometryUtil.roundTo(noseProminence, 1);
        analysis.value = Double.toString((double) noseProminence) + "mm";
        analysis.normRange = "14mm to 24mm";
    }
    public static void upperLipSulcusDepth(CephTracing tracing, Analysis analysis) {
        MeasurePoint hLineProjectionIntersect = new MeasurePoint(
                GeometryUtil.intersectLines(tracing.landmarks.get(CephEnums.Landmark.softPogonion).origin, tracing.landmarks.get(CephEnums.Landmark.tipOfUpperLip).origin,
                tracing.landmarks.get(CephEnums.Landmark.UpperLipSulcusPoint).origin));
        analysis.guideLines.get(CephEnums.Measure.H_Line).start = new MeasurePoint(tracing.landmarks.get(CephEnums.Landmark.softPogonion).origin);
        analysis.guideLines.get(CephEnums.Measure.H_Line).end = new MeasurePoint(tracing.landmarks.get(CephEnums.Landmark.tipOfUpperLip).origin);
        analysis.guideLines.get(CephEnums.Measure.UpperLipSulcusPoint_HLine).start = new MeasurePoint(tracing.landmarks.get(CephEnums.Landmark.UpperLipSulcusPoint).origin);
        analysis.guideLines.get(CephEnums.Measure.UpperLipSulcusPoint_HLine).end = hLineProjectionIntersect;
        // This uses signedDistanceBelow, where the facial angle and convexity use
        // signedDistanceAbove. The sign convention is therefore opposite to theirs for the same
        // side of the line.
        double upperLipSulcusDepth = GeometryUtil.signedDistanceBelow(tracing.landmarks.get(CephEnums.Landmark.softPogonion).origin, tracing.landmarks.get(CephEnums.Landmark.tipOfUpperLip).origin,
                tracing.landmarks.get(CephEnums.Landmark.UpperLipSulcusPoint).origin);
        upperLipSulcusDepth = tracing.calibrationFactor * upperLipSulcusDepth;
        upperLipSulcusDepth = (double) GeometryUtil.roundTo(upperLipSulcusDepth, 1);
        analysis.value = Double.toString((double) upperLipSulcusDepth) + "mm";
        analysis.normRange = "3 to 7mm";
    }
    public static void superiorSulcusDepth(CephTracing tracing, Analysis analysis) {
        // The FH line is rebuilt here in the same way as in noseProminence, so the
        // tipUpperLipPerpFH guide line is drawn the same in both measures.
        Segment extendedFH = GeometryUtil.extendLine(
                tracing.landmarks.get(CephEnums.Landmark.porionAnatomic).origin, tracing.landmarks.get(CephEnums.Landmark.orbitale).origin,tracing.landmarks.get(CephEnums.Landmark.tipOfUpperLip).origin);
        MeasurePoint projectedPoint;
        projectedPoint = new MeasurePoint(
                GeometryUtil.intersectLines(extendedFH.start.copy(),extendedFH.end.copy(), tracing.landmarks.get(CephEnums.Landmark.UpperLipSulcusPoint).origin));
        double superiorSulcusDepth = GeometryUtil.signedDistanceBelow(
                extendedFH.start.copy(),extendedFH.end.copy(), tracing.landmarks.get(CephEnums.Landmark.UpperLipSulcusPoint).origin);
        superiorSulcusDepth = tracing.calibrationFactor * superiorSulcusDepth;
        superiorSulcusDepth = (double) GeometryUtil.roundTo(superiorSulcusDepth, 1);
        analysis.value = Double.toString((double) superiorSulcusDepth) + "mm";
        analysis.normRange = "1 to 4mm (Ideal: 3mm)";
        analysis.guideLines.get(CephEnums.Measure.tipUpperLipPerpFH).start = extendedFH.start;
        analysis.guideLines.get(CephEnums.Measure.tipUpperLipPerpFH).end = extendedFH.end;
        analysis.guideLines.get(CephEnums.Measure.SuperiorSulcus_tipUpperLipPerpFH).start = new MeasurePoint(tracing.landmarks.get(CephEnums.Landmark.UpperLipSulcusPoint).origin);
        analysis.guideLines.get(CephEnums.Measure.SuperiorSulcus_tipUpperLipPerpFH).end = projectedPoint;
    }
    public static void lowerLipToHLine(CephTracing tracing, Analysis analysis) {
        MeasurePoint hLineProjectionIntersect = new MeasurePoint(
                (GeometryUtil.intersectLines(tracing.landmarks.get(CephEnums.Landmark.softPogonion).origin, tracing.landmarks.get(CephEnums.Landmark.tipOfUpperLip).origin,
                     tracing.landmarks.get(CephEnums.Landmark.tipOfLowerLip).origin )));
        analysis.guideLines.get(CephEnums.Measure.H_Line).start = new MeasurePoint(tracing.landmarks.get(CephEnums.Landmark.softPogonion).origin);
        analysis.guideLines.get(CephEnums.Measure.H_Line).end = new MeasurePoint(tracing.landmarks.get(CephEnums.Landmark.tipOfUpperLip).origin);
        analysis.guideLines.get(CephEnums.Measure.tipLowerLip_HLine).start = new MeasurePoint(tracing.landmarks.get(CephEnums.Landmark.tipOfLowerLip).origin);
        analysis.guideLines.get(CephEnums.Measure.tipLowerLip_HLine).end = hLineProjectionIntersect;
        // The H line here is the plain softPogonion-tipOfUpperLip segment, not the extended
        // segment that hAngle draws.
        double lowerLipProtrusion = GeometryUtil.signedDistanceBelow(tracing.landmarks.get(CephEnums.Landmark.softPogonion).origin, tracing.landmarks.get(CephEnums.Landmark.tipOfUpperLip).origin,
                tracing.landmarks.get(CephEnums.Landmark.tipOfLowerLip).origin);
        lowerLipProtrusion = tracing.calibrationFactor * lowerLipProtrusion;
        lowerLipProtrusion = (double) GeometryUtil.roundTo(lowerLipProtrusion, 1);
        analysis.value = Double.toString(lowerLipProtrusion) + "mm";
        analysis.normRange = "-1 to +2mm";
    }
    public static void inferiorSulcusToHLine(CephTracing tracing, Analysis analysis) {
        MeasurePoint hLineProjectionIntersect = new MeasurePoint((
                GeometryUtil.intersectLines(tracing.landmarks.get(CephEnums.Landmark.softPogonion).origin, tracing.landmarks.get(CephEnums.Landmark.tipOfUpperLip).origin,
                        tracing.landmarks.get(CephEnums.Landmark.LowerLipSulcusPoint).origin)));
        analysis.guideLines.get(CephEnums.Measure.H_Line).start = new MeasurePoint(tracing.landmarks.get(CephEnums.Landmark.softPogonion).origin);
        analysis.guideLines.get(CephEnums.Measure.H_Line).end = new MeasurePoint(tracing.landmarks.get(CephEnums.Landmark.tipOfUpperLip).origin);
        analysis.guideLines.get(CephEnums.Measure.InferiorSulcusPoint_HLine).start = new MeasurePoint(tracing.landmarks.get(CephEnums.Landmark.LowerLipSulcusPoint).origin);
        analysis.guideLines.get(CephEnums.Measure.InferiorSulcusPoint_HLine).end = hLineProjectionIntersect;
        double inferiorSulcusDepth = GeometryUtil.signedDistanceBelow(tracing.landmarks.get(CephEnums.Landmark.softPogonion).origin, tracing.landmarks.get(CephEnums.Landmark.tipOfUpperLip).origin,
                tracing.landmarks.get(CephEnums.Landmark.LowerLipSulcusPoint).origin);
        inferiorSulcusDepth = tracing.calibrationFactor * inferiorSulcusDepth;
        inferiorSulcusDepth = (double) GeometryUtil.roundTo(inferiorSulcusDepth, 1);
        analysis.value = Double.toString((double) inferiorSulcusDepth) + "mm";
        analysis.normRange = "3 to 7mm";
    }
}
