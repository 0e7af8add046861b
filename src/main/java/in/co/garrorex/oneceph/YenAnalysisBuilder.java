package in.co.garrorex.oneceph;

import in.co.garrorex.oneceph.CephEnums.AnalysisType;
import in.co.garrorex.oneceph.CephEnums.Landmark;
import in.co.garrorex.oneceph.CephEnums.Measure;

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
    public static void populate(LinkedHashMap<CephEnums.AnalysisType, Analysis> analyses,
                                CephAnalysis cephAnalysis) {
        Analysis yenAngle = new Analysis();
        yenAngle.label = "YenAngle";
        yenAngle.type = AnalysisType.YenAngle;
        yenAngle.unit = "Yen";
        yenAngle.description = "Sagittal";
        yenAngle.landmarks = new LinkedHashMap<>();
        yenAngle.guideLines = new LinkedHashMap<>();

        // Sella to M forms the first arm of the Yen angle.
        PlaneDefinition smYen = new PlaneDefinition();
        smYen.label = "SM_Yen";
        yenAngle.guideLines.put(Measure.SM_Yen, smYen);
        yenAngle.landmarks.put(Landmark.sella, cephAnalysis.landmarks.get(Landmark.sella));
        smYen.start = new MeasurePoint(cephAnalysis.landmarks.get(Landmark.sella).point);
        yenAngle.landmarks.put(Landmark.M_CenterOfAnteriorMaxilla,
                cephAnalysis.landmarks.get(Landmark.M_CenterOfAnteriorMaxilla));
        smYen.end = new MeasurePoint(cephAnalysis.landmarks.get(Landmark.M_CenterOfAnteriorMaxilla).point);

        // MG shares its start point M with the end of SM, so the two arms meet at M.
        PlaneDefinition mgYen = new PlaneDefinition();
        mgYen.label = "MG_Yen";
        yenAngle.guideLines.put(Measure.MG_Yen, mgYen);
        yenAngle.landmarks.put(Landmark.G_CenterOfSymphysis,
                cephAnalysis.landmarks.get(Landmark.G_CenterOfSymphysis));
        // The start is a fresh copy of M, so moving one arm's endpoint does not move the other
        // arm.
        mgYen.start = new MeasurePoint(cephAnalysis.landmarks.get(Landmark.M_CenterOfAnteriorMaxilla).point);
        mgYen.end = new MeasurePoint(cephAnalysis.landmarks.get(Landmark.G_CenterOfSymphysis).point);

        analyses.put(AnalysisType.YenAngle, yenAngle);
    }
}
