/*
 * Adds one Yen angle entry with the landmarks sella, M and G, in that order. Its two guide lines,
 * S to M and M to G, meet at M. Every endpoint is a fresh Point copied from a landmark.
 */
package in.co.garrorex.oneceph;

import in.co.garrorex.oneceph.CephDefinitions.MeasurementType;
import in.co.garrorex.oneceph.CephDefinitions.Landmark;
import in.co.garrorex.oneceph.CephDefinitions.PlaneType;

import java.util.LinkedHashMap;

/**
 * Builds the Yen Angle analysis structure, linking its landmarks and
 * guide lines to the analysis.
 */
public class YenAnalysisBuilder {

    /**
     * Populate the Yen Angle analysis into the supplied map from the
     * current cephalogram. The analysis object records the landmarks
     * and guide lines it uses.
     */
    public static void populate(LinkedHashMap<CephDefinitions.MeasurementType, Analysis> analyses,
                                CephAnalysis cephAnalysis) {
        Analysis yenAngle = new Analysis();
        yenAngle.label = "YenAngle";
        yenAngle.type = MeasurementType.YenAngle;
        yenAngle.analysisName = "Yen";
        yenAngle.description = "Sagittal";
        yenAngle.landmarks = new LinkedHashMap<>();
        yenAngle.guideLines = new LinkedHashMap<>();

        AnnotationLine smYen = new AnnotationLine();
        smYen.label = "SM_Yen";
        yenAngle.guideLines.put(PlaneType.SM_Yen, smYen);
        yenAngle.landmarks.put(Landmark.sella, cephAnalysis.landmarks.get(Landmark.sella));
        smYen.start = new Point(cephAnalysis.landmarks.get(Landmark.sella).point);
        // M is recorded once although both lines use it, since each map key holds a single entry.
        yenAngle.landmarks.put(Landmark.M_CenterOfAnteriorMaxilla,
                cephAnalysis.landmarks.get(Landmark.M_CenterOfAnteriorMaxilla));
        smYen.end = new Point(cephAnalysis.landmarks.get(Landmark.M_CenterOfAnteriorMaxilla).point);

        AnnotationLine mgYen = new AnnotationLine();
        mgYen.label = "MG_Yen";
        yenAngle.guideLines.put(PlaneType.MG_Yen, mgYen);
        yenAngle.landmarks.put(Landmark.G_CenterOfSymphysis,
                cephAnalysis.landmarks.get(Landmark.G_CenterOfSymphysis));
        // The MG start copies M again rather than reusing smYen.end, so the two lines hold
        // separate Point objects; moving one line's end at M leaves the other line's start in
        // place.
        mgYen.start = new Point(cephAnalysis.landmarks.get(Landmark.M_CenterOfAnteriorMaxilla).point);
        mgYen.end = new Point(cephAnalysis.landmarks.get(Landmark.G_CenterOfSymphysis).point);

        analyses.put(MeasurementType.YenAngle, yenAngle);
    }
}
