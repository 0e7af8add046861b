package in.co.garrorex.oneceph;

import in.co.garrorex.oneceph.CephEnums.AnalysisType;
import in.co.garrorex.oneceph.CephEnums.Landmark;
import in.co.garrorex.oneceph.CephEnums.Measure;

import java.util.LinkedHashMap;

/**
 * Builds the Wits structure. The OP mean plane and the start points of the A and B projections are
 * left at the origin, to be filled in later.
 */
public class WitsAnalysisBuilder {

    public static void populate(LinkedHashMap<CephEnums.AnalysisType, Analysis> analyses,
                                CephAnalysis cephAnalysis) {
        Analysis wits = new Analysis();
        wits.label = "AB on OP";
        wits.type = AnalysisType.Wits;
        wits.unit = "Wits";
        wits.description = "Sagittal";
        wits.landmarks = new LinkedHashMap<>();
        wits.guideLines = new LinkedHashMap<>();

        // Start and end are placeholder origins; nothing here places the occlusal plane.
        PlaneDefinition opiPlane = new PlaneDefinition();
        opiPlane.label = "OP Mean";
        wits.guideLines.put(Measure.OPMean, opiPlane);
        opiPlane.start = new MeasurePoint();
        opiPlane.end = new MeasurePoint();

        // The molar and incisor landmarks are recorded, although no guide line here is built from
        // them.
        wits.landmarks.put(Landmark.occlusalPointOfUpperMolar,
                cephAnalysis.landmarks.get(Landmark.occlusalPointOfUpperMolar));
        wits.landmarks.put(Landmark.incisalPointOfUpperCentral,
                cephAnalysis.landmarks.get(Landmark.incisalPointOfUpperCentral));
        wits.landmarks.put(Landmark.occlusalPointOfLowerMolar,
                cephAnalysis.landmarks.get(Landmark.occlusalPointOfLowerMolar));
        wits.landmarks.put(Landmark.incisalPointOfLowerCentral,
                cephAnalysis.landmarks.get(Landmark.incisalPointOfLowerCentral));

        PlaneDefinition aonOpmPLane = new PlaneDefinition();
        aonOpmPLane.label = "Point A on OP Mean";
        wits.guideLines.put(Measure.AonOPMean, aonOpmPLane);
        wits.landmarks.put(Landmark.pointA, cephAnalysis.landmarks.get(Landmark.pointA));
        // Only the end is point A; the start stays at the origin until its projection onto the OP
        // mean plane is set.
        aonOpmPLane.start = new MeasurePoint();
        aonOpmPLane.end = new MeasurePoint(cephAnalysis.landmarks.get(Landmark.pointA).point);

        PlaneDefinition bonOpmPLane = new PlaneDefinition();
        bonOpmPLane.label = "Point B on OP Mean";
        wits.guideLines.put(Measure.BonOPMean, bonOpmPLane);
        wits.landmarks.put(Landmark.pointB, cephAnalysis.landmarks.get(Landmark.pointB));
        bonOpmPLane.start = new MeasurePoint();
        bonOpmPLane.end = new MeasurePoint(cephAnalysis.landmarks.get(Landmark.pointB).point);

        analyses.put(AnalysisType.Wits, wits);
    }
}
