/*
 * Fills a caller-supplied map with fourteen Steiner measurement records. Each record holds a
 * label, a type, a group description, the landmarks it reads and two labelled guide lines drawn
 * between those landmarks. Data moves one way: landmark objects are looked up in
 * cephAnalysis.landmarks and stored by reference into each record's own landmark map, and their
 * point values are passed to new Point objects for the guide line ends. Records are put into
 * analyses in a fixed order, so a LinkedHashMap that starts empty iterates them from SNA through
 * to LLIP_Steiner. The class keeps no fields; the two arguments are the only state touched, and no
 * angle or distance is computed here.
 */
package in.co.garrorex.oneceph;

import in.co.garrorex.oneceph.CephDefinitions.Landmark;
import in.co.garrorex.oneceph.CephDefinitions.PlaneType;

import java.util.LinkedHashMap;

/**
 * Builds the Steiner measurements with their landmarks and guide lines.
 */
public class SteinerAnalysisBuilder
{
    /**
     * Adds one Analysis per Steiner measure to analyses, keyed by its MeasurementType. Each
     * one copies the landmarks it needs from cephAnalysis.landmarks and builds two AnnotationLine
     * guide lines between them. Every landmark read here must already be present in
     * cephAnalysis.landmarks, because each lookup is followed by a .point access. A missing
     * landmark makes get return null, and that access then throws a NullPointerException. The
     * throw ends the method partway: measurements already put into analyses stay there, and the
     * one being built is never added. Because analyses is a LinkedHashMap, a type key that is
     * already present has its value replaced but keeps its original place in iteration order.
     */
    public static void addAnalyses(LinkedHashMap<CephDefinitions.MeasurementType,Analysis> analyses, CephAnalysis cephAnalysis)
    {
//Sagittal plane analyses -----------------------------------------------------

        Analysis sna                 = new Analysis();
        // Every record sets label, type, analysisName and description before its maps. type is
        // also the key used when the record is put into analyses at the end of its block, so
        // changing one of the two means changing the other, since nothing else ties them.
        sna.label                           = "SNA";
        sna.type                            = CephDefinitions.MeasurementType.SNA;
        sna.analysisName                    = "Steiner";
        sna.description                     = "Sagittal";
        // Each record gets its own new LinkedHashMaps, so no two analyses share a landmark or
        // guide-line map. Insertion order below fixes iteration order: here the landmarks come out
        // as sella, nasion, pointA and the guide lines as SN, then NA.
        sna.landmarks                       = new LinkedHashMap<>();
        sna.guideLines                      = new LinkedHashMap<>();
                
        // One local variable is reused for every guide line in the method. Reassigning it to a new
        // AnnotationLine leaves the object already put into a map untouched, because the map keeps
        // its own reference.
        AnnotationLine line;
        line                                = new AnnotationLine();
        line.label                          = "SN Plane";
        // The line goes into guideLines before its ends are set. This works because the map holds
        // a reference to the same object, so the start and end assigned next are seen through the
        // map. If a lookup below throws, this line stays in the map with its ends unset.
        sna.guideLines.put(PlaneType.SN,line);  
        // The map stores the very landmark object held in cephAnalysis.landmarks, not a new one,
        // so later changes to that object show through this record too. For a missing key, get
        // returns null, the null is stored here, and the .point access on the next line throws.
        sna.landmarks.put(Landmark.sella, cephAnalysis.landmarks.get(Landmark.sella));
        // The guide line end is a new Point object built from the landmark's point, so reassigning
        // line.start later never replaces the landmark's own point field.
        line.start                          = new Point(cephAnalysis.landmarks.get(Landmark.sella).point);
        sna.landmarks.put(Landmark.nasion, cephAnalysis.landmarks.get(Landmark.nasion));
        line.end                            = new Point(cephAnalysis.landmarks.get(Landmark.nasion).point);
        // The second guide line starts where the first ended. Nasion is read again from
        // cephAnalysis.landmarks, not from sna.landmarks, and is not put a second time, so this
        // record's landmark map keeps three entries.
        line                                = new AnnotationLine();
        line.label                          = "NA Plane";    
        sna.guideLines.put(PlaneType.NA,line);  
        sna.landmarks.put(Landmark.pointA, cephAnalysis.landmarks.get(Landmark.pointA));
        line.start                          = new Point(cephAnalysis.landmarks.get(Landmark.nasion).point);
        line.end                            = new Point(cephAnalysis.landmarks.get(Landmark.pointA).point);
        // The record is put last, so it enters analyses only after every lookup for it has
        // succeeded. If SNA is already a key, the value is replaced and the entry keeps its
        // earlier place in iteration order.
        analyses.put(CephDefinitions.MeasurementType.SNA, sna);
         
        // SNB follows the SNA layout with pointB in place of pointA, giving the guide lines SN
        // (sella to nasion) and NB (nasion to pointB), and the landmark order sella, nasion,
        // pointB.
        Analysis snb                 = new Analysis();
        snb.label                           = "SNB";
        snb.type                            = CephDefinitions.MeasurementType.SNB;
        snb.analysisName                    = "Steiner";
        snb.description                     = "Sagittal";
        snb.landmarks                       = new LinkedHashMap<>();
        snb.guideLines                      = new LinkedHashMap<>();
                
        // The SN line is built again rather than shared with sna. Each record therefore owns
        // separate AnnotationLine and Point objects, and editing the SN ends of one record leaves
        // the other records as they were.
        line                                = new AnnotationLine();
        line.label                          = "SN Plane";
        snb.guideLines.put(PlaneType.SN,line); 
        snb.landmarks.put(Landmark.sella, cephAnalysis.landmarks.get(Landmark.sella));
        line.start                          = new Point(cephAnalysis.landmarks.get(Landmark.sella).point);
        snb.landmarks.put(Landmark.nasion, cephAnalysis.landmarks.get(Landmark.nasion));
        line.end                            = new Point(cephAnalysis.landmarks.get(Landmark.nasion).point);
        line                                = new AnnotationLine();
        line.label                          = "NB Plane";    
        // The NB key is stored under the name "NB Plane". The same key and label appear again in
        // ANB, LINB_Angular, LINB_Linear and PogNB, each time as a separate object.
        snb.guideLines.put(PlaneType.NB,line);
        snb.landmarks.put(Landmark.pointB, cephAnalysis.landmarks.get(Landmark.pointB));
        line.start                          = new Point(cephAnalysis.landmarks.get(Landmark.nasion).point);
        line.end                            = new Point(cephAnalysis.landmarks.get(Landmark.pointB).point);
        // SNB lands after SNA in analyses because the puts run in this order.
        analyses.put(CephDefinitions.MeasurementType.SNB, snb);
          
        // ANB has no SN line. Both of its lines start at nasion: NA runs to pointA and NB runs to
        // pointB. Its landmark map is nasion, pointA, pointB, in that order.
        Analysis anb                 = new Analysis();
        anb.label                           = "ANB";
        anb.type                            = CephDefinitions.MeasurementType.ANB;
        anb.analysisName                    = "Steiner";
        anb.description                     = "Sagittal";
        anb.landmarks                       = new LinkedHashMap<>();
        anb.guideLines                      = new LinkedHashMap<>();           
                
        line                                = new AnnotationLine();
        line.label                          = "NA Plane";
        anb.guideLines.put(PlaneType.NA,line);
        // Nasion is put once here. The second line reads it again for its start without a second
        // put, as in SNA.
        anb.landmarks.put(Landmark.nasion, cephAnalysis.landmarks.get(Landmark.nasion));
        line.start                          = new Point(cephAnalysis.landmarks.get(Landmark.nasion).point);
        anb.landmarks.put(Landmark.pointA, cephAnalysis.landmarks.get(Landmark.pointA));
        line.end                            = new Point(cephAnalysis.landmarks.get(Landmark.pointA).point);
        line                                = new AnnotationLine();
        line.label                          = "NB Plane";
        anb.guideLines.put(PlaneType.NB,line);
        anb.landmarks.put(Landmark.pointB, cephAnalysis.landmarks.get(Landmark.pointB));
        line.start                          = new Point(cephAnalysis.landmarks.get(Landmark.nasion).point);
        line.end                            = new Point(cephAnalysis.landmarks.get(Landmark.pointB).point);
        // ANB is put after SNA and SNB. If either of those had thrown, this block would not have
        // been reached.
        analyses.put(CephDefinitions.MeasurementType.ANB, anb);
        
        // SND is the SNB layout with pointD as the far end of the second line, stored under
        // PlaneType.ND.
        Analysis snd                 = new Analysis();
        snd.label                           = "SND";
        snd.type                            = CephDefinitions.MeasurementType.SND;
        snd.analysisName                    = "Steiner";
        snd.description                     = "Sagittal";
        snd.landmarks                       = new LinkedHashMap<>();
        snd.guideLines                      = new LinkedHashMap<>();
        
        line                                = new AnnotationLine();               
        line.label                          = "SN Plane";
        snd.guideLines.put(PlaneType.SN,line);
        snd.landmarks.put(Landmark.sella, cephAnalysis.landmarks.get(Landmark.sella));
        line.start                          = new Point(cephAnalysis.landmarks.get(Landmark.sella).point);
        snd.landmarks.put(Landmark.nasion, cephAnalysis.landmarks.get(Landmark.nasion));
        line.end                            = new Point(cephAnalysis.landmarks.get(Landmark.nasion).point);
        line                                = new AnnotationLine();
        line.label                          = "ND Plane";
        snd.guideLines.put(PlaneType.ND,line);
        // pointD is the only landmark that SND reads beyond sella and nasion, so it is the only
        // extra key this record needs present in cephAnalysis.landmarks.
        snd.landmarks.put(Landmark.pointD, cephAnalysis.landmarks.get(Landmark.pointD));
        line.start                          = new Point(cephAnalysis.landmarks.get(Landmark.nasion).point);
        line.end                            = new Point(cephAnalysis.landmarks.get(Landmark.pointD).point);
        analyses.put(CephDefinitions.MeasurementType.SND, snd);
         
//Vertical plane analyses -----------------------------------------------------
        Analysis snop                  = new Analysis();
        // SNOP and SNMP keep the SN line first, then add a line between two landmarks other than
        // sella and nasion. Their landmark maps therefore hold four distinct entries each, with
        // sella and nasion first.
        snop.label                            = "SNOP";
        snop.type                             = CephDefinitions.MeasurementType.SNOP;
        snop.analysisName                     = "Steiner";
        // The description strings split the records into groups. They are plain text, and the
        // section comments in this method are not read by the code.
        snop.description                      = "Vertical";
        snop.landmarks                        = new LinkedHashMap<>();
        snop.guideLines                       = new LinkedHashMap<>();
        
        line                                  = new AnnotationLine();        
        line.label                            = "SN Plane";
        snop.guideLines.put(PlaneType.SN,line);
        snop.landmarks.put(Landmark.sella, cephAnalysis.landmarks.get(Landmark.sella));
        line.start                            = new Point(cephAnalysis.landmarks.get(Landmark.sella).point);
        snop.landmarks.put(Landmark.nasion, cephAnalysis.landmarks.get(Landmark.nasion));
        line.end                              = new Point(cephAnalysis.landmarks.get(Landmark.nasion).point);
        line                                  = new AnnotationLine();
        // The occlusal line runs from occlusalPointOfUpperMolar to occlusalPointOfUpperPremolar.
        // Swapping the two lookups would reverse the stored direction of the line while keeping
        // the same two points.
        line.label                            = "Steiner Occlusal Plane"; 
        snop.guideLines.put(PlaneType.OPSteiner,line);
        snop.landmarks.put(Landmark.occlusalPointOfUpperMolar, cephAnalysis.landmarks.get(Landmark.occlusalPointOfUpperMolar));
        line.start                            = new Point(cephAnalysis.landmarks.get(Landmark.occlusalPointOfUpperMolar).point);
        snop.landmarks.put(Landmark.occlusalPointOfUpperPremolar, cephAnalysis.landmarks.get(Landmark.occlusalPointOfUpperPremolar));
        line.end                              = new Point(cephAnalysis.landmarks.get(Landmark.occlusalPointOfUpperPremolar).point); 
        analyses.put(CephDefinitions.MeasurementType.SNOP, snop);
       
        // SNMP repeats the SNOP layout, with gonion and gnathion in place of the two occlusal
        // points.
        Analysis snmp                  = new Analysis();
        snmp.label                            = "SNMP";
        snmp.type                             = CephDefinitions.MeasurementType.SNMP;
        snmp.analysisName                     = "Steiner";
        snmp.description                      = "Vertical";
        snmp.landmarks                        = new LinkedHashMap<>();
        snmp.guideLines                       = new LinkedHashMap<>();
        
        line                                  = new AnnotationLine();        
        line.label                            = "SN Plane";
        snmp.guideLines.put(PlaneType.SN,line);
        snmp.landmarks.put(Landmark.sella, cephAnalysis.landmarks.get(Landmark.sella));
        line.start                            = new Point(cephAnalysis.landmarks.get(Landmark.sella).point);
        snmp.landmarks.put(Landmark.nasion, cephAnalysis.landmarks.get(Landmark.nasion));
        line.end                              = new Point(cephAnalysis.landmarks.get(Landmark.nasion).point);
        line                                  = new AnnotationLine();
        line.label                            = "Steiner Mandibular Plane";    
        // The MPSteiner line goes from gonion (start) to gnathion (end), and the landmark map adds
        // them in that order after sella and nasion.
        snmp.guideLines.put(PlaneType.MPSteiner,line);
        snmp.landmarks.put(Landmark.gonion, cephAnalysis.landmarks.get(Landmark.gonion));
        line.start                            = new Point(cephAnalysis.landmarks.get(Landmark.gonion).point);
        snmp.landmarks.put(Landmark.gnathion, cephAnalysis.landmarks.get(Landmark.gnathion));
        line.end                              = new Point(cephAnalysis.landmarks.get(Landmark.gnathion).point);
        analyses.put(CephDefinitions.MeasurementType.SNMP, snmp);

//Dental analyses -------------------------------------------------------------
        Analysis uinaAngular           = new Analysis();
        // UINA_Angular puts the tooth line first. UI runs from the upper central's apical point to
        // its incisal point, then NA follows as in SNA. The landmark order is
        // apicalPointOfUpperCentral, incisalPointOfUpperCentral, nasion, pointA.
        uinaAngular.label                     = "UINA_Angular";
        uinaAngular.type                      = CephDefinitions.MeasurementType.UINA_Angular;
        uinaAngular.analysisName              = "Steiner"; 
        uinaAngular.description               = "Dental - Sagittal";
        uinaAngular.landmarks                 = new LinkedHashMap<>();
        uinaAngular.guideLines                = new LinkedHashMap<>();
        
        line                                  = new AnnotationLine();
        line.label                            = "UI Plane";
        // The UI key with an apical-to-incisal line is built the same way again in IIA.
        uinaAngular.guideLines.put(PlaneType.UI,line);
        uinaAngular.landmarks.put(Landmark.apicalPointOfUpperCentral, cephAnalysis.landmarks.get(Landmark.apicalPointOfUpperCentral));
        line.start                            = new Point(cephAnalysis.landmarks.get(Landmark.apicalPointOfUpperCentral).point);
        uinaAngular.landmarks.put(Landmark.incisalPointOfUpperCentral, cephAnalysis.landmarks.get(Landmark.incisalPointOfUpperCentral));
        line.end                              = new Point(cephAnalysis.landmarks.get(Landmark.incisalPointOfUpperCentral).point);
        line                                  = new AnnotationLine();
        line.label                            = "NA Plane";
        uinaAngular.guideLines.put(PlaneType.NA,line);
        uinaAngular.landmarks.put(Landmark.nasion, cephAnalysis.landmarks.get(Landmark.nasion));
        line.start                            = new Point(cephAnalysis.landmarks.get(Landmark.nasion).point);
        uinaAngular.landmarks.put(Landmark.pointA, cephAnalysis.landmarks.get(Landmark.pointA));
        line.end                              = new Point(cephAnalysis.landmarks.get(Landmark.pointA).point);
        analyses.put(CephDefinitions.MeasurementType.UINA_Angular, uinaAngular);
 
        // UINA_Linear pairs a line that starts at the upper incisal point with the NA line. It
        // reads three landmarks rather than four, because the apical point is not looked up.
        Analysis uinaLinear            = new Analysis();
        uinaLinear.label                      = "UINA_Linear";
        uinaLinear.type                       = CephDefinitions.MeasurementType.UINA_Linear;
        uinaLinear.analysisName               = "Steiner";
        uinaLinear.description                = "Dental - Sagittal";
        uinaLinear.landmarks                  = new LinkedHashMap<>();
        uinaLinear.guideLines                 = new LinkedHashMap<>();
        
        line                                  = new AnnotationLine();
        line.label                            = "UINA Plane";    
        // The first guide line is stored under PlaneType.UINA, a key distinct from the UI key that
        // UINA_Angular uses.
        uinaLinear.guideLines.put(PlaneType.UINA,line);
        uinaLinear.landmarks.put(Landmark.incisalPointOfUpperCentral, cephAnalysis.landmarks.get(Landmark.incisalPointOfUpperCentral));
        line.start                            = new Point(cephAnalysis.landmarks.get(Landmark.incisalPointOfUpperCentral).point);
        // Only start comes from a landmark here. end is the fixed point (0.0, 0.0), so this line
        // depends on a single landmark, and no lookup for its end can throw.
        line.end                              = new Point(0.0,0.0);
        line                                  = new AnnotationLine();
        line.label                            = "NA Plane";
        uinaLinear.guideLines.put(PlaneType.NA,line);
        uinaLinear.landmarks.put(Landmark.nasion, cephAnalysis.landmarks.get(Landmark.nasion));
        line.start                            = new Point(cephAnalysis.landmarks.get(Landmark.nasion).point);
        uinaLinear.landmarks.put(Landmark.pointA, cephAnalysis.landmarks.get(Landmark.pointA));
        line.end                              = new Point(cephAnalysis.landmarks.get(Landmark.pointA).point);
        analyses.put(CephDefinitions.MeasurementType.UINA_Linear, uinaLinear);
        
        // LINB_Angular mirrors UINA_Angular for the lower arch. The LI line runs from the apical
        // to the incisal point of the lower central, then NB runs from nasion to pointB.
        Analysis linbAngular           = new Analysis();
        linbAngular.label                     = "LINB_Angular";
        linbAngular.type                      = CephDefinitions.MeasurementType.LINB_Angular;
        linbAngular.analysisName              = "Steiner";
        linbAngular.description               = "Dental - Sagittal";
        linbAngular.landmarks                 = new LinkedHashMap<>();
        linbAngular.guideLines                = new LinkedHashMap<>();
                
        line                                  = new AnnotationLine();    
        line.label                            = "LI Plane";
        linbAngular.guideLines.put(PlaneType.LI,line);
        linbAngular.landmarks.put(Landmark.apicalPointOfLowerCentral, cephAnalysis.landmarks.get(Landmark.apicalPointOfLowerCentral));
        line.start                            = new Point(cephAnalysis.landmarks.get(Landmark.apicalPointOfLowerCentral).point);
        linbAngular.landmarks.put(Landmark.incisalPointOfLowerCentral, cephAnalysis.landmarks.get(Landmark.incisalPointOfLowerCentral));
        line.end                              = new Point(cephAnalysis.landmarks.get(Landmark.incisalPointOfLowerCentral).point);
        line                                  = new AnnotationLine();
        line.label                            = "NB Plane";
        linbAngular.guideLines.put(PlaneType.NB,line);
        linbAngular.landmarks.put(Landmark.nasion, cephAnalysis.landmarks.get(Landmark.nasion));
        line.start                            = new Point(cephAnalysis.landmarks.get(Landmark.nasion).point);
        linbAngular.landmarks.put(Landmark.pointB, cephAnalysis.landmarks.get(Landmark.pointB));
        line.end                              = new Point(cephAnalysis.landmarks.get(Landmark.pointB).point);
        // If a lower-central landmark is missing, this record and every record after it are never
        // added, while the eight earlier records stay in analyses.
        analyses.put(CephDefinitions.MeasurementType.LINB_Angular, linbAngular);
        
        // LINB_Linear mirrors UINA_Linear for the lower arch. It reads incisalPointOfLowerCentral,
        // nasion and pointB.
        Analysis linbLinear            = new Analysis();
        linbLinear.label                      = "LINB_Linear";
        linbLinear.type                       = CephDefinitions.MeasurementType.LINB_Linear;
        linbLinear.analysisName               = "Steiner";
        linbLinear.description                = "Dental - Sagittal";
        linbLinear.landmarks                  = new LinkedHashMap<>();
        linbLinear.guideLines                 = new LinkedHashMap<>();
                
        line                                  = new AnnotationLine();
        line.label                            = "LI-NB Plane";    
        // This line is stored under PlaneType.LINB, separate from the LI key used by LINB_Angular
        // and IIA.
        linbLinear.guideLines.put(PlaneType.LINB,line);
        linbLinear.landmarks.put(Landmark.incisalPointOfLowerCentral, cephAnalysis.landmarks.get(Landmark.incisalPointOfLowerCentral));
        line.start                            = new Point(cephAnalysis.landmarks.get(Landmark.incisalPointOfLowerCentral).point);
        // As in UINA_Linear, the end is the fixed origin (0.0, 0.0), not a landmark point.
        line.end                              = new Point(0.0,0.0);
        line                                  = new AnnotationLine();
        line.label                            = "NB Plane";
        linbLinear.guideLines.put(PlaneType.NB,line);    
        linbLinear.landmarks.put(Landmark.nasion, cephAnalysis.landmarks.get(Landmark.nasion));
        line.start                            = new Point(cephAnalysis.landmarks.get(Landmark.nasion).point);
        linbLinear.landmarks.put(Landmark.pointB, cephAnalysis.landmarks.get(Landmark.pointB));
        line.end                              = new Point(cephAnalysis.landmarks.get(Landmark.pointB).point);
        analyses.put(CephDefinitions.MeasurementType.LINB_Linear, linbLinear);
        
        // PogNB uses the same two-line shape as the linear dental records: one line starting at
        // pogonion with a fixed end, then the NB line. Its description is "Sagittal" even though
        // it is placed among the dental records.
        Analysis pgnb                = new Analysis();
        pgnb.label                          = "PogNB";
        pgnb.type                           = CephDefinitions.MeasurementType.PogNB;
        pgnb.analysisName                   = "Steiner";
        pgnb.description                    = "Sagittal";
        pgnb.landmarks                      = new LinkedHashMap<>();
        pgnb.guideLines                     = new LinkedHashMap<>();
                
        line                                = new AnnotationLine();
        line.label                          = "Pog Plane";
        pgnb.guideLines.put(PlaneType.PogNB,line);    
        pgnb.landmarks.put(Landmark.pogonion, cephAnalysis.landmarks.get(Landmark.pogonion));
        line.start                          = new Point(cephAnalysis.landmarks.get(Landmark.pogonion).point);
        // The end is again set to (0.0, 0.0). This is the only value given to it in this method.
        line.end                            = new Point(0.0,0.0);
        line                                = new AnnotationLine();
        line.label                          = "NB Plane";
        pgnb.guideLines.put(PlaneType.NB,line);    
        pgnb.landmarks.put(Landmark.nasion, cephAnalysis.landmarks.get(Landmark.nasion));
        line.start                          = new Point(cephAnalysis.landmarks.get(Landmark.nasion).point);
        pgnb.landmarks.put(Landmark.pointB, cephAnalysis.landmarks.get(Landmark.pointB));
        line.end                            = new Point(cephAnalysis.landmarks.get(Landmark.pointB).point);
        analyses.put(CephDefinitions.MeasurementType.PogNB, pgnb);
        
        // IIA is the only record whose two lines are both tooth lines. UI and LI each run from the
        // apical to the incisal point, so it reads four distinct landmarks and none of sella,
        // nasion, pointA or pointB.
        Analysis ii                  = new Analysis();
        ii.label                            = "IIA";
        // The type key is IIA_Steiner while the label is "IIA". The map key comes from type, so a
        // caller looking up this record must use IIA_Steiner.
        ii.type                             = CephDefinitions.MeasurementType.IIA_Steiner;
        ii.analysisName                     = "Steiner";
        ii.description                      = "Dental - Sagittal";
        ii.landmarks                        = new LinkedHashMap<>();
        ii.guideLines                       = new LinkedHashMap<>();
                
        line                                = new AnnotationLine();
        line.label                          = "UI Plane";
        // The UI line and its landmarks are built exactly as in UINA_Angular, but as new objects
        // owned by this record.
        ii.guideLines.put(PlaneType.UI,line);    
        ii.landmarks.put(Landmark.apicalPointOfUpperCentral, cephAnalysis.landmarks.get(Landmark.apicalPointOfUpperCentral));
        line.start                          = new Point(cephAnalysis.landmarks.get(Landmark.apicalPointOfUpperCentral).point);
        ii.landmarks.put(Landmark.incisalPointOfUpperCentral, cephAnalysis.landmarks.get(Landmark.incisalPointOfUpperCentral));
        line.end                            = new Point(cephAnalysis.landmarks.get(Landmark.incisalPointOfUpperCentral).point);
        line                                = new AnnotationLine();
        line.label                          = "LI Plane";
        ii.guideLines.put(PlaneType.LI,line);    
        ii.landmarks.put(Landmark.apicalPointOfLowerCentral, cephAnalysis.landmarks.get(Landmark.apicalPointOfLowerCentral));
        line.start                          = new Point(cephAnalysis.landmarks.get(Landmark.apicalPointOfLowerCentral).point);
        ii.landmarks.put(Landmark.incisalPointOfLowerCentral, cephAnalysis.landmarks.get(Landmark.incisalPointOfLowerCentral));
        line.end                            = new Point(cephAnalysis.landmarks.get(Landmark.incisalPointOfLowerCentral).point);
        // IIA is the last dental record. After it only the two soft-tissue records remain, and
        // both depend on midS and softPogonion.
        analyses.put(CephDefinitions.MeasurementType.IIA_Steiner, ii);

//Soft Tissue analyses -------------------------------------------------------- 
        Analysis upperLip            = new Analysis();
        // The two soft-tissue records reverse the usual order: the reference line comes first and
        // the single-landmark line second. UpperLip's landmark map is midS, softPogonion,
        // tipOfUpperLip.
        upperLip.label                      = "UpperLip";
        upperLip.type                       = CephDefinitions.MeasurementType.ULIP_Steiner;
        upperLip.analysisName               = "Steiner";
        upperLip.description                = "Soft tissue - Sagittal";
        upperLip.landmarks                  = new LinkedHashMap<>();
        upperLip.guideLines                 = new LinkedHashMap<>();
        
        line                                = new AnnotationLine();
        line.label                          = "Steiner SLine";
        // The SLine_Steiner line runs from midS to softPogonion. The lower-lip record builds an
        // identical but separate line.
        upperLip.guideLines.put(PlaneType.SLine_Steiner,line);    
        upperLip.landmarks.put(Landmark.midS, cephAnalysis.landmarks.get(Landmark.midS));
        line.start                          = new Point(cephAnalysis.landmarks.get(Landmark.midS).point);
        upperLip.landmarks.put(Landmark.softPogonion, cephAnalysis.landmarks.get(Landmark.softPogonion));
        line.end                            = new Point(cephAnalysis.landmarks.get(Landmark.softPogonion).point);
        line                                = new AnnotationLine();
        line.label                          = "ULipPlane";
        // The lip line is stored under ULipToS. Its start is the upper lip tip, and its end stays
        // fixed below.
        upperLip.guideLines.put(PlaneType.ULipToS,line);    
        upperLip.landmarks.put(Landmark.tipOfUpperLip, cephAnalysis.landmarks.get(Landmark.tipOfUpperLip));
        line.start                          = new Point(cephAnalysis.landmarks.get(Landmark.tipOfUpperLip).point);
        // The end is the fixed origin (0.0, 0.0), the same pattern used for the linear dental
        // lines.
        line.end                            = new Point(0.0,0.0);
        analyses.put(CephDefinitions.MeasurementType.ULIP_Steiner, upperLip);
        
        // LowerLip is the UpperLip layout with tipOfLowerLip and the LLipToS key. It is the final
        // put, so when no lookup throws, analyses ends with this record.
        Analysis lowerLip            = new Analysis();
        lowerLip.label                      = "LowerLip";
        lowerLip.type                       = CephDefinitions.MeasurementType.LLIP_Steiner;
        lowerLip.analysisName               = "Steiner";
        lowerLip.description                = "Soft tissue - Sagittal";
        lowerLip.landmarks                  = new LinkedHashMap<>();
        lowerLip.guideLines                 = new LinkedHashMap<>();
        
        line                                = new AnnotationLine();
        line.label                          = "Steiner SLine";
        lowerLip.guideLines.put(PlaneType.SLine_Steiner,line);    
        lowerLip.landmarks.put(Landmark.midS, cephAnalysis.landmarks.get(Landmark.midS));
        line.start                          = new Point(cephAnalysis.landmarks.get(Landmark.midS).point);
        lowerLip.landmarks.put(Landmark.softPogonion, cephAnalysis.landmarks.get(Landmark.softPogonion));
        line.end                            = new Point(cephAnalysis.landmarks.get(Landmark.softPogonion).point);
        line                                = new AnnotationLine();
        line.label                          = "LLipPlane";
        // LLipToS is the counterpart of ULipToS. The SLine_Steiner key repeats in both lip
        // records, each time on a separate line object.
        lowerLip.guideLines.put(PlaneType.LLipToS,line);    
        lowerLip.landmarks.put(Landmark.tipOfLowerLip, cephAnalysis.landmarks.get(Landmark.tipOfLowerLip));
        line.start                          = new Point(cephAnalysis.landmarks.get(Landmark.tipOfLowerLip).point);
        // As in the upper-lip record, only the start of this line comes from a landmark; the end
        // is the fixed point (0.0, 0.0).
        line.end                            = new Point(0.0,0.0);
        // With this put the method returns normally, and the analyses map now holds all fourteen
        // Steiner types in the order they were added.
        analyses.put(CephDefinitions.MeasurementType.LLIP_Steiner, lowerLip);
        
    }
}
