/*
 * Builds the fixed set of Rickett measurement definitions from one traced ceph. buildAnalyses
 * creates one Analysis per measurement type and fills in its label, analysis name and category. It
 * then records, in insertion order, the landmarks the measurement uses and the guide lines to
 * draw, and stores the Analysis in the caller's map under its MeasurementType. Each guide line's
 * ends are new Points built from the ceph's landmark points, while the landmark entries are the
 * very objects held in ceph.landmarks. addPlanes adds a shared block of FH, R and Xi lines to an
 * Analysis whose maps already exist; buildAnalyses calls it for the lower facial height and
 * mandibular arc analyses right after creating those maps.
 */
package in.co.garrorex.oneceph;

import java.util.LinkedHashMap;

/**
 * Has no fields, only static builders, so every call works purely on the objects passed in and
 * leaves nothing behind in the class.
 */
public class AnalysisDefinitions {

    /**
     * Adds nine guide lines and six landmarks to the given analysis. Precondition:
     * analysis.landmarks and analysis.guideLines must already be non-null maps, as buildAnalyses
     * makes them just before calling; otherwise the first put throws NullPointerException. If a
     * key is already present, put replaces its value, and in a LinkedHashMap the entry keeps its
     * original position.
     */
    static void addPlanes(Analysis analysis, CephAnalysis ceph){
        // One variable is reused for every line, so each block must begin with a new
        // AnnotationLine; otherwise the later settings would overwrite an object already stored
        // under an earlier key.
        AnnotationLine plane;

        plane = new AnnotationLine();
        plane.label = "FH Plane";
        plane.showPoints = true;
        // The line is stored before its ends are set; the map holds the object reference, so the
        // start and end assigned below are still seen through guideLines.
        analysis.guideLines.put(CephDefinitions.PlaneType.FH, plane);
        // If the lookup returns null, this put stores null and the .point read on the next line
        // throws NullPointerException, leaving the analysis half built.
        analysis.landmarks.put(CephDefinitions.Landmark.porionAnatomic, ceph.landmarks.get(CephDefinitions.Landmark.porionAnatomic));
        // Each end point is wrapped in a new Point built from the landmark's point rather
        // than storing the landmark itself, so moving the line's ends later goes through these
        // Point objects and not through the landmark entries kept in analysis.landmarks.
        plane.start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.porionAnatomic).point);
        analysis.landmarks.put(CephDefinitions.Landmark.orbitale, ceph.landmarks.get(CephDefinitions.Landmark.orbitale));
        plane.end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.orbitale).point);

        plane = new AnnotationLine();
        plane.label = "R1 Plane";
        plane.showPoints = true;
        analysis.guideLines.put(CephDefinitions.PlaneType.R1, plane);
        // R1 gives both the start and the end, so as built the line has zero length; nothing in
        // this method gives it a second, distinct end.
        analysis.landmarks.put(CephDefinitions.Landmark.R1, ceph.landmarks.get(CephDefinitions.Landmark.R1));
        plane.start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.R1).point);
        plane.end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.R1).point);

        plane = new AnnotationLine();
        plane.label = "XiPosterior";
        plane.showPoints = true;
        // The Xi lines get empty Points and no landmark of their own, so their ends must be
        // computed later; the R2 landmark is still added so it is listed with the analysis even
        // though no line here reads it.
        plane.start = new Point();
        plane.end = new Point();
        analysis.guideLines.put(CephDefinitions.PlaneType.XiPosterior, plane);
        analysis.landmarks.put(CephDefinitions.Landmark.R2, ceph.landmarks.get(CephDefinitions.Landmark.R2));

        plane = new AnnotationLine();
        plane.label = "R3 Plane";
        plane.showPoints = true;
        analysis.guideLines.put(CephDefinitions.PlaneType.R3, plane);
        analysis.landmarks.put(CephDefinitions.Landmark.R3, ceph.landmarks.get(CephDefinitions.Landmark.R3));
        // Same single-point pattern as R1: both ends come from R3.
        plane.start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.R3).point);
        plane.end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.R3).point);

        plane = new AnnotationLine();
        plane.label = "XiBottom";
        plane.showPoints = true;
        plane.start = new Point();
        plane.end = new Point();
        analysis.guideLines.put(CephDefinitions.PlaneType.XiBottom, plane);
        // R4 is listed alongside XiBottom in the same way R2 is listed alongside XiPosterior, and
        // no line in this method reads it either.
        analysis.landmarks.put(CephDefinitions.Landmark.R4, ceph.landmarks.get(CephDefinitions.Landmark.R4));

        plane = new AnnotationLine();
        plane.label = "XiTop";
        plane.showPoints = true;
        plane.start = new Point();
        plane.end = new Point();
        // XiTop, XiAnterior and the two diagonal lines below add no landmark at all, so
        // analysis.landmarks ends with the six entries put above.
        analysis.guideLines.put(CephDefinitions.PlaneType.XiTop, plane);

        plane = new AnnotationLine();
        plane.label = "XiAnterior";
        plane.showPoints = true;
        plane.start = new Point();
        plane.end = new Point();
        analysis.guideLines.put(CephDefinitions.PlaneType.XiAnterior, plane);

        plane = new AnnotationLine();
        plane.label = "XiTopLeftBottomRight";
        plane.showPoints = true;
        plane.start = new Point();
        plane.end = new Point();
        analysis.guideLines.put(CephDefinitions.PlaneType.XiTopLeftBottomRight, plane);

        plane = new AnnotationLine();
        plane.label = "XiTopRightBottomLeft";
        plane.showPoints = true;
        plane.start = new Point();
        plane.end = new Point();
        analysis.guideLines.put(CephDefinitions.PlaneType.XiTopRightBottomLeft, plane);
    }
    
    /**
     * Puts 13 analyses into the caller's map, keyed by the same MeasurementType each one stores in
     * its type field. If a key is already present, its value is replaced but its LinkedHashMap
     * position stays; otherwise iteration follows the order of the puts below. No entry is
     * removed, and keys this method does not use are left alone. Each landmark lookup must
     * succeed, since every .point read throws on a missing landmark.
     */
    public static void buildAnalyses(LinkedHashMap<CephDefinitions.MeasurementType, Analysis> analyses, CephAnalysis ceph) {
        Analysis analysis;
        AnnotationLine plane;

        // Every analysis is a new object with its own new maps and new AnnotationLines, so a plane
        // that repeats across analyses, such as FH or NPog, is a separate object in each and can
        // be changed without affecting the others.
        analysis = new Analysis();
        analysis.label = "Facial Axis Angle";
        analysis.type = CephDefinitions.MeasurementType.FacialAxisAngle;
        analysis.analysisName = "Rickett";
        // The description holds a category string ("Vertical", "Sagittal" or "Dental - Sagittal"),
        // not free text.
        analysis.description = "Vertical";
        // These LinkedHashMaps keep put order, so the landmarks here are listed as basion, nasion,
        // ptm, gnathion, and the guide lines as BaN, then FacialAxis.
        analysis.landmarks = new LinkedHashMap<>();
        analysis.guideLines = new LinkedHashMap<>();
        
        // BaN Plane
        plane = new AnnotationLine();
        plane.label = "BaN Plane";
        plane.showPoints = true;
        // Only the BaN line sets showPoints in this analysis; the Facial Axis line below leaves it
        // at the AnnotationLine's own value.
        analysis.guideLines.put(CephDefinitions.PlaneType.BaN, plane);
        analysis.landmarks.put(CephDefinitions.Landmark.basion, ceph.landmarks.get(CephDefinitions.Landmark.basion));
        plane.start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.basion).point);
        // The landmark is always put before its point is read, so a missing landmark stores a null
        // entry and then throws.
        analysis.landmarks.put(CephDefinitions.Landmark.nasion, ceph.landmarks.get(CephDefinitions.Landmark.nasion));
        plane.end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.nasion).point);

        //Facial Axis
        plane = new AnnotationLine();
        plane.label = "Facial Axis";
        // The Facial Axis runs from ptm to gnathion.
        analysis.guideLines.put(CephDefinitions.PlaneType.FacialAxis, plane);
        analysis.landmarks.put(CephDefinitions.Landmark.ptm, ceph.landmarks.get(CephDefinitions.Landmark.ptm));
        plane.start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.ptm).point);
        analysis.landmarks.put(CephDefinitions.Landmark.gnathion, ceph.landmarks.get(CephDefinitions.Landmark.gnathion));
        plane.end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.gnathion).point);

        // The map key and analysis.type are written separately and must be kept the same when
        // measurements are added or renamed.
        analyses.put(CephDefinitions.MeasurementType.FacialAxisAngle, analysis);

        analysis = new Analysis();
        analysis.label = "Facial Angle";
        analysis.type = CephDefinitions.MeasurementType.FacialAngle;
        analysis.analysisName = "Rickett";
        analysis.description = "Sagittal";
        analysis.landmarks = new LinkedHashMap<>();
        analysis.guideLines = new LinkedHashMap<>();
        
        // FH plane
        plane = new AnnotationLine();
        plane.label = "FH Plane";
        // FH is rebuilt here rather than shared, with the same porionAnatomic to orbitale ends
        // used everywhere else in this method.
        analysis.guideLines.put(CephDefinitions.PlaneType.FH, plane);
        analysis.landmarks.put(CephDefinitions.Landmark.porionAnatomic, ceph.landmarks.get(CephDefinitions.Landmark.porionAnatomic));
        plane.start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.porionAnatomic).point);
        analysis.landmarks.put(CephDefinitions.Landmark.orbitale, ceph.landmarks.get(CephDefinitions.Landmark.orbitale));
        plane.end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.orbitale).point);

        // N-Pog plane
        plane = new AnnotationLine();
        plane.label = "NPog";
        analysis.guideLines.put(CephDefinitions.PlaneType.NPog, plane);
        // Each landmark is put once per analysis here; nasion is shared by nothing else in this
        // analysis, so the list is porionAnatomic, orbitale, nasion, pogonion.
        analysis.landmarks.put(CephDefinitions.Landmark.nasion, ceph.landmarks.get(CephDefinitions.Landmark.nasion));
        plane.start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.nasion).point);
        analysis.landmarks.put(CephDefinitions.Landmark.pogonion, ceph.landmarks.get(CephDefinitions.Landmark.pogonion));
        plane.end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.pogonion).point);

        analyses.put(CephDefinitions.MeasurementType.FacialAngle, analysis);

        analysis = new Analysis();
        analysis.label = "Mandibular Plane Angle";
        analysis.type = CephDefinitions.MeasurementType.MPA_Rickett;
        analysis.analysisName = "Rickett";
        analysis.description = "Vertical";
        analysis.landmarks = new LinkedHashMap<>();
        analysis.guideLines = new LinkedHashMap<>();
        
        // FH Plane
        plane = new AnnotationLine();
        plane.label = "FH Plane";
        analysis.guideLines.put(CephDefinitions.PlaneType.FH, plane);
        analysis.landmarks.put(CephDefinitions.Landmark.porionAnatomic, ceph.landmarks.get(CephDefinitions.Landmark.porionAnatomic));
        plane.start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.porionAnatomic).point);
        analysis.landmarks.put(CephDefinitions.Landmark.orbitale, ceph.landmarks.get(CephDefinitions.Landmark.orbitale));
        plane.end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.orbitale).point);
        
        // Gonion Gnathion Plane
        plane = new AnnotationLine();
        plane.label = "GoGn";
        // GoGn runs from gonion to gnathion; the same line is built again, as a separate object,
        // for the facial taper analysis.
        analysis.guideLines.put(CephDefinitions.PlaneType.GoGn, plane);
        analysis.landmarks.put(CephDefinitions.Landmark.gonion, ceph.landmarks.get(CephDefinitions.Landmark.gonion));
        plane.start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.gonion).point);
        analysis.landmarks.put(CephDefinitions.Landmark.gnathion, ceph.landmarks.get(CephDefinitions.Landmark.gnathion));
        plane.end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.gnathion).point);

        analyses.put(CephDefinitions.MeasurementType.MPA_Rickett, analysis);


        analysis = new Analysis();
        analysis.label = "Facial Taper Angle";
        analysis.type = CephDefinitions.MeasurementType.FacialTaperAngle;
        analysis.analysisName = "Rickett";
        analysis.description = "Vertical";
        analysis.landmarks = new LinkedHashMap<>();
        analysis.guideLines = new LinkedHashMap<>();
        
        // N-Pog plane
        plane = new AnnotationLine();
        plane.label = "NPog";
        analysis.guideLines.put(CephDefinitions.PlaneType.NPog, plane);
        // The two lines in this analysis share no landmark, so its landmark map ends with four
        // entries in the order nasion, pogonion, gonion, gnathion.
        analysis.landmarks.put(CephDefinitions.Landmark.nasion, ceph.landmarks.get(CephDefinitions.Landmark.nasion));
        plane.start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.nasion).point);
        analysis.landmarks.put(CephDefinitions.Landmark.pogonion, ceph.landmarks.get(CephDefinitions.Landmark.pogonion));
        plane.end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.pogonion).point);
        
        // Gonion Gnathion Plane
        plane = new AnnotationLine();
        plane.label = "GoGn";
        analysis.guideLines.put(CephDefinitions.PlaneType.GoGn, plane);
        analysis.landmarks.put(CephDefinitions.Landmark.gonion, ceph.landmarks.get(CephDefinitions.Landmark.gonion));
        plane.start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.gonion).point);
        analysis.landmarks.put(CephDefinitions.Landmark.gnathion, ceph.landmarks.get(CephDefinitions.Landmark.gnathion));
        plane.end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.gnathion).point);

        analyses.put(CephDefinitions.MeasurementType.FacialTaperAngle, analysis);

        analysis = new Analysis();
        analysis.label = "Lower Facial Height Angle";
        analysis.type = CephDefinitions.MeasurementType.LowerFaceHeightAngle;
        analysis.analysisName = "Rickett";
        analysis.description = "Vertical";
        analysis.landmarks = new LinkedHashMap<>();
        analysis.guideLines = new LinkedHashMap<>();
        
        // Must come after the two maps are created. Calling it before the XiAns line puts the nine
        // shared lines ahead of XiANS and XiPM in guideLines order, and their six landmarks ahead
        // of ANS.
        addPlanes(analysis,ceph);

        // Xi - ANS Plane
        plane = new AnnotationLine();
        plane.label = "XiAns";
        analysis.guideLines.put(CephDefinitions.PlaneType.XiANS, plane);
        analysis.landmarks.put(CephDefinitions.Landmark.ANS, ceph.landmarks.get(CephDefinitions.Landmark.ANS));
        // End is set before start, but both come from ANS, so the order makes no difference; as
        // built the line is a single point at ANS.
        plane.end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.ANS).point);
        plane.start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.ANS).point);

        // Xi - Pm Plane
        plane = new AnnotationLine();
        plane.label = "XiPM";
        analysis.guideLines.put(CephDefinitions.PlaneType.XiPM, plane);
        analysis.landmarks.put(CephDefinitions.Landmark.PMsuprapogonion, ceph.landmarks.get(CephDefinitions.Landmark.PMsuprapogonion));
        // Like XiAns, both ends are the PMsuprapogonion point.
        plane.end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.PMsuprapogonion).point);
        plane.start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.PMsuprapogonion).point);
                
        analyses.put(CephDefinitions.MeasurementType.LowerFaceHeightAngle, analysis);

        analysis = new Analysis();
        analysis.label = "Mandibular Arc Angle";
        analysis.type = CephDefinitions.MeasurementType.MandibularArcAngle;
        analysis.analysisName = "Rickett";
        analysis.description = "Vertical";
        analysis.landmarks = new LinkedHashMap<>();
        analysis.guideLines = new LinkedHashMap<>();

        // Same shared block as the lower facial height analysis, built as new objects for this
        // analysis.
        addPlanes(analysis,ceph);
        
        // BaN Plane
        plane = new AnnotationLine();
        plane.label = "BaN Plane";
        // BaN shows its points here, as in the facial axis analysis.
        plane.showPoints = true;
        analysis.guideLines.put(CephDefinitions.PlaneType.BaN, plane);
        analysis.landmarks.put(CephDefinitions.Landmark.basion, ceph.landmarks.get(CephDefinitions.Landmark.basion));
        plane.start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.basion).point);
        // nasion is not in the shared block, so this is its first entry in this analysis's
        // landmark map.
        analysis.landmarks.put(CephDefinitions.Landmark.nasion, ceph.landmarks.get(CephDefinitions.Landmark.nasion));
        plane.end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.nasion).point);
        
        // Xi - DC Plane
        plane = new AnnotationLine();
        plane.label = "XiDC";
        analysis.guideLines.put(CephDefinitions.PlaneType.XiDC, plane);
        // XiDC, like the other Xi lines built outside addPlanes, starts and ends at the same
        // landmark point.
        analysis.landmarks.put(CephDefinitions.Landmark.DC, ceph.landmarks.get(CephDefinitions.Landmark.DC));
        plane.end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.DC).point);
        plane.start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.DC).point);

        // Xi - Pm Plane
        plane = new AnnotationLine();
        plane.label = "XiPM";
        // XiPM is built the same way as in the lower facial height analysis but as a separate
        // AnnotationLine, so changing one does not touch the other.
        analysis.guideLines.put(CephDefinitions.PlaneType.XiPM, plane);
        analysis.landmarks.put(CephDefinitions.Landmark.PMsuprapogonion, ceph.landmarks.get(CephDefinitions.Landmark.PMsuprapogonion));
        plane.end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.PMsuprapogonion).point);
        plane.start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.PMsuprapogonion).point);
                

        analyses.put(CephDefinitions.MeasurementType.MandibularArcAngle, analysis);

        analysis = new Analysis();
        analysis.label = "Palatal Angle";
        analysis.type = CephDefinitions.MeasurementType.PalatalPlaneAngleRickett;
        analysis.analysisName = "Rickett";
        analysis.description = "Vertical";
        analysis.landmarks = new LinkedHashMap<>();
        analysis.guideLines = new LinkedHashMap<>();
        
        // FH plane
        plane = new AnnotationLine();
        plane.label = "FH Plane";
        analysis.guideLines.put(CephDefinitions.PlaneType.FH, plane);
        analysis.landmarks.put(CephDefinitions.Landmark.porionAnatomic, ceph.landmarks.get(CephDefinitions.Landmark.porionAnatomic));
        plane.start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.porionAnatomic).point);
        analysis.landmarks.put(CephDefinitions.Landmark.orbitale, ceph.landmarks.get(CephDefinitions.Landmark.orbitale));
        plane.end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.orbitale).point);

        // ANS - PNS plane
        plane = new AnnotationLine();
        plane.label = "Palatal Plane (Nasal Floor)";
        // The palatal plane runs from PNS to ANS, so PNS is put first and ANS second in the
        // landmark order.
        analysis.guideLines.put(CephDefinitions.PlaneType.ANSPNS, plane);
        analysis.landmarks.put(CephDefinitions.Landmark.PNS, ceph.landmarks.get(CephDefinitions.Landmark.PNS));
        plane.start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.PNS).point);
        analysis.landmarks.put(CephDefinitions.Landmark.ANS, ceph.landmarks.get(CephDefinitions.Landmark.ANS));
        plane.end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.ANS).point);

        analyses.put(CephDefinitions.MeasurementType.PalatalPlaneAngleRickett, analysis);

        analysis = new Analysis();
        analysis.label = "Maxillary Convexity";
        analysis.type = CephDefinitions.MeasurementType.MaxillaryConvexity;
        analysis.analysisName = "Rickett";
        analysis.description = "Sagittal";
        analysis.landmarks = new LinkedHashMap<>();
        analysis.guideLines = new LinkedHashMap<>();
        
        // N-Pog plane
        plane = new AnnotationLine();
        plane.label = "NPog";
        analysis.guideLines.put(CephDefinitions.PlaneType.NPog, plane);
        analysis.landmarks.put(CephDefinitions.Landmark.nasion, ceph.landmarks.get(CephDefinitions.Landmark.nasion));
        plane.start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.nasion).point);
        analysis.landmarks.put(CephDefinitions.Landmark.pogonion, ceph.landmarks.get(CephDefinitions.Landmark.pogonion));
        plane.end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.pogonion).point);

        // A - N - Pog Angle
        plane = new AnnotationLine();
        plane.label = "A_N_Pog";
        // No new landmark for nasion or pogonion is needed; both were put with NPog. The line
        // itself gets pointA for both ends.
        analysis.guideLines.put(CephDefinitions.PlaneType.A_N_Pog, plane);
        analysis.landmarks.put(CephDefinitions.Landmark.pointA, ceph.landmarks.get(CephDefinitions.Landmark.pointA));
        plane.start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.pointA).point);
        plane.end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.pointA).point);

        analyses.put(CephDefinitions.MeasurementType.MaxillaryConvexity, analysis);

        analysis = new Analysis();
        analysis.label = "Lower Incisor Protrusion";
        analysis.type = CephDefinitions.MeasurementType.LowerIncisorProtrusion_Linear;
        analysis.analysisName = "Rickett";
        analysis.description = "Sagittal";
        analysis.landmarks = new LinkedHashMap<>();
        analysis.guideLines = new LinkedHashMap<>();
        
        // A-Pog plane
        plane = new AnnotationLine();
        plane.label = "APog";
        analysis.guideLines.put(CephDefinitions.PlaneType.APog, plane);
        analysis.landmarks.put(CephDefinitions.Landmark.pointA, ceph.landmarks.get(CephDefinitions.Landmark.pointA));
        plane.start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.pointA).point);
        analysis.landmarks.put(CephDefinitions.Landmark.pogonion, ceph.landmarks.get(CephDefinitions.Landmark.pogonion));
        plane.end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.pogonion).point);

        // Lower Incisor - A - Pog
        plane = new AnnotationLine();
        plane.label = "LI_A_Pog";
        // Both ends are the lower incisal point, so as built the line is a single point; the A-Pog
        // line above is the one with two distinct ends.
        analysis.guideLines.put(CephDefinitions.PlaneType.LI_APog, plane);
        analysis.landmarks.put(CephDefinitions.Landmark.incisalPointOfLowerCentral, ceph.landmarks.get(CephDefinitions.Landmark.incisalPointOfLowerCentral));
        plane.start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.incisalPointOfLowerCentral).point);
        plane.end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.incisalPointOfLowerCentral).point);

        analyses.put(CephDefinitions.MeasurementType.LowerIncisorProtrusion_Linear, analysis);

        analysis = new Analysis();
        analysis.label = "Lower Incisor Protrusion (Angular)";
        analysis.type = CephDefinitions.MeasurementType.LowerIncisorProtrusion_Angular;
        analysis.analysisName = "Rickett";
        analysis.description = "Sagittal";
        analysis.landmarks = new LinkedHashMap<>();
        analysis.guideLines = new LinkedHashMap<>();

        // A-Pog plane
        plane = new AnnotationLine();
        plane.label = "APog";
        analysis.guideLines.put(CephDefinitions.PlaneType.APog, plane);
        analysis.landmarks.put(CephDefinitions.Landmark.pointA, ceph.landmarks.get(CephDefinitions.Landmark.pointA));
        plane.start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.pointA).point);
        analysis.landmarks.put(CephDefinitions.Landmark.pogonion, ceph.landmarks.get(CephDefinitions.Landmark.pogonion));
        plane.end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.pogonion).point);

        // Lower Incisor measurement
        plane = new AnnotationLine();
        plane.label = "LI";
        // This LI line runs from the incisal point to the apical point, opposite in direction to
        // the LI line in the IIA analysis below, so any use of direction sees the two reversed.
        analysis.guideLines.put(CephDefinitions.PlaneType.LI, plane);
        analysis.landmarks.put(CephDefinitions.Landmark.incisalPointOfLowerCentral, ceph.landmarks.get(CephDefinitions.Landmark.incisalPointOfLowerCentral));
        // Both landmarks are put before either point is read, so a missing apical point stores two
        // entries, one of them null, before the throw.
        analysis.landmarks.put(CephDefinitions.Landmark.apicalPointOfLowerCentral, ceph.landmarks.get(CephDefinitions.Landmark.apicalPointOfLowerCentral));
        plane.start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.incisalPointOfLowerCentral).point);
        plane.end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.apicalPointOfLowerCentral).point);

        analyses.put(CephDefinitions.MeasurementType.LowerIncisorProtrusion_Angular, analysis);

        analysis = new Analysis();
        analysis.label = "Lower Lip Protrusion";
        analysis.type = CephDefinitions.MeasurementType.LowerLipProtrusion;
        analysis.analysisName = "Rickett";
        analysis.description = "Sagittal";
        analysis.landmarks = new LinkedHashMap<>();
        analysis.guideLines = new LinkedHashMap<>();
        
        // E-Plane Nose Tip to Chin Plane
        plane = new AnnotationLine();
        plane.label = "NoseChin";
        analysis.guideLines.put(CephDefinitions.PlaneType.EPlane, plane);
        analysis.landmarks.put(CephDefinitions.Landmark.tipOfNose, ceph.landmarks.get(CephDefinitions.Landmark.tipOfNose));
        plane.start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.tipOfNose).point);
        analysis.landmarks.put(CephDefinitions.Landmark.softPogonion, ceph.landmarks.get(CephDefinitions.Landmark.softPogonion));
        plane.end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.softPogonion).point);

        // Plane from where the lower lip meet E-Plane
        plane = new AnnotationLine();
        plane.label = "LLip_NoseChin";
        analysis.guideLines.put(CephDefinitions.PlaneType.LLip_NoseChin, plane);
        // The lower lip line again uses tipOfLowerLip for both ends, so it starts as a single
        // point.
        analysis.landmarks.put(CephDefinitions.Landmark.tipOfLowerLip, ceph.landmarks.get(CephDefinitions.Landmark.tipOfLowerLip));
        plane.start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.tipOfLowerLip).point);
        plane.end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.tipOfLowerLip).point);
        
        analyses.put(CephDefinitions.MeasurementType.LowerLipProtrusion, analysis);

        analysis = new Analysis();
        analysis.label = "IIA";
        analysis.type = CephDefinitions.MeasurementType.IIA_Rickett;
        analysis.analysisName = "Rickett";
        analysis.description = "Dental - Sagittal";
        analysis.landmarks = new LinkedHashMap<>();
        analysis.guideLines = new LinkedHashMap<>();
        
        // Upper Incisor
        plane = new AnnotationLine();
        plane.label = "UI Plane";
        // UI runs from the apical point to the incisal point.
        analysis.guideLines.put(CephDefinitions.PlaneType.UI, plane);
        analysis.landmarks.put(CephDefinitions.Landmark.apicalPointOfUpperCentral, ceph.landmarks.get(CephDefinitions.Landmark.apicalPointOfUpperCentral));
        plane.start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.apicalPointOfUpperCentral).point);
        analysis.landmarks.put(CephDefinitions.Landmark.incisalPointOfUpperCentral, ceph.landmarks.get(CephDefinitions.Landmark.incisalPointOfUpperCentral));
        plane.end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.incisalPointOfUpperCentral).point);
        
        // Lower Incisor
        plane = new AnnotationLine();
        plane.label = "LI Plane";
        // Unlike the LI line in the angular lower incisor analysis, this one runs apical to
        // incisal, the same direction as UI above.
        analysis.guideLines.put(CephDefinitions.PlaneType.LI, plane);
        analysis.landmarks.put(CephDefinitions.Landmark.apicalPointOfLowerCentral, ceph.landmarks.get(CephDefinitions.Landmark.apicalPointOfLowerCentral));
        plane.start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.apicalPointOfLowerCentral).point);
        analysis.landmarks.put(CephDefinitions.Landmark.incisalPointOfLowerCentral, ceph.landmarks.get(CephDefinitions.Landmark.incisalPointOfLowerCentral));
        plane.end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.incisalPointOfLowerCentral).point);
        
        analyses.put(CephDefinitions.MeasurementType.IIA_Rickett, analysis);

        analysis = new Analysis();
        analysis.label = "UpperMolarPosition";
        analysis.type = CephDefinitions.MeasurementType.UpperMolarPosition;
        analysis.analysisName = "Rickett";
        analysis.description = "Dental - Sagittal";
        analysis.landmarks = new LinkedHashMap<>();
        analysis.guideLines = new LinkedHashMap<>();
        
        // FH plane
        plane = new AnnotationLine();
        plane.label = "FH Plane";
        analysis.guideLines.put(CephDefinitions.PlaneType.FH, plane);
        analysis.landmarks.put(CephDefinitions.Landmark.porionAnatomic, ceph.landmarks.get(CephDefinitions.Landmark.porionAnatomic));
        plane.start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.porionAnatomic).point);
        analysis.landmarks.put(CephDefinitions.Landmark.orbitale, ceph.landmarks.get(CephDefinitions.Landmark.orbitale));
        plane.end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.orbitale).point);

        // PTV
        plane = new AnnotationLine();
        plane.label = "PTV";
        // PTV is keyed as a plane but both ends are the ptm point.
        analysis.guideLines.put(CephDefinitions.PlaneType.PTV, plane);
        analysis.landmarks.put(CephDefinitions.Landmark.ptm, ceph.landmarks.get(CephDefinitions.Landmark.ptm));
        plane.start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.ptm).point);
        plane.end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.ptm).point);
        
        // Upper Molar
        plane = new AnnotationLine();
        plane.label = "UpperMolarPTV";
        // Both ends are the distal point on the upper molar, so the line starts as a single point
        // there.
        analysis.guideLines.put(CephDefinitions.PlaneType.UpperMolarPTV, plane);
        analysis.landmarks.put(CephDefinitions.Landmark.distalPointOnUpper6, ceph.landmarks.get(CephDefinitions.Landmark.distalPointOnUpper6));
        plane.start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.distalPointOnUpper6).point);
        plane.end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.distalPointOnUpper6).point);

        // Last put in the method; with fresh keys, this entry ends the map's iteration order.
        analyses.put(CephDefinitions.MeasurementType.UpperMolarPosition, analysis);
    }
}
