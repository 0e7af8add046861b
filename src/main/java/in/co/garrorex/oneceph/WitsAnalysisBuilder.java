/*
 * Adds a single Wits entry, labelled "AB on OP", holding six landmarks and three guide lines: OP
 * Mean and the lines from point A and point B to it. The upper and lower molar and incisor points
 * are recorded as landmarks only. Only the far ends of the A and B lines take landmark
 * coordinates; every other endpoint is a new Point at (0,0).
 */
package in.co.garrorex.oneceph;

import in.co.garrorex.oneceph.CephDefinitions.MeasurementType;
import in.co.garrorex.oneceph.CephDefinitions.Landmark;
import in.co.garrorex.oneceph.CephDefinitions.PlaneType;

import java.util.LinkedHashMap;

public class WitsAnalysisBuilder {

    public static void populate(LinkedHashMap<CephDefinitions.MeasurementType, Analysis> analyses,
                                CephAnalysis cephAnalysis) {
        Analysis wits = new Analysis();
        wits.label = "AB on OP";
        wits.type = MeasurementType.Wits;
        wits.analysisName = "Wits";
        wits.description = "Sagittal";
        wits.landmarks = new LinkedHashMap<>();
        wits.guideLines = new LinkedHashMap<>();

        AnnotationLine opiPlane = new AnnotationLine();
        opiPlane.label = "OP Mean";
        wits.guideLines.put(PlaneType.OPMean, opiPlane);
        // Both OP Mean ends start at (0,0) from the no-argument Point constructor; no landmark
        // position is copied into them.
        opiPlane.start = new Point();
        opiPlane.end = new Point();

        wits.landmarks.put(Landmark.occlusalPointOfUpperMolar,
                cephAnalysis.landmarks.get(Landmark.occlusalPointOfUpperMolar));
        wits.landmarks.put(Landmark.incisalPointOfUpperCentral,
                cephAnalysis.landmarks.get(Landmark.incisalPointOfUpperCentral));
        wits.landmarks.put(Landmark.occlusalPointOfLowerMolar,
                cephAnalysis.landmarks.get(Landmark.occlusalPointOfLowerMolar));
        wits.landmarks.put(Landmark.incisalPointOfLowerCentral,
                cephAnalysis.landmarks.get(Landmark.incisalPointOfLowerCentral));

        AnnotationLine aonOpmPLane = new AnnotationLine();
        aonOpmPLane.label = "Point A on OP Mean";
        wits.guideLines.put(PlaneType.AonOPMean, aonOpmPLane);
        wits.landmarks.put(Landmark.pointA, cephAnalysis.landmarks.get(Landmark.pointA));
        // The A line starts at (0,0) and ends at a copy of point A, so later in-place moves of
        // that landmark do not reach this endpoint.
        aonOpmPLane.start = new Point();
        aonOpmPLane.end = new Point(cephAnalysis.landmarks.get(Landmark.pointA).point);

        AnnotationLine bonOpmPLane = new AnnotationLine();
        bonOpmPLane.label = "Point B on OP Mean";
        wits.guideLines.put(PlaneType.BonOPMean, bonOpmPLane);
        wits.landmarks.put(Landmark.pointB, cephAnalysis.landmarks.get(Landmark.pointB));
        // Same layout as the A line, using point B.
        bonOpmPLane.start = new Point();
        bonOpmPLane.end = new Point(cephAnalysis.landmarks.get(Landmark.pointB).point);

        analyses.put(MeasurementType.Wits, wits);
    }
}
