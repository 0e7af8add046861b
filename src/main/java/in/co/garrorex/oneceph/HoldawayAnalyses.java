/*
 * Turns landmark positions already placed on a cephalometric tracing into eleven Holdaway
 * measurement records. The one static method reads each needed landmark from the CephAnalysis map
 * and stores that same landmark object in the record. It also builds AnnotationLine guide lines
 * whose ends are new Point objects made from those landmark points. Records go into the caller's
 * ordered map keyed by measurement type, so they iterate in the order of the blocks below. Nothing
 * here computes an angle or a distance; each record only gathers its inputs and lines.
 */
package in.co.garrorex.oneceph;

import in.co.garrorex.oneceph.CephDefinitions.MeasurementType;
import in.co.garrorex.oneceph.CephDefinitions.Landmark;
import in.co.garrorex.oneceph.CephDefinitions.PlaneType;
import java.util.LinkedHashMap;

/**
 * Builds the Holdaway measurement set: each block fills one Analysis with the landmarks it
 * uses and the guide lines to draw, then stores it in out under its MeasurementType key.
 */
public class HoldawayAnalyses {

    /**
     * Each block builds its record on its own and only calls out.put at its end. So if one block
     * fails, every earlier record is already in out and the current one is dropped. Every landmark
     * named below has to be present in ca.landmarks. If get yields null for one, the .point read
     * that follows throws NullPointerException and populate stops there.
     */
    public static void populate(LinkedHashMap<CephDefinitions.MeasurementType, Analysis> out, CephAnalysis ca) {

        // Facial Angle
        {
            // A fresh Analysis per block means no two records share a landmarks or guideLines map.
            // What they do share are the landmark values taken from ca, because those objects are
            // put in directly.
            Analysis m = new Analysis();
            m.label = "Facial Angle";
            m.type = MeasurementType.FacialAngle_Holdaway;
            m.analysisName = "Holdaway";
            m.description = "Mandible";

            // Store landmarks
            m.landmarks = new LinkedHashMap<>();
            // Both maps are LinkedHashMap, so landmarks and guide lines iterate in the order they
            // are put here. In this block, for example, the FH Plane line comes before SoftNPog
            // and porionAnatomic comes first among the landmarks.
            m.guideLines = new LinkedHashMap<>();

            AnnotationLine line;
            line = new AnnotationLine();
            line.label = "FH Plane";
            // The line is put into the map before its ends are set. The map holds the reference,
            // so the start and end assigned below are what anyone reading guideLines later sees.
            m.guideLines.put(PlaneType.FH, line);

            // Each landmark goes into the record before its point is read for the line. If that
            // read fails, the record never reaches out, so the half-filled map is simply dropped
            // with it.
            m.landmarks.put(Landmark.porionAnatomic, ca.landmarks.get(Landmark.porionAnatomic));
            line.start = new Point(ca.landmarks.get(Landmark.porionAnatomic).point);
            m.landmarks.put(Landmark.orbitale, ca.landmarks.get(Landmark.orbitale));
            line.end = new Point(ca.landmarks.get(Landmark.orbitale).point);

            // Reassigning line leaves the FH object already stored in guideLines as it is. From
            // here on, start and end go to the new SoftNPog line.
            line = new AnnotationLine();
            line.label = "SoftNPog";
            m.guideLines.put(PlaneType.SoftNPog, line);

            m.landmarks.put(Landmark.softNasion, ca.landmarks.get(Landmark.softNasion));
            line.start = new Point(ca.landmarks.get(Landmark.softNasion).point);
            m.landmarks.put(Landmark.softPogonion, ca.landmarks.get(Landmark.softPogonion));
            line.end = new Point(ca.landmarks.get(Landmark.softPogonion).point);

            // The record is keyed by m.type. If out already holds that key, for example when
            // populate runs twice on the same map, the value is replaced but keeps its first
            // position, since LinkedHashMap order ignores reinsertion.
            out.put(m.type, m);

        }

        // Skeletal Profile Convexity
        {
            Analysis m = new Analysis();
            m.label = "Skeletal Profile Convexity";
            m.type = MeasurementType.SkeletalProfileConvexity_Holdaway;
            m.analysisName = "Holdaway";
            m.description = "Maxilla to Cranial Base";

            // Store landmarks
            m.landmarks = new LinkedHashMap<>();
            m.guideLines = new LinkedHashMap<>();

            AnnotationLine line;
            line = new AnnotationLine();
            line.label = "NPog";
            m.guideLines.put(PlaneType.NPog, line);

            // The hard-tissue nasion and pogonion are used here, while the facial angle block used
            // the soft-tissue pair for its SoftNPog line.
            m.landmarks.put(Landmark.nasion, ca.landmarks.get(Landmark.nasion));
            line.start = new Point(ca.landmarks.get(Landmark.nasion).point);
            m.landmarks.put(Landmark.pogonion, ca.landmarks.get(Landmark.pogonion));
            line.end = new Point(ca.landmarks.get(Landmark.pogonion).point);

            line = new AnnotationLine();
            line.label = "PointA_NPog";
            m.guideLines.put(PlaneType.PointA_NPog, line);

            m.landmarks.put(Landmark.pointA, ca.landmarks.get(Landmark.pointA));
            line.start = new Point(ca.landmarks.get(Landmark.pointA).point);
            // Both ends of the PointA_NPog line take point A, so as built here the line has zero
            // length. Point A is the third and last landmark recorded for this block.
            line.end = new Point(ca.landmarks.get(Landmark.pointA).point);

            out.put(m.type, m);
        }

        // H Angle
        {
            Analysis m = new Analysis();
            m.label = "H Angle";
            m.type = MeasurementType.HAngle_Holdaway;
            m.analysisName = "Holdaway";
            m.description = "?";

            // Store landmarks
            m.landmarks = new LinkedHashMap<>();
            m.guideLines = new LinkedHashMap<>();

            AnnotationLine line;
            line = new AnnotationLine();
            line.label = "H Line";
            // The H Line runs from softPogonion to tipOfUpperLip. The same two endpoints and the
            // same key come back in the last three blocks of this method.
            m.guideLines.put(PlaneType.H_Line, line);

            m.landmarks.put(Landmark.softPogonion, ca.landmarks.get(Landmark.softPogonion));
            line.start = new Point(ca.landmarks.get(Landmark.softPogonion).point);
            m.landmarks.put(Landmark.tipOfUpperLip, ca.landmarks.get(Landmark.tipOfUpperLip));
            line.end = new Point(ca.landmarks.get(Landmark.tipOfUpperLip).point);

            line = new AnnotationLine();
            line.label = "SoftNPog";
            m.guideLines.put(PlaneType.SoftNPog, line);

            m.landmarks.put(Landmark.softNasion, ca.landmarks.get(Landmark.softNasion));
            line.start = new Point(ca.landmarks.get(Landmark.softNasion).point);
            // softPogonion was already put into m.landmarks for the H Line, so this end reads ca
            // directly with no second put. Putting it again would only overwrite the same key and
            // would not change the map order.
            line.end = new Point(ca.landmarks.get(Landmark.softPogonion).point);

            out.put(m.type, m);

        }

        // Nose Prominence
        {
            Analysis m = new Analysis();
            m.label = "Nose Prominence";
            m.type = MeasurementType.NoseProminence_Holdaway;
            m.analysisName = "Holdaway";
            m.description = "?";

            // Store landmarks
            m.landmarks = new LinkedHashMap<>();
            m.guideLines = new LinkedHashMap<>();

            AnnotationLine line;

            // This is the same FH construction as in the facial angle block but with the label
            // "FHplane". So the PlaneType.FH key carries a different label text depending on which
            // record holds it.
            line = new AnnotationLine();
            line.label = "FHplane";
            m.guideLines.put(PlaneType.FH, line);

            m.landmarks.put(Landmark.porionAnatomic, ca.landmarks.get(Landmark.porionAnatomic));
            line.start = new Point(ca.landmarks.get(Landmark.porionAnatomic).point);
            m.landmarks.put(Landmark.orbitale, ca.landmarks.get(Landmark.orbitale));
            line.end = new Point(ca.landmarks.get(Landmark.orbitale).point);



            line = new AnnotationLine();
            line.label = "tipUpperLipPerpFH";
            m.guideLines.put(PlaneType.tipUpperLipPerpFH, line);

            // tipUpperLipPerpFH starts and ends at the upper lip tip, so both ends coincide.
            // Although the key names FH, no FH point is written into this line here.
            m.landmarks.put(Landmark.tipOfUpperLip, ca.landmarks.get(Landmark.tipOfUpperLip));
            line.start = new Point(ca.landmarks.get(Landmark.tipOfUpperLip).point);
            line.end = new Point(ca.landmarks.get(Landmark.tipOfUpperLip).point);

            line = new AnnotationLine();
            line.label = "tipNose_tipUpperLipPerpFH";
            m.guideLines.put(PlaneType.tipNose_tipUpperLipPerpFH, line);

            // The nose tip line also gets both ends at tipOfNose. That leaves this record with
            // four landmarks in this order: porionAnatomic, orbitale, tipOfUpperLip, tipOfNose.
            m.landmarks.put(Landmark.tipOfNose, ca.landmarks.get(Landmark.tipOfNose));
            line.start = new Point(ca.landmarks.get(Landmark.tipOfNose).point);
            line.end = new Point(ca.landmarks.get(Landmark.tipOfNose).point);


            // As in every block, the record is stored only after all its landmark reads succeed.
            out.put(m.type, m);

        }

        // Superior Sulcus Depth
        {
            Analysis m = new Analysis();
            m.label = "Superior Sulcus Depth";
            m.type = MeasurementType.SuperiorSulcusDepth_Holdaway;
            m.analysisName = "Holdaway";
            m.description = "?";

            // Store landmarks
            m.landmarks = new LinkedHashMap<>();
            m.guideLines = new LinkedHashMap<>();

            AnnotationLine line;

            line = new AnnotationLine();
            line.label = "FHplane";
            // Up to the third line, this block builds the same FH and upper lip tip lines as the
            // Nose Prominence block, each as new AnnotationLine objects of its own.
            m.guideLines.put(PlaneType.FH, line);

            m.landmarks.put(Landmark.porionAnatomic, ca.landmarks.get(Landmark.porionAnatomic));
            line.start = new Point(ca.landmarks.get(Landmark.porionAnatomic).point);
            m.landmarks.put(Landmark.orbitale, ca.landmarks.get(Landmark.orbitale));
            line.end = new Point(ca.landmarks.get(Landmark.orbitale).point);



            line = new AnnotationLine();
            line.label = "tipUpperLipPerpFH";
            m.guideLines.put(PlaneType.tipUpperLipPerpFH, line);

            m.landmarks.put(Landmark.tipOfUpperLip, ca.landmarks.get(Landmark.tipOfUpperLip));
            line.start = new Point(ca.landmarks.get(Landmark.tipOfUpperLip).point);
            line.end = new Point(ca.landmarks.get(Landmark.tipOfUpperLip).point);

            line = new AnnotationLine();
            line.label = "SuperiorSulcus_tipUpperLipPerpFH";
            m.guideLines.put(PlaneType.SuperiorSulcus_tipUpperLipPerpFH, line);

            // In this record UpperLipSulcusPoint takes the place that tipOfNose had in the block
            // above, and its line is again zero length.
            m.landmarks.put(Landmark.UpperLipSulcusPoint, ca.landmarks.get(Landmark.UpperLipSulcusPoint));
            line.start = new Point(ca.landmarks.get(Landmark.UpperLipSulcusPoint).point);
            line.end = new Point(ca.landmarks.get(Landmark.UpperLipSulcusPoint).point);

            out.put(m.type, m);

        }

        // Soft Tissue Chin Thickness
        {
            Analysis m = new Analysis();
            m.label = "Soft Tissue Chin Thickness";
            m.type = MeasurementType.SoftTissueChinThickness_Holdaway;
            m.analysisName = "Holdaway";
            m.description = "?";

            // Store landmarks
            m.landmarks = new LinkedHashMap<>();
            m.guideLines = new LinkedHashMap<>();

            AnnotationLine line;

            line = new AnnotationLine();
            line.label = "NPog";
            // Both the hard-tissue NPog line and the soft-tissue SoftNPog line are built here.
            // That gives four landmarks before PMsuprapogonion is added.
            m.guideLines.put(PlaneType.NPog, line);

            m.landmarks.put(Landmark.nasion, ca.landmarks.get(Landmark.nasion));
            line.start = new Point(ca.landmarks.get(Landmark.nasion).point);
            m.landmarks.put(Landmark.pogonion, ca.landmarks.get(Landmark.pogonion));
            line.end = new Point(ca.landmarks.get(Landmark.pogonion).point);


            line = new AnnotationLine();
            line.label = "SoftNPog";
            m.guideLines.put(PlaneType.SoftNPog, line);

            m.landmarks.put(Landmark.softNasion, ca.landmarks.get(Landmark.softNasion));
            line.start = new Point(ca.landmarks.get(Landmark.softNasion).point);
            m.landmarks.put(Landmark.softPogonion, ca.landmarks.get(Landmark.softPogonion));
            line.end = new Point(ca.landmarks.get(Landmark.softPogonion).point);



            line = new AnnotationLine();
            line.label = "SoftChinAtSupraPogonion";
            m.guideLines.put(PlaneType.SoftChinAtSupraPogonion, line);

            // PMsuprapogonion is the fifth and last landmark of this record, the most of any
            // block. Its line starts and ends at the same point.
            m.landmarks.put(Landmark.PMsuprapogonion, ca.landmarks.get(Landmark.PMsuprapogonion));
            line.start = new Point(ca.landmarks.get(Landmark.PMsuprapogonion).point);
            line.end = new Point(ca.landmarks.get(Landmark.PMsuprapogonion).point);

            out.put(m.type, m);

        }

        // Basic Upper Lip Thickness
        {
            Analysis m = new Analysis();
            // This label has no spaces, unlike the other labels. Anything that matches records by
            // label text sees exactly "BasicUpperLipThickness".
            m.label = "BasicUpperLipThickness";
            m.type = MeasurementType.BasicUpperLipThickness_Holdaway;
            m.analysisName = "Holdaway";
            m.description = "?";

            // Store landmarks
            m.landmarks = new LinkedHashMap<>();
            m.guideLines = new LinkedHashMap<>();

            AnnotationLine line;

            line = new AnnotationLine();
            line.label = "PointA3mm_Subnasale";
            m.guideLines.put(PlaneType.PointA3mm_Subnasale, line);

            // pointA3mm is read as a landmark of its own from ca.landmarks and is not derived from
            // pointA here. This record holds only one guide line, two landmarks and no zero-length
            // line.
            m.landmarks.put(Landmark.pointA3mm, ca.landmarks.get(Landmark.pointA3mm));
            line.start = new Point(ca.landmarks.get(Landmark.pointA3mm).point);
            m.landmarks.put(Landmark.subnasale, ca.landmarks.get(Landmark.subnasale));
            line.end = new Point(ca.landmarks.get(Landmark.subnasale).point);

            out.put(m.type, m);

        }

        // Upper Lip Strain
        {
            Analysis m = new Analysis();
            m.label = "Upper Lip Strain";
            m.type = MeasurementType.UpperLipStrain_Holdaway;
            m.analysisName = "Holdaway";
            m.description = "?";

            // Store landmarks
            m.landmarks = new LinkedHashMap<>();
            m.guideLines = new LinkedHashMap<>();

            AnnotationLine line;

            line = new AnnotationLine();
            line.label = "UI_tipUpperLip";
            m.guideLines.put(PlaneType.UI_tipUpperLip, line);

            // The single line runs from labialPointOfUpperCentral to tipOfUpperLip. These two are
            // the only landmarks this record stores.
            m.landmarks.put(Landmark.labialPointOfUpperCentral, ca.landmarks.get(Landmark.labialPointOfUpperCentral));
            line.start = new Point(ca.landmarks.get(Landmark.labialPointOfUpperCentral).point);
            m.landmarks.put(Landmark.tipOfUpperLip, ca.landmarks.get(Landmark.tipOfUpperLip));
            line.end = new Point(ca.landmarks.get(Landmark.tipOfUpperLip).point);

            out.put(m.type, m);

        }

        // Upper Lip Sulcus Depth
        {
            Analysis m = new Analysis();
            m.label = "Upper Lip Sulcus Depth";
            m.type = MeasurementType.UpperLipSulcusDepth_Holdaway;
            m.analysisName = "Holdaway";
            m.description = "?";

            // Store landmarks
            m.landmarks = new LinkedHashMap<>();
            m.guideLines = new LinkedHashMap<>();

            AnnotationLine line;

            line = new AnnotationLine();
            line.label = "H Line";
            m.guideLines.put(PlaneType.H_Line, line);

            m.landmarks.put(Landmark.softPogonion, ca.landmarks.get(Landmark.softPogonion));
            line.start = new Point(ca.landmarks.get(Landmark.softPogonion).point);
            m.landmarks.put(Landmark.tipOfUpperLip, ca.landmarks.get(Landmark.tipOfUpperLip));
            line.end = new Point(ca.landmarks.get(Landmark.tipOfUpperLip).point);


            line = new AnnotationLine();
            line.label = "Subnasale to H Line";
            // The key is UpperLipSulcusPoint_HLine, but the landmark written into this line is
            // subnasale. Subnasale, not UpperLipSulcusPoint, is the landmark stored in m.landmarks
            // for it.
            m.guideLines.put(PlaneType.UpperLipSulcusPoint_HLine, line);

            m.landmarks.put(Landmark.subnasale, ca.landmarks.get(Landmark.subnasale));
            line.start = new Point(ca.landmarks.get(Landmark.subnasale).point);
            // Both ends are set to subnasale, so as built here this line has zero length like the
            // other one-landmark lines.
            line.end = new Point(ca.landmarks.get(Landmark.subnasale).point);


            out.put(m.type, m);

        }

        // Lower Lip to HLine
        {
            Analysis m = new Analysis();
            m.label = "Lower Lip to HLine";
            m.type = MeasurementType.LowerLipToHLine_Holdaway;
            m.analysisName = "Holdaway";
            m.description = "?";

            // Store landmarks
            m.landmarks = new LinkedHashMap<>();
            m.guideLines = new LinkedHashMap<>();

            AnnotationLine line;

            line = new AnnotationLine();
            line.label = "H Line";
            m.guideLines.put(PlaneType.H_Line, line);

            m.landmarks.put(Landmark.softPogonion, ca.landmarks.get(Landmark.softPogonion));
            line.start = new Point(ca.landmarks.get(Landmark.softPogonion).point);
            m.landmarks.put(Landmark.tipOfUpperLip, ca.landmarks.get(Landmark.tipOfUpperLip));
            line.end = new Point(ca.landmarks.get(Landmark.tipOfUpperLip).point);



            line = new AnnotationLine();
            line.label = "tipLowerLip to H Line";
            // The H Line above is a separate object from the H Line objects of the earlier blocks,
            // even though it is built from the same two landmarks.
            m.guideLines.put(PlaneType.tipLowerLip_HLine, line);

            m.landmarks.put(Landmark.tipOfLowerLip, ca.landmarks.get(Landmark.tipOfLowerLip));
            line.start = new Point(ca.landmarks.get(Landmark.tipOfLowerLip).point);
            // Both ends sit at tipOfLowerLip. That makes it the third landmark after softPogonion
            // and tipOfUpperLip.
            line.end = new Point(ca.landmarks.get(Landmark.tipOfLowerLip).point);


            out.put(m.type, m);

        }

        // Inferior Sulcus to HLine
        {
            Analysis m = new Analysis();
            // The label reads "Inferior Sulcus Depth" while the type is
            // InferiorSulcusToHLine_Holdaway. Out is keyed by type, so the label plays no part in
            // where the record is stored.
            m.label = "Inferior Sulcus Depth";
            m.type = MeasurementType.InferiorSulcusToHLine_Holdaway;
            m.analysisName = "Holdaway";
            m.description = "?";

            // Store landmarks
            m.landmarks = new LinkedHashMap<>();
            m.guideLines = new LinkedHashMap<>();

            AnnotationLine line;

            line = new AnnotationLine();
            line.label = "H Line";
            m.guideLines.put(PlaneType.H_Line, line);

            m.landmarks.put(Landmark.softPogonion, ca.landmarks.get(Landmark.softPogonion));
            line.start = new Point(ca.landmarks.get(Landmark.softPogonion).point);
            m.landmarks.put(Landmark.tipOfUpperLip, ca.landmarks.get(Landmark.tipOfUpperLip));
            line.end = new Point(ca.landmarks.get(Landmark.tipOfUpperLip).point);


            line = new AnnotationLine();
            line.label = "InferiorSulcusPoint to H Line";
            m.guideLines.put(PlaneType.InferiorSulcusPoint_HLine, line);

            // LowerLipSulcusPoint plays the part that tipOfLowerLip had in the block above, and
            // its line is again zero length.
            m.landmarks.put(Landmark.LowerLipSulcusPoint, ca.landmarks.get(Landmark.LowerLipSulcusPoint));
            line.start = new Point(ca.landmarks.get(Landmark.LowerLipSulcusPoint).point);
            line.end = new Point(ca.landmarks.get(Landmark.LowerLipSulcusPoint).point);


            // This is the last record put, so it iterates last in out unless its key was already
            // present from an earlier call.
            out.put(m.type, m);

        }

    }
}
