package in.co.garrorex.oneceph;

import java.util.LinkedHashMap;

public class AnalysisBuilder {

    /**
     * Fills the map with every Downs-style analysis, each keyed by its type, so a later put with
     * the same type replaces the earlier entry; LinkedHashMap keeps this insertion order for
     * display.
     */
    public static void populateAnalyses(final LinkedHashMap<CephEnums.AnalysisType, Analysis> analyses, final CephAnalysis ceph) {
        Analysis currentAnalysis;

        // Each analysis gets fresh landmark and guide-line maps; every landmark used must already
        // be in ceph.landmarks or the lookup of .point throws NullPointerException.
        currentAnalysis = new Analysis();

        currentAnalysis.label = "Facial Angle";
        currentAnalysis.type = CephEnums.AnalysisType.FacialAngle_Down;
        currentAnalysis.unit = "Down";
        currentAnalysis.description = "Skeletal";

        currentAnalysis.landmarks = new LinkedHashMap<>();
        currentAnalysis.guideLines = new LinkedHashMap<>();

        PlaneDefinition currentPlane;

        // Guide-line endpoints are new MeasurePoint objects built from the landmark points, so
        // later edits to a plane's endpoints do not move the landmark itself.
        currentPlane = new PlaneDefinition();
        currentPlane.label = "FH Plane";
        // The plane is put into the map before its endpoints are set; the map holds the same
        // object, so the later assignments still show up.
        currentAnalysis.guideLines.put(CephEnums.Measure.FH, currentPlane);
        currentAnalysis.landmarks.put(CephEnums.Landmark.porionAnatomic, ceph.landmarks.get(CephEnums.Landmark.porionAnatomic));
        currentPlane.start = new MeasurePoint(ceph.landmarks.get(CephEnums.Landmark.porionAnatomic).point);
        currentAnalysis.landmarks.put(CephEnums.Landmark.orbitale, ceph.landmarks.get(CephEnums.Landmark.orbitale));
        currentPlane.end = new MeasurePoint(ceph.landmarks.get(CephEnums.Landmark.orbitale).point);

        currentPlane = new PlaneDefinition();
        currentPlane.label = "NPog";
        currentAnalysis.guideLines.put(CephEnums.Measure.NPog, currentPlane);
        currentAnalysis.landmarks.put(CephEnums.Landmark.nasion, ceph.landmarks.get(CephEnums.Landmark.nasion));
        currentPlane.start = new MeasurePoint(ceph.landmarks.get(CephEnums.Landmark.nasion).point);
        currentAnalysis.landmarks.put(CephEnums.Landmark.pogonion, ceph.landmarks.get(CephEnums.Landmark.pogonion));
        currentPlane.end = new MeasurePoint(ceph.landmarks.get(CephEnums.Landmark.pogonion).point);

        // Stored under its type; the key must match what the measuring code looks up.
        analyses.put(currentAnalysis.type, currentAnalysis);

        currentAnalysis = new Analysis();

        currentAnalysis.label = "Angle of Convexity";
        currentAnalysis.type = CephEnums.AnalysisType.NAPog_Down;
        currentAnalysis.unit = "Down";
        currentAnalysis.description = "Skeletal";

        currentAnalysis.landmarks = new LinkedHashMap<>();
        currentAnalysis.guideLines = new LinkedHashMap<>();

        currentPlane = new PlaneDefinition();
        currentPlane.label = "NA Plane";
        currentAnalysis.guideLines.put(CephEnums.Measure.NA, currentPlane);
        currentAnalysis.landmarks.put(CephEnums.Landmark.nasion, ceph.landmarks.get(CephEnums.Landmark.nasion));
        currentPlane.start = new MeasurePoint(ceph.landmarks.get(CephEnums.Landmark.nasion).point);
        currentAnalysis.landmarks.put(CephEnums.Landmark.pointA, ceph.landmarks.get(CephEnums.Landmark.pointA));
        currentPlane.end = new MeasurePoint(ceph.landmarks.get(CephEnums.Landmark.pointA).point);

        // A-Pog reuses pointA, which was already added to this analysis's landmarks above, so only
        // pogonion is added here.
        currentPlane = new PlaneDefinition();
        currentPlane.label = "A-Pog Plane";
        currentAnalysis.guideLines.put(CephEnums.Measure.APog, currentPlane);
        currentAnalysis.landmarks.put(CephEnums.Landmark.pogonion, ceph.landmarks.get(CephEnums.Landmark.pogonion));
        currentPlane.start = new MeasurePoint(ceph.landmarks.get(CephEnums.Landmark.pointA).point);
        currentPlane.end = new MeasurePoint(ceph.landmarks.get(CephEnums.Landmark.pogonion).point);

        analyses.put(currentAnalysis.type, currentAnalysis);

        currentAnalysis = new Analysis();

        currentAnalysis.label = "AB Plane";
        currentAnalysis.type = CephEnums.AnalysisType.ABPlane_Down;
        currentAnalysis.unit = "Down";
        currentAnalysis.description = "Skeletal";

        currentAnalysis.landmarks = new LinkedHashMap<>();
        currentAnalysis.guideLines = new LinkedHashMap<>();

        currentPlane = new PlaneDefinition();
        currentPlane.label = "AB Plane";
        currentAnalysis.guideLines.put(CephEnums.Measure.AB, currentPlane);
        currentAnalysis.landmarks.put(CephEnums.Landmark.pointA, ceph.landmarks.get(CephEnums.Landmark.pointA));
        currentPlane.start = new MeasurePoint(ceph.landmarks.get(CephEnums.Landmark.pointA).point);
        currentAnalysis.landmarks.put(CephEnums.Landmark.pointB, ceph.landmarks.get(CephEnums.Landmark.pointB));
        currentPlane.end = new MeasurePoint(ceph.landmarks.get(CephEnums.Landmark.pointB).point);

        // NPog is a second guide line here, separate from the one built for the facial angle
        // analysis, since each analysis owns its own plane objects.
        currentPlane = new PlaneDefinition();
        currentPlane.label = "NPog";
        currentAnalysis.guideLines.put(CephEnums.Measure.NPog, currentPlane);
        currentAnalysis.landmarks.put(CephEnums.Landmark.nasion, ceph.landmarks.get(CephEnums.Landmark.nasion));
        currentPlane.start = new MeasurePoint(ceph.landmarks.get(CephEnums.Landmark.nasion).point);
        currentAnalysis.landmarks.put(CephEnums.Landmark.pogonion, ceph.landmarks.get(CephEnums.Landmark.pogonion));
        currentPlane.end = new MeasurePoint(ceph.landmarks.get(CephEnums.Landmark.pogonion).point);

        analyses.put(currentAnalysis.type, currentAnalysis);

        currentAnalysis = new Analysis();

        currentAnalysis.label = "Mandibular Plane Angle";
        currentAnalysis.type = CephEnums.AnalysisType.MPA_Down;
        currentAnalysis.unit = "Down";
        currentAnalysis.description = "Skeletal";

        currentAnalysis.landmarks = new LinkedHashMap<>();
        currentAnalysis.guideLines = new LinkedHashMap<>();

        currentPlane = new PlaneDefinition();
        currentPlane.label = "FH Plane";
        currentAnalysis.guideLines.put(CephEnums.Measure.FH, currentPlane);
        currentAnalysis.landmarks.put(CephEnums.Landmark.porionAnatomic, ceph.landmarks.get(CephEnums.Landmark.porionAnatomic));
        currentPlane.start = new MeasurePoint(ceph.landmarks.get(CephEnums.Landmark.porionAnatomic).point);
        currentAnalysis.landmarks.put(CephEnums.Landmark.orbitale, ceph.landmarks.get(CephEnums.Landmark.orbitale));
        currentPlane.end = new MeasurePoint(ceph.landmarks.get(CephEnums.Landmark.orbitale).point);

        currentPlane = new PlaneDefinition();
        currentPlane.label = "GoMe";
        currentAnalysis.guideLines.put(CephEnums.Measure.GoMe, currentPlane);
        currentAnalysis.landmarks.put(CephEnums.Landmark.gonion, ceph.landmarks.get(CephEnums.Landmark.gonion));
        currentPlane.start = new MeasurePoint(ceph.landmarks.get(CephEnums.Landmark.gonion).point);
        currentAnalysis.landmarks.put(CephEnums.Landmark.menton, ceph.landmarks.get(CephEnums.Landmark.menton));
        currentPlane.end = new MeasurePoint(ceph.landmarks.get(CephEnums.Landmark.menton).point);

        analyses.put(currentAnalysis.type, currentAnalysis);

        currentAnalysis = new Analysis();

        currentAnalysis.label = "Y-Axis";
        currentAnalysis.type = CephEnums.AnalysisType.YAxis;
        currentAnalysis.unit = "Down";
        currentAnalysis.description = "Skeletal";

        currentAnalysis.landmarks = new LinkedHashMap<>();
        currentAnalysis.guideLines = new LinkedHashMap<>();

        currentPlane = new PlaneDefinition();
        currentPlane.label = "FH Plane";
        currentAnalysis.guideLines.put(CephEnums.Measure.FH, currentPlane);
        currentAnalysis.landmarks.put(CephEnums.Landmark.porionAnatomic, ceph.landmarks.get(CephEnums.Landmark.porionAnatomic));
        currentPlane.start = new MeasurePoint(ceph.landmarks.get(CephEnums.Landmark.porionAnatomic).point);
        currentAnalysis.landmarks.put(CephEnums.Landmark.orbitale, ceph.landmarks.get(CephEnums.Landmark.orbitale));
        currentPlane.end = new MeasurePoint(ceph.landmarks.get(CephEnums.Landmark.orbitale).point);

        currentPlane = new PlaneDefinition();
        currentPlane.label = "SGn";
        currentAnalysis.guideLines.put(CephEnums.Measure.SGn, currentPlane);
        currentAnalysis.landmarks.put(CephEnums.Landmark.sella, ceph.landmarks.get(CephEnums.Landmark.sella));
        currentPlane.start = new MeasurePoint(ceph.landmarks.get(CephEnums.Landmark.sella).point);
        currentAnalysis.landmarks.put(CephEnums.Landmark.gnathion, ceph.landmarks.get(CephEnums.Landmark.gnathion));
        currentPlane.end = new MeasurePoint(ceph.landmarks.get(CephEnums.Landmark.gnathion).point);


        analyses.put(currentAnalysis.type, currentAnalysis);

        currentAnalysis = new Analysis();

        currentAnalysis.label = "Cant of Occlusal Plane";
        currentAnalysis.type = CephEnums.AnalysisType.OPCant_Down;
        currentAnalysis.unit = "Down";
        currentAnalysis.description = "Dental";

        currentAnalysis.landmarks = new LinkedHashMap<>();
        currentAnalysis.guideLines = new LinkedHashMap<>();

        currentPlane = new PlaneDefinition();
        currentPlane.label = "FH Plane";
        currentAnalysis.guideLines.put(CephEnums.Measure.FH, currentPlane);
        currentAnalysis.landmarks.put(CephEnums.Landmark.porionAnatomic, ceph.landmarks.get(CephEnums.Landmark.porionAnatomic));
        currentPlane.start = new MeasurePoint(ceph.landmarks.get(CephEnums.Landmark.porionAnatomic).point);
        currentAnalysis.landmarks.put(CephEnums.Landmark.orbitale, ceph.landmarks.get(CephEnums.Landmark.orbitale));
        currentPlane.end = new MeasurePoint(ceph.landmarks.get(CephEnums.Landmark.orbitale).point);

        // The occlusal plane here runs from the upper molar to the upper premolar occlusal points,
        // unlike the molar/incisor midpoints used by the Wits plane.
        currentPlane = new PlaneDefinition();
        currentPlane.label = "Steiner Occlusal Plane";
        currentAnalysis.guideLines.put(CephEnums.Measure.OPSteiner, currentPlane);
        currentAnalysis.landmarks.put(CephEnums.Landmark.occlusalPointOfUpperMolar, ceph.landmarks.get(CephEnums.Landmark.occlusalPointOfUpperMolar));
        currentPlane.start = new MeasurePoint(ceph.landmarks.get(CephEnums.Landmark.occlusalPointOfUpperMolar).point);
        currentAnalysis.landmarks.put(CephEnums.Landmark.occlusalPointOfUpperPremolar, ceph.landmarks.get(CephEnums.Landmark.occlusalPointOfUpperPremolar));
        currentPlane.end = new MeasurePoint(ceph.landmarks.get(CephEnums.Landmark.occlusalPointOfUpperPremolar).point);


        analyses.put(currentAnalysis.type, currentAnalysis);

        currentAnalysis = new Analysis();

        currentAnalysis.label = "IIA";
        currentAnalysis.type = CephEnums.AnalysisType.IIA_Down;
        currentAnalysis.unit = "Down";
        currentAnalysis.description = "Dental";

        currentAnalysis.landmarks = new LinkedHashMap<>();
        currentAnalysis.guideLines = new LinkedHashMap<>();

        currentPlane = new PlaneDefinition();
        currentPlane.label = "UI Plane";
        currentAnalysis.guideLines.put(CephEnums.Measure.UI, currentPlane);
        currentAnalysis.landmarks.put(CephEnums.Landmark.apicalPointOfUpperCentral, ceph.landmarks.get(CephEnums.Landmark.apicalPointOfUpperCentral));
        currentPlane.start = new MeasurePoint(ceph.landmarks.get(CephEnums.Landmark.apicalPointOfUpperCentral).point);
        currentAnalysis.landmarks.put(CephEnums.Landmark.incisalPointOfUpperCentral, ceph.landmarks.get(CephEnums.Landmark.incisalPointOfUpperCentral));
        currentPlane.end = new MeasurePoint(ceph.landmarks.get(CephEnums.Landmark.incisalPointOfUpperCentral).point);

        currentPlane = new PlaneDefinition();
        currentPlane.label = "LI Plane";
        currentAnalysis.guideLines.put(CephEnums.Measure.LI, currentPlane);
        currentAnalysis.landmarks.put(CephEnums.Landmark.apicalPointOfLowerCentral, ceph.landmarks.get(CephEnums.Landmark.apicalPointOfLowerCentral));
        currentPlane.start = new MeasurePoint(ceph.landmarks.get(CephEnums.Landmark.apicalPointOfLowerCentral).point);
        currentAnalysis.landmarks.put(CephEnums.Landmark.incisalPointOfLowerCentral, ceph.landmarks.get(CephEnums.Landmark.incisalPointOfLowerCentral));
        currentPlane.end = new MeasurePoint(ceph.landmarks.get(CephEnums.Landmark.incisalPointOfLowerCentral).point);

        analyses.put(currentAnalysis.type, currentAnalysis);

        currentAnalysis = new Analysis();

        currentAnalysis.label = "Incisor Occlusal Plane angle";
        currentAnalysis.type = CephEnums.AnalysisType.LI_OP_Down;
        currentAnalysis.unit = "Down";
        currentAnalysis.description = "Dental";

        currentAnalysis.landmarks = new LinkedHashMap<>();
        currentAnalysis.guideLines = new LinkedHashMap<>();

        currentPlane = new PlaneDefinition();
        currentPlane.label = "LI Plane";
        currentAnalysis.guideLines.put(CephEnums.Measure.LI, currentPlane);
        currentAnalysis.landmarks.put(CephEnums.Landmark.apicalPointOfLowerCentral, ceph.landmarks.get(CephEnums.Landmark.apicalPointOfLowerCentral));
        currentPlane.start = new MeasurePoint(ceph.landmarks.get(CephEnums.Landmark.apicalPointOfLowerCentral).point);
        currentAnalysis.landmarks.put(CephEnums.Landmark.incisalPointOfLowerCentral, ceph.landmarks.get(CephEnums.Landmark.incisalPointOfLowerCentral));
        currentPlane.end = new MeasurePoint(ceph.landmarks.get(CephEnums.Landmark.incisalPointOfLowerCentral).point);

        currentPlane = new PlaneDefinition();
        currentPlane.label = "Steiner Occlusal Plane";
        currentAnalysis.guideLines.put(CephEnums.Measure.OPSteiner, currentPlane);
        currentAnalysis.landmarks.put(CephEnums.Landmark.occlusalPointOfUpperMolar, ceph.landmarks.get(CephEnums.Landmark.occlusalPointOfUpperMolar));
        currentPlane.start = new MeasurePoint(ceph.landmarks.get(CephEnums.Landmark.occlusalPointOfUpperMolar).point);
        currentAnalysis.landmarks.put(CephEnums.Landmark.occlusalPointOfUpperPremolar, ceph.landmarks.get(CephEnums.Landmark.occlusalPointOfUpperPremolar));
        currentPlane.end = new MeasurePoint(ceph.landmarks.get(CephEnums.Landmark.occlusalPointOfUpperPremolar).point);

        analyses.put(currentAnalysis.type, currentAnalysis);

        currentAnalysis = new Analysis();

        currentAnalysis.label = "Incisor Mandibular Plane angle";
        currentAnalysis.type = CephEnums.AnalysisType.LI_MP_Down;
        currentAnalysis.unit = "Down";
        currentAnalysis.description = "Dental";

        currentAnalysis.landmarks = new LinkedHashMap<>();
        currentAnalysis.guideLines = new LinkedHashMap<>();

        currentPlane = new PlaneDefinition();
        currentPlane.label = "LI Plane";
        currentAnalysis.guideLines.put(CephEnums.Measure.LI, currentPlane);
        currentAnalysis.landmarks.put(CephEnums.Landmark.apicalPointOfLowerCentral, ceph.landmarks.get(CephEnums.Landmark.apicalPointOfLowerCentral));
        currentPlane.start = new MeasurePoint(ceph.landmarks.get(CephEnums.Landmark.apicalPointOfLowerCentral).point);
        currentAnalysis.landmarks.put(CephEnums.Landmark.incisalPointOfLowerCentral, ceph.landmarks.get(CephEnums.Landmark.incisalPointOfLowerCentral));
        currentPlane.end = new MeasurePoint(ceph.landmarks.get(CephEnums.Landmark.incisalPointOfLowerCentral).point);

        currentPlane = new PlaneDefinition();
        currentPlane.label = "GoMe";
        currentAnalysis.guideLines.put(CephEnums.Measure.GoMe, currentPlane);
        currentAnalysis.landmarks.put(CephEnums.Landmark.gonion, ceph.landmarks.get(CephEnums.Landmark.gonion));
        currentPlane.start = new MeasurePoint(ceph.landmarks.get(CephEnums.Landmark.gonion).point);
        currentAnalysis.landmarks.put(CephEnums.Landmark.menton, ceph.landmarks.get(CephEnums.Landmark.menton));
        currentPlane.end = new MeasurePoint(ceph.landmarks.get(CephEnums.Landmark.menton).point);

        analyses.put(currentAnalysis.type, currentAnalysis);

        currentAnalysis = new Analysis();

        currentAnalysis.label = "Upper Incisor Protrusion";
        currentAnalysis.type = CephEnums.AnalysisType.UpperIncisorProtrusion;
        currentAnalysis.unit = "Down";
        currentAnalysis.description = "Dental";

        currentAnalysis.landmarks = new LinkedHashMap<>();
        currentAnalysis.guideLines = new LinkedHashMap<>();

        // The A-Pog line is the reference the upper incisor edge is measured against.
        currentPlane = new PlaneDefinition();
        currentPlane.label = "APog";
        currentAnalysis.guideLines.put(CephEnums.Measure.APog, currentPlane);
        currentAnalysis.landmarks.put(CephEnums.Landmark.pointA, ceph.landmarks.get(CephEnums.Landmark.pointA));
        currentPlane.start = new MeasurePoint(ceph.landmarks.get(CephEnums.Landmark.pointA).point);
        currentAnalysis.landmarks.put(CephEnums.Landmark.pogonion, ceph.landmarks.get(CephEnums.Landmark.pogonion));
        currentPlane.end = new MeasurePoint(ceph.landmarks.get(CephEnums.Landmark.pogonion).point);

        // Both endpoints start at the upper incisal point, giving a zero-length line until the
        // measuring code sets its end.
        currentPlane = new PlaneDefinition();
        currentPlane.label = "UI_A_Pog";
        currentAnalysis.guideLines.put(CephEnums.Measure.UI_APog, currentPlane);
        currentAnalysis.landmarks.put(CephEnums.Landmark.incisalPointOfUpperCentral, ceph.landmarks.get(CephEnums.Landmark.incisalPointOfUpperCentral));
        currentPlane.start = new MeasurePoint(ceph.landmarks.get(CephEnums.Landmark.incisalPointOfUpperCentral).point);
        currentPlane.end = new MeasurePoint(ceph.landmarks.get(CephEnums.Landmark.incisalPointOfUpperCentral).point);

        analyses.put(currentAnalysis.type, currentAnalysis);
    }
}
