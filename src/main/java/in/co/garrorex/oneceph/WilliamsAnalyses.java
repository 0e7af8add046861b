/*
 * Builds the fifteen Williams Basic measurement definitions from a traced set of landmarks and
 * stores them in a map the caller supplies. For each measurement it makes an Analysis and sets its
 * label, type, group name and category. It then fills two new LinkedHashMaps: the landmarks the
 * measurement uses, taken as the same objects stored in analysis.landmarks, and the guide lines,
 * each an AnnotationLine whose ends are Points built from those landmarks. Entries go into the
 * result map one at a time in a fixed order, SNA first and lower lip last. No state is kept
 * between calls, so all input comes from the CephAnalysis argument and all output goes into the
 * map argument.
 */
package in.co.garrorex.oneceph;

import java.util.LinkedHashMap;

/**
 * Has no fields, so calls share nothing beyond the two arguments passed in. Calling again with the
 * same map writes the same fifteen keys again.
 */
public class WilliamsAnalyses {

    /**
     * Adds one Analysis per Williams Basic type to the caller's map, keyed by its
     * MeasurementType. The map is a LinkedHashMap, so entries keep the order they are put here.
     * Adding to a map that already holds these keys replaces the old entries in place. The
     * analysis must already hold every landmark read below. A missing one throws
     * NullPointerException at the first ".point" access on it, and any entries put before that
     * point stay in the map.
     */
    public static void addWilliamsBasicAnalyses(LinkedHashMap<CephDefinitions.MeasurementType, Analysis> measurements,
                                                CephAnalysis analysis) {
        // SNA - Williams Basic
        Analysis measurement = new Analysis();
        // Every block runs in the same order: set the four descriptive fields, create both maps,
        // build each guide line with its landmarks, and put the measurement into the result map
        // last. A block that throws partway therefore never reaches the result map.
        measurement.label = "SNA (Williams Basic)";
        measurement.type = CephDefinitions.MeasurementType.SNA_WilliamBasic;
        // Every entry here stores "Williams Basic" in analysisName. Callers that group by this field put
        // all of these entries in one group, whether they are angular or linear.
        measurement.analysisName = "Williams Basic";
        // Descriptions pair a tissue kind with a direction. This method uses four of them:
        // Skeletal - Sagittal, Skeletal - Vertical, Dental - Sagittal and Soft tissue - Sagittal.
        measurement.description = "Skeletal - Sagittal";

        // Each measurement gets its own new maps, so no two entries share a landmarks or
        // guideLines map. Only the landmark objects inside those maps are shared with
        // analysis.landmarks.
        measurement.landmarks = new LinkedHashMap<>();
        measurement.guideLines = new LinkedHashMap<>();

        // The line goes into guideLines before its ends are set. The map holds a reference to the
        // line object, so setting start and end afterwards still shows through the map.
        AnnotationLine line = new AnnotationLine();
        line.label = "SN Plane";
        measurement.guideLines.put(CephDefinitions.PlaneType.SN, line);
        // If sella is absent, get returns null and that null is stored in the landmarks map before
        // the next line fails on .point. The failure comes while this measurement is still being
        // built.
        measurement.landmarks.put(CephDefinitions.Landmark.sella, analysis.landmarks.get(CephDefinitions.Landmark.sella));
        // The Point is built from the landmark's point rather than sharing the landmark
        // object, so later edits to the line do not reach back into the landmark through this
        // reference.
        line.start = new Point(analysis.landmarks.get(CephDefinitions.Landmark.sella).point);
        measurement.landmarks.put(CephDefinitions.Landmark.nasion, analysis.landmarks.get(CephDefinitions.Landmark.nasion));
        line.end = new Point(analysis.landmarks.get(CephDefinitions.Landmark.nasion).point);

        // The variable now points to a second, separate line object. The SN line keeps its own
        // ends, because guideLines still holds the earlier object.
        line = new AnnotationLine();
        line.label = "NA Plane";
        measurement.guideLines.put(CephDefinitions.PlaneType.NA, line);
        // Nasion is not put again, since the SN line already added it. This measurement's
        // landmarks therefore end up in the order sella, nasion, pointA.
        measurement.landmarks.put(CephDefinitions.Landmark.pointA, analysis.landmarks.get(CephDefinitions.Landmark.pointA));
        line.start = new Point(analysis.landmarks.get(CephDefinitions.Landmark.nasion).point);
        line.end = new Point(analysis.landmarks.get(CephDefinitions.Landmark.pointA).point);

        // SNA ends with two guide lines, SN then NA. Nasion is the end of the first and the start
        // of the second.
        measurements.put(CephDefinitions.MeasurementType.SNA_WilliamBasic, measurement);

        // SNB - Williams
        measurement = new Analysis();
        // Same layout as SNA with pointB in place of pointA. The landmarks are sella, nasion and
        // pointB, and the lines are SN then NB.
        measurement.label = "SNB (Williams Basic)";
        measurement.type = CephDefinitions.MeasurementType.SNB_WilliamBasic;
        measurement.analysisName = "Williams Basic";
        measurement.description = "Skeletal - Sagittal";

        measurement.landmarks = new LinkedHashMap<>();
        measurement.guideLines = new LinkedHashMap<>();

        line = new AnnotationLine();
        line.label = "SN Plane";
        measurement.guideLines.put(CephDefinitions.PlaneType.SN, line);
        measurement.landmarks.put(CephDefinitions.Landmark.sella, analysis.landmarks.get(CephDefinitions.Landmark.sella));
        line.start = new Point(analysis.landmarks.get(CephDefinitions.Landmark.sella).point);
        measurement.landmarks.put(CephDefinitions.Landmark.nasion, analysis.landmarks.get(CephDefinitions.Landmark.nasion));
        line.end = new Point(analysis.landmarks.get(CephDefinitions.Landmark.nasion).point);

        line = new AnnotationLine();
        line.label = "NB Plane";
        measurement.guideLines.put(CephDefinitions.PlaneType.NB, line);
        measurement.landmarks.put(CephDefinitions.Landmark.pointB, analysis.landmarks.get(CephDefinitions.Landmark.pointB));
        line.start = new Point(analysis.landmarks.get(CephDefinitions.Landmark.nasion).point);
        line.end = new Point(analysis.landmarks.get(CephDefinitions.Landmark.pointB).point);

        measurements.put(CephDefinitions.MeasurementType.SNB_WilliamBasic, measurement);

        // ANB - Williams Basic
        measurement = new Analysis();
        // Unlike SNA and SNB, this entry has no SN line. Both of its lines, NA and NB, start at
        // nasion, and its landmarks are nasion, pointA and pointB in that order.
        measurement.label = "ANB (Williams Basic)";
        measurement.type = CephDefinitions.MeasurementType.ANB_WilliamBasic;
        measurement.analysisName = "Williams Basic";
        measurement.description = "Skeletal - Sagittal";

        measurement.landmarks = new LinkedHashMap<>();
        measurement.guideLines = new LinkedHashMap<>();

        line = new AnnotationLine();
        line.label = "NA Plane";
        measurement.guideLines.put(CephDefinitions.PlaneType.NA, line);
        measurement.landmarks.put(CephDefinitions.Landmark.nasion, analysis.landmarks.get(CephDefinitions.Landmark.nasion));
        line.start = new Point(analysis.landmarks.get(CephDefinitions.Landmark.nasion).point);
        measurement.landmarks.put(CephDefinitions.Landmark.pointA, analysis.landmarks.get(CephDefinitions.Landmark.pointA));
        line.end = new Point(analysis.landmarks.get(CephDefinitions.Landmark.pointA).point);

        line = new AnnotationLine();
        line.label = "NB Plane";
        measurement.guideLines.put(CephDefinitions.PlaneType.NB, line);
        measurement.landmarks.put(CephDefinitions.Landmark.pointB, analysis.landmarks.get(CephDefinitions.Landmark.pointB));
        line.start = new Point(analysis.landmarks.get(CephDefinitions.Landmark.nasion).point);
        line.end = new Point(analysis.landmarks.get(CephDefinitions.Landmark.pointB).point);

        measurements.put(CephDefinitions.MeasurementType.ANB_WilliamBasic, measurement);

        // Wits - Williams Basic
        measurement = new Analysis();
        measurement.label = "WITS (Williams Basic)";
        measurement.type = CephDefinitions.MeasurementType.Wits_WilliamBasic;
        measurement.analysisName = "Williams Basic";
        measurement.description = "Skeletal - Sagittal";

        measurement.landmarks = new LinkedHashMap<>();
        measurement.guideLines = new LinkedHashMap<>();

        // Both ends of the OP Mean line come from the no-argument Point constructor. This method
        // does not build either end from the four occlusal landmarks stored just below.
        line = new AnnotationLine();
        line.label = "OP Mean";
        measurement.guideLines.put(CephDefinitions.PlaneType.OPMean, line);
        line.start = new Point();
        line.end = new Point();
        // These four landmarks are stored without reading .point, so a missing one does not throw
        // here. Instead, get returns null and that null is stored under the key, which
        // LinkedHashMap allows.
        measurement.landmarks.put(CephDefinitions.Landmark.occlusalPointOfUpperMolar,
                analysis.landmarks.get(CephDefinitions.Landmark.occlusalPointOfUpperMolar));
        measurement.landmarks.put(CephDefinitions.Landmark.incisalPointOfUpperCentral,
                analysis.landmarks.get(CephDefinitions.Landmark.incisalPointOfUpperCentral));
        measurement.landmarks.put(CephDefinitions.Landmark.occlusalPointOfLowerMolar,
                analysis.landmarks.get(CephDefinitions.Landmark.occlusalPointOfLowerMolar));
        measurement.landmarks.put(CephDefinitions.Landmark.incisalPointOfLowerCentral,
                analysis.landmarks.get(CephDefinitions.Landmark.incisalPointOfLowerCentral));

        // Each of the A and B lines starts at a no-argument Point and ends at a Point built from
        // pointA or pointB. Those two landmarks are read through .point, so unlike the occlusal
        // landmarks they must be present.
        line = new AnnotationLine();
        line.label = "Point A on OP Mean";
        measurement.guideLines.put(CephDefinitions.PlaneType.AonOPMean, line);
        measurement.landmarks.put(CephDefinitions.Landmark.pointA, analysis.landmarks.get(CephDefinitions.Landmark.pointA));
        line.start = new Point();
        line.end = new Point(analysis.landmarks.get(CephDefinitions.Landmark.pointA).point);

        line = new AnnotationLine();
        line.label = "Point B on OP Mean";
        measurement.guideLines.put(CephDefinitions.PlaneType.BonOPMean, line);
        measurement.landmarks.put(CephDefinitions.Landmark.pointB, analysis.landmarks.get(CephDefinitions.Landmark.pointB));
        line.start = new Point();
        line.end = new Point(analysis.landmarks.get(CephDefinitions.Landmark.pointB).point);

        // Wits ends with three guide lines, OPMean, AonOPMean and BonOPMean. It has six landmarks:
        // the four occlusal and incisal points, then pointA and pointB.
        measurements.put(CephDefinitions.MeasurementType.Wits_WilliamBasic, measurement);

        // SN-GoGn (MP/SN) - Williams Basic
        measurement = new Analysis();
        measurement.label = "SN-GoGn (Williams Basic)";
        // The type is SNMP_WilliamBasic while the label reads SN-GoGn. The second line runs from
        // gonion to gnathion and is keyed MPSteiner.
        measurement.type = CephDefinitions.MeasurementType.SNMP_WilliamBasic;
        measurement.analysisName = "Williams Basic";
        measurement.description = "Skeletal - Vertical";

        measurement.landmarks = new LinkedHashMap<>();
        measurement.guideLines = new LinkedHashMap<>();

        line = new AnnotationLine();
        line.label = "SN Plane";
        measurement.guideLines.put(CephDefinitions.PlaneType.SN, line);
        measurement.landmarks.put(CephDefinitions.Landmark.sella, analysis.landmarks.get(CephDefinitions.Landmark.sella));
        line.start = new Point(analysis.landmarks.get(CephDefinitions.Landmark.sella).point);
        measurement.landmarks.put(CephDefinitions.Landmark.nasion, analysis.landmarks.get(CephDefinitions.Landmark.nasion));
        line.end = new Point(analysis.landmarks.get(CephDefinitions.Landmark.nasion).point);

        line = new AnnotationLine();
        line.label = "Steiner Mandibular Plane";
        measurement.guideLines.put(CephDefinitions.PlaneType.MPSteiner, line);
        measurement.landmarks.put(CephDefinitions.Landmark.gonion, analysis.landmarks.get(CephDefinitions.Landmark.gonion));
        line.start = new Point(analysis.landmarks.get(CephDefinitions.Landmark.gonion).point);
        measurement.landmarks.put(CephDefinitions.Landmark.gnathion, analysis.landmarks.get(CephDefinitions.Landmark.gnathion));
        line.end = new Point(analysis.landmarks.get(CephDefinitions.Landmark.gnathion).point);

        measurements.put(CephDefinitions.MeasurementType.SNMP_WilliamBasic, measurement);

        // Y-Axis
        measurement = new Analysis();
        measurement.label = "Y-Axis (Williams Basic)";
        measurement.type = CephDefinitions.MeasurementType.YAxis_WilliamBasic;
        measurement.analysisName = "Williams Basic";
        // Category is Skeletal - Vertical, the same as the SN-GoGn entry. These two are the only
        // vertical entries in this method.
        measurement.description = "Skeletal - Vertical";

        measurement.landmarks = new LinkedHashMap<>();
        measurement.guideLines = new LinkedHashMap<>();

        line = new AnnotationLine();
        line.label = "SN Plane";
        measurement.guideLines.put(CephDefinitions.PlaneType.SN, line);
        measurement.landmarks.put(CephDefinitions.Landmark.sella, analysis.landmarks.get(CephDefinitions.Landmark.sella));
        line.start = new Point(analysis.landmarks.get(CephDefinitions.Landmark.sella).point);
        measurement.landmarks.put(CephDefinitions.Landmark.nasion, analysis.landmarks.get(CephDefinitions.Landmark.nasion));
        line.end = new Point(analysis.landmarks.get(CephDefinitions.Landmark.nasion).point);

        // SN and SGn both start at sella. The second line runs from sella to gnathion.
        line = new AnnotationLine();
        line.label = "SGn";
        measurement.guideLines.put(CephDefinitions.PlaneType.SGn, line);
        // Sella is put a second time with the same object. A LinkedHashMap keeps a key's first
        // position when the key is put again, so the landmarks stay in the order sella, nasion,
        // gnathion.
        measurement.landmarks.put(CephDefinitions.Landmark.sella, analysis.landmarks.get(CephDefinitions.Landmark.sella));
        line.start = new Point(analysis.landmarks.get(CephDefinitions.Landmark.sella).point);
        measurement.landmarks.put(CephDefinitions.Landmark.gnathion, analysis.landmarks.get(CephDefinitions.Landmark.gnathion));
        line.end = new Point(analysis.landmarks.get(CephDefinitions.Landmark.gnathion).point);

        measurements.put(CephDefinitions.MeasurementType.YAxis_WilliamBasic, measurement);

        // UINA-Angular - Williams Basic
        measurement = new Analysis();
        measurement.label = "UINA_Angular (Williams Basic)";
        measurement.type = CephDefinitions.MeasurementType.UINA_Angular_WilliamBasic;
        measurement.analysisName = "Williams Basic";
        measurement.description = "Dental - Sagittal";

        measurement.landmarks = new LinkedHashMap<>();
        measurement.guideLines = new LinkedHashMap<>();

        // The UI line runs from the upper incisor's apical point to its incisal point, in that
        // order. The NA line after it runs from nasion to pointA.
        line = new AnnotationLine();
        line.label = "UI Plane";
        measurement.guideLines.put(CephDefinitions.PlaneType.UI, line);
        measurement.landmarks.put(CephDefinitions.Landmark.apicalPointOfUpperCentral,
                analysis.landmarks.get(CephDefinitions.Landmark.apicalPointOfUpperCentral));
        line.start = new Point(analysis.landmarks.get(CephDefinitions.Landmark.apicalPointOfUpperCentral).point);
        measurement.landmarks.put(CephDefinitions.Landmark.incisalPointOfUpperCentral,
                analysis.landmarks.get(CephDefinitions.Landmark.incisalPointOfUpperCentral));
        line.end = new Point(analysis.landmarks.get(CephDefinitions.Landmark.incisalPointOfUpperCentral).point);

        line = new AnnotationLine();
        line.label = "NA Plane";
        measurement.guideLines.put(CephDefinitions.PlaneType.NA, line);
        measurement.landmarks.put(CephDefinitions.Landmark.nasion, analysis.landmarks.get(CephDefinitions.Landmark.nasion));
        line.start = new Point(analysis.landmarks.get(CephDefinitions.Landmark.nasion).point);
        measurement.landmarks.put(CephDefinitions.Landmark.pointA, analysis.landmarks.get(CephDefinitions.Landmark.pointA));
        line.end = new Point(analysis.landmarks.get(CephDefinitions.Landmark.pointA).point);

        measurements.put(CephDefinitions.MeasurementType.UINA_Angular_WilliamBasic, measurement);

        // UINA-Linear - Williams Basic
        measurement = new Analysis();
        // Shares the NA line with the angular entry, but its first line is keyed UINA instead of
        // UI. Its only incisor landmark is the incisal point.
        measurement.label = "UINA_Linear (Williams Basic)";
        measurement.type = CephDefinitions.MeasurementType.UINA_Linear_WilliamBasic;
        measurement.analysisName = "Williams Basic";
        measurement.description = "Dental - Sagittal";

        measurement.landmarks = new LinkedHashMap<>();
        measurement.guideLines = new LinkedHashMap<>();

        line = new AnnotationLine();
        line.label = "UINA Plane";
        measurement.guideLines.put(CephDefinitions.PlaneType.UINA, line);
        measurement.landmarks.put(CephDefinitions.Landmark.incisalPointOfUpperCentral,
                analysis.landmarks.get(CephDefinitions.Landmark.incisalPointOfUpperCentral));
        line.start = new Point(analysis.landmarks.get(CephDefinitions.Landmark.incisalPointOfUpperCentral).point);
        // Only the start of this line comes from a landmark. The end is set to (0.0, 0.0) here and
        // nothing else in this method changes it.
        line.end = new Point(0.0, 0.0);

        line = new AnnotationLine();
        line.label = "NA Plane";
        measurement.guideLines.put(CephDefinitions.PlaneType.NA, line);
        measurement.landmarks.put(CephDefinitions.Landmark.nasion, analysis.landmarks.get(CephDefinitions.Landmark.nasion));
        line.start = new Point(analysis.landmarks.get(CephDefinitions.Landmark.nasion).point);
        measurement.landmarks.put(CephDefinitions.Landmark.pointA, analysis.landmarks.get(CephDefinitions.Landmark.pointA));
        line.end = new Point(analysis.landmarks.get(CephDefinitions.Landmark.pointA).point);

        measurements.put(CephDefinitions.MeasurementType.UINA_Linear_WilliamBasic, measurement);

        // LINB-Angular - Williams Basic
        measurement = new Analysis();
        measurement.label = "LINB_Angular (Williams Basic)";
        measurement.type = CephDefinitions.MeasurementType.LINB_Angular_WilliamBasic;
        measurement.analysisName = "Williams Basic";
        measurement.description = "Dental - Sagittal";

        measurement.landmarks = new LinkedHashMap<>();
        measurement.guideLines = new LinkedHashMap<>();

        // Mirrors the upper-incisor angular entry for the lower incisor. The LI line runs from the
        // lower apical point to the lower incisal point, and NB runs from nasion to pointB.
        line = new AnnotationLine();
        line.label = "LI Plane";
        measurement.guideLines.put(CephDefinitions.PlaneType.LI, line);
        measurement.landmarks.put(CephDefinitions.Landmark.apicalPointOfLowerCentral,
                analysis.landmarks.get(CephDefinitions.Landmark.apicalPointOfLowerCentral));
        line.start = new Point(analysis.landmarks.get(CephDefinitions.Landmark.apicalPointOfLowerCentral).point);
        measurement.landmarks.put(CephDefinitions.Landmark.incisalPointOfLowerCentral,
                analysis.landmarks.get(CephDefinitions.Landmark.incisalPointOfLowerCentral));
        line.end = new Point(analysis.landmarks.get(CephDefinitions.Landmark.incisalPointOfLowerCentral).point);

        line = new AnnotationLine();
        line.label = "NB Plane";
        measurement.guideLines.put(CephDefinitions.PlaneType.NB, line);
        measurement.landmarks.put(CephDefinitions.Landmark.nasion, analysis.landmarks.get(CephDefinitions.Landmark.nasion));
        line.start = new Point(analysis.landmarks.get(CephDefinitions.Landmark.nasion).point);
        measurement.landmarks.put(CephDefinitions.Landmark.pointB, analysis.landmarks.get(CephDefinitions.Landmark.pointB));
        line.end = new Point(analysis.landmarks.get(CephDefinitions.Landmark.pointB).point);

        measurements.put(CephDefinitions.MeasurementType.LINB_Angular_WilliamBasic, measurement);

        // LINB-Linear - Williams Basic
        measurement = new Analysis();
        measurement.label = "LINB_Linear (Williams Basic)";
        measurement.type = CephDefinitions.MeasurementType.LINB_Linear_WilliamBasic;
        measurement.analysisName = "Williams Basic";
        measurement.description = "Dental - Sagittal";

        measurement.landmarks = new LinkedHashMap<>();
        measurement.guideLines = new LinkedHashMap<>();

        line = new AnnotationLine();
        line.label = "LI-NB Plane";
        measurement.guideLines.put(CephDefinitions.PlaneType.LINB, line);
        measurement.landmarks.put(CephDefinitions.Landmark.incisalPointOfLowerCentral,
                analysis.landmarks.get(CephDefinitions.Landmark.incisalPointOfLowerCentral));
        line.start = new Point(analysis.landmarks.get(CephDefinitions.Landmark.incisalPointOfLowerCentral).point);
        // As with the UINA line, the start is the lower incisal point and the end is set to (0.0,
        // 0.0). Nothing in this method derives the end from NB.
        line.end = new Point(0.0, 0.0);

        line = new AnnotationLine();
        line.label = "NB Plane";
        measurement.guideLines.put(CephDefinitions.PlaneType.NB, line);
        measurement.landmarks.put(CephDefinitions.Landmark.nasion, analysis.landmarks.get(CephDefinitions.Landmark.nasion));
        line.start = new Point(analysis.landmarks.get(CephDefinitions.Landmark.nasion).point);
        measurement.landmarks.put(CephDefinitions.Landmark.pointB, analysis.landmarks.get(CephDefinitions.Landmark.pointB));
        line.end = new Point(analysis.landmarks.get(CephDefinitions.Landmark.pointB).point);

        measurements.put(CephDefinitions.MeasurementType.LINB_Linear_WilliamBasic, measurement);

        // Pog-NB - Williams Basic
        measurement = new Analysis();
        measurement.label = "PogNB (Williams Basic)";
        // Filed as Skeletal - Sagittal, unlike the incisor entries around it. Its landmarks are
        // pogonion, nasion and pointB.
        measurement.type = CephDefinitions.MeasurementType.PogNB_WilliamBasic;
        measurement.analysisName = "Williams Basic";
        measurement.description = "Skeletal - Sagittal";

        measurement.landmarks = new LinkedHashMap<>();
        measurement.guideLines = new LinkedHashMap<>();

        line = new AnnotationLine();
        line.label = "Pog Plane";
        measurement.guideLines.put(CephDefinitions.PlaneType.PogNB, line);
        measurement.landmarks.put(CephDefinitions.Landmark.pogonion, analysis.landmarks.get(CephDefinitions.Landmark.pogonion));
        line.start = new Point(analysis.landmarks.get(CephDefinitions.Landmark.pogonion).point);
        // The Pog line starts at pogonion, and its end is set to (0.0, 0.0) like the other linear
        // entries here.
        line.end = new Point(0.0, 0.0);

        line = new AnnotationLine();
        line.label = "NB Plane";
        measurement.guideLines.put(CephDefinitions.PlaneType.NB, line);
        measurement.landmarks.put(CephDefinitions.Landmark.nasion, analysis.landmarks.get(CephDefinitions.Landmark.nasion));
        line.start = new Point(analysis.landmarks.get(CephDefinitions.Landmark.nasion).point);
        measurement.landmarks.put(CephDefinitions.Landmark.pointB, analysis.landmarks.get(CephDefinitions.Landmark.pointB));
        line.end = new Point(analysis.landmarks.get(CephDefinitions.Landmark.pointB).point);

        measurements.put(CephDefinitions.MeasurementType.PogNB_WilliamBasic, measurement);

        // IIA - Williams Basic
        measurement = new Analysis();
        measurement.label = "IIA (Williams Basic)";
        measurement.type = CephDefinitions.MeasurementType.IIA_WilliamBasic;
        measurement.analysisName = "Williams Basic";
        measurement.description = "Dental - Sagittal";

        measurement.landmarks = new LinkedHashMap<>();
        measurement.guideLines = new LinkedHashMap<>();

        // IIA has two incisor lines and no reference plane. Its four landmarks are put in the
        // order upper apical, upper incisal, lower apical, lower incisal.
        line = new AnnotationLine();
        line.label = "UI Plane";
        measurement.guideLines.put(CephDefinitions.PlaneType.UI, line);
        measurement.landmarks.put(CephDefinitions.Landmark.apicalPointOfUpperCentral,
                analysis.landmarks.get(CephDefinitions.Landmark.apicalPointOfUpperCentral));
        line.start = new Point(analysis.landmarks.get(CephDefinitions.Landmark.apicalPointOfUpperCentral).point);
        measurement.landmarks.put(CephDefinitions.Landmark.incisalPointOfUpperCentral,
                analysis.landmarks.get(CephDefinitions.Landmark.incisalPointOfUpperCentral));
        line.end = new Point(analysis.landmarks.get(CephDefinitions.Landmark.incisalPointOfUpperCentral).point);

        line = new AnnotationLine();
        line.label = "LI Plane";
        measurement.guideLines.put(CephDefinitions.PlaneType.LI, line);
        measurement.landmarks.put(CephDefinitions.Landmark.apicalPointOfLowerCentral,
                analysis.landmarks.get(CephDefinitions.Landmark.apicalPointOfLowerCentral));
        line.start = new Point(analysis.landmarks.get(CephDefinitions.Landmark.apicalPointOfLowerCentral).point);
        measurement.landmarks.put(CephDefinitions.Landmark.incisalPointOfLowerCentral,
                analysis.landmarks.get(CephDefinitions.Landmark.incisalPointOfLowerCentral));
        line.end = new Point(analysis.landmarks.get(CephDefinitions.Landmark.incisalPointOfLowerCentral).point);

        measurements.put(CephDefinitions.MeasurementType.IIA_WilliamBasic, measurement);

        // LIAPog - Williams Basic
        measurement = new Analysis();
        // The label reads Lower Incisor Protrusion while the type is LIAPog_WilliamBasic. The APog
        // line runs from pointA to pogonion.
        measurement.label = "Lower Incisor Protrusion (Williams Basic)";
        measurement.type = CephDefinitions.MeasurementType.LIAPog_WilliamBasic;
        measurement.analysisName = "Williams Basic";
        measurement.description = "Dental - Sagittal";

        measurement.landmarks = new LinkedHashMap<>();
        measurement.guideLines = new LinkedHashMap<>();

        line = new AnnotationLine();
        line.label = "APog";
        measurement.guideLines.put(CephDefinitions.PlaneType.APog, line);
        measurement.landmarks.put(CephDefinitions.Landmark.pointA, analysis.landmarks.get(CephDefinitions.Landmark.pointA));
        line.start = new Point(analysis.landmarks.get(CephDefinitions.Landmark.pointA).point);
        measurement.landmarks.put(CephDefinitions.Landmark.pogonion, analysis.landmarks.get(CephDefinitions.Landmark.pogonion));
        line.end = new Point(analysis.landmarks.get(CephDefinitions.Landmark.pogonion).point);

        line = new AnnotationLine();
        // As built, this line has zero length: both of its ends are made from the lower incisal
        // point.
        line.label = "LI_A_Pog";
        measurement.guideLines.put(CephDefinitions.PlaneType.LI_APog, line);
        measurement.landmarks.put(CephDefinitions.Landmark.incisalPointOfLowerCentral,
                analysis.landmarks.get(CephDefinitions.Landmark.incisalPointOfLowerCentral));
        line.start = new Point(analysis.landmarks.get(CephDefinitions.Landmark.incisalPointOfLowerCentral).point);
        // The start and end are separate Point objects built from the same landmark point, so moving
        // one end later does not move the other.
        line.end = new Point(analysis.landmarks.get(CephDefinitions.Landmark.incisalPointOfLowerCentral).point);

        measurements.put(CephDefinitions.MeasurementType.LIAPog_WilliamBasic, measurement);

        // ULIP - Williams Basic
        measurement = new Analysis();
        measurement.label = "UpperLip (Williams Basic)";
        measurement.type = CephDefinitions.MeasurementType.ULIP_WilliamBasic;
        measurement.analysisName = "Williams Basic";
        // The two lip entries are the only soft-tissue entries in this method. Both draw the E
        // line from tipOfNose to softPogonion.
        measurement.description = "Soft tissue - Sagittal";

        measurement.landmarks = new LinkedHashMap<>();
        measurement.guideLines = new LinkedHashMap<>();

        line = new AnnotationLine();
        line.label = "E Plane";
        measurement.guideLines.put(CephDefinitions.PlaneType.EPlane, line);
        measurement.landmarks.put(CephDefinitions.Landmark.tipOfNose, analysis.landmarks.get(CephDefinitions.Landmark.tipOfNose));
        line.start = new Point(analysis.landmarks.get(CephDefinitions.Landmark.tipOfNose).point);
        measurement.landmarks.put(CephDefinitions.Landmark.softPogonion, analysis.landmarks.get(CephDefinitions.Landmark.softPogonion));
        line.end = new Point(analysis.landmarks.get(CephDefinitions.Landmark.softPogonion).point);

        line = new AnnotationLine();
        line.label = "ULipPlane";
        measurement.guideLines.put(CephDefinitions.PlaneType.ULipToE, line);
        measurement.landmarks.put(CephDefinitions.Landmark.tipOfUpperLip, analysis.landmarks.get(CephDefinitions.Landmark.tipOfUpperLip));
        line.start = new Point(analysis.landmarks.get(CephDefinitions.Landmark.tipOfUpperLip).point);
        // The lip line starts at tipOfUpperLip, and its end is set to (0.0, 0.0) instead of being
        // taken from the E line.
        line.end = new Point(0.0, 0.0);

        measurements.put(CephDefinitions.MeasurementType.ULIP_WilliamBasic, measurement);

        // LLIP - Williams Basic
        measurement = new Analysis();
        measurement.label = "LowerLip (Williams Basic)";
        measurement.type = CephDefinitions.MeasurementType.LLIP_WilliamBasic;
        measurement.analysisName = "Williams Basic";
        measurement.description = "Soft tissue - Sagittal";

        measurement.landmarks = new LinkedHashMap<>();
        measurement.guideLines = new LinkedHashMap<>();

        line = new AnnotationLine();
        // Same EPlane key and landmarks as the upper-lip entry, but with a different label. The
        // two entries hold separate AnnotationLine and Point objects, so changing one does not
        // change the other.
        line.label = "Ricketts E Plane";
        measurement.guideLines.put(CephDefinitions.PlaneType.EPlane, line);
        measurement.landmarks.put(CephDefinitions.Landmark.tipOfNose, analysis.landmarks.get(CephDefinitions.Landmark.tipOfNose));
        line.start = new Point(analysis.landmarks.get(CephDefinitions.Landmark.tipOfNose).point);
        measurement.landmarks.put(CephDefinitions.Landmark.softPogonion, analysis.landmarks.get(CephDefinitions.Landmark.softPogonion));
        line.end = new Point(analysis.landmarks.get(CephDefinitions.Landmark.softPogonion).point);

        line = new AnnotationLine();
        line.label = "LLipPlane";
        measurement.guideLines.put(CephDefinitions.PlaneType.LLipToE, line);
        measurement.landmarks.put(CephDefinitions.Landmark.tipOfLowerLip, analysis.landmarks.get(CephDefinitions.Landmark.tipOfLowerLip));
        line.start = new Point(analysis.landmarks.get(CephDefinitions.Landmark.tipOfLowerLip).point);
        // The lower-lip line starts at tipOfLowerLip and ends at (0.0, 0.0), matching the
        // upper-lip entry.
        line.end = new Point(0.0, 0.0);

        // This is the last entry. Once this put runs, all fifteen types are in the map in the
        // order of the blocks above.
        measurements.put(CephDefinitions.MeasurementType.LLIP_WilliamBasic, measurement);
    }
}
