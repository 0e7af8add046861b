package in.co.garrorex.oneceph;

import java.util.LinkedHashMap;

public class AnalysisBuilder {

    /**
     * Fills the map with every Downs-style analysis, each keyed by its type, so a later put with
     * the same type replaces the earlier entry; LinkedHashMap keeps this insertion order for
     * display.
     */
    public static void populateAnalyses(final LinkedHashMap<Cephalometry2.AnalysisType2, Analysis> analyses, final CephAnalysis ceph) {
        Analysis currentAnalysis;

        // Each analysis gets fresh landmark and guide-line maps; every landmark used must already
        // be in ceph.landmarks or the lookup of .point throws NullPointerException.
        currentAnalysis = new Analysis();

        currentAnalysis.label = "Facial Angle";
        currentAnalysis.type = Cephalometry2.AnalysisType2.FacialAngle_Down;
        currentAnalysis.unit = "Down";
        currentAnalysis.description = "Skeletal";

        currentAnalysis.landmarks = new LinkedHashMap<>();
        currentAnalysis.guideLines = new LinkedHashMap<>();

        AnnotationLine currentPlane;

        // Guide-line endpoints are new Point objects built from the landmark points, so
        // later edits to a plane's endpoints do not move the landmark itself.
        currentPlane = new AnnotationLine();
        currentPlane.label = "FH Plane";
        // The plane is put into the map before its endpoints are set; the map holds the same
        // object, so the later assignments still show up.
        currentAnalysis.guideLines.put(Cephalometry2.PlaneType.FH, currentPlane);
        currentAnalysis.landmarks.put(Cephalometry2.Landmark.porionAnatomic, ceph.landmarks.get(Cephalometry2.Landmark.porionAnatomic));
        currentPlane.start = new Point(ceph.landmarks.get(Cephalometry2.Landmark.porionAnatomic).point);
        currentAnalysis.landmarks.put(Cephalometry2.Landmark.orbitale, ceph.landmarks.get(Cephalometry2.Landmark.orbitale));
        currentPlane.end = new Point(ceph.landmarks.get(Cephalometry2.Landmark.orbitale).point);

        currentPlane = new AnnotationLine();
        currentPlane.label = "NPog";
        currentAnalysis.guideLines.put(Cephalometry2.PlaneType.NPog, currentPlane);
        currentAnalysis.landmarks.put(Cephalometry2.Landmark.nasion, ceph.landmarks.get(Cephalometry2.Landmark.nasion));
        currentPlane.start = new Point(ceph.landmarks.get(Cephalometry2.Landmark.nasion).point);
        currentAnalysis.landmarks.put(Cephalometry2.Landmark.pogonion, ceph.landmarks.get(Cephalometry2.Landmark.pogonion));
        currentPlane.end = new Point(ceph.landmarks.get(Cephalometry2.Landmark.pogonion).point);

        // Stored under its type; the key must match what the measuring code looks up.
        analyses.put(currentAnalysis.type, currentAnalysis);

        currentAnalysis = new Analysis();

        currentAnalysis.label = "Angle of Convexity";
        currentAnalysis.type = Cephalometry2.AnalysisType2.NAPog_Down;
        currentAnalysis.unit = "Down";
        currentAnalysis.description = "Skeletal";

        currentAnalysis.landmarks = new LinkedHashMap<>();
        currentAnalysis.guideLines = new LinkedHashMap<>();

        currentPlane = new AnnotationLine();
        currentPlane.label = "NA Plane";
        currentAnalysis.guideLines.put(Cephalometry2.PlaneType.NA, currentPlane);
        currentAnalysis.landmarks.put(Cephalometry2.Landmark.nasion, ceph.landmarks.get(Cephalometry2.Landmark.nasion));
        currentPlane.start = new Point(ceph.landmarks.get(Cephalometry2.Landmark.nasion).point);
        currentAnalysis.landmarks.put(Cephalometry2.Landmark.pointA, ceph.landmarks.get(Cephalometry2.Landmark.pointA));
        currentPlane.end = new Point(ceph.landmarks.get(Cephalometry2.Landmark.pointA).point);

        // A-Pog reuses pointA, which was already added to this analysis's landmarks above, so only
        // pogonion is added here.
        currentPlane = new AnnotationLine();
        currentPlane.label = "A-Pog Plane";
        currentAnalysis.guideLines.put(Cephalometry2.PlaneType.APog, currentPlane);
        currentAnalysis.landmarks.put(Cephalometry2.Landmark.pogonion, ceph.landmarks.get(Cephalometry2.Landmark.pogonion));
        currentPlane.start = new Point(ceph.landmarks.get(Cephalometry2.Landmark.pointA).point);
        currentPlane.end = new Point(ceph.landmarks.get(Cephalometry2.Landmark.pogonion).point);

        analyses.put(currentAnalysis.type, currentAnalysis);

        currentAnalysis = new Analysis();

        currentAnalysis.label = "AB Plane";
        currentAnalysis.type = Cephalometry2.AnalysisType2.ABPlane_Down;
        currentAnalysis.unit = "Down";
        currentAnalysis.description = "Skeletal";

        currentAnalysis.landmarks = new LinkedHashMap<>();
        currentAnalysis.guideLines = new LinkedHashMap<>();

        currentPlane = new AnnotationLine();
        currentPlane.label = "AB Plane";
        currentAnalysis.guideLines.put(Cephalometry2.PlaneType.AB, currentPlane);
        currentAnalysis.landmarks.put(Cephalometry2.Landmark.pointA, ceph.landmarks.get(Cephalometry2.Landmark.pointA));
        currentPlane.start = new Point(ceph.landmarks.get(Cephalometry2.Landmark.pointA).point);
        currentAnalysis.landmarks.put(Cephalometry2.Landmark.pointB, ceph.landmarks.get(Cephalometry2.Landmark.pointB));
        currentPlane.end = new Point(ceph.landmarks.get(Cephalometry2.Landmark.pointB).point);

        // NPog is a second guide line here, separate from the one built for the facial angle
        // analysis, since each analysis owns its own plane objects.
        currentPlane = new AnnotationLine();
        currentPlane.label = "NPog";
        currentAnalysis.guideLines.put(Cephalometry2.PlaneType.NPog, currentPlane);
        currentAnalysis.landmarks.put(Cephalometry2.Landmark.nasion, ceph.landmarks.get(Cephalometry2.Landmark.nasion));
        currentPlane.start = new Point(ceph.landmarks.get(Cephalometry2.Landmark.nasion).point);
        currentAnalysis.landmarks.put(Cephalometry2.Landmark.pogonion, ceph.landmarks.get(Cephalometry2.Landmark.pogonion));
        currentPlane.end = new Point(ceph.landmarks.get(Cephalometry2.Landmark.pogonion).point);

        analyses.put(currentAnalysis.type, currentAnalysis);

        currentAnalysis = new Analysis();

        currentAnalysis.label = "Mandibular Plane Angle";
        currentAnalysis.type = Cephalometry2.AnalysisType2.MPA_Down;
        currentAnalysis.unit = "Down";
        currentAnalysis.description = "Skeletal";

        currentAnalysis.landmarks = new LinkedHashMap<>();
        currentAnalysis.guideLines = new LinkedHashMap<>();

        currentPlane = new AnnotationLine();
        currentPlane.label = "FH Plane";
        currentAnalysis.guideLines.put(Cephalometry2.PlaneType.FH, currentPlane);
        currentAnalysis.landmarks.put(Cephalometry2.Landmark.porionAnatomic, ceph.landmarks.get(Cephalometry2.Landmark.porionAnatomic));
        currentPlane.start = new Point(ceph.landmarks.get(Cephalometry2.Landmark.porionAnatomic).point);
        currentAnalysis.landmarks.put(Cephalometry2.Landmark.orbitale, ceph.landmarks.get(Cephalometry2.Landmark.orbitale));
        currentPlane.end = new Point(ceph.landmarks.get(Cephalometry2.Landmark.orbitale).point);

        currentPlane = new AnnotationLine();
        currentPlane.label = "GoMe";
        currentAnalysis.guideLines.put(Cephalometry2.PlaneType.GoMe, currentPlane);
        currentAnalysis.landmarks.put(Cephalometry2.Landmark.gonion, ceph.landmarks.get(Cephalometry2.Landmark.gonion));
        currentPlane.start = new Point(ceph.landmarks.get(Cephalometry2.Landmark.gonion).point);
        currentAnalysis.landmarks.put(Cephalometry2.Landmark.menton, ceph.landmarks.get(Cephalometry2.Landmark.menton));
        currentPlane.end = new Point(ceph.landmarks.get(Cephalometry2.Landmark.menton).point);

        analyses.put(currentAnalysis.type, currentAnalysis);

        currentAnalysis = new Analysis();

        currentAnalysis.label = "Y-Axis";
        currentAnalysis.type = Cephalometry2.AnalysisType2.YAxis;
        currentAnalysis.unit = "Down";
        currentAnalysis.description = "Skeletal";

        currentAnalysis.landmarks = new LinkedHashMap<>();
        currentAnalysis.guideLines = new LinkedHashMap<>();

        currentPlane = new AnnotationLine();
        currentPlane.label = "FH Plane";
        currentAnalysis.guideLines.put(Cephalometry2.PlaneType.FH, currentPlane);
        currentAnalysis.landmarks.put(Cephalometry2.Landmark.porionAnatomic, ceph.landmarks.get(Cephalometry2.Landmark.porionAnatomic));
        currentPlane.start = new Point(ceph.landmarks.get(Cephalometry2.Landmark.porionAnatomic).point);
        currentAnalysis.landmarks.put(Cephalometry2.Landmark.orbitale, ceph.landmarks.get(Cephalometry2.Landmark.orbitale));
        currentPlane.end = new Point(ceph.landmarks.get(Cephalometry2.Landmark.orbitale).point);

        currentPlane = new AnnotationLine();
        currentPlane.label = "SGn";
        currentAnalysis.guideLines.put(Cephalometry2.PlaneType.SGn, currentPlane);
        currentAnalysis.landmarks.put(Cephalometry2.Landmark.sella, ceph.landmarks.get(Cephalometry2.Landmark.sella));
        currentPlane.start = new Point(ceph.landmarks.get(Cephalometry2.Landmark.sella).point);
        currentAnalysis.landmarks.put(Cephalometry2.Landmark.gnathion, ceph.landmarks.get(Cephalometry2.Landmark.gnathion));
        currentPlane.end = new Point(ceph.landmarks.get(Cephalometry2.Landmark.gnathion).point);


        analyses.put(currentAnalysis.type, currentAnalysis);

        currentAnalysis = new Analysis();

        currentAnalysis.label = "Cant of Occlusal Plane";
        currentAnalysis.type = Cephalometry2.AnalysisType2.OPCant_Down;
        currentAnalysis.unit = "Down";
        currentAnalysis.description = "Dental";

        currentAnalysis.landmarks = new LinkedHashMap<>();
        currentAnalysis.guideLines = new LinkedHashMap<>();

        currentPlane = new AnnotationLine();
        currentPlane.label = "FH Plane";
        currentAnalysis.guideLines.put(Cephalometry2.PlaneType.FH, currentPlane);
        currentAnalysis.landmarks.put(Cephalometry2.Landmark.porionAnatomic, ceph.landmarks.get(Cephalometry2.Landmark.porionAnatomic));
        currentPlane.start = new Point(ceph.landmarks.get(Cephalometry2.Landmark.porionAnatomic).point);
        currentAnalysis.landmarks.put(Cephalometry2.Landmark.orbitale, ceph.landmarks.get(Cephalometry2.Landmark.orbitale));
        currentPlane.end = new Point(ceph.landmarks.get(Cephalometry2.Landmark.orbitale).point);

        // The occlusal plane here runs from the upper molar to the upper premolar occlusal points,
        // unlike the molar/incisor midpoints used by the Wits plane.
        currentPlane = new AnnotationLine();
        currentPlane.label = "Steiner Occlusal Plane";
        currentAnalysis.guideLines.put(Cephalometry2.PlaneType.OPSteiner, currentPlane);
        currentAnalysis.landmarks.put(Cephalometry2.Landmark.occlusalPointOfUpperMolar, ceph.landmarks.get(Cephalometry2.Landmark.occlusalPointOfUpperMolar));
        currentPlane.start = new Point(ceph.landmarks.get(Cephalometry2.Landmark.occlusalPointOfUpperMolar).point);
        currentAnalysis.landmarks.put(Cephalometry2.Landmark.occlusalPointOfUpperPremolar, ceph.landmarks.get(Cephalometry2.Landmark.occlusalPointOfUpperPremolar));
        currentPlane.end = new Point(ceph.landmarks.get(Cephalometry2.Landmark.occlusalPointOfUpperPremolar).point);


        analyses.put(currentAnalysis.type, currentAnalysis);

        currentAnalysis = new Analysis();

        currentAnalysis.label = "IIA";
        currentAnalysis.type = Cephalometry2.AnalysisType2.IIA_Down;
        currentAnalysis.unit = "Down";
        currentAnalysis.description = "Dental";

        currentAnalysis.landmarks = new LinkedHashMap<>();
        currentAnalysis.guideLines = new LinkedHashMap<>();

        currentPlane = new AnnotationLine();
        currentPlane.label = "UI Plane";
        currentAnalysis.guideLines.put(Cephalometry2.PlaneType.UI, currentPlane);
        currentAnalysis.landmarks.put(Cephalometry2.Landmark.apicalPointOfUpperCentral, ceph.landmarks.get(Cephalometry2.Landmark.apicalPointOfUpperCentral));
        currentPlane.start = new Point(ceph.landmarks.get(Cephalometry2.Landmark.apicalPointOfUpperCentral).point);
        currentAnalysis.landmarks.put(Cephalometry2.Landmark.incisalPointOfUpperCentral, ceph.landmarks.get(Cephalometry2.Landmark.incisalPointOfUpperCentral));
        currentPlane.end = new Point(ceph.landmarks.get(Cephalometry2.Landmark.incisalPointOfUpperCentral).point);

        currentPlane = new AnnotationLine();
        currentPlane.label = "LI Plane";
        currentAnalysis.guideLines.put(Cephalometry2.PlaneType.LI, currentPlane);
        currentAnalysis.landmarks.put(Cephalometry2.Landmark.apicalPointOfLowerCentral, ceph.landmarks.get(Cephalometry2.Landmark.apicalPointOfLowerCentral));
        currentPlane.start = new Point(ceph.landmarks.get(Cephalometry2.Landmark.apicalPointOfLowerCentral).point);
        currentAnalysis.landmarks.put(Cephalometry2.Landmark.incisalPointOfLowerCentral, ceph.landmarks.get(Cephalometry2.Landmark.incisalPointOfLowerCentral));
        currentPlane.end = new Point(ceph.landmarks.get(Cephalometry2.Landmark.incisalPointOfLowerCentral).point);

        analyses.put(currentAnalysis.type, currentAnalysis);

        currentAnalysis = new Analysis();

        currentAnalysis.label = "Incisor Occlusal Plane angle";
        currentAnalysis.type = Cephalometry2.AnalysisType2.LI_OP_Down;
        currentAnalysis.unit = "Down";
        currentAnalysis.description = "Dental";

        currentAnalysis.landmarks = new LinkedHashMap<>();
        currentAnalysis.guideLines = new LinkedHashMap<>();

        currentPlane = new AnnotationLine();
        currentPlane.label = "LI Plane";
        currentAnalysis.guideLines.put(Cephalometry2.PlaneType.LI, currentPlane);
        currentAnalysis.landmarks.put(Cephalometry2.Landmark.apicalPointOfLowerCentral, ceph.landmarks.get(Cephalometry2.Landmark.apicalPointOfLowerCentral));
        currentPlane.start = new Point(ceph.landmarks.get(Cephalometry2.Landmark.apicalPointOfLowerCentral).point);
        currentAnalysis.landmarks.put(Cephalometry2.Landmark.incisalPointOfLowerCentral, ceph.landmarks.get(Cephalometry2.Landmark.incisalPointOfLowerCentral));
        currentPlane.end = new Point(ceph.landmarks.get(Cephalometry2.Landmark.incisalPointOfLowerCentral).point);

        currentPlane = new AnnotationLine();
        currentPlane.label = "Steiner Occlusal Plane";
        currentAnalysis.guideLines.put(Cephalometry2.PlaneType.OPSteiner, currentPlane);
        currentAnalysis.landmarks.put(Cephalometry2.Landmark.occlusalPointOfUpperMolar, ceph.landmarks.get(Cephalometry2.Landmark.occlusalPointOfUpperMolar));
        currentPlane.start = new Point(ceph.landmarks.get(Cephalometry2.Landmark.occlusalPointOfUpperMolar).point);
        currentAnalysis.landmarks.put(Cephalometry2.Landmark.occlusalPointOfUpperPremolar, ceph.landmarks.get(Cephalometry2.Landmark.occlusalPointOfUpperPremolar));
        currentPlane.end = new Point(ceph.landmarks.get(Cephalometry2.Landmark.occlusalPointOfUpperPremolar).point);

        analyses.put(currentAnalysis.type, currentAnalysis);

        currentAnalysis = new Analysis();

        currentAnalysis.label = "Incisor Mandibular Plane angle";
        currentAnalysis.type = Cephalometry2.AnalysisType2.LI_MP_Down;
        currentAnalysis.unit = "Down";
        currentAnalysis.description = "Dental";

        currentAnalysis.landmarks = new LinkedHashMap<>();
        currentAnalysis.guideLines = new LinkedHashMap<>();

        currentPlane = new AnnotationLine();
        currentPlane.label = "LI Plane";
        currentAnalysis.guideLines.put(Cephalometry2.PlaneType.LI, currentPlane);
        currentAnalysis.landmarks.put(Cephalometry2.Landmark.apicalPointOfLowerCentral, ceph.landmarks.get(Cephalometry2.Landmark.apicalPointOfLowerCentral));
        currentPlane.start = new Point(ceph.landmarks.get(Cephalometry2.Landmark.apicalPointOfLowerCentral).point);
        currentAnalysis.landmarks.put(Cephalometry2.Landmark.incisalPointOfLowerCentral, ceph.landmarks.get(Cephalometry2.Landmark.incisalPointOfLowerCentral));
        currentPlane.end = new Point(ceph.landmarks.get(Cephalometry2.Landmark.incisalPointOfLowerCentral).point);

        currentPlane = new AnnotationLine();
        currentPlane.label = "GoMe";
        currentAnalysis.guideLines.put(Cephalometry2.PlaneType.GoMe, currentPlane);
        currentAnalysis.landmarks.put(Cephalometry2.Landmark.gonion, ceph.landmarks.get(Cephalometry2.Landmark.gonion));
        currentPlane.start = new Point(ceph.landmarks.get(Cephalometry2.Landmark.gonion).point);
        currentAnalysis.landmarks.put(Cephalometry2.Landmark.menton, ceph.landmarks.get(Cephalometry2.Landmark.menton));
        currentPlane.end = new Point(ceph.landmarks.get(Cephalometry2.Landmark.menton).point);

        analyses.put(currentAnalysis.type, currentAnalysis);

        currentAnalysis = new Analysis();

        currentAnalysis.label = "Upper Incisor Protrusion";
        currentAnalysis.type = Cephalometry2.AnalysisType2.UpperIncisorProtrusion;
        currentAnalysis.unit = "Down";
        currentAnalysis.description = "Dental";

        currentAnalysis.landmarks = new LinkedHashMap<>();
        currentAnalysis.guideLines = new LinkedHashMap<>();

        // The A-Pog line is the reference the upper incisor edge is measured against.
        currentPlane = new AnnotationLine();
        currentPlane.label = "APog";
        currentAnalysis.guideLines.put(Cephalometry2.PlaneType.APog, currentPlane);
        currentAnalysis.landmarks.put(Cephalometry2.Landmark.pointA, ceph.landmarks.get(Cephalometry2.Landmark.pointA));
        currentPlane.start = new Point(ceph.landmarks.get(Cephalometry2.Landmark.pointA).point);
        currentAnalysis.landmarks.put(Cephalometry2.Landmark.pogonion, ceph.landmarks.get(Cephalometry2.Landmark.pogonion));
        currentPlane.end = new Point(ceph.landmarks.get(Cephalometry2.Landmark.pogonion).point);

        // Both endpoints start at the upper incisal point, giving a zero-length line until the
        // measuring code sets its end.
        currentPlane = new AnnotationLine();
        currentPlane.label = "UI_A_Pog";
        currentAnalysis.guideLines.put(Cephalometry2.PlaneType.UI_APog, currentPlane);
        currentAnalysis.landmarks.put(Cephalometry2.Landmark.incisalPointOfUpperCentral, ceph.landmarks.get(Cephalometry2.Landmark.incisalPointOfUpperCentral));
        currentPlane.start = new Point(ceph.landmarks.get(Cephalometry2.Landmark.incisalPointOfUpperCentral).point);
        currentPlane.end = new Point(ceph.landmarks.get(Cephalometry2.Landmark.incisalPointOfUpperCentral).point);

        analyses.put(currentAnalysis.type, currentAnalysis);
    }
}
