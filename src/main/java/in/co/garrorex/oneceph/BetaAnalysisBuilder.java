package in.co.garrorex.oneceph;

import in.co.garrorex.oneceph.CephDefinitions.MeasurementType;
import in.co.garrorex.oneceph.CephDefinitions.Landmark;
import in.co.garrorex.oneceph.CephDefinitions.PlaneType;

import java.util.LinkedHashMap;

/**
 * Builds the Beta angle entry: condylion, point A and point B with the Co-B, A-B and A-on-Co-B
 * lines that CoPointBAngleMeasure draws.
 */
public class BetaAnalysisBuilder {

    public static void populate(LinkedHashMap<MeasurementType, Analysis> measurements, CephAnalysis ceph) {
        Analysis beta = new Analysis();
        beta.label = "Beta Angle";
        beta.type = MeasurementType.BetaAngle;
        beta.analysisName = "Beta";
        beta.description = "Sagittal";
        beta.landmarks = new LinkedHashMap<>();
        beta.guideLines = new LinkedHashMap<>();

        // This array order becomes the iteration order of beta.landmarks, because a LinkedHashMap
        // keeps insertion order.
        for (Landmark landmark : new Landmark[] {Landmark.condylion, Landmark.pointA, Landmark.pointB}) {
            beta.landmarks.put(landmark, ceph.landmarks.get(landmark));
        }
        addLine(beta, PlaneType.CoPointB, "Co-B", ceph.landmarks.get(Landmark.condylion), ceph.landmarks.get(Landmark.pointB));
        addLine(beta, PlaneType.AB, "A-B", ceph.landmarks.get(Landmark.pointA), ceph.landmarks.get(Landmark.pointB));
        addLine(beta, PlaneType.AonCoPointB, "A on Co-B", ceph.landmarks.get(Landmark.pointA), ceph.landmarks.get(Landmark.pointB));

        // Any BetaAngle entry already in the map is replaced by this one.
        measurements.put(MeasurementType.BetaAngle, beta);
    }

    private static void addLine(Analysis analysis, PlaneType type, String label, Drawing start, Drawing end) {
        AnnotationLine line = new AnnotationLine();
        line.label = label;
        // Each endpoint is a new Point object, so the line never holds the landmark's own Point
        // object.
        line.start = new Point(start.point);
        line.end = new Point(end.point);
        // The map is keyed by PlaneType, so a second addLine with the same type would replace the
        // earlier line.
        analysis.guideLines.put(type, line);
    }
}
