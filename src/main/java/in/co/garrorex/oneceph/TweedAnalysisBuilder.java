package in.co.garrorex.oneceph;

import in.co.garrorex.oneceph.CephEnums.AnalysisType;
import in.co.garrorex.oneceph.CephEnums.Landmark;
import in.co.garrorex.oneceph.CephEnums.Measure;

import java.util.LinkedHashMap;

/**
 * Builds the FMA, IMPA and FMIA entries. All three share the FH plane, the Tweed mandibular plane
 * and the lower incisor axis. Each one records every landmark of the triangle, even those its own
 * guide lines do not use.
 */
public class TweedAnalysisBuilder {

    /**
     * Populate Tweed's triangle analyses from the current cephalogram.
     * Each analysis captures the reference landmarks and guide lines
     * used for its calculation.
     */
    public static void populate(LinkedHashMap<CephEnums.AnalysisType, Analysis> analyses,
                                CephAnalysis cephAnalysis) {
        // FMA is drawn between the Frankfort plane (porion to orbitale) and the Tweed mandibular
        // plane.
        Analysis fma = new Analysis();
        fma.label = "FMA";
        fma.type = AnalysisType.FMA;
        fma.unit = "Tweed";
        fma.description = "Vertical";
        fma.landmarks = new LinkedHashMap<>();
        fma.guideLines = new LinkedHashMap<>();
        PlaneDefinition fhPlane = new PlaneDefinition();
        fhPlane.label = "FHplane";
        fma.guideLines.put(Measure.FH, fhPlane);
        // A missing landmark here causes a NullPointerException on the .point access just below.
        fma.landmarks.put(Landmark.porionAnatomic,
                cephAnalysis.landmarks.get(Landmark.porionAnatomic));
        fhPlane.start = new MeasurePoint(
                cephAnalysis.landmarks.get(Landmark.porionAnatomic).point);
        fma.landmarks.put(Landmark.orbitale,
                cephAnalysis.landmarks.get(Landmark.orbitale));
        fhPlane.end = new MeasurePoint(
                cephAnalysis.landmarks.get(Landmark.orbitale).point);
        PlaneDefinition mpTweedPlane = new PlaneDefinition();
        mpTweedPlane.label = "MP Tweed";
        fma.guideLines.put(Measure.MPTweed, mpTweedPlane);
        fma.landmarks.put(Landmark.postPointTangentToMandible,
                cephAnalysis.landmarks.get(Landmark.postPointTangentToMandible));
        mpTweedPlane.start = new MeasurePoint(
                cephAnalysis.landmarks.get(Landmark.postPointTangentToMandible).point);
        fma.landmarks.put(Landmark.antPointTangentToMandible,
                cephAnalysis.landmarks.get(Landmark.antPointTangentToMandible));
        mpTweedPlane.end = new MeasurePoint(
                cephAnalysis.landmarks.get(Landmark.antPointTangentToMandible).point);
        // The incisor landmarks are recorded without a guide line, so the full triangle stays
        // linked to this analysis.
        fma.landmarks.put(Landmark.apicalPointOfLowerCentral,
                cephAnalysis.landmarks.get(Landmark.apicalPointOfLowerCentral));
        fma.landmarks.put(Landmark.incisalPointOfLowerCentral,
                cephAnalysis.landmarks.get(Landmark.incisalPointOfLowerCentral));
        analyses.put(AnalysisType.FMA, fma);

        // IMPA pairs the lower incisor axis, from the apical to the incisal point, with the Tweed
        // mandibular plane.
        Analysis impa = new Analysis();
        impa.label = "IMPA";
        impa.type = AnalysisType.IMPA;
        impa.unit = "Tweed";
        impa.description = "A-P";
        impa.landmarks = new LinkedHashMap<>();
        impa.guideLines = new LinkedHashMap<>();
        PlaneDefinition lowerIncisorPlane = new PlaneDefinition();
        lowerIncisorPlane.label = "Lower Incisor-Long Axis";
        impa.guideLines.put(Measure.LI, lowerIncisorPlane);
        impa.landmarks.put(Landmark.apicalPointOfLowerCentral,
                cephAnalysis.landmarks.get(Landmark.apicalPointOfLowerCentral));
        lowerIncisorPlane.start = new MeasurePoint(
                cephAnalysis.landmarks.get(Landmark.apicalPointOfLowerCentral).point);
        impa.landmarks.put(Landmark.incisalPointOfLowerCentral,
                cephAnalysis.landmarks.get(Landmark.incisalPointOfLowerCentral));
        lowerIncisorPlane.end = new MeasurePoint(
                cephAnalysis.landmarks.get(Landmark.incisalPointOfLowerCentral).point);
        // Each analysis builds its own PlaneDefinition objects, so editing one analysis's guide
        // line leaves the other analyses unchanged.
        PlaneDefinition mpTweedPlane2 = new PlaneDefinition();
        mpTweedPlane2.label = "MP Tweed";
        impa.guideLines.put(Measure.MPTweed, mpTweedPlane2);
        impa.landmarks.put(Landmark.postPointTangentToMandible,
                cephAnalysis.landmarks.get(Landmark.postPointTangentToMandible));
        mpTweedPlane2.start = new MeasurePoint(
                cephAnalysis.landmarks.get(Landmark.postPointTangentToMandible).point);
        impa.landmarks.put(Landmark.antPointTangentToMandible,
                cephAnalysis.landmarks.get(Landmark.antPointTangentToMandible));
        mpTweedPlane2.end = new MeasurePoint(
                cephAnalysis.landmarks.get(Landmark.antPointTangentToMandible).point);
        impa.landmarks.put(Landmark.porionAnatomic,
                cephAnalysis.landmarks.get(Landmark.porionAnatomic));
        impa.landmarks.put(Landmark.orbitale,
                cephAnalysis.landmarks.get(Landmark.orbitale));
        analyses.put(AnalysisType.IMPA, impa);

        // FMIA pairs the lower incisor axis with the Frankfort plane.
        Analysis fmia = new Analysis();
        fmia.label = "FMIA";
        fmia.type = AnalysisType.FMIA;
        fmia.unit = "Tweed";
        fmia.description = "Esthetic?";
        fmia.landmarks = new LinkedHashMap<>();
        fmia.guideLines = new LinkedHashMap<>();
        PlaneDefinition lowerIncisorPlane2 = new PlaneDefinition();
        lowerIncisorPlane2.label = "Lower Incisor-Long Axis";
        fmia.guideLines.put(Measure.LI, lowerIncisorPlane2);
        fmia.landmarks.put(Landmark.apicalPointOfLowerCentral,
                cephAnalysis.landmarks.get(Landmark.apicalPointOfLowerCentral));
        lowerIncisorPlane2.start = new MeasurePoint(
                cephAnalysis.landmarks.get(Landmark.apicalPointOfLowerCentral).point);
        fmia.landmarks.put(Landmark.incisalPointOfLowerCentral,
                cephAnalysis.landmarks.get(Landmark.incisalPointOfLowerCentral));
        lowerIncisorPlane2.end = new MeasurePoint(
                cephAnalysis.landmarks.get(Landmark.incisalPointOfLowerCentral).point);
        PlaneDefinition fhPlane2 = new PlaneDefinition();
        fhPlane2.label = "FHplane";
        fmia.guideLines.put(Measure.FH, fhPlane2);
        fmia.landmarks.put(Landmark.porionAnatomic,
                cephAnalysis.landmarks.get(Landmark.porionAnatomic));
        fhPlane2.start = new MeasurePoint(
                cephAnalysis.landmarks.get(Landmark.porionAnatomic).point);
        fmia.landmarks.put(Landmark.orbitale,
                cephAnalysis.landmarks.get(Landmark.orbitale));
        fhPlane2.end = new MeasurePoint(
                cephAnalysis.landmarks.get(Landmark.orbitale).point);
        fmia.landmarks.put(Landmark.postPointTangentToMandible,
                cephAnalysis.landmarks.get(Landmark.postPointTangentToMandible));
        fmia.landmarks.put(Landmark.antPointTangentToMandible,
                cephAnalysis.landmarks.get(Landmark.antPointTangentToMandible));
        // Entries with the same AnalysisType key are replaced in place; a LinkedHashMap keeps the
        // position of the first insertion.
        analyses.put(AnalysisType.FMIA, fmia);
    }
}
