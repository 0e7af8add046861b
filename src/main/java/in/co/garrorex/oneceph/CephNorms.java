/*
 * Turns landmark positions held in a CephAnalysis into cephalometric readings. Each public measure
 * routine reads named points from analysis.landmarks, runs them through GeometryUtil distance,
 * angle and projection helpers, scales lengths by analysis.calibrationFactor and passes the result
 * through roundTo. Age- and sex-dependent norms come from two 13-row tables indexed by
 * ageGroupIndex, while the other routines use fixed text. Every measure routine calls
 * logFrankfort, so the FH entry of analysis.activeGuideLines and every landmark a routine reads
 * must exist before the call. measureMxMdDifferential is built by calling measureCoPointA and
 * measureCoGn on the same Analysis, then overwriting their value and norm text.
 */
package in.co.garrorex.oneceph;

/**
 * Static norm tables and measurement routines. Each routine writes a value string, a norm range
 * string and guide-line endpoints into the Analysis it receives.
 */
public class CephNorms {
    /**
     * Thirteen rows, where row i is the one ageGroupIndex picks when the clamped age floors to
     * i+6. Each row holds twelve numbers read as six mean/deviation pairs: columns 0-1 feed
     * measureCoPointA, 2-3 measureCoGn, 4-5 measureMxMdDifferential, 6-7 measureAnsMenton, 8-9
     * measureU1ToAPerp and 10-11 measureAPogonion. The array is public and not final, so any write
     * to it changes every later norm string.
     */
    public static double[][] femaleNorms = new double[][]{
            {
            81.7,3.4,
            99.3,3.6,
            17.5,2.2,
            58.4,3.1,
            0.8,1.4,
            0.5,1.3
    },
            {
                    83.7,3.6,
                    102.1,3.7,
                    18.3,2.3,
                    59.3,3.3,
                    1.6,1.4,
                    0.7,1.4
            },
            {
                    85.7,3.9,
                    104.9,3.7,
                    19.2,2.5,
                    60.2,3.4,
                    2.3,1.3,
                    0.9,1.4

            },
            {
                    87.7,4.1,
                    107.7,3.8,
                    20.,2.6,
                    61.1,3.6,
                    3.1,1.3,
                    1.1,1.5
            },
            {
                    89.2,4.1,
                    109.9,4.,
                    20.8,2.8,
                    62.2,3.6,
                    3.3,1.3,
                    1.2,1.5
            },
            {
                    90.6,4.1,
                    112.2,4.1,
                    21.5,2.9,
                    63.2,3.6,
                    3.6,1.3,
                    1.3,1.6
            },
            {
                    92.1,4.1,
                    114.4,4.3,
                    22.3,3.1,
                    64.3,3.6,
                    3.8,1.3,
                    1.4,1.6
            },
            {
                    93.7,3.7,
                    117.5,4.3,
                    23.9,3.3,
                    65.6,3.8,
                    3.8,1.35,
                    1.4,1.7
            },
            {
                    95.2,3.2,
                    120.6,4.3,
                    25.4,3.5,
                    66.8,3.9,
                    3.8,1.4,
                    1.4,1.8
            },
            {
                    97.1,3.8,
                    123.7,4.5,
                    26.7,3.4,
                    68.3,4.1,
                    3.95,1.75,
                    1.35,2.05
            },
            {
                    98.9,4.4,
                    126.8,4.7,
                    27.9,3.3,
                    69.7,4.3,
                    4.1,2.1,
                    1.3,2.3
            },
            {
                    99.9,4.2,
                    128.9,4.7,
                    29.,3.6,
                    70.7,4.6,
                    3.9,1.7,
                    .85,2.05
            },
            {
                    100.9,3.9,
                    131.,4.6,
                    30.1,3.9,
                    71.6,4.9,
                    3.7,1.3,
                    .4,1.8
            }
    };

    /**
     * Same shape and column use as femaleNorms, read when analysis.male is true. Both tables must
     * keep the same row count, because the single index from ageGroupIndex is used for either.
     */
    public static double[][] maleNorms = new double[][]{
            {
                    79.8,2.2,
                    97.7,3.4,
                    17.9,3.1,
                    57.9,3.7,
                    -2.1,1.4,
                    .02,1.4
            },
            {
                    81.5,2.2,
                    100.5,3.4,
                    19.,3.,
                    58.6,3.4,
                    -.4,1.2,
                    .3,1.3
            },
            {
                    83.3,2.3,
                    103.3,3.4,
                    20.,2.8,
                    59.3,3.2,
                    1.2,1.1,
                    0.6,1.2
            },
            {
                    85.,2.3,
                    106.1,3.4,
                    21.1,2.7,
                    60.,2.9,
                    2.9,0.9,
                    0.9,1.1
            },
            {
                    86.5,2.3,
                    108.4,3.5,
                    21.9,2.8,
                    60.9,3.4,
                    3.0,0.9,
                    1.0,1.0
            },
            {
                    88.1,2.4,
                    110.8,3.5,
                    22.7,2.9,
                    61.7,4.0,
                    3.2,1.0,
                    1.2,0.8
            },
            {
                    89.6,2.4,
                    113.1,3.6,
                    23.5,3.0,
                    62.6,4.5,
                    3.3,1.0,
                    1.3,0.7
            },
            {
                    90.9,2.6,
                    116.0,4.3,
                    25.2,3.6,
                    64.1,4.7,
                    3.75,1.25,
                    1.35,1.15
            },
            {
                    92.1,2.7,
                    118.9,5.0,
                    26.8,4.1,
                    65.6,4.9,
                    4.2,1.5,
                    1.4,1.6
            },
            {
                    92.4,2.5,
                    119.5,4.2,
                    27.1,3.6,
                    65.9,4.6,
                    4.1,1.4,
                    1.25,1.6
            },
            {
                    92.7,2.3,
                    120.0,3.4,
                    27.3,3.0,
                    66.1,4.3,
                    4.0,1.3,
                    1.1,1.6
            },
            {
                    93.2,2.8,
                    120.8,4.0,
                    27.7,3.1,
                    66.7,4.5,
                    4.1,1.3,
                    1.15,1.5
            },
            {
                    93.6,3.2,
                    121.6,4.5,
                    28.0,3.2,
                    67.2,4.7,
                    4.2,1.3,
                    1.2,1.4
            }
    };

    /**
     * Maps the patient's age to a table row from 0 to 12. Double.valueOf throws
     * NumberFormatException when the formatted age is not numeric text. Ages above 18 become 18
     * and ages below 6 become 6 before the subtraction, so an age of 25 gives row 12 and an age of
     * 3 gives row 0. Only ages inside the range take the roundTo and int-cast path.
     */
    public static int ageGroupIndex(CephAnalysis analysis){
        double age = Double.valueOf(analysis.getFormattedAge());
        // Computed before the clamp but used only by the middle branch; the int cast drops any
        // fraction roundTo leaves.
        int roundedAge = (int)GeometryUtil.roundTo(age,1);
        age = age > 18?18:age<6?6:roundedAge;
        // Every branch already yields a whole number here, so floor changes nothing: 6 maps to row
        // 0 and 18 to row 12, the last row of each table.
        return (int)(Math.floor(age)-6);
    }

    /**
     * Builds a reference segment from the porion–orbitale pair through nasion and draws it as the
     * NPerpFH guide up to where it meets porion–orbitale, then stretched with offsetEndpoints.
     * Reports point A's signed distance from that segment in millimetres. No age lookup happens,
     * so this routine needs no parseable age.
     */
    public static void measureNasionPerp(CephAnalysis analysis,Analysis measurement){
        Segment extendedFiduciary = GeometryUtil.extendLine(analysis.landmarks.get(CephDefinitions.Landmark.porionAnatomic).point,
                analysis.landmarks.get(CephDefinitions.Landmark.orbitale).point,analysis.landmarks.get(CephDefinitions.Landmark.nasion).point);
        // The meeting point of the built segment with the porion–orbitale segment becomes the far
        // end of the NPerpFH guide before stretching.
        Point intersecting = new Point(GeometryUtil.intersectSegments(extendedFiduciary.start.copy(),extendedFiduciary.end.copy(),
                analysis.landmarks.get(CephDefinitions.Landmark.porionAnatomic).point,analysis.landmarks.get(CephDefinitions.Landmark.orbitale).point)
        );
        //Extended line
        measurement.guideLines.get(CephDefinitions.PlaneType.NPerpFH).start.set(analysis.landmarks.get(CephDefinitions.Landmark.nasion).point);
        measurement.guideLines.get(CephDefinitions.PlaneType.NPerpFH).end.set(intersecting);

        // Copies go in, so offsetEndpoints never receives the guide's own Points; its returned
        // Segment then replaces both ends, discarding the objects just set. measureUpperLipAngle
        // passes the same 900, while measurePgNPerp passes 1000.
        Segment nPerpFHExtended = GeometryUtil.offsetEndpoints(measurement.guideLines.get(CephDefinitions.PlaneType.NPerpFH).start.copy(),
                measurement.guideLines.get(CephDefinitions.PlaneType.NPerpFH).end.copy(),0,900);
        measurement.guideLines.get(CephDefinitions.PlaneType.NPerpFH).start = nPerpFHExtended.start;
        measurement.guideLines.get(CephDefinitions.PlaneType.NPerpFH).end = nPerpFHExtended.end;
        //Guide line
        Point pFp = new Point(GeometryUtil.intersectLines(extendedFiduciary.start.copy(),extendedFiduciary.end.copy(), analysis.landmarks.get(CephDefinitions.Landmark.pointA).point));
        // Assignment makes this guide hold point A's own landmark Point object, unlike the set()
        // calls above.
        measurement.guideLines.get(CephDefinitions.PlaneType.ANPerp_FH).start = analysis.landmarks.get(CephDefinitions.Landmark.pointA).point;
        measurement.guideLines.get(CephDefinitions.PlaneType.ANPerp_FH).end = pFp;
        // The sign of signedDistanceAbove records which side of the built segment point A lies on,
        // and the distance is scaled by calibrationFactor before roundTo sees it.
        measurement.value = GeometryUtil.roundTo(GeometryUtil.signedDistanceAbove(extendedFiduciary.start.copy(),extendedFiduciary.end.copy(), analysis.landmarks.get(CephDefinitions.Landmark.pointA).point)* analysis.calibrationFactor,1) + "mm";
        measurement.normRange = "Child:0, Adult:1";
        logFrankfort(analysis);
    }
    /**
     * Debug logging only. It assumes activeGuideLines already holds an FH entry; otherwise get()
     * returns null and this throws.
     */
    private  static void logFrankfort(CephAnalysis analysis){
        MainActivity.log("FH => " + analysis.activeGuideLines.get(CephDefinitions.PlaneType.FH).start.x + "," + analysis.activeGuideLines.get(CephDefinitions.PlaneType.FH).start.y +"::End=" +
                analysis.activeGuideLines.get(CephDefinitions.PlaneType.FH).end.x + "," + analysis.activeGuideLines.get(CephDefinitions.PlaneType.FH).end.y);
    }
    /**
     * Angle where the segment built from basion–nasion through ptm meets the ptm–gnathion segment.
     * That meeting point is the middle argument of angleAt, the slot subnasale fills in
     * measureNasoLabialAngle, and the built segment's start is the third point. The FacialAxis and
     * BaN guides are assigned the landmark Points themselves, so they share those objects with
     * analysis.landmarks.
     */
    public static void measureFacialAxis(CephAnalysis analysis,Analysis measurement){
        Segment extendedLine = GeometryUtil.extendLine(analysis.landmarks.get(CephDefinitions.Landmark.basion).point,analysis.landmarks.get(CephDefinitions.Landmark.nasion).point,analysis.landmarks.get(CephDefinitions.Landmark.ptm).point);
        Point pointFinal = GeometryUtil.intersectSegments(extendedLine.start.copy(),extendedLine.end.copy(),analysis.landmarks.get(CephDefinitions.Landmark.ptm).point,analysis.landmarks.get(CephDefinitions.Landmark.gnathion).point);
        measurement.value = GeometryUtil.roundTo(GeometryUtil.angleAt(analysis.landmarks.get(CephDefinitions.Landmark.gnathion).point,pointFinal,extendedLine.start.copy()),1) + "?";
        measurement.guideLines.get(CephDefinitions.PlaneType.FacialAxis).start = analysis.landmarks.get(CephDefinitions.Landmark.ptm).point;
        measurement.guideLines.get(CephDefinitions.PlaneType.FacialAxis).end = analysis.landmarks.get(CephDefinitions.Landmark.gnathion).point;
        measurement.guideLines.get(CephDefinitions.PlaneType.BaN).start = analysis.landmarks.get(CephDefinitions.Landmark.basion).point;
        measurement.guideLines.get(CephDefinitions.PlaneType.BaN).end = analysis.landmarks.get(CephDefinitions.Landmark.nasion).point;

        measurement.normRange = "0?";
        logFrankfort(analysis);
    }
    /**
     * Reports the ANS–menton length scaled by calibrationFactor and compares it with columns 6 and
     * 7 of the age row. For a male in row 3, the norm text reads "60.0mm ± 2.9", because Java
     * prints the double 60. as 60.0.
     */
    public static void measureAnsMenton(CephAnalysis analysis,Analysis measurement){
        measurement.value = GeometryUtil.roundTo(GeometryUtil.distance(analysis.landmarks.get(CephDefinitions.Landmark.ANS).point,analysis.landmarks.get(CephDefinitions.Landmark.menton).point) * analysis.calibrationFactor,1) + "mm";
        int ageGroup = ageGroupIndex(analysis);
        // When analysis.male is true the male table is used; otherwise the female table. The same
        // choice is repeated in every norm lookup below.
        if (analysis.male) {
            measurement.normRange = maleNorms[ageGroup][6] + "mm \u00b1 " + maleNorms[ageGroup][7];
        }else {
            measurement.normRange = femaleNorms[ageGroup][6] + "mm \u00b1 " + femaleNorms[ageGroup][7];
        }
        // The guide reuses the landmark Points by reference rather than copying them, so a change
        // made to either Point shows on the line.
        measurement.guideLines.get(CephDefinitions.PlaneType.ANSMe).start = analysis.landmarks.get(CephDefinitions.Landmark.ANS).point;
        measurement.guideLines.get(CephDefinitions.PlaneType.ANSMe).end = analysis.landmarks.get(CephDefinitions.Landmark.menton).point;
        logFrankfort(analysis);
    }
    /**
     * Scales the signed distance of the lower incisor tip from the point A–pogonion segment and
     * pairs it with columns 10 and 11 of the age row. The sign follows which side of that segment
     * the tip lies on.
     */
    public static void measureAPogonion(CephAnalysis analysis,Analysis measurement){
        measurement.value = GeometryUtil.roundTo(GeometryUtil.signedDistanceAbove(analysis.landmarks.get(CephDefinitions.Landmark.pointA).point,analysis.landmarks.get(CephDefinitions.Landmark.pogonion).point,
                analysis.landmarks.get(CephDefinitions.Landmark.incisalPointOfLowerCentral).point) * analysis.calibrationFactor,1) + "?";
        int ageGroup = ageGroupIndex(analysis);
        if (analysis.male) {
            measurement.normRange = maleNorms[ageGroup][10] + "mm \u00b1 " + maleNorms[ageGroup][11];
        }else {
            measurement.normRange = femaleNorms[ageGroup][10] + "mm \u00b1 " + femaleNorms[ageGroup][11];
        }
        measurement.guideLines.get(CephDefinitions.PlaneType.APog).start = analysis.landmarks.get(CephDefinitions.Landmark.pointA).point;
        measurement.guideLines.get(CephDefinitions.PlaneType.APog).end = analysis.landmarks.get(CephDefinitions.Landmark.pogonion).point;
        // Foot of the perpendicular from the lower incisor onto A-Pog
        measurement.guideLines.get(CephDefinitions.PlaneType.LI_APog).end = analysis.landmarks.get(CephDefinitions.Landmark.incisalPointOfLowerCentral).point;
        // Must run after the APog and LI_APog end assignments above, because it reads those
        // endpoints back as its inputs; moved earlier, it would project from whatever points the
        // guides held before.
        measurement.guideLines.get(CephDefinitions.PlaneType.LI_APog).start.set(
                GeometryUtil.intersectLines(measurement.guideLines.get(CephDefinitions.PlaneType.APog).start.copy(),measurement.guideLines.get(CephDefinitions.PlaneType.APog).end.copy(),
                        measurement.guideLines.get(CephDefinitions.PlaneType.LI_APog).end.copy())
        );
        logFrankfort(analysis);
    }

    /**
     * Straight distance between the two lower pharynx landmarks, scaled by calibrationFactor,
     * against a fixed range; the guide runs from the tongue point to the pharyngeal wall point.
     */
    public static void measureLowerPharynx(CephAnalysis analysis,Analysis measurement){
        measurement.value = GeometryUtil.roundTo(GeometryUtil.distance(analysis.landmarks.get(CephDefinitions.Landmark.LowerPharynx_PharyngealWall).point,
                analysis.landmarks.get(CephDefinitions.Landmark.LowerPharynx_Tongue).point)* analysis.calibrationFactor,1) + "mm";
        measurement.normRange = "11mm-14mm";
        measurement.guideLines.get(CephDefinitions.PlaneType.LowerPharynx).start = analysis.landmarks.get(CephDefinitions.Landmark.LowerPharynx_Tongue).point;
        measurement.guideLines.get(CephDefinitions.PlaneType.LowerPharynx).end = analysis.landmarks.get(CephDefinitions.Landmark.LowerPharynx_PharyngealWall).point;
        logFrankfort(analysis);
    }

    /**
     * angleBetween receives the orbitale–porion pair and the gonion–menton pair, so the value is
     * the angle between those two lines, printed with a degree sign. The FH and MPDown guides are
     * updated through set() rather than by assigning landmark Points.
     */
    public static void measureMandibularPlane(CephAnalysis analysis,Analysis measurement){
        measurement.value = GeometryUtil.roundTo(GeometryUtil.angleBetween(analysis.landmarks.get(CephDefinitions.Landmark.orbitale).point,
                analysis.landmarks.get(CephDefinitions.Landmark.porionAnatomic).point,analysis.landmarks.get(CephDefinitions.Landmark.gonion).point,analysis.landmarks.get(CephDefinitions.Landmark.menton).point),1) + "\u00b0";
        measurement.normRange = "22\u00b0 \u00b1 4\u00b0";
        measurement.guideLines.get(CephDefinitions.PlaneType.FH).start.set(analysis.landmarks.get(CephDefinitions.Landmark.porionAnatomic).point);
        measurement.guideLines.get(CephDefinitions.PlaneType.FH).end.set(analysis.landmarks.get(CephDefinitions.Landmark.orbitale).point);

        measurement.guideLines.get(CephDefinitions.PlaneType.MPDown).start.set(analysis.landmarks.get(CephDefinitions.Landmark.gonion).point);
        measurement.guideLines.get(CephDefinitions.PlaneType.MPDown).end.set(analysis.landmarks.get(CephDefinitions.Landmark.menton).point);

        logFrankfort(analysis);
    }

    /**
     * Returns the same rounded millimetre figure it prints, so measureMxMdDifferential can
     * subtract it without parsing the value string. Norm text comes from columns 2 and 3: a female
     * in row 0 gets "17.5mm ± 2.2".
     */
    public static double measureCoGn(CephAnalysis analysis,Analysis measurement){
        double coGn = GeometryUtil.roundTo(GeometryUtil.distance(analysis.landmarks.get(CephDefinitions.Landmark.condylion).point,
                analysis.landmarks.get(CephDefinitions.Landmark.gnathion).point)* analysis.calibrationFactor ,1);
        measurement.value = coGn + "mm";
        int ageGroup = ageGroupIndex(analysis);
        if (analysis.male) {
            measurement.normRange = maleNorms[ageGroup][2] + "mm \u00b1 " + maleNorms[ageGroup][3];
        }else {
            measurement.normRange = femaleNorms[ageGroup][2] + "mm \u00b1 " + femaleNorms[ageGroup][3];
        }
        measurement.guideLines.get(CephDefinitions.PlaneType.CoGn).start = analysis.landmarks.get(CephDefinitions.Landmark.condylion).point;
        measurement.guideLines.get(CephDefinitions.PlaneType.CoGn).end = analysis.landmarks.get(CephDefinitions.Landmark.gnathion).point;
        logFrankfort(analysis);
        return coGn;
    }

    /**
     * Condylion–point A counterpart of measureCoGn, using columns 0 and 1 and returning its
     * rounded length; a female in row 0 gets "81.7mm ± 3.4".
     */
    public static double measureCoPointA(CephAnalysis analysis,Analysis measurement){
        double coA = GeometryUtil.roundTo(GeometryUtil.distance(analysis.landmarks.get(CephDefinitions.Landmark.condylion).point,analysis.landmarks.get(CephDefinitions.Landmark.pointA).point)* analysis.calibrationFactor ,1);
        measurement.value = coA + "mm";
        int ageGroup = ageGroupIndex(analysis);
        if (analysis.male) {
            measurement.normRange = maleNorms[ageGroup][0] + "mm \u00b1 " + maleNorms[ageGroup][1];
        }else {
            measurement.normRange = femaleNorms[ageGroup][0] + "mm \u00b1 " + femaleNorms[ageGroup][1];
        }
        measurement.guideLines.get(CephDefinitions.PlaneType.CoPointA).start = analysis.landmarks.get(CephDefinitions.Landmark.condylion).point;
        measurement.guideLines.get(CephDefinitions.PlaneType.CoPointA).end = analysis.landmarks.get(CephDefinitions.Landmark.pointA).point;
        logFrankfort(analysis);
        return coA;
    }
    /**
     * Calls both length routines on this same Analysis, so it must carry CoPointA and CoGn guide
     * entries; those guides stay set, while their value and norm strings are overwritten here. The
     * difference uses the already rounded lengths, so 105.3 and 84.1 give 21.2mm. Norm text comes
     * from columns 4 and 5, and the FH log is written three times per call.
     */
    public static void measureMxMdDifferential(CephAnalysis analysis,Analysis measurement){
        double coA = measureCoPointA(analysis,measurement);
        double coGn = measureCoGn(analysis,measurement);
        double differential = GeometryUtil.roundTo(coGn - coA,1);
        measurement.value = differential + "mm";
        int ageGroup = ageGroupIndex(analysis);
        if (analysis.male) {
            measurement.normRange = maleNorms[ageGroup][4] + "mm \u00b1 " + maleNorms[ageGroup][5];
        }else {
            measurement.normRange = femaleNorms[ageGroup][4] + "mm \u00b1 " + femaleNorms[ageGroup][5];
        }
        logFrankfort(analysis);
    }
    /**
     * Angle at subnasale between the base-of-nose point and the upper-lip point, against a fixed
     * norm. Both tangent guides end on the same subnasale Point object, so a change made to that
     * Point shows in both.
     */
    public static void measureNasoLabialAngle(CephAnalysis analysis,Analysis measurement){


        measurement.value = GeometryUtil.roundTo(GeometryUtil.angleAt(analysis.landmarks.get(CephDefinitions.Landmark.BaseOfNoseTangent_AnteriorPoint).point,analysis.landmarks.get(CephDefinitions.Landmark.subnasale).point,
                analysis.landmarks.get(CephDefinitions.Landmark.UpperLipTangent_InferiorPoint).point),1) + "\u00b0";
        measurement.normRange = "108\u00b0 \u00b1 8\u00b0";
        //Upper Tangent
        measurement.guideLines.get(CephDefinitions.PlaneType.UpperLipTangent).start = analysis.landmarks.get(CephDefinitions.Landmark.UpperLipTangent_InferiorPoint).point;
        measurement.guideLines.get(CephDefinitions.PlaneType.UpperLipTangent).end = analysis.landmarks.get(CephDefinitions.Landmark.subnasale).point;
        //Base Tangent
        measurement.guideLines.get(CephDefinitions.PlaneType.BaseOfNoseTangent).start = analysis.landmarks.get(CephDefinitions.Landmark.BaseOfNoseTangent_AnteriorPoint).point;
        measurement.guideLines.get(CephDefinitions.PlaneType.BaseOfNoseTangent).end = analysis.landmarks.get(CephDefinitions.Landmark.subnasale).point;

        logFrankfort(analysis);
    }

    /**
     * Same nasion-based construction as measureNasionPerp, measuring pogonion instead of point A
     * and passing 1000 instead of 900 to offsetEndpoints. The first NPerpFH endpoints are assigned
     * here, so for a moment the guide holds the nasion landmark Point itself; the offsetEndpoints
     * result replaces both ends right after, so that object does not stay in the guide.
     */
    public static void measurePgNPerp(CephAnalysis analysis, Analysis measurement){
        Segment extendedFiduciary = GeometryUtil.extendLine(analysis.landmarks.get(CephDefinitions.Landmark.porionAnatomic).point,
                analysis.landmarks.get(CephDefinitions.Landmark.orbitale).point,analysis.landmarks.get(CephDefinitions.Landmark.nasion).point);
        Point intersecting = new Point(GeometryUtil.intersectSegments(extendedFiduciary.start.copy(),extendedFiduciary.end.copy(),
                analysis.landmarks.get(CephDefinitions.Landmark.porionAnatomic).point,analysis.landmarks.get(CephDefinitions.Landmark.orbitale).point)
        );
        //Extended line
        measurement.guideLines.get(CephDefinitions.PlaneType.NPerpFH).start = analysis.landmarks.get(CephDefinitions.Landmark.nasion).point;
        measurement.guideLines.get(CephDefinitions.PlaneType.NPerpFH).end = intersecting;

        Segment nPerpFHExtended = GeometryUtil.offsetEndpoints(measurement.guideLines.get(CephDefinitions.PlaneType.NPerpFH).start.copy(),
                measurement.guideLines.get(CephDefinitions.PlaneType.NPerpFH).end.copy(),0,1000);
        measurement.guideLines.get(CephDefinitions.PlaneType.NPerpFH).start = nPerpFHExtended.start;
        measurement.guideLines.get(CephDefinitions.PlaneType.NPerpFH).end = nPerpFHExtended.end;
        //Guide line
        Point pFp = new Point(GeometryUtil.intersectLines(extendedFiduciary.start.copy(),extendedFiduciary.end.copy(), analysis.landmarks.get(CephDefinitions.Landmark.pogonion).point));
        measurement.guideLines.get(CephDefinitions.PlaneType.PgNPerp_FH).start = analysis.landmarks.get(CephDefinitions.Landmark.pogonion).point;
        measurement.guideLines.get(CephDefinitions.PlaneType.PgNPerp_FH).end = pFp;
        // Scaled like the other distances; the fixed norm text lists three categories and is not
        // chosen by age or sex.
        measurement.value = GeometryUtil.roundTo(GeometryUtil.signedDistanceAbove(extendedFiduciary.start.copy(),extendedFiduciary.end.copy(), analysis.landmarks.get(CephDefinitions.Landmark.pogonion).point)* analysis.calibrationFactor,1) + "mm";
        measurement.normRange = "Small:-7\u00b11 Med: -2\u00b12 Large: 0\u00b12";
        logFrankfort(analysis);
    }

    /**
     * Builds the reference segment through point A instead of nasion and draws it as the APerpFH
     * guide. Reports the signed distance of the antUpperCentral landmark from that segment, with
     * norms from columns 8 and 9 of the age row.
     */
    public static void measureU1ToAPerp(CephAnalysis analysis,Analysis measurement){
        Segment extendedFiduciary = GeometryUtil.extendLine(analysis.landmarks.get(CephDefinitions.Landmark.porionAnatomic).point,
                analysis.landmarks.get(CephDefinitions.Landmark.orbitale).point,analysis.landmarks.get(CephDefinitions.Landmark.pointA).point);
        Point intersecting = new Point(GeometryUtil.intersectSegments(extendedFiduciary.start.copy(),extendedFiduciary.end.copy(),
                analysis.landmarks.get(CephDefinitions.Landmark.porionAnatomic).point,analysis.landmarks.get(CephDefinitions.Landmark.orbitale).point)
        );
        //Extended line
        measurement.guideLines.get(CephDefinitions.PlaneType.APerpFH).start = analysis.landmarks.get(CephDefinitions.Landmark.pointA).point;
        measurement.guideLines.get(CephDefinitions.PlaneType.APerpFH).end = intersecting;

        // Unlike the nasion routines, the meeting point is passed first and point A second, with
        // 600 as the last argument; the returned start and end are stored as they come back.
        Segment aPerpFHExtended = GeometryUtil.offsetEndpoints(measurement.guideLines.get(CephDefinitions.PlaneType.APerpFH).end.copy(),
                measurement.guideLines.get(CephDefinitions.PlaneType.APerpFH).start.copy(),0,600);
        measurement.guideLines.get(CephDefinitions.PlaneType.APerpFH).start = aPerpFHExtended.start;
        measurement.guideLines.get(CephDefinitions.PlaneType.APerpFH).end = aPerpFHExtended.end;
        //Guide line
        Point pFp = new Point(GeometryUtil.intersectLines(extendedFiduciary.start.copy(),extendedFiduciary.end.copy(), analysis.landmarks.get(CephDefinitions.Landmark.antUpperCentral).point));
        measurement.guideLines.get(CephDefinitions.PlaneType.U1toAPerp_FH).start = analysis.landmarks.get(CephDefinitions.Landmark.antUpperCentral).point;
        measurement.guideLines.get(CephDefinitions.PlaneType.U1toAPerp_FH).end = pFp;
        measurement.value = GeometryUtil.roundTo(GeometryUtil.signedDistanceAbove(extendedFiduciary.start.copy(),extendedFiduciary.end.copy(), analysis.landmarks.get(CephDefinitions.Landmark.antUpperCentral).point)* analysis.calibrationFactor,1) + "mm";
        int ageGroup = ageGroupIndex(analysis);
        if (analysis.male) {
            measurement.normRange = maleNorms[ageGroup][8] + "mm \u00b1 " + maleNorms[ageGroup][9];
        }else {
            measurement.normRange = femaleNorms[ageGroup][8] + "mm \u00b1 " + femaleNorms[ageGroup][9];
        }
        logFrankfort(analysis);
    }

    /**
     * Measures the angle at the point where the subnasale–upper-lip segment meets the nasion-based
     * reference segment, between the lip point and the far end of the stretched NPerpFH guide.
     * Every landmark Point is copied before use here, unlike the other routines. It also rewrites
     * the UpperLipTangent entry of analysis.activeGuideLines to reach that meeting point, and logs
     * the FH guide it sets on the measurement.
     */
    public static void measureUpperLipAngle(CephAnalysis analysis,Analysis measurement){
        Segment extendedFiduciary = GeometryUtil.extendLine(analysis.landmarks.get(CephDefinitions.Landmark.porionAnatomic).point.copy(),
                analysis.landmarks.get(CephDefinitions.Landmark.orbitale).point.copy(), analysis.landmarks.get(CephDefinitions.Landmark.nasion).point.copy());

        // This meeting point is both the vertex of the reported angle and the new far end of the
        // UpperLipTangent guide.
        Point upperLipTangent = new Point(
                GeometryUtil.intersectSegments(extendedFiduciary.start.copy(),extendedFiduciary.end.copy(), analysis.landmarks.get(CephDefinitions.Landmark.subnasale).point.copy(),
                analysis.landmarks.get(CephDefinitions.Landmark.UpperLipTangent_InferiorPoint).point.copy()));
        // Meeting point with porion–orbitale, used as the NPerpFH far end exactly as in
        // measureNasionPerp.
        Point intersecting = new Point(GeometryUtil.intersectSegments(extendedFiduciary.start.copy(),extendedFiduciary.end.copy(),
                analysis.landmarks.get(CephDefinitions.Landmark.porionAnatomic).point.copy(),analysis.landmarks.get(CephDefinitions.Landmark.orbitale).point.copy())
        );
        // An existing entry is replaced; when none is present, nothing is added. A new
        // AnnotationLine is put in instead of editing the old one, so any other holder of the old
        // line object keeps its old ends.
        if(analysis.activeGuideLines.containsKey(CephDefinitions.PlaneType.UpperLipTangent)) {
            analysis.activeGuideLines.remove(CephDefinitions.PlaneType.UpperLipTangent);
            AnnotationLine lineToReplace = new AnnotationLine();
            lineToReplace.start.set(analysis.landmarks.get(CephDefinitions.Landmark.UpperLipTangent_InferiorPoint).point);
            lineToReplace.end = upperLipTangent;
            analysis.activeGuideLines.put(CephDefinitions.PlaneType.UpperLipTangent,lineToReplace);
        }

        // These FH endpoints belong to the measurement, not to analysis.activeGuideLines, which is
        // what logFrankfort reads; the second log line below prints these.
        measurement.guideLines.get(CephDefinitions.PlaneType.FH).start.set(analysis.landmarks.get(CephDefinitions.Landmark.porionAnatomic).point);
        measurement.guideLines.get(CephDefinitions.PlaneType.FH).end.set(analysis.landmarks.get(CephDefinitions.Landmark.orbitale).point);

        //Extended line
        measurement.guideLines.get(CephDefinitions.PlaneType.NPerpFH).start.set(analysis.landmarks.get(CephDefinitions.Landmark.nasion).point);
        measurement.guideLines.get(CephDefinitions.PlaneType.NPerpFH).end.set(intersecting);

        Segment nPerpFHExtended = GeometryUtil.offsetEndpoints(measurement.guideLines.get(CephDefinitions.PlaneType.NPerpFH).start.copy(),
                measurement.guideLines.get(CephDefinitions.PlaneType.NPerpFH).end.copy(), 0, 900);
        measurement.guideLines.get(CephDefinitions.PlaneType.NPerpFH).start = nPerpFHExtended.start;
        measurement.guideLines.get(CephDefinitions.PlaneType.NPerpFH).end = nPerpFHExtended.end;


        // The third argument is the far end of the stretched guide, so the angle opens between the
        // lip point and NPerpFH around the meeting point. It must follow the offsetEndpoints call
        // above, whose result it reads.
        measurement.value = GeometryUtil.roundTo(GeometryUtil.angleAt(analysis.landmarks.get(CephDefinitions.Landmark.UpperLipTangent_InferiorPoint).point,upperLipTangent.copy(),nPerpFHExtended.end.copy()),1) + "\u00b0";
        // The sex choice here picks one of the two range strings below rather than a table row, so
        // this routine never parses the age.
        measurement.normRange = analysis.male ? maleRangeText : femaleRangeText;
        logFrankfort(analysis);
        MainActivity.log("In Param FH =>" +
                measurement.guideLines.get(CephDefinitions.PlaneType.FH).start.toCoordString() + ":" + measurement.guideLines.get(CephDefinitions.PlaneType.FH).end.toCoordString());
    }
    /**
     * Norm texts read in this class by measureUpperLipAngle; they are public and not final, so
     * reassigning one changes what later calls report.
     */
    public static String femaleRangeText="8.4 \u00b1 7.8";
    public static String maleRangeText="14 \u00b1 8.2";

    static {
        String[][] femaleRanges = new String[][]{
                {"97-100","57-58"},
                {"99-102","57-58"},
                {"101-104","58-59"},
                {"103-106","58-59"},
                {"104-107","59-60"},
                {"105-108","60-62"},
                {"107-110","60-62"},
                {"109-112","61-63"},
                {"111-114","61-63"},
                {"112-115","62-64"},
                {"113-116","63-64"},
                {"115-118","63-64"},
                {"117-120","64-65"},
                {"119-122","65-66"},
                {"121-124","66-67"},
                {"122-125","67-69"},
                {"124-127","67-69"},
                {"126-129","68-70"},
                {"128-131","68-70"},
                {"129-132","69-71"},
                {"130-133","70-74"},
                {"132-135","71-75"},
                {"134-137","72-76"},
                {"136-139","73-77"},
                {"137-140","74-78"},
                {"138-141","75-79"},
        };
    }
    /**
     * Straight distance from the soft palate point to the upper pharyngeal wall point, scaled by
     * calibrationFactor, shown against a fixed range; like measureLowerPharynx, it needs no age or
     * sex.
     */
    public static void measureUpperPharynx(CephAnalysis analysis,Analysis measurement){
        measurement.value = GeometryUtil.roundTo(GeometryUtil.distance(analysis.landmarks.get(CephDefinitions.Landmark.UpperPharynx_SoftPalate).point,
                analysis.landmarks.get(CephDefinitions.Landmark.UpperPharynx_PharyngealWall).point)* analysis.calibrationFactor,1) + "mm";
        measurement.normRange = "15mm-20mm";
        measurement.guideLines.get(CephDefinitions.PlaneType.UpperPharynx).start = analysis.landmarks.get(CephDefinitions.Landmark.UpperPharynx_SoftPalate).point;
        measurement.guideLines.get(CephDefinitions.PlaneType.UpperPharynx).end = analysis.landmarks.get(CephDefinitions.Landmark.UpperPharynx_PharyngealWall).point;
        logFrankfort(analysis);
    }

}
