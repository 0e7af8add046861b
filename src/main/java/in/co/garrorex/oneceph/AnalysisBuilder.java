/*
 * Fills a caller-supplied map with ten measurement records, each built from landmarks already
 * stored in a CephAnalysis. Each record gets a display label, a measurement type, the analysis
 * name "Down" and a Skeletal or Dental description. Each record also gets two insertion-ordered
 * maps: one of the landmarks it shows, holding the same landmark objects found in ceph.landmarks,
 * and one of its guide lines, whose endpoints are newly built Point objects. Nothing is measured
 * here, and this method sets no value or norm range on any record. The map belongs to the caller
 * and is keyed by measurement type, so calling again replaces entries rather than adding more.
 */
package in.co.garrorex.oneceph;

import java.util.LinkedHashMap;

/**
 * Holds no state; populateAnalyses is its only member and is static, so it is called without an
 * instance.
 */
public class AnalysisBuilder {

    /**
     * Every landmark named below must be present in ceph.landmarks with a usable point: if a
     * lookup yields null, reading .point throws NullPointerException. Records are put into
     * analyses only at the end of their own block, so after such a failure the map holds just the
     * records finished before it.
     */
    public static void populateAnalyses(final LinkedHashMap<CephDefinitions.MeasurementType, Analysis> analyses, final CephAnalysis ceph) {
        // Reused for all ten records, but each block starts with a new Analysis, so no two records
        // share an instance or its maps.
        Analysis currentAnalysis;

        currentAnalysis = new Analysis();

        // The label is display text only; the type set next is also the key the record is stored
        // under when its block ends.
        currentAnalysis.label = "Facial Angle";
        currentAnalysis.type = CephDefinitions.MeasurementType.FacialAngle_Down;
        // The analysis name is the same for all ten records; the description splits them into five
        // Skeletal records followed by five Dental ones.
        currentAnalysis.analysisName = "Down";
        currentAnalysis.description = "Skeletal";

        // Both maps are LinkedHashMaps, so iteration follows insertion order: guide lines in the
        // order they are built and landmarks in the order first added. Putting a landmark key
        // again keeps its first position.
        currentAnalysis.landmarks = new LinkedHashMap<>();
        currentAnalysis.guideLines = new LinkedHashMap<>();

        // Reassigned for every guide line. Each plane is put into the map before its endpoints are
        // set; this works because the map stores the reference, so the later start and end writes
        // show through the map.
        AnnotationLine currentPlane;

        // Guide-line endpoints are new Point objects built from the landmark points, so
        // later edits to a plane's endpoints do not move the landmark itself.
        currentPlane = new AnnotationLine();
        currentPlane.label = "FH Plane";
        currentAnalysis.guideLines.put(CephDefinitions.PlaneType.FH, currentPlane);
        // The value stored is the landmark object taken from ceph.landmarks itself, not a copy, so
        // any change made to it is seen through both maps.
        currentAnalysis.landmarks.put(CephDefinitions.Landmark.porionAnatomic, ceph.landmarks.get(CephDefinitions.Landmark.porionAnatomic));
        currentPlane.start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.porionAnatomic).point);
        currentAnalysis.landmarks.put(CephDefinitions.Landmark.orbitale, ceph.landmarks.get(CephDefinitions.Landmark.orbitale));
        currentPlane.end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.orbitale).point);

        // Keys are PlaneType values, so a record holds at most one line per plane type; a second
        // put with the same key would replace the first line.
        currentPlane = new AnnotationLine();
        currentPlane.label = "NPog";
        currentAnalysis.guideLines.put(CephDefinitions.PlaneType.NPog, currentPlane);
        currentAnalysis.landmarks.put(CephDefinitions.Landmark.nasion, ceph.landmarks.get(CephDefinitions.Landmark.nasion));
        currentPlane.start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.nasion).point);
        currentAnalysis.landmarks.put(CephDefinitions.Landmark.pogonion, ceph.landmarks.get(CephDefinitions.Landmark.pogonion));
        currentPlane.end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.pogonion).point);

        // Keyed by type: if analyses already holds this type, the old record is replaced, and the
        // LinkedHashMap keeps the entry at its earlier position.
        analyses.put(currentAnalysis.type, currentAnalysis);

        currentAnalysis = new Analysis();

        currentAnalysis.label = "Angle of Convexity";
        currentAnalysis.type = CephDefinitions.MeasurementType.NAPog_Down;
        currentAnalysis.analysisName = "Down";
        currentAnalysis.description = "Skeletal";

        currentAnalysis.landmarks = new LinkedHashMap<>();
        currentAnalysis.guideLines = new LinkedHashMap<>();

        // This record is made of two lines that meet at point A: N to A, then A to Pog.
        currentPlane = new AnnotationLine();
        currentPlane.label = "NA Plane";
        currentAnalysis.guideLines.put(CephDefinitions.PlaneType.NA, currentPlane);
        currentAnalysis.landmarks.put(CephDefinitions.Landmark.nasion, ceph.landmarks.get(CephDefinitions.Landmark.nasion));
        currentPlane.start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.nasion).point);
        currentAnalysis.landmarks.put(CephDefinitions.Landmark.pointA, ceph.landmarks.get(CephDefinitions.Landmark.pointA));
        currentPlane.end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.pointA).point);

        currentPlane = new AnnotationLine();
        currentPlane.label = "A-Pog Plane";
        // Point A was already added for the NA line, so only pogonion is added here, and the
        // record ends with three landmarks: nasion, point A and pogonion.
        currentAnalysis.guideLines.put(CephDefinitions.PlaneType.APog, currentPlane);
        currentAnalysis.landmarks.put(CephDefinitions.Landmark.pogonion, ceph.landmarks.get(CephDefinitions.Landmark.pogonion));
        // The start is read from point A's landmark even though this block adds only pogonion to
        // the landmarks map.
        currentPlane.start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.pointA).point);
        currentPlane.end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.pogonion).point);

        analyses.put(currentAnalysis.type, currentAnalysis);

        currentAnalysis = new Analysis();

        // The label is the same as the AB guide line's label below, but the two are set
        // separately.
        currentAnalysis.label = "AB Plane";
        currentAnalysis.type = CephDefinitions.MeasurementType.ABPlane_Down;
        currentAnalysis.analysisName = "Down";
        currentAnalysis.description = "Skeletal";

        currentAnalysis.landmarks = new LinkedHashMap<>();
        currentAnalysis.guideLines = new LinkedHashMap<>();

        currentPlane = new AnnotationLine();
        currentPlane.label = "AB Plane";
        currentAnalysis.guideLines.put(CephDefinitions.PlaneType.AB, currentPlane);
        currentAnalysis.landmarks.put(CephDefinitions.Landmark.pointA, ceph.landmarks.get(CephDefinitions.Landmark.pointA));
        currentPlane.start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.pointA).point);
        currentAnalysis.landmarks.put(CephDefinitions.Landmark.pointB, ceph.landmarks.get(CephDefinitions.Landmark.pointB));
        currentPlane.end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.pointB).point);

        // This N-Pog line uses the same keys and label as the one in the Facial Angle record, but
        // it is a separate AnnotationLine with its own Points, so editing one record's line leaves
        // the other unchanged.
        currentPlane = new AnnotationLine();
        currentPlane.label = "NPog";
        currentAnalysis.guideLines.put(CephDefinitions.PlaneType.NPog, currentPlane);
        currentAnalysis.landmarks.put(CephDefinitions.Landmark.nasion, ceph.landmarks.get(CephDefinitions.Landmark.nasion));
        currentPlane.start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.nasion).point);
        currentAnalysis.landmarks.put(CephDefinitions.Landmark.pogonion, ceph.landmarks.get(CephDefinitions.Landmark.pogonion));
        currentPlane.end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.pogonion).point);

        // This is the third record put, after the Facial Angle and Angle of Convexity records.
        analyses.put(currentAnalysis.type, currentAnalysis);

        currentAnalysis = new Analysis();

        currentAnalysis.label = "Mandibular Plane Angle";
        currentAnalysis.type = CephDefinitions.MeasurementType.MPA_Down;
        currentAnalysis.analysisName = "Down";
        currentAnalysis.description = "Skeletal";

        currentAnalysis.landmarks = new LinkedHashMap<>();
        currentAnalysis.guideLines = new LinkedHashMap<>();

        // FH is rebuilt from the same two landmarks for every record that uses it; the records
        // never share one FH line object.
        currentPlane = new AnnotationLine();
        currentPlane.label = "FH Plane";
        currentAnalysis.guideLines.put(CephDefinitions.PlaneType.FH, currentPlane);
        currentAnalysis.landmarks.put(CephDefinitions.Landmark.porionAnatomic, ceph.landmarks.get(CephDefinitions.Landmark.porionAnatomic));
        currentPlane.start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.porionAnatomic).point);
        currentAnalysis.landmarks.put(CephDefinitions.Landmark.orbitale, ceph.landmarks.get(CephDefinitions.Landmark.orbitale));
        currentPlane.end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.orbitale).point);

        // Mandibular line from gonion to menton; the Incisor Mandibular Plane record below builds
        // its own line from the same points.
        currentPlane = new AnnotationLine();
        currentPlane.label = "GoMe";
        currentAnalysis.guideLines.put(CephDefinitions.PlaneType.GoMe, currentPlane);
        currentAnalysis.landmarks.put(CephDefinitions.Landmark.gonion, ceph.landmarks.get(CephDefinitions.Landmark.gonion));
        currentPlane.start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.gonion).point);
        currentAnalysis.landmarks.put(CephDefinitions.Landmark.menton, ceph.landmarks.get(CephDefinitions.Landmark.menton));
        currentPlane.end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.menton).point);

        analyses.put(currentAnalysis.type, currentAnalysis);

        currentAnalysis = new Analysis();

        // The Y-Axis record pairs FH with a line from sella to gnathion, adding four landmarks in
        // total.
        currentAnalysis.label = "Y-Axis";
        currentAnalysis.type = CephDefinitions.MeasurementType.YAxis;
        currentAnalysis.analysisName = "Down";
        currentAnalysis.description = "Skeletal";

        currentAnalysis.landmarks = new LinkedHashMap<>();
        currentAnalysis.guideLines = new LinkedHashMap<>();

        currentPlane = new AnnotationLine();
        currentPlane.label = "FH Plane";
        currentAnalysis.guideLines.put(CephDefinitions.PlaneType.FH, currentPlane);
        currentAnalysis.landmarks.put(CephDefinitions.Landmark.porionAnatomic, ceph.landmarks.get(CephDefinitions.Landmark.porionAnatomic));
        currentPlane.start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.porionAnatomic).point);
        currentAnalysis.landmarks.put(CephDefinitions.Landmark.orbitale, ceph.landmarks.get(CephDefinitions.Landmark.orbitale));
        currentPlane.end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.orbitale).point);

        currentPlane = new AnnotationLine();
        currentPlane.label = "SGn";
        currentAnalysis.guideLines.put(CephDefinitions.PlaneType.SGn, currentPlane);
        currentAnalysis.landmarks.put(CephDefinitions.Landmark.sella, ceph.landmarks.get(CephDefinitions.Landmark.sella));
        currentPlane.start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.sella).point);
        currentAnalysis.landmarks.put(CephDefinitions.Landmark.gnathion, ceph.landmarks.get(CephDefinitions.Landmark.gnathion));
        currentPlane.end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.gnathion).point);


        // This is the last of the five Skeletal records; the Dental records follow.
        analyses.put(currentAnalysis.type, currentAnalysis);

        currentAnalysis = new Analysis();

        currentAnalysis.label = "Cant of Occlusal Plane";
        currentAnalysis.type = CephDefinitions.MeasurementType.OPCant_Down;
        currentAnalysis.analysisName = "Down";
        // The first Dental record, so from here on every record uses the Dental description.
        currentAnalysis.description = "Dental";

        currentAnalysis.landmarks = new LinkedHashMap<>();
        currentAnalysis.guideLines = new LinkedHashMap<>();

        currentPlane = new AnnotationLine();
        currentPlane.label = "FH Plane";
        currentAnalysis.guideLines.put(CephDefinitions.PlaneType.FH, currentPlane);
        currentAnalysis.landmarks.put(CephDefinitions.Landmark.porionAnatomic, ceph.landmarks.get(CephDefinitions.Landmark.porionAnatomic));
        currentPlane.start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.porionAnatomic).point);
        currentAnalysis.landmarks.put(CephDefinitions.Landmark.orbitale, ceph.landmarks.get(CephDefinitions.Landmark.orbitale));
        currentPlane.end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.orbitale).point);

        // The occlusal line runs from the upper molar occlusal point to the upper premolar
        // occlusal point, in that order; the Incisor Occlusal Plane record below builds it the
        // same way.
        currentPlane = new AnnotationLine();
        currentPlane.label = "Steiner Occlusal Plane";
        currentAnalysis.guideLines.put(CephDefinitions.PlaneType.OPSteiner, currentPlane);
        currentAnalysis.landmarks.put(CephDefinitions.Landmark.occlusalPointOfUpperMolar, ceph.landmarks.get(CephDefinitions.Landmark.occlusalPointOfUpperMolar));
        currentPlane.start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.occlusalPointOfUpperMolar).point);
        currentAnalysis.landmarks.put(CephDefinitions.Landmark.occlusalPointOfUpperPremolar, ceph.landmarks.get(CephDefinitions.Landmark.occlusalPointOfUpperPremolar));
        currentPlane.end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.occlusalPointOfUpperPremolar).point);


        analyses.put(currentAnalysis.type, currentAnalysis);

        currentAnalysis = new Analysis();

        // The IIA label is kept exactly as written, because it is the text shown for this record.
        currentAnalysis.label = "IIA";
        currentAnalysis.type = CephDefinitions.MeasurementType.IIA_Down;
        currentAnalysis.analysisName = "Down";
        currentAnalysis.description = "Dental";

        currentAnalysis.landmarks = new LinkedHashMap<>();
        currentAnalysis.guideLines = new LinkedHashMap<>();

        // Both incisor lines run from the apical point to the incisal point, so the two lines
        // point the same way along each tooth.
        currentPlane = new AnnotationLine();
        currentPlane.label = "UI Plane";
        currentAnalysis.guideLines.put(CephDefinitions.PlaneType.UI, currentPlane);
        currentAnalysis.landmarks.put(CephDefinitions.Landmark.apicalPointOfUpperCentral, ceph.landmarks.get(CephDefinitions.Landmark.apicalPointOfUpperCentral));
        currentPlane.start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.apicalPointOfUpperCentral).point);
        currentAnalysis.landmarks.put(CephDefinitions.Landmark.incisalPointOfUpperCentral, ceph.landmarks.get(CephDefinitions.Landmark.incisalPointOfUpperCentral));
        currentPlane.end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.incisalPointOfUpperCentral).point);

        currentPlane = new AnnotationLine();
        currentPlane.label = "LI Plane";
        currentAnalysis.guideLines.put(CephDefinitions.PlaneType.LI, currentPlane);
        currentAnalysis.landmarks.put(CephDefinitions.Landmark.apicalPointOfLowerCentral, ceph.landmarks.get(CephDefinitions.Landmark.apicalPointOfLowerCentral));
        currentPlane.start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.apicalPointOfLowerCentral).point);
        currentAnalysis.landmarks.put(CephDefinitions.Landmark.incisalPointOfLowerCentral, ceph.landmarks.get(CephDefinitions.Landmark.incisalPointOfLowerCentral));
        currentPlane.end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.incisalPointOfLowerCentral).point);

        // Only the two incisor lines are added to this record, so its landmarks map holds four
        // entries: upper apical, upper incisal, lower apical and lower incisal, in that order.
        analyses.put(currentAnalysis.type, currentAnalysis);

        currentAnalysis = new Analysis();

        currentAnalysis.label = "Incisor Occlusal Plane angle";
        currentAnalysis.type = CephDefinitions.MeasurementType.LI_OP_Down;
        currentAnalysis.analysisName = "Down";
        currentAnalysis.description = "Dental";

        currentAnalysis.landmarks = new LinkedHashMap<>();
        currentAnalysis.guideLines = new LinkedHashMap<>();

        // The lower incisor line is rebuilt here with the same endpoints as in the IIA record but
        // as separate objects.
        currentPlane = new AnnotationLine();
        currentPlane.label = "LI Plane";
        currentAnalysis.guideLines.put(CephDefinitions.PlaneType.LI, currentPlane);
        currentAnalysis.landmarks.put(CephDefinitions.Landmark.apicalPointOfLowerCentral, ceph.landmarks.get(CephDefinitions.Landmark.apicalPointOfLowerCentral));
        currentPlane.start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.apicalPointOfLowerCentral).point);
        currentAnalysis.landmarks.put(CephDefinitions.Landmark.incisalPointOfLowerCentral, ceph.landmarks.get(CephDefinitions.Landmark.incisalPointOfLowerCentral));
        currentPlane.end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.incisalPointOfLowerCentral).point);

        currentPlane = new AnnotationLine();
        currentPlane.label = "Steiner Occlusal Plane";
        currentAnalysis.guideLines.put(CephDefinitions.PlaneType.OPSteiner, currentPlane);
        currentAnalysis.landmarks.put(CephDefinitions.Landmark.occlusalPointOfUpperMolar, ceph.landmarks.get(CephDefinitions.Landmark.occlusalPointOfUpperMolar));
        currentPlane.start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.occlusalPointOfUpperMolar).point);
        currentAnalysis.landmarks.put(CephDefinitions.Landmark.occlusalPointOfUpperPremolar, ceph.landmarks.get(CephDefinitions.Landmark.occlusalPointOfUpperPremolar));
        currentPlane.end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.occlusalPointOfUpperPremolar).point);

        // The Incisor Occlusal Plane record shares its occlusal line layout with the Cant of
        // Occlusal Plane record but holds its own line objects.
        analyses.put(currentAnalysis.type, currentAnalysis);

        currentAnalysis = new Analysis();

        currentAnalysis.label = "Incisor Mandibular Plane angle";
        currentAnalysis.type = CephDefinitions.MeasurementType.LI_MP_Down;
        currentAnalysis.analysisName = "Down";
        currentAnalysis.description = "Dental";

        currentAnalysis.landmarks = new LinkedHashMap<>();
        currentAnalysis.guideLines = new LinkedHashMap<>();

        // The Incisor Mandibular Plane record combines the lower incisor line with the
        // gonion-menton line, adding four landmarks.
        currentPlane = new AnnotationLine();
        currentPlane.label = "LI Plane";
        currentAnalysis.guideLines.put(CephDefinitions.PlaneType.LI, currentPlane);
        currentAnalysis.landmarks.put(CephDefinitions.Landmark.apicalPointOfLowerCentral, ceph.landmarks.get(CephDefinitions.Landmark.apicalPointOfLowerCentral));
        currentPlane.start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.apicalPointOfLowerCentral).point);
        currentAnalysis.landmarks.put(CephDefinitions.Landmark.incisalPointOfLowerCentral, ceph.landmarks.get(CephDefinitions.Landmark.incisalPointOfLowerCentral));
        currentPlane.end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.incisalPointOfLowerCentral).point);

        currentPlane = new AnnotationLine();
        currentPlane.label = "GoMe";
        currentAnalysis.guideLines.put(CephDefinitions.PlaneType.GoMe, currentPlane);
        currentAnalysis.landmarks.put(CephDefinitions.Landmark.gonion, ceph.landmarks.get(CephDefinitions.Landmark.gonion));
        currentPlane.start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.gonion).point);
        currentAnalysis.landmarks.put(CephDefinitions.Landmark.menton, ceph.landmarks.get(CephDefinitions.Landmark.menton));
        currentPlane.end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.menton).point);

        analyses.put(currentAnalysis.type, currentAnalysis);

        currentAnalysis = new Analysis();

        // This is the last record; its description is Dental like the four before it.
        currentAnalysis.label = "Upper Incisor Protrusion";
        currentAnalysis.type = CephDefinitions.MeasurementType.UpperIncisorProtrusion;
        currentAnalysis.analysisName = "Down";
        currentAnalysis.description = "Dental";

        currentAnalysis.landmarks = new LinkedHashMap<>();
        currentAnalysis.guideLines = new LinkedHashMap<>();

        currentPlane = new AnnotationLine();
        // The plane key is the same APog used by the Angle of Convexity record, but the label
        // differs, since labels are set for each record.
        currentPlane.label = "APog";
        currentAnalysis.guideLines.put(CephDefinitions.PlaneType.APog, currentPlane);
        currentAnalysis.landmarks.put(CephDefinitions.Landmark.pointA, ceph.landmarks.get(CephDefinitions.Landmark.pointA));
        currentPlane.start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.pointA).point);
        currentAnalysis.landmarks.put(CephDefinitions.Landmark.pogonion, ceph.landmarks.get(CephDefinitions.Landmark.pogonion));
        currentPlane.end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.pogonion).point);

        currentPlane = new AnnotationLine();
        currentPlane.label = "UI_A_Pog";
        // Only the upper incisal point is added to landmarks for this line.
        currentAnalysis.guideLines.put(CephDefinitions.PlaneType.UI_APog, currentPlane);
        currentAnalysis.landmarks.put(CephDefinitions.Landmark.incisalPointOfUpperCentral, ceph.landmarks.get(CephDefinitions.Landmark.incisalPointOfUpperCentral));
        currentPlane.start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.incisalPointOfUpperCentral).point);
        currentPlane.end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.incisalPointOfUpperCentral).point);

        // The method returns nothing; its result is the ten entries put into analyses.
        analyses.put(currentAnalysis.type, currentAnalysis);
    }
}
