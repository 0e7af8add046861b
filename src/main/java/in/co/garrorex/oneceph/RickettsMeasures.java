/*
 * Computes cephalometric angles and distances from traced landmarks. Each public compute method
 * reads landmark points from a CephAnalysis, writes a formatted value and norm string into an
 * Analysis, and sets the guide-line endpoints used to draw that measurement. Norms come from a
 * static array that loadNorms fills for one age, so loadNorms must run before any method that
 * calls normAsString, and every caller shares that array. Two methods first run computeXiLines,
 * which derives the Xi landmark and stores it in the tracing before the angle at Xi is measured.
 */
package in.co.garrorex.oneceph;

import in.co.garrorex.oneceph.CephDefinitions.Landmark;
import in.co.garrorex.oneceph.CephDefinitions.PlaneType;

public class RickettsMeasures {

    /**
     * Holds one row of 11 age-specific norm values; it starts null and each loadNorms call
     * replaces it.
     */
    public static double norms[];

    /**
     * Uses Java's double-to-string rules, so 90 becomes "90.0" and 19.6 stays "19.6"; throws if
     * norms is still null or index is outside 0 to 10.
     */
    public static String normAsString(int index) { return ""+norms[index]; }
    public static void loadNorms(double age)
    {
        // One row per whole year of age, from 3 (row 0) to 18 (row 15), each with 11 columns that
        // the compute methods read by index through normAsString.
        double[][] normsList = new double[][] {
                {90, 83, 28, 68, 46, 19, 0.0, 4.5, 1, 122, 6 }, // 3
                {90, 83, 28, 68, 46, 19.6, 0.0, 4.5, 1, 122, 7 }, // 4
                {90, 83, 28, 68, 46, 20.2, 0.0, 4.5, 1, 122, 8 }, // 5
                {90, 84, 27, 68, 46, 20.8, 0.0, 3.8, 1, 122, 9 }, // 6
                {90, 84, 27, 68, 46, 21.4, 0.0, 3.8, 1, 124, 10 }, // 7
                {90, 84, 27, 68, 46, 22, 0.0, 3.8, 1, 124, 11 }, // 8
                {90, 85, 26, 68, 46, 22.6, 0.0, 3.1, 1, 124, 12 }, // 9
                {91.5, 85, 26, 68, 46, 23.2, 0.0, 3.1, 1, 124, 13 }, // 10
                {91.5, 85, 26, 68, 46, 23.8, 0.0, 3.1, 1, 124, 14 }, // 11
                {91.5, 86, 25, 68, 46, 24.4, 0.0, 2.4, 1, 126, 15 }, // 12
                {91.5, 86, 25, 68, 46, 25.0, 0.0, 2.4, 1, 126, 16 }, // 13
                {92, 86, 25, 68, 46, 25.6, 0.0, 2.4, 1, 126, 17 }, // 14
                {92, 86, 24, 68, 46, 26.2, 0.0, 1.7, 1, 126, 17 }, // 15
                {92, 86, 24, 68, 46, 26.8, 0.0, 1.7, 1, 126, 17 }, // 16
                {92, 86, 24, 68, 46, 27.4, 0.0, 1.7, 1, 128, 17 }, // 17
                {92, 86, 23, 68, 46, 28, 0.0, 1.0, 1, 128, 17 } // 18
        };

        norms = new double[11];

        // Truncates, then clamps to 3..18 so every age picks a row: 12.9 gives 12 and row 9, 2.5
        // gives row 0, and 40 gives row 15.
        int ageInt = (int)age;
        if (ageInt<3) ageInt = 3;
        if (ageInt>18) ageInt = 18;

        // Copies the chosen row's values into norms, so the local table is not kept.
        for (int ii=0;ii<11;ii++) norms[ii] = normsList[ageInt-3][ii];

    }
    /**
     * Builds four lines from R1 to R4 against the porion–orbitale line, takes the four corners
     * where they cross, stores Xi in the tracing where the corner diagonals meet, and fills the
     * R1, R3 and Xi guide lines. A geometry step that throws leaves the newly constructed default
     * Segment or Point in place, and later steps keep running on those defaults.
     */
    private static void computeXiLines(CephAnalysis tracing, Analysis analysis)
    {
        // R3
        Segment R3 = new Segment();
        // R3 and R4 come from clipLine and R1 and R2 from extendLine, each given porion, orbitale
        // and the reference point; every corner below pairs one clipLine result with one
        // extendLine result.
        try {
            R3 = GeometryUtil.clipLine(tracing.landmarks.get(Landmark.porionAnatomic).point, tracing.landmarks.get(Landmark.orbitale).point, tracing.landmarks.get(Landmark.R3).point);
        } catch (Exception ex) { }
        // R4
        Segment R4 = new Segment();
        try {
            R4 = GeometryUtil.clipLine(tracing.landmarks.get(Landmark.porionAnatomic).point, tracing.landmarks.get(Landmark.orbitale).point, tracing.landmarks.get(Landmark.R4).point);
        } catch (Exception ex) { }
        // R1
        Segment R1 = new Segment();
        try {
            R1 = GeometryUtil.extendLine(tracing.landmarks.get(Landmark.porionAnatomic).point, tracing.landmarks.get(Landmark.orbitale).point, tracing.landmarks.get(Landmark.R1).point);
        } catch (Exception ex) { }
        // R2
        Segment R2 = new Segment();
        try {
            R2 = GeometryUtil.extendLine(tracing.landmarks.get(Landmark.porionAnatomic).point, tracing.landmarks.get(Landmark.orbitale).point, tracing.landmarks.get(Landmark.R2).point);
        } catch (Exception ex) { }

        Point XiTop = new Point();
        try {
            // Corners come from the pairs R2–R3, R3–R1, R1–R4 and R4–R2. This puts top opposite
            // bottom and anterior opposite posterior, which the Xi diagonals depend on.
            XiTop = GeometryUtil.intersectSegments(R2.start.copy(),R2.end.copy(),R3.start.copy(),R3.end.copy());
        } catch (Exception ex) { }

        Point XiAnterior = new Point();
        try {
            XiAnterior = GeometryUtil.intersectSegments(R3.start.copy(),R3.end.copy(),R1.start.copy(),R1.end.copy());
        } catch (Exception ex) { }

        Point XiBottom = new Point();
        try {
            XiBottom = GeometryUtil.intersectSegments(R1.start.copy(),R1.end.copy(),R4.start.copy(),R4.end.copy());
        } catch (Exception ex) { }
        Point XiPosterior = new Point();

        try {
            XiPosterior = GeometryUtil.intersectSegments(R4.start.copy(),R4.end.copy(),R2.start.copy(),R2.end.copy());
        } catch (Exception ex) { }

        // Xi lies where the diagonals of the ramus rectangle cross
        tracing.landmarks.get(Landmark.Xi).point = GeometryUtil.intersectSegments(XiTop,XiBottom,XiAnterior,XiPosterior);

        // R1 is clipped again here, apart from the extended R1 used for the corners, and the drawn
        // R1 guide line is that clipped segment passed through offsetEndpoints with 10 and 10.
        Segment segR1PtM = new Segment();
        try {
            segR1PtM = GeometryUtil.clipLine(tracing.landmarks.get(Landmark.porionAnatomic).point, tracing.landmarks.get(Landmark.orbitale).point, tracing.landmarks.get(Landmark.R1).point);
        } catch (Exception ex) { }
        Segment lineR1 = new Segment();
        try {
            lineR1 = GeometryUtil.offsetEndpoints(segR1PtM.start.copy(), segR1PtM.end.copy(),10,10);
        } catch (Exception ex) { }

        analysis.guideLines.get(PlaneType.R1).start = lineR1.start;
        analysis.guideLines.get(PlaneType.R1).end = lineR1.end;

        Segment r3Line = new Segment(), lineR3 = new Segment();

        // For drawing, R3 is extended here, although the corners used the clipped R3, and the
        // result is passed through offsetEndpoints with -20 and -20.
        try {
            r3Line = GeometryUtil.extendLine(tracing.landmarks.get(Landmark.porionAnatomic).point, tracing.landmarks.get(Landmark.orbitale).point, tracing.landmarks.get(Landmark.R3).point);
        } catch (Exception ex) { }
        try {
            lineR3 = GeometryUtil.offsetEndpoints(r3Line.start.copy(), r3Line.end.copy(),-20,-20);
        } catch (Exception ex) { }

        analysis.guideLines.get(PlaneType.R3).start = lineR3.start;
        analysis.guideLines.get(PlaneType.R3).end = lineR3.end;

        // The four sides and two diagonals are drawn from the corner points; XiTop and XiPosterior
        // each start two of these lines.
        analysis.guideLines.get(PlaneType.XiTop).start.set(XiTop);
        analysis.guideLines.get(PlaneType.XiTop).end.set(XiAnterior);

        analysis.guideLines.get(PlaneType.XiPosterior).start.set(XiTop);
        analysis.guideLines.get(PlaneType.XiPosterior).end.set(XiPosterior);

        analysis.guideLines.get(PlaneType.XiAnterior).start.set(XiAnterior);
        analysis.guideLines.get(PlaneType.XiAnterior).end.set(XiBottom);

        analysis.guideLines.get(PlaneType.XiBottom).start.set(XiPosterior);
        analysis.guideLines.get(PlaneType.XiBottom).end.set(XiBottom);

        analysis.guideLines.get(PlaneType.XiTopLeftBottomRight).start.set(XiTop);
        analysis.guideLines.get(PlaneType.XiTopLeftBottomRight).end.set(XiBottom);

        analysis.guideLines.get(PlaneType.XiTopRightBottomLeft).start.set(XiAnterior);
        analysis.guideLines.get(PlaneType.XiTopRightBottomLeft).end.set(XiPosterior);

    }

    /**
     * Reports the angle angleBetween gives for pogonion–nasion against orbitale–porion, with norm
     * column 1. The FH guide line ends at loc, where the two lines cross, so it runs from porion
     * to the facial line.
     */
    public static void computeFacialAngle(CephAnalysis tracing, Analysis analysis)
    {
        Point loc = GeometryUtil.intersectSegments(tracing.landmarks.get(Landmark.porionAnatomic).point, tracing.landmarks.get(Landmark.orbitale).point, tracing.landmarks.get(Landmark.nasion).point, tracing.landmarks.get(Landmark.pogonion).point);

        analysis.value = GeometryUtil.roundTo(GeometryUtil.angleBetween(tracing.landmarks.get(Landmark.pogonion).point, tracing.landmarks.get(Landmark.nasion).point, tracing.landmarks.get(Landmark.orbitale).point, tracing.landmarks.get(Landmark.porionAnatomic).point),1)+"°";
        analysis.normRange = normAsString(1)+"°";

        // Assigning the landmark Point itself makes the guide line share that object, so moving
        // the landmark moves this endpoint too, while end is updated through set.
        analysis.guideLines.get(PlaneType.FH).start = tracing.landmarks.get(Landmark.porionAnatomic).point;
        analysis.guideLines.get(PlaneType.FH).end.set(loc);

        analysis.guideLines.get(PlaneType.NPog).start = tracing.landmarks.get(Landmark.nasion).point;
        analysis.guideLines.get(PlaneType.NPog).end = tracing.landmarks.get(Landmark.pogonion).point;

    }

    /**
     * Measures the angle at loc, where basion–nasion meets ptm–gnathion, between the rays toward
     * gnathion and basion, against norm column 0. Both guide lines' coordinates are logged through
     * MainActivity.log.
     */
    public static void computeFacialAxisAngle(CephAnalysis tracing, Analysis analysis)
    {

        Point loc = GeometryUtil.intersectSegments(tracing.landmarks.get(Landmark.basion).point, tracing.landmarks.get(Landmark.nasion).point, tracing.landmarks.get(Landmark.ptm).point, tracing.landmarks.get(Landmark.gnathion).point);

        analysis.value = GeometryUtil.roundTo(GeometryUtil.angleAt(tracing.landmarks.get(Landmark.gnathion).point, loc, tracing.landmarks.get(Landmark.basion).point),1)+"°";

        analysis.guideLines.get(PlaneType.FacialAxis).start = tracing.landmarks.get(Landmark.ptm).point;
        analysis.guideLines.get(PlaneType.FacialAxis).end = tracing.landmarks.get(Landmark.gnathion).point;

        analysis.guideLines.get(PlaneType.BaN).start = tracing.landmarks.get(Landmark.basion).point;
        analysis.guideLines.get(PlaneType.BaN).end = tracing.landmarks.get(Landmark.nasion).point;

        MainActivity.log("BaN x,y => "+analysis.guideLines.get(PlaneType.BaN).start.x+","+analysis.guideLines.get(PlaneType.BaN).start.y+"|"+analysis.guideLines.get(PlaneType.BaN).end.x+","+analysis.guideLines.get(PlaneType.BaN).end.y);
        MainActivity.log("FacialAxis x,y => "+analysis.guideLines.get(PlaneType.FacialAxis).start.x+","+analysis.guideLines.get(PlaneType.FacialAxis).start.y+"|"+analysis.guideLines.get(PlaneType.FacialAxis).end.x+","+analysis.guideLines.get(PlaneType.FacialAxis).end.y);

        analysis.normRange = normAsString(0)+"°";
    }

    /**
     * Reads the angle between gonion–gnathion and pogonion–nasion against norm column 3. It needs
     * no crossing point, so both guide lines share landmark Points directly.
     */
    public static void computeConvexityAngle(CephAnalysis tracing, Analysis analysis)
    {
        analysis.value = GeometryUtil.roundTo(GeometryUtil.angleBetween(tracing.landmarks.get(Landmark.gonion).point, tracing.landmarks.get(Landmark.gnathion).point, tracing.landmarks.get(Landmark.pogonion).point, tracing.landmarks.get(Landmark.nasion).point),1)+"°";

        analysis.normRange = normAsString(3)+"°";

        analysis.guideLines.get(PlaneType.NPog).start = tracing.landmarks.get(Landmark.nasion).point;
        analysis.guideLines.get(PlaneType.NPog).end = tracing.landmarks.get(Landmark.pogonion).point;

        analysis.guideLines.get(PlaneType.GoGn).start = tracing.landmarks.get(Landmark.gonion).point;
        analysis.guideLines.get(PlaneType.GoGn).end = tracing.landmarks.get(Landmark.gnathion).point;
    }

    /**
     * Reports 180 minus the angle between the upper and lower incisor axes, against norm column 9.
     * Each incisor line is built from new Point objects made from the landmarks, not from the
     * landmark objects themselves.
     */
    public static void computeInterincisalAngle(CephAnalysis tracing, Analysis analysis)
    {
        double ang = 180-GeometryUtil.angleBetween(tracing.landmarks.get(Landmark.incisalPointOfUpperCentral).point, tracing.landmarks.get(Landmark.apicalPointOfUpperCentral).point, tracing.landmarks.get(Landmark.incisalPointOfLowerCentral).point, tracing.landmarks.get(Landmark.apicalPointOfLowerCentral).point);
        // Wraps a value above 360 down by one turn, so 370.4 becomes 10.4; values at or below 360
        // pass unchanged.
        analysis.value = GeometryUtil.roundTo((ang>360)?ang-360:ang,1)+"°";
        analysis.normRange = normAsString(9)+"°";

        Segment segLI =  GeometryUtil.offsetEndpoints(new Point(tracing.landmarks.get(Landmark.apicalPointOfLowerCentral).point), new Point(tracing.landmarks.get(Landmark.incisalPointOfLowerCentral).point),200,200);
        analysis.guideLines.get(PlaneType.LI).start = segLI.start;
        analysis.guideLines.get(PlaneType.LI).end = segLI.end;

        // For the upper incisor line, the apical offset is the vertical gap from nasion to the
        // upper apex: apex y 420 and nasion y 150 give 270. The incisal offset stays 200, as for
        // the lower incisor.
        Segment segUI =  GeometryUtil.offsetEndpoints(new Point(tracing.landmarks.get(Landmark.apicalPointOfUpperCentral).point), new Point(tracing.landmarks.get(Landmark.incisalPointOfUpperCentral).point), tracing.landmarks.get(Landmark.apicalPointOfUpperCentral).point.y - tracing.landmarks.get(Landmark.nasion).point.y,200);
        analysis.guideLines.get(PlaneType.UI).start = segUI.start;
        analysis.guideLines.get(PlaneType.UI).end = segUI.end;
    }

    /**
     * Runs computeXiLines first because the angle is taken at the Xi landmark that call stores;
     * without it, Xi keeps whatever point the tracing already held. Norm column 4.
     */
    public static void computeAnsPmAngle(CephAnalysis tracing, Analysis analysis)
    {
        computeXiLines(tracing,analysis);
        double ang = GeometryUtil.angleAt(tracing.landmarks.get(Landmark.ANS).point, tracing.landmarks.get(Landmark.Xi).point, tracing.landmarks.get(Landmark.PMsuprapogonion).point);
        analysis.value = GeometryUtil.roundTo(ang,1)+"°";
        analysis.normRange = normAsString(4)+"°";

        analysis.guideLines.get(PlaneType.XiANS).start = tracing.landmarks.get(Landmark.Xi).point;
        analysis.guideLines.get(PlaneType.XiANS).end = tracing.landmarks.get(Landmark.ANS).point;

        analysis.guideLines.get(PlaneType.XiPM).start = tracing.landmarks.get(Landmark.Xi).point;
        analysis.guideLines.get(PlaneType.XiPM).end = tracing.landmarks.get(Landmark.PMsuprapogonion).point;
    }

    /**
     * Signed distance from the lower incisal tip to the A–pogonion line, scaled by
     * calibrationFactor into millimetres, with norm column 8. For example, 25 image units with a
     * factor of 0.1 give 2.5 before roundTo.
     */
    public static void computeAPogDistance(CephAnalysis tracing, Analysis analysis)
    {
        double dist = GeometryUtil.signedDistanceAbove(tracing.landmarks.get(Landmark.pointA).point, tracing.landmarks.get(Landmark.pogonion).point, tracing.landmarks.get(Landmark.incisalPointOfLowerCentral).point);
        analysis.value = GeometryUtil.roundTo(dist * tracing.calibrationFactor,1)+"mm";
        analysis.normRange = normAsString(8)+"mm";
        analysis.guideLines.get(PlaneType.APog).start = tracing.landmarks.get(Landmark.pointA).point;
        analysis.guideLines.get(PlaneType.APog).end = tracing.landmarks.get(Landmark.pogonion).point;
        analysis.guideLines.get(PlaneType.LI_APog).end = tracing.landmarks.get(Landmark.incisalPointOfLowerCentral).point;
        // LI_APog starts at the point intersectLines returns for the A–Pog line and the incisal
        // tip, and ends at the tip, so the line draws the measured distance.
        analysis.guideLines.get(PlaneType.LI_APog).start.set( GeometryUtil.intersectLines(analysis.guideLines.get(PlaneType.APog).start.copy(), analysis.guideLines.get(PlaneType.APog).end.copy(), analysis.guideLines.get(PlaneType.LI_APog).end.copy()) );
    }

    /**
     * Angle between pogonion–A and the lower incisor axis. Unlike most methods, its norm string is
     * fixed text rather than a norms column, so it does not depend on loadNorms.
     */
    public static void computeLowerIncisorAngle(CephAnalysis tracing, Analysis analysis)
    {
        double alpha = GeometryUtil.roundTo(GeometryUtil.angleBetween(tracing.landmarks.get(Landmark.pogonion).point, tracing.landmarks.get(Landmark.pointA).point, tracing.landmarks.get(Landmark.incisalPointOfLowerCentral).point, tracing.landmarks.get(Landmark.apicalPointOfLowerCentral).point),1);
        analysis.value = alpha+ "°";
        analysis.normRange = "22° ± 4°";

        Segment segLI =  GeometryUtil.offsetEndpoints(new Point(tracing.landmarks.get(Landmark.apicalPointOfLowerCentral).point), new Point(tracing.landmarks.get(Landmark.incisalPointOfLowerCentral).point),200,200);
        analysis.guideLines.get(PlaneType.LI).start = segLI.start;
        analysis.guideLines.get(PlaneType.LI).end = segLI.end;

        analysis.guideLines.get(PlaneType.APog).start = tracing.landmarks.get(Landmark.pointA).point;
        analysis.guideLines.get(PlaneType.APog).end = tracing.landmarks.get(Landmark.pogonion).point;

    }

    /**
     * Signed distance from the lower lip tip to the nose-tip–soft-pogonion line, converted with
     * calibrationFactor. The norm is fixed text, so loadNorms is not needed here.
     */
    public static void computeLowerLipToEPlane(CephAnalysis tracing, Analysis analysis)
    {
        double value = GeometryUtil.signedDistanceAbove(tracing.landmarks.get(Landmark.tipOfNose).point, tracing.landmarks.get(Landmark.softPogonion).point, tracing.landmarks.get(Landmark.tipOfLowerLip).point);

        analysis.value = GeometryUtil.roundTo(value * tracing.calibrationFactor,1)+"mm";
        analysis.normRange = "0 mm";

        analysis.guideLines.get(PlaneType.EPlane).start = tracing.landmarks.get(Landmark.tipOfNose).point;
        analysis.guideLines.get(PlaneType.EPlane).end = tracing.landmarks.get(Landmark.softPogonion).point;

        analysis.guideLines.get(PlaneType.LLip_NoseChin).end = tracing.landmarks.get(Landmark.tipOfLowerLip).point;
        analysis.guideLines.get(PlaneType.LLip_NoseChin).start.set( GeometryUtil.intersectLines(analysis.guideLines.get(PlaneType.EPlane).start.copy(), analysis.guideLines.get(PlaneType.EPlane).end.copy(), analysis.guideLines.get(PlaneType.LLip_NoseChin).end.copy()) );

    }

    /**
     * Runs computeXiLines so Xi is current, then reports 180 minus the angle at Xi between DC and
     * PMsuprapogonion, against norm column 5; an angle of 152.3 gives 27.7. FH and Ba–N are drawn
     * as reference lines but take no part in the value.
     */
    public static void computeXiDcAngle(CephAnalysis tracing, Analysis analysis)
    {
        computeXiLines(tracing,analysis);
        double ang = GeometryUtil.angleAt(tracing.landmarks.get(Landmark.DC).point, tracing.landmarks.get(Landmark.Xi).point, tracing.landmarks.get(Landmark.PMsuprapogonion).point);
        analysis.value = GeometryUtil.roundTo(180-ang,1)+"°";
        analysis.normRange = normAsString(5)+"°";

        analysis.guideLines.get(PlaneType.XiDC).start = tracing.landmarks.get(Landmark.Xi).point;
        analysis.guideLines.get(PlaneType.XiDC).end = tracing.landmarks.get(Landmark.DC).point;

        analysis.guideLines.get(PlaneType.XiPM).start = tracing.landmarks.get(Landmark.Xi).point;
        analysis.guideLines.get(PlaneType.XiPM).end = tracing.landmarks.get(Landmark.PMsuprapogonion).point;

        analysis.guideLines.get(PlaneType.FH).start = tracing.landmarks.get(Landmark.porionAnatomic).point;
        analysis.guideLines.get(PlaneType.FH).end = tracing.landmarks.get(Landmark.orbitale).point;

        analysis.guideLines.get(PlaneType.BaN).start = tracing.landmarks.get(Landmark.basion).point;
        analysis.guideLines.get(PlaneType.BaN).end = tracing.landmarks.get(Landmark.nasion).point;
    }

    /**
     * Angle between orbitale–porion and gonion–gnathion against norm column 2, drawn with both
     * lines sharing the landmark Points.
     */
    public static void computeFhGoGnAngle(CephAnalysis tracing, Analysis analysis)
    {
        double alpha = GeometryUtil.roundTo(GeometryUtil.angleBetween(tracing.landmarks.get(Landmark.orbitale).point, tracing.landmarks.get(Landmark.porionAnatomic).point, tracing.landmarks.get(Landmark.gonion).point, tracing.landmarks.get(Landmark.gnathion).point),1);
        analysis.value = alpha+ "°";
        analysis.normRange = normAsString(2)+"°";

        analysis.guideLines.get(PlaneType.FH).start = tracing.landmarks.get(Landmark.porionAnatomic).point;
        analysis.guideLines.get(PlaneType.FH).end = tracing.landmarks.get(Landmark.orbitale).point;

        analysis.guideLines.get(PlaneType.GoGn).start = tracing.landmarks.get(Landmark.gonion).point;
        analysis.guideLines.get(PlaneType.GoGn).end = tracing.landmarks.get(Landmark.gnathion).point;
    }

    /**
     * Signed distance of point A from the nasion–pogonion line in millimetres, against norm column
     * 7; A_N_Pog then joins A to the point intersectLines finds on that line.
     */
    public static void computeANPogDistance(CephAnalysis tracing, Analysis analysis)
    {
        double dist = GeometryUtil.signedDistanceAbove(tracing.landmarks.get(Landmark.nasion).point, tracing.landmarks.get(Landmark.pogonion).point, tracing.landmarks.get(Landmark.pointA).point);
        analysis.value = GeometryUtil.roundTo(dist * tracing.calibrationFactor,1)+"mm";
        analysis.normRange = normAsString(7)+"mm";
        analysis.guideLines.get(PlaneType.NPog).start = tracing.landmarks.get(Landmark.nasion).point;
        analysis.guideLines.get(PlaneType.NPog).end = tracing.landmarks.get(Landmark.pogonion).point;
        analysis.guideLines.get(PlaneType.A_N_Pog).end = tracing.landmarks.get(Landmark.pointA).point; // point A is used for computation of the line N - A - Pog.
        analysis.guideLines.get(PlaneType.A_N_Pog).start.set( GeometryUtil.intersectLines(analysis.guideLines.get(PlaneType.NPog).start.copy(), analysis.guideLines.get(PlaneType.NPog).end.copy(), analysis.guideLines.get(PlaneType.A_N_Pog).end.copy()) );
    }

    /**
     * Angle between porion–orbitale and PNS–ANS against norm column 6; both guide lines share the
     * landmark Points directly.
     */
    public static void computePalatalPlaneAngle(CephAnalysis tracing, Analysis analysis)
    {
        analysis.value = GeometryUtil.roundTo(GeometryUtil.angleBetween(tracing.landmarks.get(Landmark.orbitale).point, tracing.landmarks.get(Landmark.porionAnatomic).point, tracing.landmarks.get(Landmark.PNS).point, tracing.landmarks.get(Landmark.ANS).point),1)+"°";
        analysis.normRange = normAsString(6)+"°";
        analysis.guideLines.get(PlaneType.FH).start = tracing.landmarks.get(Landmark.porionAnatomic).point;
        analysis.guideLines.get(PlaneType.FH).end = tracing.landmarks.get(Landmark.orbitale).point;
        analysis.guideLines.get(PlaneType.ANSPNS).start = tracing.landmarks.get(Landmark.PNS).point;
        analysis.guideLines.get(PlaneType.ANSPNS).end = tracing.landmarks.get(Landmark.ANS).point;
    }

    /**
     * Builds the PTV line from the porion–orbitale line and ptm, then measures the signed distance
     * of the distal point of the upper 6 from it, against norm column 10. Each geometry step is
     * wrapped in a try. If one fails, dist stays 0, the report reads "0.0mm", and the guide lines
     * fall back to default Segments and Points.
     */
    public static void computePtvDistance(CephAnalysis tracing, Analysis analysis)
    {
        Segment segPtM = new Segment();
        try {
            segPtM = GeometryUtil.extendLine(tracing.landmarks.get(Landmark.porionAnatomic).point, tracing.landmarks.get(Landmark.orbitale).point, tracing.landmarks.get(Landmark.ptm).point);
        } catch (Exception ex) { }
        Segment ptvLine = new Segment();
        try {
            // Passes the extended segment's end before its start, with offsets 0 and 50 for the
            // two ends.
            ptvLine = GeometryUtil.offsetEndpoints(segPtM.end.copy(), segPtM.start.copy(), 0, 50);
        } catch (Exception ex) { }
        double dist = 0;
        try {
            dist = GeometryUtil.signedDistanceAbove(ptvLine.start.copy(), ptvLine.end.copy(), tracing.landmarks.get(Landmark.distalPointOnUpper6).point);
            // Scaling and rounding happen inside the same try, so if the distance call throws,
            // dist stays exactly 0.
            dist = GeometryUtil.roundTo(dist*tracing.calibrationFactor,1);
        } catch (Exception ex) { }
        Point ptvPoint = new Point();
        try {
            ptvPoint = GeometryUtil.intersectLines(ptvLine.start.copy(), ptvLine.end.copy(), tracing.landmarks.get(Landmark.distalPointOnUpper6).point);
        } catch (Exception ex) { }

        // The value string carries the sign of the distance, so the side of PTV the molar point
        // lies on shows in the report.
        analysis.value = dist+"mm";
        analysis.normRange = normAsString(10)+"mm";
        analysis.guideLines.get(PlaneType.FH).start = tracing.landmarks.get(Landmark.porionAnatomic).point;
        analysis.guideLines.get(PlaneType.FH).end = tracing.landmarks.get(Landmark.orbitale).point;
        analysis.guideLines.get(PlaneType.PTV).start = ptvLine.start;
        analysis.guideLines.get(PlaneType.PTV).end = ptvLine.end;
        analysis.guideLines.get(PlaneType.UpperMolarPTV).start = tracing.landmarks.get(Landmark.distalPointOnUpper6).point;
        // The UpperMolarPTV end is the point intersectLines finds on the PTV line for the molar
        // point, so the drawn segment marks the measured distance.
        Point dPtX = new Point();
        try {
            dPtX = GeometryUtil.intersectLines(analysis.guideLines.get(PlaneType.PTV).start.copy(), analysis.guideLines.get(PlaneType.PTV).end.copy(), analysis.guideLines.get(PlaneType.UpperMolarPTV).start.copy());
        } catch (Exception ex) { }
        analysis.guideLines.get(PlaneType.UpperMolarPTV).end.set ( dPtX );
    }
}
