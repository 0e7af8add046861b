/*
 * Builds the McNamara set of cephalometric measurements as Analysis records and adds them to a map
 * the caller supplies, keyed by measurement type. The single static method works through fourteen
 * measurements in a fixed order. For each one it creates an Analysis and fills in its label, type,
 * analysisName and description. It then creates one or more AnnotationLine guide lines whose
 * endpoints come from the landmarks of the given CephAnalysis, and in most cases also records
 * those landmarks in the analysis's own landmarks map. Each finished Analysis is put into the
 * shared map before the next is built, so the map's iteration order follows the order of this
 * code.
 */
package in.co.garrorex.oneceph;

import java.util.LinkedHashMap;

/**
 * McNamara Analysis Builder
 */
public class McNamaraAnalysisBuilder {
    /**
     * Takes the map to fill and the source analysis whose landmarks supply every coordinate, and
     * returns nothing: the results appear only as entries in analyses. Every landmark read calls
     * .point on the lookup result with no check, so each landmark named below has to be available
     * from cephalometric.landmarks. If a lookup yields null, the .point read throws, and the
     * method stops partway with the entries already put left in the map. Because analyses is a
     * LinkedHashMap, putting a key that is already present replaces its value but keeps the key at
     * its earlier position.
     */
    public static void buildMcNamaraAnalyses(LinkedHashMap<CephDefinitions.MeasurementType, Analysis> analyses, CephAnalysis cephalometric) {
        /** NasoLabial Angle - Maxilla to Cranial base */
        Analysis ana_NasoLabialAngle = new Analysis(); {
            // Each block sets type to the same MeasurementType it later uses as the key in
            // analyses.put, for example NasoLabialAngle here and at the put below. An entry can
            // therefore be reached by its map key or by its own type field. When adding a
            // measurement, keep the two in step.
            ana_NasoLabialAngle.label = "NasoLabialAngle";
            ana_NasoLabialAngle.type = CephDefinitions.MeasurementType.NasoLabialAngle;
            // Every analysis in this builder stores "McNamara" in the analysisName field and uses
            // description for the grouping shown next to it.
            ana_NasoLabialAngle.analysisName = "McNamara"; ana_NasoLabialAngle.description = "Maxilla to Cranial Base";
            // Both maps are new LinkedHashMaps for each analysis, so no map is shared between
            // analyses and each keeps the order of its puts. For this analysis the landmarks end
            // up as BaseOfNoseTangent_AnteriorPoint, subnasale, UpperLipTangent_InferiorPoint,
            // three in all. The guide lines end up as BaseOfNoseTangent, then UpperLipTangent.
            ana_NasoLabialAngle.landmarks = new LinkedHashMap<>(); ana_NasoLabialAngle.guideLines = new LinkedHashMap<>();

            // Line - Tangent - Base of Nose
            AnnotationLine Line_Tangent_BaseOfNose = new AnnotationLine(); {
                Line_Tangent_BaseOfNose.label = "Tangent - Base of Nose";
                // The guide line is registered in the map before its endpoints are set. That works
                // because the map holds the AnnotationLine object itself, so later field writes
                // show up through the map.
                ana_NasoLabialAngle.guideLines.put(CephDefinitions.PlaneType.BaseOfNoseTangent, Line_Tangent_BaseOfNose);
                // The analysis stores the landmark under the same key, and as the same object,
                // that cephalometric.landmarks returns. The line endpoint on the next line is
                // instead a new Point constructed from that landmark's point.
                ana_NasoLabialAngle.landmarks.put(CephDefinitions.Landmark.BaseOfNoseTangent_AnteriorPoint, cephalometric.landmarks.get(CephDefinitions.Landmark.BaseOfNoseTangent_AnteriorPoint));
                Line_Tangent_BaseOfNose.start = new Point(cephalometric.landmarks.get(CephDefinitions.Landmark.BaseOfNoseTangent_AnteriorPoint).point);
                ana_NasoLabialAngle.landmarks.put(CephDefinitions.Landmark.subnasale, cephalometric.landmarks.get(CephDefinitions.Landmark.subnasale));
                // The base-of-nose tangent ends at subnasale, and the upper-lip tangent below
                // starts there. This gives the two guide lines of this analysis a shared point.
                Line_Tangent_BaseOfNose.end = new Point(cephalometric.landmarks.get(CephDefinitions.Landmark.subnasale).point);
            }

            // Line - Tangent - Upper Lip
            AnnotationLine Line_Tangent_UpperLip = new AnnotationLine(); {
                Line_Tangent_UpperLip.label = "Tangent - Upper Lip";
                ana_NasoLabialAngle.guideLines.put(CephDefinitions.PlaneType.UpperLipTangent, Line_Tangent_UpperLip);
                // subnasale is not put again here, because the base-of-nose block above already
                // added it to this same landmarks map. This block adds only the inferior upper-lip
                // point.
                ana_NasoLabialAngle.landmarks.put(CephDefinitions.Landmark.UpperLipTangent_InferiorPoint, cephalometric.landmarks.get(CephDefinitions.Landmark.UpperLipTangent_InferiorPoint));
                // Starting at subnasale makes this line meet the base-of-nose tangent at that
                // point. The two guide lines therefore form an angle with its vertex at subnasale.
                Line_Tangent_UpperLip.start = new Point(cephalometric.landmarks.get(CephDefinitions.Landmark.subnasale).point);
                Line_Tangent_UpperLip.end = new Point(cephalometric.landmarks.get(CephDefinitions.Landmark.UpperLipTangent_InferiorPoint).point);
            }
        }
        // This is the first put of the method, so this entry comes before the other thirteen in
        // the map's order, after anything the caller had already added. The map key repeats the
        // type set in the block above.
        analyses.put(CephDefinitions.MeasurementType.NasoLabialAngle, ana_NasoLabialAngle);

        /** CantOfUpperLip **/
        Analysis ana_CantOfUpperLip = new Analysis(); {
            ana_CantOfUpperLip.label = "Cant of Upper Lip";
            ana_CantOfUpperLip.type = CephDefinitions.MeasurementType.UpperLipCant;
            ana_CantOfUpperLip.analysisName = "McNamara"; ana_CantOfUpperLip.description = "Maxilla to Cranial Base";
            // The landmarks here end up as porionAnatomic, orbitale, nasion and
            // UpperLipTangent_InferiorPoint, four in all. The guide lines are FH, NPerpFH and
            // UpperLipTangent, in that order.
            ana_CantOfUpperLip.landmarks = new LinkedHashMap<>(); ana_CantOfUpperLip.guideLines = new LinkedHashMap<>();

            // Line - FHplane
            AnnotationLine Line_FHplane = new AnnotationLine(); {
                // Names such as Line_FHplane and Line_NPerpFF are declared again in later
                // analyses. That compiles because each line variable lives inside the brace block
                // of its own analysis. Each declaration also creates its own AnnotationLine, so no
                // line object is shared between entries of the map.
                Line_FHplane.label = "FHplane";
                ana_CantOfUpperLip.guideLines.put(CephDefinitions.PlaneType.FH, Line_FHplane);
                ana_CantOfUpperLip.landmarks.put(CephDefinitions.Landmark.porionAnatomic, cephalometric.landmarks.get(CephDefinitions.Landmark.porionAnatomic));
                // The FH line runs from porionAnatomic to orbitale. It is built the same way in
                // each of the five analyses that use it: upper lip cant, point A, mandibular
                // plane, pogonion and upper incisor.
                Line_FHplane.start = new Point(cephalometric.landmarks.get(CephDefinitions.Landmark.porionAnatomic).point);
                ana_CantOfUpperLip.landmarks.put(CephDefinitions.Landmark.orbitale, cephalometric.landmarks.get(CephDefinitions.Landmark.orbitale));
                Line_FHplane.end = new Point(cephalometric.landmarks.get(CephDefinitions.Landmark.orbitale).point);
            }

            // Line - NPerpHF
            AnnotationLine Line_NPerpFF = new AnnotationLine(); {
                Line_NPerpFF.label = "NPerpHF";
                // Both endpoints of this line are taken from nasion, so as built here the line
                // sits at a single point and only nasion is added to landmarks for it. The NPerpFH
                // lines of the point A and pogonion measurements follow the same pattern.
                ana_CantOfUpperLip.guideLines.put(CephDefinitions.PlaneType.NPerpFH, Line_NPerpFF);
                ana_CantOfUpperLip.landmarks.put(CephDefinitions.Landmark.nasion, cephalometric.landmarks.get(CephDefinitions.Landmark.nasion));
                Line_NPerpFF.start = new Point(cephalometric.landmarks.get(CephDefinitions.Landmark.nasion).point);
                Line_NPerpFF.end = new Point(cephalometric.landmarks.get(CephDefinitions.Landmark.nasion).point);
            }

            // Line - Tangent - Upper Lip
            AnnotationLine Line_TangentUpperLip = new AnnotationLine(); {
                Line_TangentUpperLip.label = "Tangent - Upper Lip";
                ana_CantOfUpperLip.guideLines.put(CephDefinitions.PlaneType.UpperLipTangent, Line_TangentUpperLip);
                ana_CantOfUpperLip.landmarks.put(CephDefinitions.Landmark.UpperLipTangent_InferiorPoint, cephalometric.landmarks.get(CephDefinitions.Landmark.UpperLipTangent_InferiorPoint));
                // This is built the same way as the upper-lip tangent of the nasolabial analysis:
                // subnasale to the inferior upper-lip point, stored under UpperLipTangent. It is a
                // separate AnnotationLine object, not the earlier one.
                Line_TangentUpperLip.start = new Point(cephalometric.landmarks.get(CephDefinitions.Landmark.subnasale).point);
                Line_TangentUpperLip.end = new Point(cephalometric.landmarks.get(CephDefinitions.Landmark.UpperLipTangent_InferiorPoint).point);
            }
        }
        // The cant is filed second in the map's order, under UpperLipCant. This matches the type
        // set at the top of its block.
        analyses.put(CephDefinitions.MeasurementType.UpperLipCant, ana_CantOfUpperLip);

        /** ANPerp — FH **/
        Analysis ana_ANPerpFH = new Analysis(); {
            // This measurement rebuilds the FH and N-perpendicular lines used by the upper lip
            // cant and adds a third line under ANPerp_FH. All three are new objects belonging only
            // to this analysis.
            ana_ANPerpFH.label = "Point A to N Perpendicular";
            ana_ANPerpFH.type = CephDefinitions.MeasurementType.ANPerp_FH;
            ana_ANPerpFH.analysisName = "McNamara"; ana_ANPerpFH.description = "Maxilla to Cranial Base";
            ana_ANPerpFH.landmarks = new LinkedHashMap<>(); ana_ANPerpFH.guideLines = new LinkedHashMap<>();

            // Line - FHplane
            AnnotationLine Line_FHplane = new AnnotationLine(); {
                Line_FHplane.label = "FHplane";
                ana_ANPerpFH.guideLines.put(CephDefinitions.PlaneType.FH, Line_FHplane);
                ana_ANPerpFH.landmarks.put(CephDefinitions.Landmark.porionAnatomic, cephalometric.landmarks.get(CephDefinitions.Landmark.porionAnatomic));
                Line_FHplane.start = new Point(cephalometric.landmarks.get(CephDefinitions.Landmark.porionAnatomic).point);
                ana_ANPerpFH.landmarks.put(CephDefinitions.Landmark.orbitale, cephalometric.landmarks.get(CephDefinitions.Landmark.orbitale));
                Line_FHplane.end = new Point(cephalometric.landmarks.get(CephDefinitions.Landmark.orbitale).point);
            }

            // Line - NPerpFH
            AnnotationLine Line_NPerpFF = new AnnotationLine(); {
                Line_NPerpFF.label = "NPerpFH";
                ana_ANPerpFH.guideLines.put(CephDefinitions.PlaneType.NPerpFH, Line_NPerpFF);
                ana_ANPerpFH.landmarks.put(CephDefinitions.Landmark.nasion, cephalometric.landmarks.get(CephDefinitions.Landmark.nasion));
                Line_NPerpFF.start = new Point(cephalometric.landmarks.get(CephDefinitions.Landmark.nasion).point);
                Line_NPerpFF.end = new Point(cephalometric.landmarks.get(CephDefinitions.Landmark.nasion).point);
            }

            // Line - ANPerpFH
            AnnotationLine Line_ANPerpFH = new AnnotationLine(); {
                Line_ANPerpFH.label = "ANPerp_FH";
                ana_ANPerpFH.guideLines.put(CephDefinitions.PlaneType.ANPerp_FH, Line_ANPerpFH);
                // pointA becomes the fourth landmark, after porionAnatomic, orbitale and nasion.
                // Both endpoints of this line take point A's position, the same single-point
                // layout as the N-perpendicular line above.
                ana_ANPerpFH.landmarks.put(CephDefinitions.Landmark.pointA, cephalometric.landmarks.get(CephDefinitions.Landmark.pointA));
                Line_ANPerpFH.start = new Point(cephalometric.landmarks.get(CephDefinitions.Landmark.pointA).point);
                Line_ANPerpFH.end = new Point(cephalometric.landmarks.get(CephDefinitions.Landmark.pointA).point);
            }
        }
        analyses.put(CephDefinitions.MeasurementType.ANPerp_FH, ana_ANPerpFH);

        /** Co-PointA — Maxilla-Mandible **/
        Analysis ana_CoPointA = new Analysis(); {
            ana_CoPointA.label = "Co-PointA";
            ana_CoPointA.type = CephDefinitions.MeasurementType.CoPointA;
            ana_CoPointA.analysisName = "McNamara"; ana_CoPointA.description = "Maxilla-Mandible";
            ana_CoPointA.landmarks = new LinkedHashMap<>(); ana_CoPointA.guideLines = new LinkedHashMap<>();

            // Line - CoPointA Plane
            AnnotationLine Line_CoPointA_Plane = new AnnotationLine(); {
                Line_CoPointA_Plane.label = "CoPointA Plane";
                // This analysis has one guide line, from condylion to point A. Its landmarks map
                // holds condylion, then pointA.
                ana_CoPointA.guideLines.put(CephDefinitions.PlaneType.CoPointA, Line_CoPointA_Plane);
                ana_CoPointA.landmarks.put(CephDefinitions.Landmark.condylion, cephalometric.landmarks.get(CephDefinitions.Landmark.condylion));
                Line_CoPointA_Plane.start = new Point(cephalometric.landmarks.get(CephDefinitions.Landmark.condylion).point);
                ana_CoPointA.landmarks.put(CephDefinitions.Landmark.pointA, cephalometric.landmarks.get(CephDefinitions.Landmark.pointA));
                Line_CoPointA_Plane.end = new Point(cephalometric.landmarks.get(CephDefinitions.Landmark.pointA).point);
            }
        }
        analyses.put(CephDefinitions.MeasurementType.CoPointA, ana_CoPointA);

        /** Co-Gn — Maxilla-Mandible **/
        Analysis ana_CoGn = new Analysis(); {
            ana_CoGn.label = "Co-Gnathion";
            ana_CoGn.type = CephDefinitions.MeasurementType.CoGn;
            ana_CoGn.analysisName = "McNamara"; ana_CoGn.description = "Maxilla-Mandible";
            ana_CoGn.landmarks = new LinkedHashMap<>(); ana_CoGn.guideLines = new LinkedHashMap<>();

            // Line - CoGn Plane
            AnnotationLine Line_CoGn_Plane = new AnnotationLine(); {
                Line_CoGn_Plane.label = "CoGn Plane";
                // This analysis also has one guide line, from condylion to gnathion, with
                // landmarks condylion, then gnathion. Both lines start at condylion, and the next
                // analysis combines them.
                ana_CoGn.guideLines.put(CephDefinitions.PlaneType.CoGn, Line_CoGn_Plane);
                ana_CoGn.landmarks.put(CephDefinitions.Landmark.condylion, cephalometric.landmarks.get(CephDefinitions.Landmark.condylion));
                Line_CoGn_Plane.start = new Point(cephalometric.landmarks.get(CephDefinitions.Landmark.condylion).point);
                ana_CoGn.landmarks.put(CephDefinitions.Landmark.gnathion, cephalometric.landmarks.get(CephDefinitions.Landmark.gnathion));
                Line_CoGn_Plane.end = new Point(cephalometric.landmarks.get(CephDefinitions.Landmark.gnathion).point);
            }
        }
        analyses.put(CephDefinitions.MeasurementType.CoGn, ana_CoGn);

        /** Maxillo-Mandibular Differential — Maxilla-Mandible **/
        Analysis ana_MxMdDifferential = new Analysis(); {
            // This analysis rebuilds both earlier lines inside a single Analysis: condylion to
            // point A under CoPointA, and condylion to gnathion under CoGn. Both lines are
            // available from one entry's guideLines.
            ana_MxMdDifferential.label = "Maxillo-Mandibular Differential";
            ana_MxMdDifferential.type = CephDefinitions.MeasurementType.MxMdDifferential;
            ana_MxMdDifferential.analysisName = "McNamara"; ana_MxMdDifferential.description = "Maxilla-Mandible";
            ana_MxMdDifferential.landmarks = new LinkedHashMap<>(); ana_MxMdDifferential.guideLines = new LinkedHashMap<>();

            // Line - CoPointA Plane
            AnnotationLine Line_CoPointA_Plane = new AnnotationLine(); {
                Line_CoPointA_Plane.label = "CoPointA Plane";
                ana_MxMdDifferential.guideLines.put(CephDefinitions.PlaneType.CoPointA, Line_CoPointA_Plane);
                ana_MxMdDifferential.landmarks.put(CephDefinitions.Landmark.condylion, cephalometric.landmarks.get(CephDefinitions.Landmark.condylion));
                Line_CoPointA_Plane.start = new Point(cephalometric.landmarks.get(CephDefinitions.Landmark.condylion).point);
                ana_MxMdDifferential.landmarks.put(CephDefinitions.Landmark.pointA, cephalometric.landmarks.get(CephDefinitions.Landmark.pointA));
                Line_CoPointA_Plane.end = new Point(cephalometric.landmarks.get(CephDefinitions.Landmark.pointA).point);
            }

            // Line - CoGn Plane
            AnnotationLine Line_CoGn_Plane = new AnnotationLine(); {
                Line_CoGn_Plane.label = "CoGn Plane";
                ana_MxMdDifferential.guideLines.put(CephDefinitions.PlaneType.CoGn, Line_CoGn_Plane);
                // condylion is not put again because the CoPointA block above already added it to
                // this same map. The result is three landmarks (condylion, pointA, gnathion) for
                // two lines that share their start point.
                Line_CoGn_Plane.start = new Point(cephalometric.landmarks.get(CephDefinitions.Landmark.condylion).point);
                ana_MxMdDifferential.landmarks.put(CephDefinitions.Landmark.gnathion, cephalometric.landmarks.get(CephDefinitions.Landmark.gnathion));
                Line_CoGn_Plane.end = new Point(cephalometric.landmarks.get(CephDefinitions.Landmark.gnathion).point);
            }
        }
        analyses.put(CephDefinitions.MeasurementType.MxMdDifferential, ana_MxMdDifferential);

        /** ANS-Me — Vertical **/
        Analysis ana_ANSME = new Analysis(); {
            ana_ANSME.label = "ANS-Me";
            // The type constant is ANSME_LAFH while the label reads ANS-Me. The put below and any
            // lookup in analyses go by the constant, not the label.
            ana_ANSME.type = CephDefinitions.MeasurementType.ANSME_LAFH;
            ana_ANSME.analysisName = "McNamara"; ana_ANSME.description = "Vertical";
            ana_ANSME.landmarks = new LinkedHashMap<>(); ana_ANSME.guideLines = new LinkedHashMap<>();

            // Line - ANSMe Plane
            AnnotationLine Line_ANSMe_Plane = new AnnotationLine(); {
                Line_ANSMe_Plane.label = "ANSMe Plane";
                // This analysis has one guide line, from ANS to menton, with landmarks ANS, then
                // menton.
                ana_ANSME.guideLines.put(CephDefinitions.PlaneType.ANSMe, Line_ANSMe_Plane);
                ana_ANSME.landmarks.put(CephDefinitions.Landmark.ANS, cephalometric.landmarks.get(CephDefinitions.Landmark.ANS));
                Line_ANSMe_Plane.start = new Point(cephalometric.landmarks.get(CephDefinitions.Landmark.ANS).point);
                ana_ANSME.landmarks.put(CephDefinitions.Landmark.menton, cephalometric.landmarks.get(CephDefinitions.Landmark.menton));
                Line_ANSMe_Plane.end = new Point(cephalometric.landmarks.get(CephDefinitions.Landmark.menton).point);
            }
        }
        analyses.put(CephDefinitions.MeasurementType.ANSME_LAFH, ana_ANSME);

        /** Facial Axis Angle — McNamara — Vertical **/
        Analysis ana_FacialAxisAngleMcNamara = new Analysis(); {
            ana_FacialAxisAngleMcNamara.label = "Facial Axis Angle";
            ana_FacialAxisAngleMcNamara.type = CephDefinitions.MeasurementType.FacialAxisAngle_McNamara;
            ana_FacialAxisAngleMcNamara.analysisName = "McNamara"; ana_FacialAxisAngleMcNamara.description = "Vertical";
            ana_FacialAxisAngleMcNamara.landmarks = new LinkedHashMap<>(); ana_FacialAxisAngleMcNamara.guideLines = new LinkedHashMap<>();

            // Line - BaN Plane
            AnnotationLine Line_BaN_Plane = new AnnotationLine(); {
                Line_BaN_Plane.label = "BaN Plane";
                // This is the only guide line in the builder that sets showPoints. Every other
                // AnnotationLine here keeps whatever value it gets when constructed.
                Line_BaN_Plane.showPoints = true;
                ana_FacialAxisAngleMcNamara.guideLines.put(CephDefinitions.PlaneType.BaN, Line_BaN_Plane);
                ana_FacialAxisAngleMcNamara.landmarks.put(CephDefinitions.Landmark.basion, cephalometric.landmarks.get(CephDefinitions.Landmark.basion));
                Line_BaN_Plane.start = new Point(cephalometric.landmarks.get(CephDefinitions.Landmark.basion).point);
                ana_FacialAxisAngleMcNamara.landmarks.put(CephDefinitions.Landmark.nasion, cephalometric.landmarks.get(CephDefinitions.Landmark.nasion));
                Line_BaN_Plane.end = new Point(cephalometric.landmarks.get(CephDefinitions.Landmark.nasion).point);
            }

            // Line - Facial Axis
            AnnotationLine Line_FacialAxis = new AnnotationLine(); {
                Line_FacialAxis.label = "Facial Axis";
                // The facial axis runs from ptm to gnathion and shares no endpoint with the
                // basion–nasion line. The landmarks of this analysis end up as basion, nasion,
                // ptm, gnathion.
                ana_FacialAxisAngleMcNamara.guideLines.put(CephDefinitions.PlaneType.FacialAxis, Line_FacialAxis);
                ana_FacialAxisAngleMcNamara.landmarks.put(CephDefinitions.Landmark.ptm, cephalometric.landmarks.get(CephDefinitions.Landmark.ptm));
                Line_FacialAxis.start = new Point(cephalometric.landmarks.get(CephDefinitions.Landmark.ptm).point);
                ana_FacialAxisAngleMcNamara.landmarks.put(CephDefinitions.Landmark.gnathion, cephalometric.landmarks.get(CephDefinitions.Landmark.gnathion));
                Line_FacialAxis.end = new Point(cephalometric.landmarks.get(CephDefinitions.Landmark.gnathion).point);
            }
        }
        analyses.put(CephDefinitions.MeasurementType.FacialAxisAngle_McNamara, ana_FacialAxisAngleMcNamara);

        /** Mandibular Plane Angle — Vertical **/
        Analysis ana_MandibularPlaneAngle = new Analysis(); {
            ana_MandibularPlaneAngle.label = "Mandibular Plane Angle";
            // Type and key reuse MandPlaneAngle_Down rather than a constant named for this
            // builder. If the caller's map already holds that key, this put replaces the earlier
            // value while keeping the key's original position in the map's order.
            ana_MandibularPlaneAngle.type = CephDefinitions.MeasurementType.MandPlaneAngle_Down;
            ana_MandibularPlaneAngle.analysisName = "McNamara"; ana_MandibularPlaneAngle.description = "Vertical";
            ana_MandibularPlaneAngle.landmarks = new LinkedHashMap<>(); ana_MandibularPlaneAngle.guideLines = new LinkedHashMap<>();

            // Line - FHplane
            AnnotationLine Line_FHplane = new AnnotationLine(); {
                Line_FHplane.label = "FHplane";
                ana_MandibularPlaneAngle.guideLines.put(CephDefinitions.PlaneType.FH, Line_FHplane);
                ana_MandibularPlaneAngle.landmarks.put(CephDefinitions.Landmark.porionAnatomic, cephalometric.landmarks.get(CephDefinitions.Landmark.porionAnatomic));
                Line_FHplane.start = new Point(cephalometric.landmarks.get(CephDefinitions.Landmark.porionAnatomic).point);
                ana_MandibularPlaneAngle.landmarks.put(CephDefinitions.Landmark.orbitale, cephalometric.landmarks.get(CephDefinitions.Landmark.orbitale));
                Line_FHplane.end = new Point(cephalometric.landmarks.get(CephDefinitions.Landmark.orbitale).point);
            }

            // Line - MP Down
            AnnotationLine Line_MPDown = new AnnotationLine(); {
                Line_MPDown.label = "MP Down";
                ana_MandibularPlaneAngle.guideLines.put(CephDefinitions.PlaneType.MPDown, Line_MPDown);
                // MPDown runs from gonion to menton. With the FH line, the landmarks end up as
                // porionAnatomic, orbitale, gonion, menton.
                ana_MandibularPlaneAngle.landmarks.put(CephDefinitions.Landmark.gonion, cephalometric.landmarks.get(CephDefinitions.Landmark.gonion));
                Line_MPDown.start = new Point(cephalometric.landmarks.get(CephDefinitions.Landmark.gonion).point);
                ana_MandibularPlaneAngle.landmarks.put(CephDefinitions.Landmark.menton, cephalometric.landmarks.get(CephDefinitions.Landmark.menton));
                Line_MPDown.end = new Point(cephalometric.landmarks.get(CephDefinitions.Landmark.menton).point);
            }
        }
        analyses.put(CephDefinitions.MeasurementType.MandPlaneAngle_Down, ana_MandibularPlaneAngle);

        /** Pog to N Perpendicular — Mandible to Cranial Base **/
        Analysis ana_PogToNPerpendicular = new Analysis(); {
            ana_PogToNPerpendicular.label = "Pog to N Perpendicular";
            // This has the same three-line layout as the point A measurement (FH, NPerpFH and a
            // third line), except that the third line is placed at pogonion and stored under
            // PgNPerp_FH.
            ana_PogToNPerpendicular.type = CephDefinitions.MeasurementType.PgNPerp_FH;
            ana_PogToNPerpendicular.analysisName = "McNamara"; ana_PogToNPerpendicular.description = "Mandible to Cranial Base";
            ana_PogToNPerpendicular.landmarks = new LinkedHashMap<>(); ana_PogToNPerpendicular.guideLines = new LinkedHashMap<>();

            // Line - FHplane
            AnnotationLine Line_FHplane = new AnnotationLine(); {
                Line_FHplane.label = "FHplane";
                ana_PogToNPerpendicular.guideLines.put(CephDefinitions.PlaneType.FH, Line_FHplane);
                ana_PogToNPerpendicular.landmarks.put(CephDefinitions.Landmark.porionAnatomic, cephalometric.landmarks.get(CephDefinitions.Landmark.porionAnatomic));
                Line_FHplane.start = new Point(cephalometric.landmarks.get(CephDefinitions.Landmark.porionAnatomic).point);
                ana_PogToNPerpendicular.landmarks.put(CephDefinitions.Landmark.orbitale, cephalometric.landmarks.get(CephDefinitions.Landmark.orbitale));
                Line_FHplane.end = new Point(cephalometric.landmarks.get(CephDefinitions.Landmark.orbitale).point);
            }

            // Line - NPerpFH
            AnnotationLine Line_NPerpFF = new AnnotationLine(); {
                Line_NPerpFF.label = "NPerpFH";
                ana_PogToNPerpendicular.guideLines.put(CephDefinitions.PlaneType.NPerpFH, Line_NPerpFF);
                ana_PogToNPerpendicular.landmarks.put(CephDefinitions.Landmark.nasion, cephalometric.landmarks.get(CephDefinitions.Landmark.nasion));
                Line_NPerpFF.start = new Point(cephalometric.landmarks.get(CephDefinitions.Landmark.nasion).point);
                Line_NPerpFF.end = new Point(cephalometric.landmarks.get(CephDefinitions.Landmark.nasion).point);
            }

            // Line - PgNPerpFH
            AnnotationLine Line_PgNPerpFH = new AnnotationLine(); {
                Line_PgNPerpFH.label = "PgNPerp_FH";
                ana_PogToNPerpendicular.guideLines.put(CephDefinitions.PlaneType.PgNPerp_FH, Line_PgNPerpFH);
                ana_PogToNPerpendicular.landmarks.put(CephDefinitions.Landmark.pogonion, cephalometric.landmarks.get(CephDefinitions.Landmark.pogonion));
                // Both endpoints of this line take pogonion's position. pogonion becomes the
                // fourth landmark, after porionAnatomic, orbitale and nasion.
                Line_PgNPerpFH.start = new Point(cephalometric.landmarks.get(CephDefinitions.Landmark.pogonion).point);
                Line_PgNPerpFH.end = new Point(cephalometric.landmarks.get(CephDefinitions.Landmark.pogonion).point);
            }
        }
        analyses.put(CephDefinitions.MeasurementType.PgNPerp_FH, ana_PogToNPerpendicular);

        /** Upper 1 to Point A — Dental **/
        Analysis ana_Upper1toPointAPerpFH = new Analysis(); {
            ana_Upper1toPointAPerpFH.label = "Upper 1 to Point A";
            // This analysis keeps FH first and then a line at point A, stored under APerpFH rather
            // than ANPerp_FH. The incisor line comes last.
            ana_Upper1toPointAPerpFH.type = CephDefinitions.MeasurementType.Upper1toPointAPerp_FH;
            ana_Upper1toPointAPerpFH.analysisName = "McNamara"; ana_Upper1toPointAPerpFH.description = "Dental";
            ana_Upper1toPointAPerpFH.landmarks = new LinkedHashMap<>(); ana_Upper1toPointAPerpFH.guideLines = new LinkedHashMap<>();

            // Line - FHplane
            AnnotationLine Line_FHplane = new AnnotationLine(); {
                Line_FHplane.label = "FHplane";
                ana_Upper1toPointAPerpFH.guideLines.put(CephDefinitions.PlaneType.FH, Line_FHplane);
                ana_Upper1toPointAPerpFH.landmarks.put(CephDefinitions.Landmark.porionAnatomic, cephalometric.landmarks.get(CephDefinitions.Landmark.porionAnatomic));
                Line_FHplane.start = new Point(cephalometric.landmarks.get(CephDefinitions.Landmark.porionAnatomic).point);
                ana_Upper1toPointAPerpFH.landmarks.put(CephDefinitions.Landmark.orbitale, cephalometric.landmarks.get(CephDefinitions.Landmark.orbitale));
                Line_FHplane.end = new Point(cephalometric.landmarks.get(CephDefinitions.Landmark.orbitale).point);
            }

            // Line - APerpFH
            AnnotationLine Line_APerpFH = new AnnotationLine(); {
                Line_APerpFH.label = "APerpFH";
                ana_Upper1toPointAPerpFH.guideLines.put(CephDefinitions.PlaneType.APerpFH, Line_APerpFH);
                // Both endpoints of this line take point A's position. pointA is the third
                // landmark of this analysis.
                ana_Upper1toPointAPerpFH.landmarks.put(CephDefinitions.Landmark.pointA, cephalometric.landmarks.get(CephDefinitions.Landmark.pointA));
                Line_APerpFH.start = new Point(cephalometric.landmarks.get(CephDefinitions.Landmark.pointA).point);
                Line_APerpFH.end = new Point(cephalometric.landmarks.get(CephDefinitions.Landmark.pointA).point);
            }

            // Line - U1toAPerp_FH
            AnnotationLine Line_U1toAPerpFH = new AnnotationLine(); {
                Line_U1toAPerpFH.label = "U1toAPerp";
                ana_Upper1toPointAPerpFH.guideLines.put(CephDefinitions.PlaneType.U1toAPerp_FH, Line_U1toAPerpFH);
                // antUpperCentral is the fourth landmark, after porionAnatomic, orbitale and
                // pointA. The incisor line's start is read from it.
                ana_Upper1toPointAPerpFH.landmarks.put(CephDefinitions.Landmark.antUpperCentral, cephalometric.landmarks.get(CephDefinitions.Landmark.antUpperCentral));
                Line_U1toAPerpFH.start = new Point(cephalometric.landmarks.get(CephDefinitions.Landmark.antUpperCentral).point);
                Line_U1toAPerpFH.end = new Point();
            }
        }
        analyses.put(CephDefinitions.MeasurementType.Upper1toPointAPerp_FH, ana_Upper1toPointAPerpFH);

        /** Lower Incisor Protrusion — Sagittal **/
        Analysis ana_LowerIncisorProtrusion = new Analysis(); {
            ana_LowerIncisorProtrusion.label = "Lower Incisor Protrusion";
            // This analysis has two guide lines: APog, from point A to pogonion, and LI_APog,
            // placed at the lower incisal point.
            ana_LowerIncisorProtrusion.type = CephDefinitions.MeasurementType.LowerIncisor_APog;
            ana_LowerIncisorProtrusion.analysisName = "McNamara"; ana_LowerIncisorProtrusion.description = "Sagittal";
            ana_LowerIncisorProtrusion.landmarks = new LinkedHashMap<>(); ana_LowerIncisorProtrusion.guideLines = new LinkedHashMap<>();

            // Line - APog
            AnnotationLine Line_APog = new AnnotationLine(); {
                Line_APog.label = "APog";
                ana_LowerIncisorProtrusion.guideLines.put(CephDefinitions.PlaneType.APog, Line_APog);
                ana_LowerIncisorProtrusion.landmarks.put(CephDefinitions.Landmark.pointA, cephalometric.landmarks.get(CephDefinitions.Landmark.pointA));
                Line_APog.start = new Point(cephalometric.landmarks.get(CephDefinitions.Landmark.pointA).point);
                ana_LowerIncisorProtrusion.landmarks.put(CephDefinitions.Landmark.pogonion, cephalometric.landmarks.get(CephDefinitions.Landmark.pogonion));
                Line_APog.end = new Point(cephalometric.landmarks.get(CephDefinitions.Landmark.pogonion).point);
            }

            // Line - LI to A Pog
            AnnotationLine Line_LIAPog = new AnnotationLine(); {
                Line_LIAPog.label = "LI_A_Pog";
                ana_LowerIncisorProtrusion.guideLines.put(CephDefinitions.PlaneType.LI_APog, Line_LIAPog);
                // Both endpoints of the LI_APog line take the lower incisal point's position. The
                // landmarks end up as pointA, pogonion, incisalPointOfLowerCentral.
                ana_LowerIncisorProtrusion.landmarks.put(CephDefinitions.Landmark.incisalPointOfLowerCentral, cephalometric.landmarks.get(CephDefinitions.Landmark.incisalPointOfLowerCentral));
                Line_LIAPog.start = new Point(cephalometric.landmarks.get(CephDefinitions.Landmark.incisalPointOfLowerCentral).point);
                Line_LIAPog.end = new Point(cephalometric.landmarks.get(CephDefinitions.Landmark.incisalPointOfLowerCentral).point);
            }

        }
        analyses.put(CephDefinitions.MeasurementType.LowerIncisor_APog, ana_LowerIncisorProtrusion);

        /** Upper Pharynx — Airway **/
        Analysis ana_UpperPharynx = new Analysis(); {
            ana_UpperPharynx.label = "Upper Pharynx";
            // Each airway measurement is a single line between its two named landmarks, stored
            // under a PlaneType with the same name as its MeasurementType. Here that is
            // UpperPharynx_SoftPalate to UpperPharynx_PharyngealWall.
            ana_UpperPharynx.type = CephDefinitions.MeasurementType.UpperPharynx;
            ana_UpperPharynx.analysisName = "McNamara"; ana_UpperPharynx.description = "Airway";
            ana_UpperPharynx.landmarks = new LinkedHashMap<>(); ana_UpperPharynx.guideLines = new LinkedHashMap<>();

            // Line - Upper Pharynx
            AnnotationLine Line_UpperPharynx = new AnnotationLine(); {
                Line_UpperPharynx.label = "Upper Pharynx";
                ana_UpperPharynx.guideLines.put(CephDefinitions.PlaneType.UpperPharynx, Line_UpperPharynx);
                ana_UpperPharynx.landmarks.put(CephDefinitions.Landmark.UpperPharynx_SoftPalate, cephalometric.landmarks.get(CephDefinitions.Landmark.UpperPharynx_SoftPalate));
                Line_UpperPharynx.start = new Point(cephalometric.landmarks.get(CephDefinitions.Landmark.UpperPharynx_SoftPalate).point);
                ana_UpperPharynx.landmarks.put(CephDefinitions.Landmark.UpperPharynx_PharyngealWall, cephalometric.landmarks.get(CephDefinitions.Landmark.UpperPharynx_PharyngealWall));
                Line_UpperPharynx.end = new Point(cephalometric.landmarks.get(CephDefinitions.Landmark.UpperPharynx_PharyngealWall).point);
            }
        }
        analyses.put(CephDefinitions.MeasurementType.UpperPharynx, ana_UpperPharynx);

        /** Lower Pharynx — Airway **/
        Analysis ana_LowerPharynx = new Analysis(); {
            // This mirrors the upper pharynx block, with LowerPharynx_Tongue as the start and
            // LowerPharynx_PharyngealWall as the end.
            ana_LowerPharynx.label = "Lower Pharynx";
            ana_LowerPharynx.type = CephDefinitions.MeasurementType.LowerPharynx;
            ana_LowerPharynx.analysisName = "McNamara"; ana_LowerPharynx.description = "Airway";
            ana_LowerPharynx.landmarks = new LinkedHashMap<>(); ana_LowerPharynx.guideLines = new LinkedHashMap<>();

            // Line - Lower Pharynx
            AnnotationLine Line_LowerPharynx = new AnnotationLine(); {
                Line_LowerPharynx.label = "Lower Pharynx";
                ana_LowerPharynx.guideLines.put(CephDefinitions.PlaneType.LowerPharynx, Line_LowerPharynx);
                ana_LowerPharynx.landmarks.put(CephDefinitions.Landmark.LowerPharynx_Tongue, cephalometric.landmarks.get(CephDefinitions.Landmark.LowerPharynx_Tongue));
                Line_LowerPharynx.start = new Point(cephalometric.landmarks.get(CephDefinitions.Landmark.LowerPharynx_Tongue).point);
                ana_LowerPharynx.landmarks.put(CephDefinitions.Landmark.LowerPharynx_PharyngealWall, cephalometric.landmarks.get(CephDefinitions.Landmark.LowerPharynx_PharyngealWall));
                Line_LowerPharynx.end = new Point(cephalometric.landmarks.get(CephDefinitions.Landmark.LowerPharynx_PharyngealWall).point);
            }
        }
        // This is the last put, and the method has no early return. A call that reaches this line
        // has added or replaced all fourteen keys, with the lower pharynx entry last among them.
        analyses.put(CephDefinitions.MeasurementType.LowerPharynx, ana_LowerPharynx);
    }
}
