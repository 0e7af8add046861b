package in.co.garrorex.oneceph;

import java.util.LinkedHashMap;

/**
 * Builds the calibration entry of the measurement map.
 */
public class CalibrationReportBuilder {

    /**
     * Builds the Calibration Factor entry.
     */
    public static void buildCalibrationSection(LinkedHashMap<Cephalometry2.AnalysisType2, Analysis> measurements, CephAnalysis analysis) {
        // Builds a fresh entry each time. Putting it under KnownDistance replaces any earlier
        // calibration entry.
        Analysis m = new Analysis();
        m.label = "Calibration Factor";
        m.type = Cephalometry2.AnalysisType2.KnownDistance;
        m.unit = "Calibration";
        m.description = "Other";
        m.landmarks = new LinkedHashMap<>();
        m.guideLines = new LinkedHashMap<>();

        AnnotationLine line = new AnnotationLine();
        line.label = "Known Distance";
        line.showPoints = true;
        m.guideLines.put(Cephalometry2.PlaneType.KnownDistance, line);

        // The landmark objects are shared with the analysis, but the line endpoints are copies.
        // Both calibrationStart and calibrationEnd must be present, or the lookups fail.
        m.landmarks.put(Cephalometry2.Landmark.calibrationStart, analysis.landmarks.get(Cephalometry2.Landmark.calibrationStart));
        line.start = new Point(analysis.landmarks.get(Cephalometry2.Landmark.calibrationStart).point);
        m.landmarks.put(Cephalometry2.Landmark.calibrationEnd, analysis.landmarks.get(Cephalometry2.Landmark.calibrationEnd));
        line.end = new Point(analysis.landmarks.get(Cephalometry2.Landmark.calibrationEnd).point);

        measurements.put(Cephalometry2.AnalysisType2.KnownDistance, m);
    }
}
