/*
 * Adds the three Tweed triangle entries FMA, IMPA and FMIA to the analyses map. Each entry records
 * the same six landmarks in its own insertion order, plus two of the triangle's three sides as
 * guide lines. FMA has FH and MP Tweed, IMPA has the lower incisor axis and MP Tweed, and FMIA has
 * the lower incisor axis and FH. Landmark objects are shared by reference with cephAnalysis, while
 * every guide-line endpoint is a new Point copied from a landmark. All six landmarks must exist in
 * cephAnalysis, or reading .point throws a NullPointerException.
 */
package in.co.garrorex.oneceph;

import in.co.garrorex.oneceph.CephDefinitions.MeasurementType;
import in.co.garrorex.oneceph.CephDefinitions.Landmark;
import in.co.garrorex.oneceph.CephDefinitions.PlaneType;

import java.util.LinkedHashMap;

public class TweedAnalysisBuilder {

    /**
     * Populate Tweed's triangle analyses from the current cephalogram.
     * Each analysis captures the reference landmarks and guide lines
     * used for its calculation.
     */
    public static void populate(LinkedHashMap<CephDefinitions.MeasurementType, Analysis> analyses,
                                CephAnalysis cephAnalysis) {
        // FMA: FH runs from anatomic porion to orbitale, and MP Tweed runs from the posterior to
        // the anterior mandibular tangent point.
        Analysis fma = new Analysis();
        fma.label = "FMA";
        fma.type = MeasurementType.FMA;
        fma.analysisName = "Tweed";
        fma.description = "Vertical";
        fma.landmarks = new LinkedHashMap<>();
        fma.guideLines = new LinkedHashMap<>();
        AnnotationLine fhPlane = new AnnotationLine();
        fhPlane.label = "FHplane";
        fma.guideLines.put(PlaneType.FH, fhPlane);
        // The stored value is the same landmark object held in cephAnalysis.landmarks, so a change
        // made through fma.landmarks is seen by every analysis that holds that landmark.
        fma.landmarks.put(Landmark.porionAnatomic,
                cephAnalysis.landmarks.get(Landmark.porionAnatomic));
        fhPlane.start = new Point(
                cephAnalysis.landmarks.get(Landmark.porionAnatomic).point);
        fma.landmarks.put(Landmark.orbitale,
                cephAnalysis.landmarks.get(Landmark.orbitale));
        fhPlane.end = new Point(
                cephAnalysis.landmarks.get(Landmark.orbitale).point);
        AnnotationLine mpTweedPlane = new AnnotationLine();
        mpTweedPlane.label = "MP Tweed";
        fma.guideLines.put(PlaneType.MPTweed, mpTweedPlane);
        fma.landmarks.put(Landmark.postPointTangentToMandible,
                cephAnalysis.landmarks.get(Landmark.postPointTangentToMandible));
        mpTweedPlane.start = new Point(
                cephAnalysis.landmarks.get(Landmark.postPointTangentToMandible).point);
        fma.landmarks.put(Landmark.antPointTangentToMandible,
                cephAnalysis.landmarks.get(Landmark.antPointTangentToMandible));
        mpTweedPlane.end = new Point(
                cephAnalysis.landmarks.get(Landmark.antPointTangentToMandible).point);
        // The incisor points are recorded with no FMA guide line, completing the six-landmark set
        // each Tweed entry carries.
        fma.landmarks.put(Landmark.apicalPointOfLowerCentral,
                cephAnalysis.landmarks.get(Landmark.apicalPointOfLowerCentral));
        fma.landmarks.put(Landmark.incisalPointOfLowerCentral,
                cephAnalysis.landmarks.get(Landmark.incisalPointOfLowerCentral));
        analyses.put(MeasurementType.FMA, fma);

        // IMPA: the lower incisor line runs from the apical to the incisal point, alongside an MP
        // Tweed line of its own.
        Analysis impa = new Analysis();
        impa.label = "IMPA";
        impa.type = MeasurementType.IMPA;
        impa.analysisName = "Tweed";
        impa.description = "A-P";
        impa.landmarks = new LinkedHashMap<>();
        impa.guideLines = new LinkedHashMap<>();
        AnnotationLine lowerIncisorPlane = new AnnotationLine();
        lowerIncisorPlane.label = "Lower Incisor-Long Axis";
        impa.guideLines.put(PlaneType.LI, lowerIncisorPlane);
        impa.landmarks.put(Landmark.apicalPointOfLowerCentral,
                cephAnalysis.landmarks.get(Landmark.apicalPointOfLowerCentral));
        lowerIncisorPlane.start = new Point(
                cephAnalysis.landmarks.get(Landmark.apicalPointOfLowerCentral).point);
        impa.landmarks.put(Landmark.incisalPointOfLowerCentral,
                cephAnalysis.landmarks.get(Landmark.incisalPointOfLowerCentral));
        lowerIncisorPlane.end = new Point(
                cephAnalysis.landmarks.get(Landmark.incisalPointOfLowerCentral).point);
        // Each analysis builds its own AnnotationLine objects, so editing one analysis's guide
        // line leaves the other analyses unchanged.
        AnnotationLine mpTweedPlane2 = new AnnotationLine();
        mpTweedPlane2.label = "MP Tweed";
        impa.guideLines.put(PlaneType.MPTweed, mpTweedPlane2);
        impa.landmarks.put(Landmark.postPointTangentToMandible,
                cephAnalysis.landmarks.get(Landmark.postPointTangentToMandible));
        mpTweedPlane2.start = new Point(
                cephAnalysis.landmarks.get(Landmark.postPointTangentToMandible).point);
        impa.landmarks.put(Landmark.antPointTangentToMandible,
                cephAnalysis.landmarks.get(Landmark.antPointTangentToMandible));
        mpTweedPlane2.end = new Point(
                cephAnalysis.landmarks.get(Landmark.antPointTangentToMandible).point);
        // Porion and orbitale come last, so IMPA still lists all six triangle landmarks although
        // it draws no FH line.
        impa.landmarks.put(Landmark.porionAnatomic,
                cephAnalysis.landmarks.get(Landmark.porionAnatomic));
        impa.landmarks.put(Landmark.orbitale,
                cephAnalysis.landmarks.get(Landmark.orbitale));
        analyses.put(MeasurementType.IMPA, impa);

        // FMIA draws the lower incisor axis and FH; the mandibular tangent points close its
        // landmark list with no MP Tweed line.
        Analysis fmia = new Analysis();
        fmia.label = "FMIA";
        fmia.type = MeasurementType.FMIA;
        fmia.analysisName = "Tweed";
        fmia.description = "Esthetic?";
        fmia.landmarks = new LinkedHashMap<>();
        fmia.guideLines = new LinkedHashMap<>();
        AnnotationLine lowerIncisorPlane2 = new AnnotationLine();
        lowerIncisorPlane2.label = "Lower Incisor-Long Axis";
        fmia.guideLines.put(PlaneType.LI, lowerIncisorPlane2);
        fmia.landmarks.put(Landmark.apicalPointOfLowerCentral,
                cephAnalysis.landmarks.get(Landmark.apicalPointOfLowerCentral));
        lowerIncisorPlane2.start = new Point(
                cephAnalysis.landmarks.get(Landmark.apicalPointOfLowerCentral).point);
        fmia.landmarks.put(Landmark.incisalPointOfLowerCentral,
                cephAnalysis.landmarks.get(Landmark.incisalPointOfLowerCentral));
        lowerIncisorPlane2.end = new Point(
                cephAnalysis.landmarks.get(Landmark.incisalPointOfLowerCentral).point);
        AnnotationLine fhPlane2 = new AnnotationLine();
        fhPlane2.label = "FHplane";
        fmia.guideLines.put(PlaneType.FH, fhPlane2);
        fmia.landmarks.put(Landmark.porionAnatomic,
                cephAnalysis.landmarks.get(Landmark.porionAnatomic));
        fhPlane2.start = new Point(
                cephAnalysis.landmarks.get(Landmark.porionAnatomic).point);
        fmia.landmarks.put(Landmark.orbitale,
                cephAnalysis.landmarks.get(Landmark.orbitale));
        fhPlane2.end = new Point(
                cephAnalysis.landmarks.get(Landmark.orbitale).point);
        fmia.landmarks.put(Landmark.postPointTangentToMandible,
                cephAnalysis.landmarks.get(Landmark.postPointTangentToMandible));
        fmia.landmarks.put(Landmark.antPointTangentToMandible,
                cephAnalysis.landmarks.get(Landmark.antPointTangentToMandible));
        // Entries with the same MeasurementType key are replaced in place; a LinkedHashMap keeps the
        // position of the first insertion.
        analyses.put(MeasurementType.FMIA, fmia);
    }
}
