/*
 * Builds the calibration entry: a KnownDistance Analysis holding both calibration landmarks and
 * one guide line between them, with its points shown. It is stored under
 * MeasurementType.KnownDistance, so a repeat call replaces the value while the LinkedHashMap keeps
 * the key's first position.
 */
package in.co.garrorex.oneceph;

import java.util.LinkedHashMap;

/**
 * Builds the calibration entry of the measurement map.
 */
public class CalibrationReportBuilder {

    /**
     * Builds the Calibration Factor entry.
     */
    public static void buildCalibrationSection(LinkedHashMap<CephDefinitions.MeasurementType, Analysis> measurements, CephAnalysis analysis) {
        Analysis m = new Analysis();
        m.label = "Calibration Factor";
        m.type = CephDefinitions.MeasurementType.KnownDistance;
        m.analysisName = "Calibration";
        m.description = "Other";
        m.landmarks = new LinkedHashMap<>();
        m.guideLines = new LinkedHashMap<>();

        AnnotationLine line = new AnnotationLine();
        line.label = "Known Distance";
        line.showPoints = true;
        m.guideLines.put(CephDefinitions.PlaneType.KnownDistance, line);

        // Both calibration landmarks must be present with a point; if either lookup gives null,
        // the .point access throws a NullPointerException before anything is stored in
        // measurements.
        m.landmarks.put(CephDefinitions.Landmark.calibrationStart, analysis.landmarks.get(CephDefinitions.Landmark.calibrationStart));
        line.start = new Point(analysis.landmarks.get(CephDefinitions.Landmark.calibrationStart).point);
        m.landmarks.put(CephDefinitions.Landmark.calibrationEnd, analysis.landmarks.get(CephDefinitions.Landmark.calibrationEnd));
        line.end = new Point(analysis.landmarks.get(CephDefinitions.Landmark.calibrationEnd).point);

        measurements.put(CephDefinitions.MeasurementType.KnownDistance, m);
    }
}
