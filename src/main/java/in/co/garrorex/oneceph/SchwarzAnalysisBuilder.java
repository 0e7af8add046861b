/*
 * Adds six Schwarz entries, keyed by MeasurementType, to a caller's ordered map of analyses:
 * cranial base, mandibular base, maxillary base and ramus lengths, basal plane angle and maxillary
 * rotation. Each entry gets a fresh Analysis with its own landmark and guide-line maps. Each
 * landmark entry holds whatever ceph.landmarks.get returns for that key, while guide-line
 * endpoints are new Points made from those landmark points. No value or norm range is filled in
 * here, only labels, metadata, landmarks and the lines to draw.
 */
package in.co.garrorex.oneceph;

import java.util.LinkedHashMap;

import in.co.garrorex.oneceph.CephDefinitions.MeasurementType;

import static in.co.garrorex.oneceph.CephDefinitions.PlaneType.*;
import static in.co.garrorex.oneceph.CephDefinitions.Landmark.*;

/**
 * Holds no state; populate is its only member and is static.
 */
public class SchwarzAnalysisBuilder {


    /**
     * Every landmark used below must already be present in ceph.landmarks, because each get result
     * is dereferenced for .point; a missing one throws before that entry reaches analyses. Entries
     * are put in a fixed order, which a LinkedHashMap keeps for iteration.
     */
    public static void populate(LinkedHashMap<MeasurementType, Analysis> analyses, CephAnalysis ceph) {
        // Cranial base
        {
            // Each brace block scopes its own an and plane, so the six entries reuse these names
            // without sharing objects.
            Analysis an = new Analysis();
            an.label = "Cranial Base Length";
            an.type = MeasurementType.NSe;
            an.analysisName = "Schwarz";
            an.description = "Sagittal";
            an.landmarks = new LinkedHashMap<>();
            an.guideLines = new LinkedHashMap<>();

            AnnotationLine plane = new AnnotationLine();
            plane.label = "N-Se Plane";
            // The line goes into guideLines before its endpoints are set. This works because the
            // map holds this same AnnotationLine object, so the later assignments to plane.start
            // and plane.end appear in the stored entry.
            an.guideLines.put(NSe, plane);

            an.landmarks.put(nasion, ceph.landmarks.get(nasion));
            plane.start = new Point(ceph.landmarks.get(nasion).point);
            an.landmarks.put(sella_entrance, ceph.landmarks.get(sella_entrance));
            plane.end = new Point(ceph.landmarks.get(sella_entrance).point);

            // Putting a key that is already present replaces its Analysis, and a LinkedHashMap
            // keeps that key's first position. Running populate twice on one map therefore keeps
            // the order and holds only the newer entries.
            analyses.put(MeasurementType.NSe, an);
        }

        //mandibular base
        {
            Analysis an = new Analysis();
            an.label = "Mandibular Base Length";
            an.type = MeasurementType.MandLength_Schwarz;
            an.analysisName = "Schwarz";
            an.description = "Sagittal";
            an.landmarks = new LinkedHashMap<>();
            an.guideLines = new LinkedHashMap<>();

            AnnotationLine plane = new AnnotationLine();
            // The N-Se line is rebuilt for each entry rather than shared, so each Analysis owns
            // separate AnnotationLine and Point objects and changing one does not alter another.
            plane.label = "N-Se Plane";
            an.guideLines.put(NSe, plane);

            an.landmarks.put(nasion, ceph.landmarks.get(nasion));
            plane.start = new Point(ceph.landmarks.get(nasion).point);
            an.landmarks.put(sella_entrance, ceph.landmarks.get(sella_entrance));
            plane.end = new Point(ceph.landmarks.get(sella_entrance).point);

            // Reassigning plane to a new AnnotationLine leaves the N-Se line already stored under
            // NSe untouched, because the map keeps that earlier object.
            plane = new AnnotationLine();
            plane.label = "Mandibular Plane";
            an.guideLines.put(MPSchwarz, plane);

            an.landmarks.put(gonion, ceph.landmarks.get(gonion));
            plane.start = new Point(ceph.landmarks.get(gonion).point);
            an.landmarks.put(menton, ceph.landmarks.get(menton));
            plane.end = new Point(ceph.landmarks.get(menton).point);


            // pogonion goes into the landmarks map only; no guide line in this entry is built from
            // it.
            an.landmarks.put(pogonion, ceph.landmarks.get(pogonion));
            analyses.put(MeasurementType.MandLength_Schwarz, an);

        }

        {
            Analysis an = new Analysis();
            an.label = "Maxillary Base Length";
            an.type = MeasurementType.MaxLength_Schwarz;
            an.analysisName = "Schwarz";
            an.description = "Sagittal";
            an.landmarks = new LinkedHashMap<>();
            an.guideLines = new LinkedHashMap<>();

            AnnotationLine plane = new AnnotationLine();
            plane.label = "N-Se Plane";
            an.guideLines.put(NSe, plane);

            an.landmarks.put(nasion, ceph.landmarks.get(nasion));
            plane.start = new Point(ceph.landmarks.get(nasion).point);
            an.landmarks.put(sella_entrance, ceph.landmarks.get(sella_entrance));
            plane.end = new Point(ceph.landmarks.get(sella_entrance).point);

            plane = new AnnotationLine();
            plane.label = "Palatal Plane";
            an.guideLines.put(PalataPlaneSchwarz, plane);

            an.landmarks.put(ANS, ceph.landmarks.get(ANS));
            plane.start = new Point(ceph.landmarks.get(ANS).point);
            an.landmarks.put(PNS, ceph.landmarks.get(PNS));
            plane.end = new Point(ceph.landmarks.get(PNS).point);


            // As with pogonion above, pointA is recorded as a landmark without being an endpoint
            // of any guide line here.
            an.landmarks.put(pointA, ceph.landmarks.get(pointA));
            analyses.put(MeasurementType.MaxLength_Schwarz, an);

        }

        {
            Analysis an = new Analysis();
            an.label = "Ramus Length";
            an.type = MeasurementType.RamusLength_Schwarz;
            an.analysisName = "Schwarz";
            an.description = "Sagittal";
            an.landmarks = new LinkedHashMap<>();
            an.guideLines = new LinkedHashMap<>();

            AnnotationLine plane = new AnnotationLine();
            plane.label = "N-Se Plane";
            an.guideLines.put(NSe, plane);

            an.landmarks.put(nasion, ceph.landmarks.get(nasion));
            plane.start = new Point(ceph.landmarks.get(nasion).point);
            an.landmarks.put(sella_entrance, ceph.landmarks.get(sella_entrance));
            plane.end = new Point(ceph.landmarks.get(sella_entrance).point);

            // The ramus entry is the only one with three guide lines: N-Se, FH from porion to
            // orbitale, and the ramus line from articulare to gonion.
            plane = new AnnotationLine();
            plane.label = "FH Plane";
            an.guideLines.put(FH, plane);

            // Because landmarks keeps insertion order, this entry lists nasion, sella_entrance,
            // porionAnatomic, orbitale, articulare, gonion in that order.
            an.landmarks.put(porionAnatomic, ceph.landmarks.get(porionAnatomic));
            plane.start = new Point(ceph.landmarks.get(porionAnatomic).point);
            an.landmarks.put(orbitale, ceph.landmarks.get(orbitale));
            plane.end = new Point(ceph.landmarks.get(orbitale).point);

            plane = new AnnotationLine();
            plane.label = "Ramus Plane";
            an.guideLines.put(RamusPlane_Schwarz, plane);

            an.landmarks.put(articulare, ceph.landmarks.get(articulare));
            plane.start = new Point(ceph.landmarks.get(articulare).point);
            an.landmarks.put(gonion, ceph.landmarks.get(gonion));
            plane.end = new Point(ceph.landmarks.get(gonion).point);

            analyses.put(MeasurementType.RamusLength_Schwarz, an);

        }

        {
            Analysis an = new Analysis();
            an.label = "Basal Plane Angle";
            an.type = MeasurementType.BasalPlaneAngle;
            // analysisName reads "Schwartz" here and in the next entry, unlike "Schwarz" above; any
            // comparison on analysisName would treat the two spellings as different.
            an.analysisName = "Schwartz";
            an.description = "Vertical";
            an.landmarks = new LinkedHashMap<>();
            an.guideLines = new LinkedHashMap<>();

            // Here the ANS-PNS line is keyed under ANSPNS, while the maxillary base entry stores
            // the same pair under PalataPlaneSchwarz. Lookups by plane type must use the key each
            // entry actually stores.
            AnnotationLine plane = new AnnotationLine();
            plane.label = "ANSPNS";
            an.guideLines.put(ANSPNS, plane);

            an.landmarks.put(ANS, ceph.landmarks.get(ANS));
            plane.start = new Point(ceph.landmarks.get(ANS).point);
            an.landmarks.put(PNS, ceph.landmarks.get(PNS));
            plane.end = new Point(ceph.landmarks.get(PNS).point);


            plane = new AnnotationLine();
            plane.label = "Mandibular Plane";
            an.guideLines.put(MPSchwarz, plane);

            an.landmarks.put(gonion, ceph.landmarks.get(gonion));
            plane.start = new Point(ceph.landmarks.get(gonion).point);
            an.landmarks.put(menton, ceph.landmarks.get(menton));
            plane.end = new Point(ceph.landmarks.get(menton).point);


            an.landmarks.put(pogonion, ceph.landmarks.get(pogonion));
            analyses.put(MeasurementType.BasalPlaneAngle, an);

        }

        {
            Analysis an = new Analysis();
            an.label = "Maxillary Rotation";
            an.type = MeasurementType.MaxillaryRotation;
            an.analysisName = "Schwartz";
            an.description = "Vertical";
            an.landmarks = new LinkedHashMap<>();
            an.guideLines = new LinkedHashMap<>();

            AnnotationLine plane = new AnnotationLine();
            plane.label = "SN Plane";
            // Maxillary rotation pairs the SN line (sella to nasion) with ANS-PNS. It uses sella,
            // not the sella_entrance of the length entries, so both landmarks must be in
            // ceph.landmarks.
            an.guideLines.put(SN, plane);

            an.landmarks.put(sella, ceph.landmarks.get(sella));
            plane.start = new Point(ceph.landmarks.get(sella).point);
            an.landmarks.put(nasion, ceph.landmarks.get(nasion));
            plane.end = new Point(ceph.landmarks.get(nasion).point);

            plane = new AnnotationLine();
            plane.label = "ANSPNS";
            an.guideLines.put(ANSPNS, plane);

            an.landmarks.put(ANS, ceph.landmarks.get(ANS));
            plane.start = new Point(ceph.landmarks.get(ANS).point);
            an.landmarks.put(PNS, ceph.landmarks.get(PNS));
            plane.end = new Point(ceph.landmarks.get(PNS).point);


            analyses.put(MeasurementType.MaxillaryRotation, an);

        }

    }



}
