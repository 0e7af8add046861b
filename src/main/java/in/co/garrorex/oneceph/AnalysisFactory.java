/*
 * Turns one traced cephalogram into a set of per-measurement annotation bundles, each an Analysis
 * holding the landmarks a measurement uses and the AnnotationLine guide lines drawn between them.
 * buildAnalyses walks through the measurements in a fixed sequence; for each one it creates a
 * fresh Analysis, copies the needed landmark entries from the tracing, and builds lines from those
 * landmarks' points. It then stores the Analysis in the caller's map under its MeasurementType.
 * addBasePlanes is a shared helper for the sella-nasion plane, a matching HPlane and an optional
 * N-perpendicular line; several blocks build the same lines inline instead. Nothing is kept
 * between calls: the only state touched is the Analysis under construction and the map passed in.
 * Most line ends are new Point objects built from landmark points, but a few lines hold the
 * tracing's own Point objects.
 */
package in.co.garrorex.oneceph;

import in.co.garrorex.oneceph.CephDefinitions.MeasurementType;
import in.co.garrorex.oneceph.CephDefinitions.Landmark;
import in.co.garrorex.oneceph.CephDefinitions.PlaneType;
import java.util.LinkedHashMap;

/**
 * Builds one Analysis per MeasurementType from the landmarks of a single CephAnalysis. Each
 * measurement keeps only the landmarks and guide lines it draws, keyed by enum in LinkedHashMaps,
 * so iteration follows the order in which entries are put here.
 */
public class AnalysisFactory {

    /**
     * Adds the shared guide lines to ret in a fixed order: SN, then HPlane, then NPerpToHP when
     * addNPerpToHp is true. Because the map keeps insertion order, these lines come before any
     * line the caller adds afterwards. ret.landmarks is never created here, so the caller must set
     * it first. If sella or nasion is missing from the tracing, reading .point on the null lookup
     * throws a NullPointerException. By then the SN line is already in ret.guideLines.
     */
    static void addBasePlanes(Analysis ret, boolean addNPerpToHp, CephAnalysis tracing){
        // Creating the map only when it is null keeps any entries a caller has already put there;
        // those entries would then come before the base lines in iteration order.
        if (ret.guideLines == null) {
            ret.guideLines = new LinkedHashMap<>();
        }
        AnnotationLine snPlane = new AnnotationLine();
        snPlane.label = "SN Plane";
        // The line is put into the map before its endpoints are set. The map holds a reference to
        // the same object, so the endpoint assignments below still show up in the stored entry.
        ret.guideLines.put(PlaneType.SN, snPlane);

        // sella and nasion go into ret.landmarks first, so they lead the landmark order of every
        // analysis that calls this helper.
        ret.landmarks.put(Landmark.sella, tracing.landmarks.get(Landmark.sella));
        // new Point(...) gives the line a distinct Point object built from the landmark's point,
        // not the landmark's own object.
        snPlane.start = new Point(tracing.landmarks.get(Landmark.sella).point);

        ret.landmarks.put(Landmark.nasion, tracing.landmarks.get(Landmark.nasion));
        snPlane.end = new Point(tracing.landmarks.get(Landmark.nasion).point);

        // HPlane is given exactly the SN endpoints, sella to nasion. It gets its own two Point
        // objects, so no Point object is shared between the SN line and HPlane.
        AnnotationLine hPlane = new AnnotationLine();
        hPlane.label = "HPlane";
        ret.guideLines.put(PlaneType.HPlane, hPlane);
        hPlane.start = new Point(tracing.landmarks.get(Landmark.sella).point);
        hPlane.end = new Point(tracing.landmarks.get(Landmark.nasion).point);


        // When the flag is set, NPerpToHP gets default-constructed Points at both ends and adds no
        // landmark. Callers pass true for ArN, ArPtm, PtmN, NA_HP, NB_HP and NPNS_HP, and false
        // for all the others.
        if (addNPerpToHp) {
            AnnotationLine nPerpToHp = new AnnotationLine();
            nPerpToHp.label = "N Perpendicular to HP";
            ret.guideLines.put(PlaneType.NPerpToHP, nPerpToHp);
            nPerpToHp.start = new Point();
            nPerpToHp.end = new Point();
        }
    }

    /**
     * Fills analysisCollection with one entry per analysis, in a fixed order. A put for an
     * MeasurementType already in the map replaces its value but keeps that key's original position.
     * The tracing must hold every landmark read below; any one that is missing throws a
     * NullPointerException partway through, and the entries already put stay in the map.
     */
    public static void buildAnalyses(LinkedHashMap<MeasurementType, Analysis> analysisCollection, CephAnalysis tracing){
        // ret is reassigned for each analysis. Each block must finish its puts before the next new
        // Analysis, or fields would land on the wrong object.
        Analysis ret;
        //ArN
        ret = new Analysis();
        // Every block sets the same five fields before adding lines. analysisName is COGS
        // throughout, and description groups the measurements as Cranial Base, Horizontal,
        // Vertical, Maxilla-Mandible or Dental.
        ret.label = "ArN";
        ret.type = MeasurementType.ArN;
        ret.analysisName = "COGS";
        ret.description = "Cranial Base";
        // Both maps are set before addBasePlanes, which needs landmarks to be non-null. For ArN
        // the helper then fills guideLines with SN, HPlane and NPerpToHP before this block adds
        // its own lines.
        ret.landmarks = new LinkedHashMap<>();
        ret.guideLines = new LinkedHashMap<>();
        addBasePlanes(ret, true, tracing);
        {
            // Traced for ArN, guideLines ends as SN, HPlane, NPerpToHP, ArPtm, PtmN (five lines),
            // and landmarks ends as sella, nasion, articulare, ptm_cogs (four), in that order.
            AnnotationLine arPtmPlane = new AnnotationLine();
            arPtmPlane.label = "ArPtm Plane";
            ret.guideLines.put(PlaneType.ArPtm, arPtmPlane);
            // If articulare is missing, get returns null and LinkedHashMap stores that null value
            // without complaint. The NullPointerException comes from the .point read just after,
            // so this ret never reaches analysisCollection.
            ret.landmarks.put(Landmark.articulare, tracing.landmarks.get(Landmark.articulare));
            arPtmPlane.start = new Point(tracing.landmarks.get(Landmark.articulare).point);
            ret.landmarks.put(Landmark.ptm_cogs, tracing.landmarks.get(Landmark.ptm_cogs));
            arPtmPlane.end = new Point(tracing.landmarks.get(Landmark.ptm_cogs).point);

            AnnotationLine ptmNPlane = new AnnotationLine();
            ptmNPlane.label = "PtmN Plane";
            ret.guideLines.put(PlaneType.PtmN, ptmNPlane);
            // nasion is read straight from the tracing and not put again, because addBasePlanes
            // has already stored it. A second put would only replace the value in the same
            // position.
            ptmNPlane.start = new Point(tracing.landmarks.get(Landmark.ptm_cogs).point);
            ptmNPlane.end = new Point(tracing.landmarks.get(Landmark.nasion).point);
        }
        // The key is passed here rather than read from ret.type. In every block of this method the
        // two match, so a new block has to keep them in step by hand.
        analysisCollection.put(MeasurementType.ArN, ret);

        //ArPtm
        ret = new Analysis();
        // ArPtm is ArN without the PtmN line: four guide lines (SN, HPlane, NPerpToHP, ArPtm) and
        // the same four landmarks.
        ret.label = "ArPtm";
        ret.type = MeasurementType.ArPtm;
        ret.analysisName = "COGS";
        ret.description = "Cranial Base";
        ret.landmarks = new LinkedHashMap<>();
        ret.guideLines = new LinkedHashMap<>();
        addBasePlanes(ret, true, tracing);
        {
            // Each block builds its own AnnotationLine instances. ArN and ArPtm therefore share no
            // line object, even though both draw an ArPtm line.
            AnnotationLine arPtmPlane = new AnnotationLine();
            arPtmPlane.label = "ArPtm Plane";
            ret.guideLines.put(PlaneType.ArPtm, arPtmPlane);
            ret.landmarks.put(Landmark.articulare, tracing.landmarks.get(Landmark.articulare));
            arPtmPlane.start = new Point(tracing.landmarks.get(Landmark.articulare).point);
            ret.landmarks.put(Landmark.ptm_cogs, tracing.landmarks.get(Landmark.ptm_cogs));
            arPtmPlane.end = new Point(tracing.landmarks.get(Landmark.ptm_cogs).point);
        }
        analysisCollection.put(MeasurementType.ArPtm, ret);

        //PtmN
        ret = new Analysis();
        // For PtmN the landmarks end as sella, nasion, ptm_cogs, and the guide lines as SN,
        // HPlane, NPerpToHP, PtmN.
        ret.label = "PtmN";
        ret.type = MeasurementType.PtmN;
        ret.analysisName = "COGS";
        ret.description = "Cranial Base";
        ret.landmarks = new LinkedHashMap<>();
        ret.guideLines = new LinkedHashMap<>();
        // Only the PtmN line is added here, from ptm_cogs to nasion.
        addBasePlanes(ret, true, tracing);
        {
            AnnotationLine ptmNPlane = new AnnotationLine();
            ptmNPlane.label = "PtmN Plane";
            ret.guideLines.put(PlaneType.PtmN, ptmNPlane);
            // Only ptm_cogs needs a put here. The nasion end of the line reads the tracing
            // directly, and nasion is already in ret.landmarks.
            ret.landmarks.put(Landmark.ptm_cogs, tracing.landmarks.get(Landmark.ptm_cogs));
            ptmNPlane.start = new Point(tracing.landmarks.get(Landmark.ptm_cogs).point);
            ptmNPlane.end = new Point(tracing.landmarks.get(Landmark.nasion).point);
        }
        analysisCollection.put(MeasurementType.PtmN, ret);

        //NAPog
        ret = new Analysis();
        // No base planes here. This analysis carries only NA and A-Pog, which meet at point A, and
        // the landmarks nasion, pointA, pogonion in that order.
        ret.label = "N-A-Pog";
        ret.type = MeasurementType.NAPog;
        ret.analysisName = "COGS";
        ret.description = "Horizontal";
        ret.landmarks = new LinkedHashMap<>();
        ret.guideLines = new LinkedHashMap<>();
        {
            AnnotationLine naPlane = new AnnotationLine();
            naPlane.label = "NA Plane";
            ret.guideLines.put(PlaneType.NA, naPlane);
            ret.landmarks.put(Landmark.nasion, tracing.landmarks.get(Landmark.nasion));
            naPlane.start = new Point(tracing.landmarks.get(Landmark.nasion).point);
            ret.landmarks.put(Landmark.pointA, tracing.landmarks.get(Landmark.pointA));
            naPlane.end = new Point(tracing.landmarks.get(Landmark.pointA).point);

            AnnotationLine aPogPlane = new AnnotationLine();
            aPogPlane.label = "A-Pog Plane";
            ret.guideLines.put(PlaneType.APog, aPogPlane);
            ret.landmarks.put(Landmark.pogonion, tracing.landmarks.get(Landmark.pogonion));
            // The A-Pog start reads pointA from the tracing again instead of reusing naPlane.end,
            // so the two lines hold separate Point objects at the same spot.
            aPogPlane.start = new Point(tracing.landmarks.get(Landmark.pointA).point);
            aPogPlane.end = new Point(tracing.landmarks.get(Landmark.pogonion).point);
        }
        analysisCollection.put(MeasurementType.NAPog, ret);

        //NA_HP
        ret = new Analysis();
        // NA_HP ends with guide lines SN, HPlane, NPerpToHP, NPerpToA and landmarks sella, nasion,
        // pointA.
        ret.label = "N to A || HP";
        ret.type = MeasurementType.NA_HP;
        ret.analysisName = "COGS";
        ret.description = "Horizontal";
        ret.landmarks = new LinkedHashMap<>();
        ret.guideLines = new LinkedHashMap<>();
        addBasePlanes(ret, true, tracing);
        {
            AnnotationLine nPerpToAPlane = new AnnotationLine();
            nPerpToAPlane.label = "N Perpendicular to Point A";
            ret.guideLines.put(PlaneType.NPerpToA, nPerpToAPlane);
            ret.landmarks.put(Landmark.pointA, tracing.landmarks.get(Landmark.pointA));
            // Only the end of this line comes from a landmark. The start is a default Point, built
            // the same way as both ends of the NPerpToHP line from addBasePlanes.
            nPerpToAPlane.start = new Point();
            nPerpToAPlane.end = new Point(tracing.landmarks.get(Landmark.pointA).point);
        }
        analysisCollection.put(MeasurementType.NA_HP, ret);

        //NB_HP
        ret = new Analysis();
        // Mirrors NA_HP, with pointB in place of pointA and PlaneType.NPerpToB as the key.
        ret.label = "N to B || HP";
        ret.type = MeasurementType.NB_HP;
        ret.analysisName = "COGS";
        ret.description = "Horizontal";
        ret.landmarks = new LinkedHashMap<>();
        ret.guideLines = new LinkedHashMap<>();
        addBasePlanes(ret, true, tracing);
        {
            AnnotationLine nPerpToPgPlane = new AnnotationLine();
            nPerpToPgPlane.label = "N Perpendicular to Point B";
            ret.guideLines.put(PlaneType.NPerpToB, nPerpToPgPlane);
            ret.landmarks.put(Landmark.pointB, tracing.landmarks.get(Landmark.pointB));
            nPerpToPgPlane.start = new Point();
            nPerpToPgPlane.end = new Point(tracing.landmarks.get(Landmark.pointB).point);
        }
        analysisCollection.put(MeasurementType.NB_HP, ret);

        //NPog_HP
        ret = new Analysis();
        // Builds the SN and HPlane lines inline, with the same endpoints addBasePlanes would give
        // them. NPerpToHP is then added by hand so its end can come from pogonion.
        ret.label = "N to Pg || HP";
        ret.type = MeasurementType.NPog_HP;
        ret.analysisName = "COGS";
        ret.description = "Horizontal";
        ret.landmarks = new LinkedHashMap<>();
        ret.guideLines = new LinkedHashMap<>();
        {
            AnnotationLine snPlane = new AnnotationLine();
            snPlane.label = "SN Plane";
            ret.guideLines.put(PlaneType.SN, snPlane);
            ret.landmarks.put(Landmark.sella, tracing.landmarks.get(Landmark.sella));
            snPlane.start = new Point(tracing.landmarks.get(Landmark.sella).point);
            ret.landmarks.put(Landmark.nasion, tracing.landmarks.get(Landmark.nasion));
            snPlane.end = new Point(tracing.landmarks.get(Landmark.nasion).point);

            AnnotationLine hPlane = new AnnotationLine();
            hPlane.label = "HPlane";
            ret.guideLines.put(PlaneType.HPlane, hPlane);
            hPlane.start = new Point(tracing.landmarks.get(Landmark.sella).point);
            hPlane.end = new Point(tracing.landmarks.get(Landmark.nasion).point);

            // This NPerpToHP uses the same key as the helper's line but ends at pogonion. pogonion
            // becomes the third landmark, after sella and nasion.
            AnnotationLine nPerpToHPlane = new AnnotationLine();
            nPerpToHPlane.label = "N Perpendicular to HP";
            ret.guideLines.put(PlaneType.NPerpToHP, nPerpToHPlane);
            ret.landmarks.put(Landmark.pogonion, tracing.landmarks.get(Landmark.pogonion));
            nPerpToHPlane.end = new Point(tracing.landmarks.get(Landmark.pogonion).point);

            AnnotationLine nPerpToPgPlane = new AnnotationLine();
            nPerpToPgPlane.label = "N Perpendicular to Pogonion";
            ret.guideLines.put(PlaneType.NPerpToPog, nPerpToPgPlane);
        }
        analysisCollection.put(MeasurementType.NPog_HP, ret);

        //NANS_HP
        ret = new Analysis();
        // Uses the same inline SN and HPlane as NPog_HP. Here NPerpToHP runs from a default Point
        // to ANS, and NPerpToANS gets default Points at both ends.
        ret.label = "N to ANS _|_ HP";
        ret.type = MeasurementType.NANS_HP;
        ret.analysisName = "COGS";
        ret.description = "Vertical";
        ret.landmarks = new LinkedHashMap<>();
        ret.guideLines = new LinkedHashMap<>();
        {
            AnnotationLine snPlane = new AnnotationLine();
            snPlane.label = "SN Plane";
            ret.guideLines.put(PlaneType.SN, snPlane);
            ret.landmarks.put(Landmark.sella, tracing.landmarks.get(Landmark.sella));
            snPlane.start = new Point(tracing.landmarks.get(Landmark.sella).point);
            ret.landmarks.put(Landmark.nasion, tracing.landmarks.get(Landmark.nasion));
            snPlane.end = new Point(tracing.landmarks.get(Landmark.nasion).point);

            AnnotationLine hPlane = new AnnotationLine();
            hPlane.label = "HPlane";
            ret.guideLines.put(PlaneType.HPlane, hPlane);
            hPlane.start = new Point(tracing.landmarks.get(Landmark.sella).point);
            hPlane.end = new Point(tracing.landmarks.get(Landmark.nasion).point);

            AnnotationLine nPerpToHPlane = new AnnotationLine();
            nPerpToHPlane.label = "N Perpendicular to HP";
            ret.guideLines.put(PlaneType.NPerpToHP, nPerpToHPlane);
            nPerpToHPlane.start = new Point();
            ret.landmarks.put(Landmark.ANS, tracing.landmarks.get(Landmark.ANS));
            nPerpToHPlane.end = new Point(tracing.landmarks.get(Landmark.ANS).point);

            // This line's endpoints are set before its put, unlike most lines here. The map stores
            // the object itself, so the order changes nothing, and NPerpToANS is still the fourth
            // and last guide line.
            AnnotationLine nPerpToAnsPlane = new AnnotationLine();
            nPerpToAnsPlane.label = "N Perpendicular to ANS";
            nPerpToAnsPlane.start = new Point();
            nPerpToAnsPlane.end = new Point();
            ret.guideLines.put(PlaneType.NPerpToANS, nPerpToAnsPlane);
        }
        analysisCollection.put(MeasurementType.NANS_HP, ret);

        //ANSGn_HP
        ret = new Analysis();
        // Guide lines end as SN, HPlane, NPerpToHP, NPerpToANS, NPerpToGn, and landmarks as sella,
        // nasion, ANS, gnathion. Unlike NANS_HP, the ANS end sits on NPerpToANS, while NPerpToHP
        // has default Points at both ends.
        ret.label = "ANS-Gn _|_ HP";
        ret.type = MeasurementType.ANSGn_HP;
        ret.analysisName = "COGS";
        ret.description = "Vertical";
        ret.landmarks = new LinkedHashMap<>();
        ret.guideLines = new LinkedHashMap<>();
        {
            AnnotationLine snPlane = new AnnotationLine();
            snPlane.label = "SN Plane";
            ret.guideLines.put(PlaneType.SN, snPlane);
            ret.landmarks.put(Landmark.sella, tracing.landmarks.get(Landmark.sella));
            snPlane.start = new Point(tracing.landmarks.get(Landmark.sella).point);
            ret.landmarks.put(Landmark.nasion, tracing.landmarks.get(Landmark.nasion));
            snPlane.end = new Point(tracing.landmarks.get(Landmark.nasion).point);

            AnnotationLine hPlane = new AnnotationLine();
            hPlane.label = "HPlane";
            ret.guideLines.put(PlaneType.HPlane, hPlane);
            hPlane.start = new Point(tracing.landmarks.get(Landmark.sella).point);
            hPlane.end = new Point(tracing.landmarks.get(Landmark.nasion).point);

            AnnotationLine nPerpToHPlane = new AnnotationLine();
            nPerpToHPlane.label = "N Perpendicular to HP";
            ret.guideLines.put(PlaneType.NPerpToHP, nPerpToHPlane);
            nPerpToHPlane.start = new Point();
            nPerpToHPlane.end = new Point();


            AnnotationLine nPerpToAnsPlane = new AnnotationLine();
            nPerpToAnsPlane.label = "N Perpendicular to ANS";
            ret.guideLines.put(PlaneType.NPerpToANS, nPerpToAnsPlane);
            nPerpToAnsPlane.start = new Point();
            ret.landmarks.put(Landmark.ANS, tracing.landmarks.get(Landmark.ANS));
            nPerpToAnsPlane.end = new Point(tracing.landmarks.get(Landmark.ANS).point);

            AnnotationLine nPerpToGnPlane = new AnnotationLine();
            nPerpToGnPlane.label = "N Perpendicular to Gn";
            nPerpToGnPlane.start = new Point();
            ret.landmarks.put(Landmark.gnathion, tracing.landmarks.get(Landmark.gnathion));
            nPerpToGnPlane.end = new Point(tracing.landmarks.get(Landmark.gnathion).point);
            // NPerpToGn is put last, after its ends are assigned, so it stays the fifth guide line
            // whatever order its fields are set in.
            ret.guideLines.put(PlaneType.NPerpToGn, nPerpToGnPlane);
    
        }
        analysisCollection.put(MeasurementType.ANSGn_HP, ret);

        //NPNS_HP
        ret = new Analysis();
        // Uses the helper with the N-perpendicular, then adds a PNS_HP line from a default Point
        // to PNS. Landmarks end as sella, nasion, PNS.
        ret.label = "N to PNS _|_ HP";
        ret.type = MeasurementType.NPNS_HP;
        ret.analysisName = "COGS";
        ret.description = "Vertical";
        ret.landmarks = new LinkedHashMap<>();
        ret.guideLines = new LinkedHashMap<>();
        addBasePlanes(ret, true, tracing);
        {
            AnnotationLine hpToPnsPlane = new AnnotationLine();
            hpToPnsPlane.label = "HP to PNS";
            ret.guideLines.put(PlaneType.PNS_HP, hpToPnsPlane);
            hpToPnsPlane.start = new Point();
            ret.landmarks.put(Landmark.PNS, tracing.landmarks.get(Landmark.PNS));
            hpToPnsPlane.end = new Point(tracing.landmarks.get(Landmark.PNS).point);
        }
        analysisCollection.put(MeasurementType.NPNS_HP, ret);
    
        //MP_HP
        ret = new Analysis();
        // Passes false, so the guide lines are only SN, HPlane and MPSteiner. MPSteiner runs from
        // gonion to gnathion, the same two landmarks every MP_Steiner line in this method uses.
        ret.label = "MP to HP";
        ret.type = MeasurementType.MP_HP;
        ret.analysisName = "COGS";
        ret.description = "Vertical";
        ret.landmarks = new LinkedHashMap<>();
        ret.guideLines = new LinkedHashMap<>();
        addBasePlanes(ret, false, tracing);
        {
            AnnotationLine mpPlane = new AnnotationLine();
            mpPlane.label = "MP_Steiner";
            mpPlane.start = new Point();
            ret.guideLines.put(PlaneType.MPSteiner, mpPlane);
            ret.landmarks.put(Landmark.gonion, tracing.landmarks.get(Landmark.gonion));
            mpPlane.start = new Point(tracing.landmarks.get(Landmark.gonion).point);
            ret.landmarks.put(Landmark.gnathion, tracing.landmarks.get(Landmark.gnathion));
            mpPlane.end = new Point(tracing.landmarks.get(Landmark.gnathion).point);
        }
        analysisCollection.put(MeasurementType.MP_HP, ret);
    
        //Upper1toNF
        ret = new Analysis();
        // Landmarks end as sella, nasion, PNS, ANS, incisalPointOfUpperCentral. The palatal plane
        // runs from PNS to ANS, and the Upper1toNF line is the third and last guide line.
        ret.label = "Upper1toNF";
        ret.type = MeasurementType.Upper1toNF;
        ret.analysisName = "COGS";
        ret.description = "Vertical";
        ret.landmarks = new LinkedHashMap<>();
        ret.guideLines = new LinkedHashMap<>();
        addBasePlanes(ret, false, tracing);
        {
            AnnotationLine palatalPlane = new AnnotationLine();
            palatalPlane.label = "Palatal Plane (Nasal Floor)";
            ret.guideLines.put(PlaneType.ANSPNS, palatalPlane);
            ret.landmarks.put(Landmark.PNS, tracing.landmarks.get(Landmark.PNS));
            palatalPlane.start = new Point(tracing.landmarks.get(Landmark.PNS).point);
            ret.landmarks.put(Landmark.ANS, tracing.landmarks.get(Landmark.ANS));
            palatalPlane.end = new Point(tracing.landmarks.get(Landmark.ANS).point);

            AnnotationLine u1NFPlane = new AnnotationLine();
            u1NFPlane.label = "Upper1toNF";
            ret.landmarks.put(Landmark.incisalPointOfUpperCentral, tracing.landmarks.get(Landmark.incisalPointOfUpperCentral));
            // The start here is the tracing's own Point object, not a new one. This line's start
            // and the tracing's incisal landmark therefore refer to one object. The end is a
            // default Point.
            u1NFPlane.start = tracing.landmarks.get(Landmark.incisalPointOfUpperCentral).point;
            u1NFPlane.end = new Point();
            ret.guideLines.put(PlaneType.Upper1toNF, u1NFPlane);
        }
        analysisCollection.put(MeasurementType.Upper1toNF, ret);

        //Lower1toMP
        ret = new Analysis();
        // Same shape as MP_HP plus a line starting at the lower incisal point. Guide lines end as
        // SN, HPlane, MPSteiner, Lower1toMP.
        ret.label = "Lower1toMP";
        ret.type = MeasurementType.Lower1toMP;
        ret.analysisName = "COGS";
        ret.description = "Vertical";
        ret.landmarks = new LinkedHashMap<>();
        ret.guideLines = new LinkedHashMap<>();
        addBasePlanes(ret, false, tracing);
        {
            AnnotationLine mpPlane = new AnnotationLine();
            mpPlane.label = "MP_Steiner";
            mpPlane.start = new Point();
            ret.guideLines.put(PlaneType.MPSteiner, mpPlane);
            ret.landmarks.put(Landmark.gonion, tracing.landmarks.get(Landmark.gonion));
            mpPlane.start = new Point(tracing.landmarks.get(Landmark.gonion).point);
            ret.landmarks.put(Landmark.gnathion, tracing.landmarks.get(Landmark.gnathion));
            mpPlane.end = new Point(tracing.landmarks.get(Landmark.gnathion).point);

            AnnotationLine l1MP = new AnnotationLine();
            l1MP.label = "Lower1toMP";
            ret.landmarks.put(Landmark.incisalPointOfLowerCentral, tracing.landmarks.get(Landmark.incisalPointOfLowerCentral));
            // As in Upper1toNF, the start refers to the landmark's own Point object, while the end
            // is a default Point.
            l1MP.start = tracing.landmarks.get(Landmark.incisalPointOfLowerCentral).point;
            l1MP.end = new Point();
            ret.guideLines.put(PlaneType.Lower1toMP, l1MP);
        }
        analysisCollection.put(MeasurementType.Lower1toMP, ret);

        //Upper6toNF
        ret = new Analysis();
        // Follows Upper1toNF, with the upper molar occlusal point in place of the incisal point
        // and PlaneType.Upper6toNF as the key.
        ret.label = "Upper6toNF";
        ret.type = MeasurementType.Upper6toNF;
        ret.analysisName = "COGS";
        ret.description = "Vertical";
        ret.landmarks = new LinkedHashMap<>();
        ret.guideLines = new LinkedHashMap<>();
        addBasePlanes(ret, false, tracing);
        {
            AnnotationLine palatalPlane = new AnnotationLine();
            palatalPlane.label = "Palatal Plane (Nasal Floor)";
            ret.guideLines.put(PlaneType.ANSPNS, palatalPlane);
            ret.landmarks.put(Landmark.PNS, tracing.landmarks.get(Landmark.PNS));
            palatalPlane.start = new Point(tracing.landmarks.get(Landmark.PNS).point);
            ret.landmarks.put(Landmark.ANS, tracing.landmarks.get(Landmark.ANS));
            palatalPlane.end = new Point(tracing.landmarks.get(Landmark.ANS).point);

            AnnotationLine u6NFPlane = new AnnotationLine();
            u6NFPlane.label = "Upper6toNF";
            ret.landmarks.put(Landmark.occlusalPointOfUpperMolar, tracing.landmarks.get(Landmark.occlusalPointOfUpperMolar));
            // Again the start shares the tracing's Point object for the upper molar landmark
            // instead of copying it into a new Point.
            u6NFPlane.start = tracing.landmarks.get(Landmark.occlusalPointOfUpperMolar).point;
            u6NFPlane.end = new Point();
            ret.guideLines.put(PlaneType.Upper6toNF, u6NFPlane);
        }
        analysisCollection.put(MeasurementType.Upper6toNF, ret);

        //Lower6toMP
        ret = new Analysis();
        // Follows Lower1toMP, with the lower molar occlusal point in place of the lower incisal
        // point.
        ret.label = "Lower6toMP";
        ret.type = MeasurementType.Lower6toMP;
        ret.analysisName = "COGS";
        ret.description = "Vertical";
        ret.landmarks = new LinkedHashMap<>();
        ret.guideLines = new LinkedHashMap<>();
        addBasePlanes(ret, false, tracing);
        {
            AnnotationLine mpPlane = new AnnotationLine();
            mpPlane.label = "MP_Steiner";
            mpPlane.start = new Point();
            ret.guideLines.put(PlaneType.MPSteiner, mpPlane);
            ret.landmarks.put(Landmark.gonion, tracing.landmarks.get(Landmark.gonion));
            mpPlane.start = new Point(tracing.landmarks.get(Landmark.gonion).point);
            ret.landmarks.put(Landmark.gnathion, tracing.landmarks.get(Landmark.gnathion));
            mpPlane.end = new Point(tracing.landmarks.get(Landmark.gnathion).point);

            AnnotationLine l6MP = new AnnotationLine();
            l6MP.label = "Lower6toMP";
            ret.landmarks.put(Landmark.occlusalPointOfLowerMolar, tracing.landmarks.get(Landmark.occlusalPointOfLowerMolar));
            l6MP.start = tracing.landmarks.get(Landmark.occlusalPointOfLowerMolar).point;
            l6MP.end = new Point();
            ret.guideLines.put(PlaneType.Lower6toMP, l6MP);
        }
        analysisCollection.put(MeasurementType.Lower6toMP, ret);

        //PNSANS_HP
        ret = new Analysis();
        // After the base planes come PNSANS_HP, with default Points at both ends, then ANS_HP
        // ending at ANS and PNS_HP ending at PNS, each starting at a default Point. Landmarks end
        // as sella, nasion, PNS, ANS.
        ret.label = "PNS to ANS || HP";
        ret.type = MeasurementType.PNSANS_HP;
        ret.analysisName = "COGS";
        ret.description = "Maxilla-Mandible";
        ret.landmarks = new LinkedHashMap<>();
        ret.guideLines = new LinkedHashMap<>();
        addBasePlanes(ret, false, tracing);
        {
            // PNS and ANS are stored here even though this line's ends are default Points. The
            // next two lines read those landmarks from the tracing again for their ends.
            AnnotationLine pnsAnsHpPlane = new AnnotationLine();
            pnsAnsHpPlane.label = "PNSANS_HP";
            ret.guideLines.put(PlaneType.PNSANS_HP, pnsAnsHpPlane);
            ret.landmarks.put(Landmark.PNS, tracing.landmarks.get(Landmark.PNS));
            pnsAnsHpPlane.start = new Point();
            ret.landmarks.put(Landmark.ANS, tracing.landmarks.get(Landmark.ANS));
            pnsAnsHpPlane.end = new Point();

            AnnotationLine pnsHpPlane = new AnnotationLine();
            pnsHpPlane.label = "HP to ANS";
            ret.guideLines.put(PlaneType.ANS_HP, pnsHpPlane);
            pnsHpPlane.start = new Point();
            pnsHpPlane.end = new Point(tracing.landmarks.get(Landmark.ANS).point);

            AnnotationLine ansHpPlane = new AnnotationLine();
            ansHpPlane.label = "HP to PNS";
            ret.guideLines.put(PlaneType.PNS_HP, ansHpPlane);
            ansHpPlane.start = new Point();
            ansHpPlane.end = new Point(tracing.landmarks.get(Landmark.PNS).point);
        }
        analysisCollection.put(MeasurementType.PNSANS_HP, ret);

        //ArGoCogs
        ret = new Analysis();
        // A single line from articulare to gonion, and those two landmarks. With no base planes,
        // guideLines holds one entry.
        ret.label = "Ar-Go";
        ret.type = MeasurementType.ArGo_COGS;
        ret.analysisName = "COGS";
        ret.description = "Maxilla-Mandible";
        ret.landmarks = new LinkedHashMap<>();
        ret.guideLines = new LinkedHashMap<>();
        {
            AnnotationLine arGoPlane = new AnnotationLine();
            arGoPlane.label = "ArGo Plane";
            ret.guideLines.put(PlaneType.ArGo, arGoPlane);
            ret.landmarks.put(Landmark.articulare, tracing.landmarks.get(Landmark.articulare));
            arGoPlane.start = new Point(tracing.landmarks.get(Landmark.articulare).point);
            ret.landmarks.put(Landmark.gonion, tracing.landmarks.get(Landmark.gonion));
            arGoPlane.end = new Point(tracing.landmarks.get(Landmark.gonion).point);
        }
        analysisCollection.put(MeasurementType.ArGo_COGS, ret);

        //GoPg
        ret = new Analysis();
        // The line runs from pogonion to gonion, and landmarks are stored in that order, pogonion
        // first.
        ret.label = "Go-Pog";
        ret.type = MeasurementType.GoPg;
        ret.analysisName = "COGS";
        ret.description = "Maxilla-Mandible";
        ret.landmarks = new LinkedHashMap<>();
        ret.guideLines = new LinkedHashMap<>();
        {
            AnnotationLine gopgPlane = new AnnotationLine();
            gopgPlane.label = "GoPg Plane";
            ret.guideLines.put(PlaneType.GoPg, gopgPlane);
            ret.landmarks.put(Landmark.pogonion, tracing.landmarks.get(Landmark.pogonion));
            gopgPlane.start = new Point(tracing.landmarks.get(Landmark.pogonion).point);
            ret.landmarks.put(Landmark.gonion, tracing.landmarks.get(Landmark.gonion));
            gopgPlane.end = new Point(tracing.landmarks.get(Landmark.gonion).point);
        }
        analysisCollection.put(MeasurementType.GoPg, ret);

        //BPg_MP
        ret = new Analysis();
        // MPSteiner comes first, then B_MP and Pg_MP, each with default Points at both ends.
        // Landmarks end as gonion, gnathion, pogonion, pointB.
        ret.label = "B-Pog || MP";
        ret.type = MeasurementType.BPg_MP;
        ret.analysisName = "COGS";
        ret.description = "Maxilla-Mandible";
        ret.landmarks = new LinkedHashMap<>();
        ret.guideLines = new LinkedHashMap<>();
        {
            AnnotationLine mpPlane = new AnnotationLine();
            mpPlane.label = "MP_Steiner";
            mpPlane.start = new Point();
            ret.guideLines.put(PlaneType.MPSteiner, mpPlane);
            ret.landmarks.put(Landmark.gonion, tracing.landmarks.get(Landmark.gonion));
            mpPlane.start = new Point(tracing.landmarks.get(Landmark.gonion).point);
            ret.landmarks.put(Landmark.gnathion, tracing.landmarks.get(Landmark.gnathion));
            mpPlane.end = new Point(tracing.landmarks.get(Landmark.gnathion).point);
    
            AnnotationLine bmpPlane = new AnnotationLine();
            bmpPlane.label = "B_MP Plane";
            ret.guideLines.put(PlaneType.B_MP, bmpPlane);
            ret.landmarks.put(Landmark.pogonion, tracing.landmarks.get(Landmark.pogonion));
            bmpPlane.start = new Point();
            ret.landmarks.put(Landmark.pointB, tracing.landmarks.get(Landmark.pointB));
            bmpPlane.end = new Point();

            AnnotationLine pgmpPlane = new AnnotationLine();
            pgmpPlane.label = "Pg_MP Plane";
            ret.guideLines.put(PlaneType.Pg_MP, pgmpPlane);
            pgmpPlane.start = new Point();
            pgmpPlane.end = new Point();
        }
        analysisCollection.put(MeasurementType.BPg_MP, ret);

        //ArGoGn
        ret = new Analysis();
        // ArGo and MPSteiner meet at gonion. Each line gets its own new Point built from gonion,
        // and gonion is put into landmarks only once.
        ret.label = "Ar-Go-Gn";
        ret.type = MeasurementType.ArGoGn;
        ret.analysisName = "COGS";
        ret.description = "Maxilla-Mandible";
        ret.landmarks = new LinkedHashMap<>();
        ret.guideLines = new LinkedHashMap<>();
        {
            AnnotationLine arGoPlane = new AnnotationLine();
            arGoPlane.label = "ArGo Plane";
            ret.guideLines.put(PlaneType.ArGo, arGoPlane);
            ret.landmarks.put(Landmark.articulare, tracing.landmarks.get(Landmark.articulare));
            arGoPlane.start = new Point(tracing.landmarks.get(Landmark.articulare).point);
            ret.landmarks.put(Landmark.gonion, tracing.landmarks.get(Landmark.gonion));
            arGoPlane.end = new Point(tracing.landmarks.get(Landmark.gonion).point);

            AnnotationLine mpPlane = new AnnotationLine();
            mpPlane.label = "MP_Steiner";
            mpPlane.start = new Point();
            ret.guideLines.put(PlaneType.MPSteiner, mpPlane);
            // gonion is read here without a put because the ArGo part already stored it. Landmarks
            // end as articulare, gonion, gnathion.
            mpPlane.start = new Point(tracing.landmarks.get(Landmark.gonion).point);
            ret.landmarks.put(Landmark.gnathion, tracing.landmarks.get(Landmark.gnathion));
            mpPlane.end = new Point(tracing.landmarks.get(Landmark.gnathion).point);
        }
        analysisCollection.put(MeasurementType.ArGoGn, ret);

        //UpperOP_HP
        ret = new Analysis();
        // Base planes without the N-perpendicular, then the upper occlusal line from the upper
        // molar point to the upper incisal point.
        ret.label = "Upper OP to HP";
        ret.type = MeasurementType.UpperOP_HP;
        ret.analysisName = "COGS";
        ret.description = "Dental";
        ret.landmarks = new LinkedHashMap<>();
        ret.guideLines = new LinkedHashMap<>();
        addBasePlanes(ret, false, tracing);
        {
            AnnotationLine opPlane = new AnnotationLine();
            opPlane.label = "UpperOP";
            ret.landmarks.put(Landmark.occlusalPointOfUpperMolar, tracing.landmarks.get(Landmark.occlusalPointOfUpperMolar));
            // Both ends of this line are the tracing's own Point objects, not new ones. The line
            // and those two landmarks refer to the same objects.
            opPlane.start = tracing.landmarks.get(Landmark.occlusalPointOfUpperMolar).point;
            ret.landmarks.put(Landmark.incisalPointOfUpperCentral, tracing.landmarks.get(Landmark.incisalPointOfUpperCentral));
            opPlane.end = tracing.landmarks.get(Landmark.incisalPointOfUpperCentral).point;
            ret.guideLines.put(PlaneType.UpperOP, opPlane);
        }
        analysisCollection.put(MeasurementType.UpperOP_HP, ret);

        //LowerOP_HP
        ret = new Analysis();
        // Same shape as UpperOP_HP, using the lower molar and lower incisal points and
        // PlaneType.LowerOP.
        ret.label = "Lower OP to MP";
        ret.type = MeasurementType.LowerOP_HP;
        ret.analysisName = "COGS";
        ret.description = "Dental";
        ret.landmarks = new LinkedHashMap<>();
        ret.guideLines = new LinkedHashMap<>();
        addBasePlanes(ret, false, tracing);
        {
            AnnotationLine opPlane = new AnnotationLine();
            opPlane.label = "LowerOP";
            ret.landmarks.put(Landmark.occlusalPointOfLowerMolar, tracing.landmarks.get(Landmark.occlusalPointOfLowerMolar));
            opPlane.start = tracing.landmarks.get(Landmark.occlusalPointOfLowerMolar).point;
            ret.landmarks.put(Landmark.incisalPointOfLowerCentral, tracing.landmarks.get(Landmark.incisalPointOfLowerCentral));
            opPlane.end = tracing.landmarks.get(Landmark.incisalPointOfLowerCentral).point;
            ret.guideLines.put(PlaneType.LowerOP, opPlane);
        }
        analysisCollection.put(MeasurementType.LowerOP_HP, ret);

        //ABonOP_Mean
        ret = new Analysis();
        // No base planes. Lines in order are UpperOP, LowerOP, AonOPMean, BonOPMean, OPMean.
        // Landmarks are the upper molar, upper incisal, lower molar and lower incisal points, then
        // pointA and pointB, six in all.
        ret.label = "AB on OP (Wit?)";
        ret.type = MeasurementType.ABonOP_Mean;
        ret.analysisName = "COGS";
        ret.description = "Dental";
        ret.landmarks = new LinkedHashMap<>();
        ret.guideLines = new LinkedHashMap<>();
        {
            AnnotationLine upperOp = new AnnotationLine();
            upperOp.label = "UpperOP";
            ret.landmarks.put(Landmark.occlusalPointOfUpperMolar, tracing.landmarks.get(Landmark.occlusalPointOfUpperMolar));
            // Both occlusal lines share their endpoint objects with the tracing's landmarks, as in
            // UpperOP_HP and LowerOP_HP.
            upperOp.start = tracing.landmarks.get(Landmark.occlusalPointOfUpperMolar).point;
            ret.landmarks.put(Landmark.incisalPointOfUpperCentral, tracing.landmarks.get(Landmark.incisalPointOfUpperCentral));
            upperOp.end = tracing.landmarks.get(Landmark.incisalPointOfUpperCentral).point;
            ret.guideLines.put(PlaneType.UpperOP, upperOp);

            AnnotationLine lowerOp = new AnnotationLine();
            lowerOp.label = "LowerOP";
            ret.landmarks.put(Landmark.occlusalPointOfLowerMolar, tracing.landmarks.get(Landmark.occlusalPointOfLowerMolar));
            lowerOp.start = tracing.landmarks.get(Landmark.occlusalPointOfLowerMolar).point;
            ret.landmarks.put(Landmark.incisalPointOfLowerCentral, tracing.landmarks.get(Landmark.incisalPointOfLowerCentral));
            lowerOp.end = tracing.landmarks.get(Landmark.incisalPointOfLowerCentral).point;
            ret.guideLines.put(PlaneType.LowerOP, lowerOp);

            AnnotationLine aOnOpMean = new AnnotationLine();
            aOnOpMean.label = "Point A on OP Mean";
            ret.guideLines.put(PlaneType.AonOPMean, aOnOpMean);
            ret.landmarks.put(Landmark.pointA, tracing.landmarks.get(Landmark.pointA));
            aOnOpMean.start = new Point();
            aOnOpMean.end = new Point(tracing.landmarks.get(Landmark.pointA).point);

            AnnotationLine bOnOpMean = new AnnotationLine();
            bOnOpMean.label = "Point B on OP Mean";
            ret.guideLines.put(PlaneType.BonOPMean, bOnOpMean);
            ret.landmarks.put(Landmark.pointB, tracing.landmarks.get(Landmark.pointB));
            bOnOpMean.start = new Point();
            bOnOpMean.end = new Point(tracing.landmarks.get(Landmark.pointB).point);

            // OPMean starts at a default Point and ends at a new Point built from pointA. pointA
            // is already stored as a landmark by the AonOPMean step.
            AnnotationLine opMean = new AnnotationLine();
            opMean.label = "OP Mean";
            ret.guideLines.put(PlaneType.OPMean, opMean);
            opMean.start = new Point();
            opMean.end = new Point(tracing.landmarks.get(Landmark.pointA).point);
            
        }
        analysisCollection.put(MeasurementType.ABonOP_Mean, ret);

        //Upper1toNFAngular
        ret = new Analysis();
        // Two lines. UI runs from the upper incisor's apical point to its incisal point, then the
        // palatal plane runs from PNS to ANS. Both use new Point objects, unlike Upper1toNF, whose
        // incisor end shares the landmark's object.
        ret.label = "Upper 1 to NF (Angle)";
        ret.type = MeasurementType.Upper1toNF_Angular;
        ret.analysisName = "COGS";
        ret.description = "Dental";
        ret.landmarks = new LinkedHashMap<>();
        ret.guideLines = new LinkedHashMap<>();
        {
            AnnotationLine u1Plane = new AnnotationLine();
            u1Plane.label = "UI Plane";
            ret.guideLines.put(PlaneType.UI, u1Plane);
            ret.landmarks.put(Landmark.apicalPointOfUpperCentral, tracing.landmarks.get(Landmark.apicalPointOfUpperCentral));
            u1Plane.start = new Point(tracing.landmarks.get(Landmark.apicalPointOfUpperCentral).point);
            ret.landmarks.put(Landmark.incisalPointOfUpperCentral, tracing.landmarks.get(Landmark.incisalPointOfUpperCentral));
            u1Plane.end = new Point(tracing.landmarks.get(Landmark.incisalPointOfUpperCentral).point);

            AnnotationLine nf = new AnnotationLine();
            nf.label = "Palatal Plane (Nasal Floor)";
            ret.guideLines.put(PlaneType.ANSPNS, nf);
            ret.landmarks.put(Landmark.PNS, tracing.landmarks.get(Landmark.PNS));
            nf.start = new Point(tracing.landmarks.get(Landmark.PNS).point);
            ret.landmarks.put(Landmark.ANS, tracing.landmarks.get(Landmark.ANS));
            nf.end = new Point(tracing.landmarks.get(Landmark.ANS).point);
        }
        analysisCollection.put(MeasurementType.Upper1toNF_Angular, ret);

        //Lower1toMPAngular
        ret = new Analysis();
        // LI runs from the lower incisor's apical point to its incisal point, then MPSteiner from
        // gonion to gnathion. Landmarks end as apicalPointOfLowerCentral,
        // incisalPointOfLowerCentral, gonion, gnathion.
        ret.label = "Lower 1 to MP (Angle)";
        ret.type = MeasurementType.Lower1toMP_Angular;
        ret.analysisName = "COGS";
        ret.description = "Dental";
        ret.landmarks = new LinkedHashMap<>();
        ret.guideLines = new LinkedHashMap<>();
        {
            AnnotationLine l1Plane = new AnnotationLine();
            l1Plane.label = "LI Plane";
            ret.guideLines.put(PlaneType.LI, l1Plane);
            ret.landmarks.put(Landmark.apicalPointOfLowerCentral, tracing.landmarks.get(Landmark.apicalPointOfLowerCentral));
            l1Plane.start = new Point(tracing.landmarks.get(Landmark.apicalPointOfLowerCentral).point);
            ret.landmarks.put(Landmark.incisalPointOfLowerCentral, tracing.landmarks.get(Landmark.incisalPointOfLowerCentral));
            l1Plane.end = new Point(tracing.landmarks.get(Landmark.incisalPointOfLowerCentral).point);

            AnnotationLine mp = new AnnotationLine();
            mp.label = "MP_Steiner";
            mp.start = new Point();
            ret.guideLines.put(PlaneType.MPSteiner, mp);
            ret.landmarks.put(Landmark.gonion, tracing.landmarks.get(Landmark.gonion));
            mp.start = new Point(tracing.landmarks.get(Landmark.gonion).point);
            ret.landmarks.put(Landmark.gnathion, tracing.landmarks.get(Landmark.gnathion));
            mp.end = new Point(tracing.landmarks.get(Landmark.gnathion).point);
        }
        // This is the last put. Together with the earlier puts, one entry is written for each
        // MeasurementType handled above.
        analysisCollection.put(MeasurementType.Lower1toMP_Angular, ret);
    }
}
