/*
 * Builds the Eastman set of cephalometric measurements from one tracing's located landmarks and
 * stores each measurement in a caller-supplied ordered map. A single static method runs nine
 * blocks in turn. Each block creates an Analysis and fills in its label, type, analysis name and
 * category. It then adds the landmarks the measurement needs and the guide lines drawn between
 * pairs of them, and inserts the finished Analysis into the output map. Every block reads the same
 * ceph.landmarks lookup, and every block except the last repeats the same layout, so a new
 * measurement can copy any of them.
 */
package in.co.garrorex.oneceph;

import java.util.LinkedHashMap;

// Builds the Eastman cephalometric measurements: for each one, the landmarks it
// uses and the guide lines drawn between pairs of those landmarks.
public class CephAnalysisCatalog {
    /**
     * Fills measurements2 in place and returns nothing. The order of the blocks sets the map's
     * iteration order on first insertion: SNA, SNB, SN to maxillary plane, ANB, basal planes,
     * FMPA, SN to lower incisor, upper incisor to NF, lower incisor to MP. If a block's key is
     * already present, its value is replaced but its slot keeps its original position. The ceph
     * argument must have every landmark these blocks read already placed, because each one is
     * dereferenced through .point.
     */
    public static void populateEastmanAnalyses(LinkedHashMap<CephDefinitions.MeasurementType, Analysis> measurements2, CephAnalysis ceph) {
        // Every block sets label, type, analysisName and description. All nine blocks use the same
        // analysisName, "Eastman". The description holds a category string such as "Skeletal -
        // Sagittal", "Skeletal - Vertical", "Dental - Sagittal" or "Dental".
        Analysis eastman_sna = new Analysis();
        eastman_sna.label = "SNA(Eastman)";
        eastman_sna.type = CephDefinitions.MeasurementType.SNA_Eastman;
        eastman_sna.analysisName = "Eastman";
        eastman_sna.description = "Skeletal - Sagittal";
        // Each Analysis gets its own pair of LinkedHashMaps, so no two measurements share a map.
        // Iteration over landmarks and guide lines follows the order of the puts below.
        eastman_sna.landmarks = new LinkedHashMap<>();
        eastman_sna.guideLines = new LinkedHashMap<>();
        AnnotationLine eastman_sna_ann = new AnnotationLine();
        eastman_sna_ann.label = "SN Plane";
        // The AnnotationLine goes into guideLines before its start and end are assigned. The map
        // holds a reference to this same object, so the endpoint assignments on the following
        // lines still show up through the map.
        eastman_sna.guideLines.put(CephDefinitions.PlaneType.SN, eastman_sna_ann);
        // The value stored is whatever ceph.landmarks.get returns, so this Analysis refers to the
        // tracing's own landmark objects. The put comes before the .point dereference on the next
        // line. If sella were missing and get returned null, a null value would already be in
        // landmarks when the NullPointerException is thrown. This Analysis would then never reach
        // measurements2, but the entries added by earlier blocks would remain.
        eastman_sna.landmarks.put(CephDefinitions.Landmark.sella, ceph.landmarks.get(CephDefinitions.Landmark.sella));
        eastman_sna_ann.start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.sella).point);
        eastman_sna.landmarks.put(CephDefinitions.Landmark.nasion, ceph.landmarks.get(CephDefinitions.Landmark.nasion));
        eastman_sna_ann.end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.nasion).point);
        AnnotationLine eastman_na_ann = new AnnotationLine();
        eastman_na_ann.label = "NA Plane";
        eastman_sna.guideLines.put(CephDefinitions.PlaneType.NA, eastman_na_ann);
        eastman_sna.landmarks.put(CephDefinitions.Landmark.pointA, ceph.landmarks.get(CephDefinitions.Landmark.pointA));
        eastman_na_ann.start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.nasion).point);
        eastman_na_ann.end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.pointA).point);
        // The key is the same constant as the type field set at the top of the block. Because the
        // key is chosen at this step, the Analysis only becomes visible to readers of
        // measurements2 once it is fully built.
        measurements2.put(CephDefinitions.MeasurementType.SNA_Eastman, eastman_sna);

        Analysis eastman_snb = new Analysis();
        eastman_snb.label = "SNB(Eastman)";
        eastman_snb.type = CephDefinitions.MeasurementType.SNB_Eastman;
        eastman_snb.analysisName = "Eastman";
        eastman_snb.description = "Skeletal - Sagittal";
        eastman_snb.landmarks = new LinkedHashMap<>();
        eastman_snb.guideLines = new LinkedHashMap<>();
        AnnotationLine eastman_snb_ann = new AnnotationLine();
        eastman_snb_ann.label = "SN Plane";
        eastman_snb.guideLines.put(CephDefinitions.PlaneType.SN, eastman_snb_ann);
        eastman_snb.landmarks.put(CephDefinitions.Landmark.sella, ceph.landmarks.get(CephDefinitions.Landmark.sella));
        eastman_snb_ann.start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.sella).point);
        eastman_snb.landmarks.put(CephDefinitions.Landmark.nasion, ceph.landmarks.get(CephDefinitions.Landmark.nasion));
        eastman_snb_ann.end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.nasion).point);
        AnnotationLine eastman_nb_ann = new AnnotationLine();
        eastman_nb_ann.label = "NB Plane";
        eastman_snb.guideLines.put(CephDefinitions.PlaneType.NB, eastman_nb_ann);
        eastman_snb.landmarks.put(CephDefinitions.Landmark.pointB, ceph.landmarks.get(CephDefinitions.Landmark.pointB));
        eastman_nb_ann.start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.nasion).point);
        eastman_nb_ann.end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.pointB).point);
        measurements2.put(CephDefinitions.MeasurementType.SNB_Eastman, eastman_snb);

        // A vertical measurement built from two planes: SN from sella to nasion, and ANSPNS from
        // ANS to PNS. Its landmarks map ends up holding four entries: sella, nasion, ANS, PNS.
        Analysis eastman_rmax = new Analysis();
        eastman_rmax.label = "SN - Maxillary Plane";
        eastman_rmax.type = CephDefinitions.MeasurementType.MaxillaryRotation_Eastman;
        eastman_rmax.analysisName = "Eastman";
        eastman_rmax.description = "Skeletal - Vertical";
        eastman_rmax.landmarks = new LinkedHashMap<>();
        eastman_rmax.guideLines = new LinkedHashMap<>();
        AnnotationLine eastman_rmax_ann = new AnnotationLine();
        eastman_rmax_ann.label = "SN Plane";
        eastman_rmax.guideLines.put(CephDefinitions.PlaneType.SN, eastman_rmax_ann);
        eastman_rmax.landmarks.put(CephDefinitions.Landmark.sella, ceph.landmarks.get(CephDefinitions.Landmark.sella));
        eastman_rmax_ann.start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.sella).point);
        eastman_rmax.landmarks.put(CephDefinitions.Landmark.nasion, ceph.landmarks.get(CephDefinitions.Landmark.nasion));
        eastman_rmax_ann.end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.nasion).point);
        AnnotationLine eastman_ansPns_ann = new AnnotationLine();
        eastman_ansPns_ann.label = "ANSPNS";
        eastman_rmax.guideLines.put(CephDefinitions.PlaneType.ANSPNS, eastman_ansPns_ann);
        eastman_rmax.landmarks.put(CephDefinitions.Landmark.ANS, ceph.landmarks.get(CephDefinitions.Landmark.ANS));
        eastman_ansPns_ann.start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.ANS).point);
        eastman_rmax.landmarks.put(CephDefinitions.Landmark.PNS, ceph.landmarks.get(CephDefinitions.Landmark.PNS));
        eastman_ansPns_ann.end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.PNS).point);
        measurements2.put(CephDefinitions.MeasurementType.MaxillaryRotation_Eastman, eastman_rmax);

        // ANB carries four guide lines: NA, NB, SN and ANSPNS, inserted in that order. Its
        // landmarks map holds six distinct entries: nasion, pointA, pointB, sella, ANS, PNS.
        Analysis eastman_anb = new Analysis();
        eastman_anb.label = "ANB(Eastman)";
        eastman_anb.type = CephDefinitions.MeasurementType.ANB_Eastman;
        eastman_anb.analysisName = "Eastman";
        eastman_anb.description = "Skeletal - Sagittal";
        eastman_anb.landmarks = new LinkedHashMap<>();
        eastman_anb.guideLines = new LinkedHashMap<>();
        AnnotationLine eastman_anb_na_ann = new AnnotationLine();
        eastman_anb_na_ann.label = "NA Plane";
        eastman_anb.guideLines.put(CephDefinitions.PlaneType.NA, eastman_anb_na_ann);
        eastman_anb.landmarks.put(CephDefinitions.Landmark.nasion, ceph.landmarks.get(CephDefinitions.Landmark.nasion));
        eastman_anb_na_ann.start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.nasion).point);
        eastman_anb.landmarks.put(CephDefinitions.Landmark.pointA, ceph.landmarks.get(CephDefinitions.Landmark.pointA));
        eastman_anb_na_ann.end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.pointA).point);
        AnnotationLine eastman_anb_nb_ann = new AnnotationLine();
        eastman_anb_nb_ann.label = "NB Plane";
        eastman_anb.guideLines.put(CephDefinitions.PlaneType.NB, eastman_anb_nb_ann);
        eastman_anb.landmarks.put(CephDefinitions.Landmark.pointB, ceph.landmarks.get(CephDefinitions.Landmark.pointB));
        // As in the SNB block, the NB line runs from nasion to pointB. The ANB entry therefore
        // holds two guide lines that both start at nasion.
        eastman_anb_nb_ann.start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.nasion).point);
        eastman_anb_nb_ann.end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.pointB).point);
        AnnotationLine eastman_anb_sn_ann = new AnnotationLine();
        eastman_anb_sn_ann.label = "SN Plane";
        eastman_anb.guideLines.put(CephDefinitions.PlaneType.SN, eastman_anb_sn_ann);
        eastman_anb.landmarks.put(CephDefinitions.Landmark.sella, ceph.landmarks.get(CephDefinitions.Landmark.sella));
        eastman_anb_sn_ann.start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.sella).point);
        eastman_anb.landmarks.put(CephDefinitions.Landmark.nasion, ceph.landmarks.get(CephDefinitions.Landmark.nasion));
        eastman_anb_sn_ann.end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.nasion).point);
        AnnotationLine eastman_anb_anspns_ann = new AnnotationLine();
        eastman_anb_anspns_ann.label = "ANSPNS";
        eastman_anb.guideLines.put(CephDefinitions.PlaneType.ANSPNS, eastman_anb_anspns_ann);
        eastman_anb.landmarks.put(CephDefinitions.Landmark.ANS, ceph.landmarks.get(CephDefinitions.Landmark.ANS));
        eastman_anb_anspns_ann.start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.ANS).point);
        eastman_anb.landmarks.put(CephDefinitions.Landmark.PNS, ceph.landmarks.get(CephDefinitions.Landmark.PNS));
        // After this line the ANB entry has all four guide lines set. Its ANSPNS line runs from
        // ANS to PNS, matching the direction used in the maxillary-plane block.
        eastman_anb_anspns_ann.end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.PNS).point);
        measurements2.put(CephDefinitions.MeasurementType.ANB_Eastman, eastman_anb);

        // The maxillo-mandibular block pairs the palatal line ANS to PNS with a mandibular line.
        // Its landmarks are ANS, PNS, gonion and menton, in that order.
        Analysis basalPlanes = new Analysis();
        basalPlanes.label = "Maxillo Mandibular Plane Angle";
        basalPlanes.type = CephDefinitions.MeasurementType.BasalPlaneAngle_Eastman;
        basalPlanes.analysisName = "Eastman";
        basalPlanes.description = "Skeletal - Vertical";
        basalPlanes.landmarks = new LinkedHashMap<>();
        basalPlanes.guideLines = new LinkedHashMap<>();
        AnnotationLine basalPlanes_maxPlane = new AnnotationLine();
        basalPlanes_maxPlane.label = "ANSPNS";
        basalPlanes.guideLines.put(CephDefinitions.PlaneType.ANSPNS, basalPlanes_maxPlane);
        basalPlanes.landmarks.put(CephDefinitions.Landmark.ANS, ceph.landmarks.get(CephDefinitions.Landmark.ANS));
        basalPlanes_maxPlane.start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.ANS).point);
        basalPlanes.landmarks.put(CephDefinitions.Landmark.PNS, ceph.landmarks.get(CephDefinitions.Landmark.PNS));
        basalPlanes_maxPlane.end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.PNS).point);
        AnnotationLine basalPlanes_manPlane = new AnnotationLine();
        basalPlanes_manPlane.label = "Mandibular Plane";
        // The mandibular line here is keyed PlaneType.MPSchwarz and runs from gonion to menton.
        // The FMPA block later draws the same pair of points under PlaneType.GoMe. Code that looks
        // up a guide line by plane key must use the key stored in that particular Analysis.
        basalPlanes.guideLines.put(CephDefinitions.PlaneType.MPSchwarz, basalPlanes_manPlane);
        basalPlanes.landmarks.put(CephDefinitions.Landmark.gonion, ceph.landmarks.get(CephDefinitions.Landmark.gonion));
        basalPlanes_manPlane.start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.gonion).point);
        basalPlanes.landmarks.put(CephDefinitions.Landmark.menton, ceph.landmarks.get(CephDefinitions.Landmark.menton));
        basalPlanes_manPlane.end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.menton).point);
        measurements2.put(CephDefinitions.MeasurementType.BasalPlaneAngle_Eastman, basalPlanes);

        Analysis eastman_mandibular_plane_angle = new Analysis();
        eastman_mandibular_plane_angle.label = "Mandibular Plane Angle (Eastman)";
        eastman_mandibular_plane_angle.type = CephDefinitions.MeasurementType.FMPA_Eastman;
        eastman_mandibular_plane_angle.analysisName = "Eastman";
        eastman_mandibular_plane_angle.description = "Skeletal - Vertical";
        eastman_mandibular_plane_angle.landmarks = new LinkedHashMap<>();
        eastman_mandibular_plane_angle.guideLines = new LinkedHashMap<>();
        // The FMPA block draws FH from porionAnatomic to orbitale and GoMe from gonion to menton.
        // It is the only block in this method that reads porionAnatomic or orbitale, so a tracing
        // without them fails only at this block, after six entries are already in measurements2.
        AnnotationLine eastman_mandibular_plane_angle_fh = new AnnotationLine();
        eastman_mandibular_plane_angle_fh.label = "FH Plane";
        eastman_mandibular_plane_angle.guideLines.put(CephDefinitions.PlaneType.FH, eastman_mandibular_plane_angle_fh);
        eastman_mandibular_plane_angle.landmarks.put(CephDefinitions.Landmark.porionAnatomic, ceph.landmarks.get(CephDefinitions.Landmark.porionAnatomic));
        eastman_mandibular_plane_angle_fh.start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.porionAnatomic).point);
        eastman_mandibular_plane_angle.landmarks.put(CephDefinitions.Landmark.orbitale, ceph.landmarks.get(CephDefinitions.Landmark.orbitale));
        eastman_mandibular_plane_angle_fh.end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.orbitale).point);
        AnnotationLine eastman_mandibular_plane_angle_gome = new AnnotationLine();
        eastman_mandibular_plane_angle_gome.label = "GoMe";
        eastman_mandibular_plane_angle.guideLines.put(CephDefinitions.PlaneType.GoMe, eastman_mandibular_plane_angle_gome);
        eastman_mandibular_plane_angle.landmarks.put(CephDefinitions.Landmark.gonion, ceph.landmarks.get(CephDefinitions.Landmark.gonion));
        eastman_mandibular_plane_angle_gome.start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.gonion).point);
        eastman_mandibular_plane_angle.landmarks.put(CephDefinitions.Landmark.menton, ceph.landmarks.get(CephDefinitions.Landmark.menton));
        eastman_mandibular_plane_angle_gome.end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.menton).point);
        measurements2.put(CephDefinitions.MeasurementType.FMPA_Eastman, eastman_mandibular_plane_angle);

        Analysis eastman_snli = new Analysis();
        eastman_snli.label = "SN to Lower Incisor Edge (Eastman)";
        eastman_snli.type = CephDefinitions.MeasurementType.SNLI_Eastman;
        eastman_snli.analysisName = "Eastman";
        eastman_snli.description = "Dental - Sagittal";
        eastman_snli.landmarks = new LinkedHashMap<>();
        eastman_snli.guideLines = new LinkedHashMap<>();
        AnnotationLine eastman_snli_sn = new AnnotationLine();
        eastman_snli_sn.label = "SN Plane";
        eastman_snli.guideLines.put(CephDefinitions.PlaneType.SN, eastman_snli_sn);
        eastman_snli.landmarks.put(CephDefinitions.Landmark.sella, ceph.landmarks.get(CephDefinitions.Landmark.sella));
        eastman_snli_sn.start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.sella).point);
        eastman_snli.landmarks.put(CephDefinitions.Landmark.nasion, ceph.landmarks.get(CephDefinitions.Landmark.nasion));
        eastman_snli_sn.end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.nasion).point);
        AnnotationLine eastman_snli_nli = new AnnotationLine();
        eastman_snli_nli.label = "NLI Plane";
        eastman_snli.guideLines.put(CephDefinitions.PlaneType.N_LI, eastman_snli_nli);
        eastman_snli.landmarks.put(CephDefinitions.Landmark.antLowerCentral, ceph.landmarks.get(CephDefinitions.Landmark.antLowerCentral));
        eastman_snli_nli.start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.nasion).point);
        eastman_snli_nli.end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.antLowerCentral).point);
        measurements2.put(CephDefinitions.MeasurementType.SNLI_Eastman, eastman_snli);

        Analysis eastman_u1_na = new Analysis();
        eastman_u1_na.label = "Upper 1 to NF (Angle)";
        eastman_u1_na.type = CephDefinitions.MeasurementType.Upper1toNF_Angular;
        eastman_u1_na.analysisName = "Eastman";
        eastman_u1_na.description = "Dental";
        eastman_u1_na.landmarks = new LinkedHashMap<>();
        eastman_u1_na.guideLines = new LinkedHashMap<>();
        AnnotationLine eastman_u1_na_u1 = new AnnotationLine();
        eastman_u1_na_u1.label = "UI Plane";
        // The UI guide line runs along the upper central incisor, from its apical point to its
        // incisal point. The direction is the same as the LI line in the next block.
        eastman_u1_na.guideLines.put(CephDefinitions.PlaneType.UI, eastman_u1_na_u1);
        eastman_u1_na.landmarks.put(CephDefinitions.Landmark.apicalPointOfUpperCentral, ceph.landmarks.get(CephDefinitions.Landmark.apicalPointOfUpperCentral));
        eastman_u1_na_u1.start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.apicalPointOfUpperCentral).point);
        eastman_u1_na.landmarks.put(CephDefinitions.Landmark.incisalPointOfUpperCentral, ceph.landmarks.get(CephDefinitions.Landmark.incisalPointOfUpperCentral));
        eastman_u1_na_u1.end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.incisalPointOfUpperCentral).point);
        AnnotationLine eastman_u1_na_anspns = new AnnotationLine();
        eastman_u1_na_anspns.label = "Palatal Plane (Nasal Floor)";
        // The palatal line is keyed ANSPNS but labelled "Palatal Plane (Nasal Floor)". Here it is
        // drawn from PNS to ANS, the reverse of the ANS-to-PNS direction in the maxillary, ANB and
        // basal blocks. Anything that reads start and end as a direction will see it turned the
        // other way in this entry. Landmarks are likewise inserted PNS first.
        eastman_u1_na.guideLines.put(CephDefinitions.PlaneType.ANSPNS, eastman_u1_na_anspns);
        eastman_u1_na.landmarks.put(CephDefinitions.Landmark.PNS, ceph.landmarks.get(CephDefinitions.Landmark.PNS));
        eastman_u1_na_anspns.start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.PNS).point);
        eastman_u1_na.landmarks.put(CephDefinitions.Landmark.ANS, ceph.landmarks.get(CephDefinitions.Landmark.ANS));
        eastman_u1_na_anspns.end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.ANS).point);
        // The map key is Upper1toNF_Angular_Eastman. Lookups for this measurement in measurements2
        // must use that constant.
        measurements2.put(CephDefinitions.MeasurementType.Upper1toNF_Angular_Eastman, eastman_u1_na);

        Analysis eastman_u1_pp = new Analysis();
        // This block's label, type and guide lines all describe the lower central incisor against
        // a mandibular plane. The LI line runs from the lower incisor's apical point to its
        // incisal point.
        eastman_u1_pp.label = "Lower 1 to MP (Angle)";
        eastman_u1_pp.type = CephDefinitions.MeasurementType.Lower1toMP_Angular;
        eastman_u1_pp.analysisName = "Eastman";
        eastman_u1_pp.description = "Dental";
        eastman_u1_pp.landmarks = new LinkedHashMap<>();
        eastman_u1_pp.guideLines = new LinkedHashMap<>();
        AnnotationLine eastman_l1_mp_l1 = new AnnotationLine();
        eastman_l1_mp_l1.label = "LI Plane";
        eastman_u1_pp.guideLines.put(CephDefinitions.PlaneType.LI, eastman_l1_mp_l1);
        eastman_u1_pp.landmarks.put(CephDefinitions.Landmark.apicalPointOfLowerCentral, ceph.landmarks.get(CephDefinitions.Landmark.apicalPointOfLowerCentral));
        eastman_l1_mp_l1.start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.apicalPointOfLowerCentral).point);
        eastman_u1_pp.landmarks.put(CephDefinitions.Landmark.incisalPointOfLowerCentral, ceph.landmarks.get(CephDefinitions.Landmark.incisalPointOfLowerCentral));
        eastman_l1_mp_l1.end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.incisalPointOfLowerCentral).point);
        AnnotationLine eastman_l1_mp_mp = new AnnotationLine();
        eastman_l1_mp_mp.label = "MP_Steiner";
        eastman_l1_mp_mp.start = new Point();
        // This mandibular line is keyed PlaneType.MPSteiner and ends at gnathion, not menton. That
        // sets it apart from the MPSchwarz and GoMe lines, which both run from gonion to menton.
        eastman_u1_pp.guideLines.put(CephDefinitions.PlaneType.MPSteiner, eastman_l1_mp_mp);
        eastman_u1_pp.landmarks.put(CephDefinitions.Landmark.gonion, ceph.landmarks.get(CephDefinitions.Landmark.gonion));
        eastman_l1_mp_mp.start = new Point(ceph.landmarks.get(CephDefinitions.Landmark.gonion).point);
        eastman_u1_pp.landmarks.put(CephDefinitions.Landmark.gnathion, ceph.landmarks.get(CephDefinitions.Landmark.gnathion));
        // The line's end is gnathion, so this block reads gnathion while no other block in the
        // method does. A tracing without gnathion therefore fails only here, after the first eight
        // entries have been stored.
        eastman_l1_mp_mp.end = new Point(ceph.landmarks.get(CephDefinitions.Landmark.gnathion).point);
        // The map key is Lower1toMP_Angular_Eastman, while the type field set above is
        // Lower1toMP_Angular. This put is the last step, so a completed call leaves nine entries
        // in measurements2.
        measurements2.put(CephDefinitions.MeasurementType.Lower1toMP_Angular_Eastman, eastman_u1_pp);

    }
}
