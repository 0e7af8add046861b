package in.co.garrorex.oneceph;

/**
 * Steiner analysis measurement functions.
 */
public class SteinerMeasures {

    /**
     * Computes SNA minus SNB (the ANB difference) and draws the N-A and N-B lines. The landmarks
     * map must hold pointA, pointB, nasion and sella, and m.guideLines must already hold NA and NB
     * entries, or the lookups fail.
     */
    public static void measureSnaSnbAngles(CephAnalysis analysis, Analysis m) {
        // Unlike measureSnaAngleSteiner, negative results from angleAt are not wrapped here, so
        // SNA and SNB are subtracted as angleAt returns them. Nasion is the middle point of both
        // calls.
        double sna = GeometryUtil.angleAt(
                analysis.landmarks.get(CephDefinitions.Landmark.pointA).point,
                analysis.landmarks.get(CephDefinitions.Landmark.nasion).point,
                analysis.landmarks.get(CephDefinitions.Landmark.sella).point
        );

        double snb = GeometryUtil.angleAt(
                analysis.landmarks.get(CephDefinitions.Landmark.pointB).point,
                analysis.landmarks.get(CephDefinitions.Landmark.nasion).point,
                analysis.landmarks.get(CephDefinitions.Landmark.sella).point
        );

        // Each angle is rounded before the subtraction, so the reported difference matches the two
        // rounded angles a reader sees, e.g. 82.04 and 79.96 become 82.0 and 80.0, giving 2.0.
        sna = GeometryUtil.roundTo(sna, 1);
        snb = GeometryUtil.roundTo(snb, 1);

        // Rounding again removes floating-point residue from the subtraction, such as
        // 2.0000000001.
        double snaSnbAngle = GeometryUtil.roundTo(sna - snb, 1);
        // The text comes from Java's double-to-string conversion, so it always shows at least one
        // decimal, e.g. "2.0°" or "-1.5°".
        m.value = snaSnbAngle + "°";
        // normRange is display text only. Nothing in this method compares the value with it.
        m.normRange = "2°";

        // The endpoints are passed as new Point copies so the helper cannot move the stored
        // landmarks. The 0 and 200 offsets leave the start at the first point and extend the line
        // 200 units beyond the second.
        Segment nA = GeometryUtil.offsetEndpoints(
                new Point(analysis.landmarks.get(CephDefinitions.Landmark.nasion).point),
                new Point(analysis.landmarks.get(CephDefinitions.Landmark.pointA).point),
                0, 200
        );
        m.guideLines.get(CephDefinitions.PlaneType.NA).start = new Point(nA.start);
        m.guideLines.get(CephDefinitions.PlaneType.NA).end = new Point(nA.end);

        Segment nB = GeometryUtil.offsetEndpoints(
                new Point(analysis.landmarks.get(CephDefinitions.Landmark.nasion).point),
                new Point(analysis.landmarks.get(CephDefinitions.Landmark.pointB).point),
                0, 200
        );
        // Several methods write the NB entry in the same way, so each call replaces it with the
        // same segment.
        m.guideLines.get(CephDefinitions.PlaneType.NB).start = new Point(nB.start);
        m.guideLines.get(CephDefinitions.PlaneType.NB).end = new Point(nB.end);
    }

    /**
     * Reports 180 minus the angle between the upper and lower incisor axes, each taken from its
     * incisal to its apical point.
     */
    public static void measureInterincisorialAngle(CephAnalysis analysis, Analysis m) {
        // If angleBetween returns 50, the reported value is 130. The fold below only runs when
        // angleBetween returns less than -180.
        double angle = 180 - GeometryUtil.angleBetween(
                analysis.landmarks.get(CephDefinitions.Landmark.incisalPointOfUpperCentral).point,
                analysis.landmarks.get(CephDefinitions.Landmark.apicalPointOfUpperCentral).point,
                analysis.landmarks.get(CephDefinitions.Landmark.incisalPointOfLowerCentral).point,
                analysis.landmarks.get(CephDefinitions.Landmark.apicalPointOfLowerCentral).point
        );

        // This only folds values above 360 back by one turn. A negative result from angleBetween
        // is left as it is.
        if (angle > 360) {
            angle -= 360;
        }

        // Rounding happens after the fold, so 360.04 first becomes 0.04 and is then shown as 0.0.
        angle = GeometryUtil.roundTo(angle, 1);
        m.value = angle + "°";
        m.normRange = "130° ± 1°";

        // Both ends are extended by 200, unlike the N-A and N-B lines, which start at nasion.
        Segment sLi = GeometryUtil.offsetEndpoints(
                new Point(analysis.landmarks.get(CephDefinitions.Landmark.apicalPointOfLowerCentral).point),
                new Point(analysis.landmarks.get(CephDefinitions.Landmark.incisalPointOfLowerCentral).point),
                200, 200
        );
        m.guideLines.get(CephDefinitions.PlaneType.LI).start = new Point(sLi.start);
        m.guideLines.get(CephDefinitions.PlaneType.LI).end = new Point(sLi.end);

        // The upper incisor line is extended past its apex by the vertical gap between that apex
        // and nasion, so the drawn line reaches about nasion's height.
        double yC = analysis.landmarks.get(CephDefinitions.Landmark.apicalPointOfUpperCentral).point.y - analysis.landmarks.get(CephDefinitions.Landmark.nasion).point.y;

        // yC is apex y minus nasion y, e.g. apex at y 620 and nasion at y 120 give 500. When
        // nasion has the larger y, yC is negative.
        Segment sUi = GeometryUtil.offsetEndpoints(
                new Point(analysis.landmarks.get(CephDefinitions.Landmark.apicalPointOfUpperCentral).point),
                new Point(analysis.landmarks.get(CephDefinitions.Landmark.incisalPointOfUpperCentral).point),
                yC, 200
        );
        m.guideLines.get(CephDefinitions.PlaneType.UI).start = new Point(sUi.start);
        m.guideLines.get(CephDefinitions.PlaneType.UI).end = new Point(sUi.end);
    }

    /**
     * Angle between the B-N direction and the lower incisor axis. The same guide lines are drawn
     * as in the interincisal and NB measurements.
     */
    public static void measureLowerIncisorToNbAngle(CephAnalysis analysis, Analysis m) {
        double angle = GeometryUtil.angleBetween(
                analysis.landmarks.get(CephDefinitions.Landmark.pointB).point,
                analysis.landmarks.get(CephDefinitions.Landmark.nasion).point,
                analysis.landmarks.get(CephDefinitions.Landmark.incisalPointOfLowerCentral).point,
                analysis.landmarks.get(CephDefinitions.Landmark.apicalPointOfLowerCentral).point
        );

        // Unlike the interincisal angle, this value is not subtracted from 180 and not folded.
        angle = GeometryUtil.roundTo(angle, 1);
        m.value = angle + "°";
        m.normRange = "25°";

        Segment sLi = GeometryUtil.offsetEndpoints(
                new Point(analysis.landmarks.get(CephDefinitions.Landmark.apicalPointOfLowerCentral).point),
                new Point(analysis.landmarks.get(CephDefinitions.Landmark.incisalPointOfLowerCentral).point),
                200, 200
        );
        m.guideLines.get(CephDefinitions.PlaneType.LI).start = new Point(sLi.start);
        m.guideLines.get(CephDefinitions.PlaneType.LI).end = new Point(sLi.end);

        Segment nB = GeometryUtil.offsetEndpoints(
                new Point(analysis.landmarks.get(CephDefinitions.Landmark.nasion).point),
                new Point(analysis.landmarks.get(CephDefinitions.Landmark.pointB).point),
                0, 200
        );
        m.guideLines.get(CephDefinitions.PlaneType.NB).start = new Point(nB.start);
        m.guideLines.get(CephDefinitions.PlaneType.NB).end = new Point(nB.end);
    }

    /**
     * Signed distance of the lower incisal point from the line through pointB and nasion,
     * multiplied by analysis.calibrationFactor to convert image units to millimetres. The sign
     * depends on the side of the line, not on the order of the two line points.
     */
    public static void measureLowerIncisorToNbDistance(CephAnalysis analysis, Analysis m) {
        double x = GeometryUtil.signedDistanceAbove(
                analysis.landmarks.get(CephDefinitions.Landmark.pointB).point,
                analysis.landmarks.get(CephDefinitions.Landmark.nasion).point,
                analysis.landmarks.get(CephDefinitions.Landmark.incisalPointOfLowerCentral).point
        );

        // Scaling comes before rounding, so the one decimal kept is in millimetres, e.g. 23 image
        // units at a factor of 0.1 give 2.3mm.
        x = GeometryUtil.roundTo(x * analysis.calibrationFactor, 1);
        m.value = x + "mm";
        m.normRange = "4mm";

        Segment nB = GeometryUtil.offsetEndpoints(
                new Point(analysis.landmarks.get(CephDefinitions.Landmark.nasion).point),
                new Point(analysis.landmarks.get(CephDefinitions.Landmark.pointB).point),
                0, 200
        );
        m.guideLines.get(CephDefinitions.PlaneType.NB).start = new Point(nB.start);
        m.guideLines.get(CephDefinitions.PlaneType.NB).end = new Point(nB.end);

        // The foot point on the N-B line gives the end of the short connector drawn from the
        // incisal tip.
        Point p1 = new Point(GeometryUtil.intersectLines(
                analysis.landmarks.get(CephDefinitions.Landmark.nasion).point,
                analysis.landmarks.get(CephDefinitions.Landmark.pointB).point,
                analysis.landmarks.get(CephDefinitions.Landmark.incisalPointOfLowerCentral).point
        ));
        // The connector runs from the incisal tip to p1, so on screen it spans the gap that
        // m.value reports after scaling.
        m.guideLines.get(CephDefinitions.PlaneType.LINB).start = new Point(analysis.landmarks.get(CephDefinitions.Landmark.incisalPointOfLowerCentral).point);
        m.guideLines.get(CephDefinitions.PlaneType.LINB).end = p1;
    }

    /**
     * Signed distance of pogonion from the N-B line, scaled to millimetres by
     * analysis.calibrationFactor. Draws the NB line and a connector from pogonion to its foot
     * point.
     */
    public static void measurePogonionToNbDistance(CephAnalysis analysis, Analysis m) {
        // The line points are passed as nasion then pointB, the reverse of the lower incisor
        // measurement; signedDistanceAbove takes its sign from the side alone, so both agree.
        double x = GeometryUtil.signedDistanceAbove(
                analysis.landmarks.get(CephDefinitions.Landmark.nasion).point,
                analysis.landmarks.get(CephDefinitions.Landmark.pointB).point,
                analysis.landmarks.get(CephDefinitions.Landmark.pogonion).point
        );

        x = GeometryUtil.roundTo(x * analysis.calibrationFactor, 1);
        m.value = x + "mm";
        m.normRange = "4mm";

        Segment nB = GeometryUtil.offsetEndpoints(
                new Point(analysis.landmarks.get(CephDefinitions.Landmark.nasion).point),
                new Point(analysis.landmarks.get(CephDefinitions.Landmark.pointB).point),
                0, 200
        );
        m.guideLines.get(CephDefinitions.PlaneType.NB).start = new Point(nB.start);
        m.guideLines.get(CephDefinitions.PlaneType.NB).end = new Point(nB.end);

        Point p1 = new Point(GeometryUtil.intersectLines(
                analysis.landmarks.get(CephDefinitions.Landmark.nasion).point,
                analysis.landmarks.get(CephDefinitions.Landmark.pointB).point,
                analysis.landmarks.get(CephDefinitions.Landmark.pogonion).point
        ));
        m.guideLines.get(CephDefinitions.PlaneType.PogNB).start = new Point(analysis.landmarks.get(CephDefinitions.Landmark.pogonion).point);
        m.guideLines.get(CephDefinitions.PlaneType.PogNB).end = p1;
    }

    /**
     * Signed distance of the lower lip tip from the S line between midS and softPogonion, scaled
     * to millimetres.
     */
    public static void measureLowerLipToSLine(CephAnalysis analysis, Analysis m) {
        // Lip position relative to the S line from midS to softPogonion. With a norm of 0mm, the
        // sign of the value shows which side of the line the lip lies on.
        double x = GeometryUtil.signedDistanceAbove(
                analysis.landmarks.get(CephDefinitions.Landmark.midS).point,
                analysis.landmarks.get(CephDefinitions.Landmark.softPogonion).point,
                analysis.landmarks.get(CephDefinitions.Landmark.tipOfLowerLip).point
        );

        x = GeometryUtil.roundTo(x * analysis.calibrationFactor, 1);
        m.value = x + "mm";
        m.normRange = "0mm";

        // The S line is drawn only between its two landmarks and is not extended.
        m.guideLines.get(CephDefinitions.PlaneType.SLine_Steiner).start = new Point(analysis.landmarks.get(CephDefinitions.Landmark.midS).point);
        m.guideLines.get(CephDefinitions.PlaneType.SLine_Steiner).end = new Point(analysis.landmarks.get(CephDefinitions.Landmark.softPogonion).point);

        Point p1 = new Point(GeometryUtil.intersectLines(
                analysis.landmarks.get(CephDefinitions.Landmark.midS).point,
                analysis.landmarks.get(CephDefinitions.Landmark.softPogonion).point,
                analysis.landmarks.get(CephDefinitions.Landmark.tipOfLowerLip).point
        ));
        m.guideLines.get(CephDefinitions.PlaneType.LLipToS).start = new Point(analysis.landmarks.get(CephDefinitions.Landmark.tipOfLowerLip).point);
        m.guideLines.get(CephDefinitions.PlaneType.LLipToS).end = p1;
    }

    /**
     * Needs the upper central incisal and apical points, nasion and pointA in the landmarks map,
     * and UI and NA entries in m.guideLines.
     */
    public static void measureUpperIncisorToNaLineAngle(CephAnalysis analysis, Analysis m) {
        // Angle between the upper incisor axis and the N-A line. It is rounded but not normalised.
        double angle = GeometryUtil.angleBetween(
                analysis.landmarks.get(CephDefinitions.Landmark.incisalPointOfUpperCentral).point,
                analysis.landmarks.get(CephDefinitions.Landmark.apicalPointOfUpperCentral).point,
                analysis.landmarks.get(CephDefinitions.Landmark.nasion).point,
                analysis.landmarks.get(CephDefinitions.Landmark.pointA).point
        );

        angle = GeometryUtil.roundTo(angle, 1);
        m.value = angle + "°";
        m.normRange = "22°";

        // The extension past the apex is computed inline and matches the yC offset in
        // measureInterincisorialAngle.
        Segment sUi = GeometryUtil.offsetEndpoints(
                new Point(analysis.landmarks.get(CephDefinitions.Landmark.apicalPointOfUpperCentral).point),
                new Point(analysis.landmarks.get(CephDefinitions.Landmark.incisalPointOfUpperCentral).point),
                analysis.landmarks.get(CephDefinitions.Landmark.apicalPointOfUpperCentral).point.y - analysis.landmarks.get(CephDefinitions.Landmark.nasion).point.y, 200
        );
        m.guideLines.get(CephDefinitions.PlaneType.UI).start = new Point(sUi.start);
        m.guideLines.get(CephDefinitions.PlaneType.UI).end = new Point(sUi.end);

        Segment nA = GeometryUtil.offsetEndpoints(
                new Point(analysis.landmarks.get(CephDefinitions.Landmark.nasion).point),
                new Point(analysis.landmarks.get(CephDefinitions.Landmark.pointA).point),
                0, 200
        );
        m.guideLines.get(CephDefinitions.PlaneType.NA).start = new Point(nA.start);
        m.guideLines.get(CephDefinitions.PlaneType.NA).end = new Point(nA.end);
    }

    public static void measureUpperIncisorToNaLineDistance(CephAnalysis analysis, Analysis m) {
        // The distance uses the line through pointA and nasion. The connector below takes its foot
        // point from the ends of the extended segment, which lie on that same line.
        double x = GeometryUtil.signedDistanceAbove(
                analysis.landmarks.get(CephDefinitions.Landmark.pointA).point,
                analysis.landmarks.get(CephDefinitions.Landmark.nasion).point,
                analysis.landmarks.get(CephDefinitions.Landmark.incisalPointOfUpperCentral).point
        );

        x = GeometryUtil.roundTo(x * analysis.calibrationFactor, 1);
        m.value = x + "mm";
        m.normRange = "4mm";

        // Unlike the other NA lines, this one is extended 200 units at both ends, so the incisor's
        // foot point still lies on the drawn segment.
        Segment nA = GeometryUtil.offsetEndpoints(
                new Point(analysis.landmarks.get(CephDefinitions.Landmark.nasion).point),
                new Point(analysis.landmarks.get(CephDefinitions.Landmark.pointA).point),
                200, 200
        );
        m.guideLines.get(CephDefinitions.PlaneType.NA).start = new Point(nA.start);
        m.guideLines.get(CephDefinitions.PlaneType.NA).end = new Point(nA.end);

        // The foot point is taken on the extended segment's endpoints. These are copied because
        // the helper might change its inputs.
        Point p1 = new Point(GeometryUtil.intersectLines(nA.start.copy(), nA.end.copy(), analysis.landmarks.get(CephDefinitions.Landmark.incisalPointOfUpperCentral).point));
        // The connector starts at the incisal tip and ends at p1 on the extended N-A line.
        m.guideLines.get(CephDefinitions.PlaneType.UINA).start = new Point(analysis.landmarks.get(CephDefinitions.Landmark.incisalPointOfUpperCentral).point);
        m.guideLines.get(CephDefinitions.PlaneType.UINA).end = p1;
    }

    /**
     * Works like measureLowerLipToSLine but for tipOfUpperLip, and draws ULipToS instead of
     * LLipToS.
     */
    public static void measureUpperLipToSLine(CephAnalysis analysis, Analysis m) {
        double x = GeometryUtil.signedDistanceAbove(
                analysis.landmarks.get(CephDefinitions.Landmark.midS).point,
                analysis.landmarks.get(CephDefinitions.Landmark.softPogonion).point,
                analysis.landmarks.get(CephDefinitions.Landmark.tipOfUpperLip).point
        );

        x = GeometryUtil.roundTo(x * analysis.calibrationFactor, 1);
        m.value = x + "mm";
        m.normRange = "0mm";

        // These are the same SLine_Steiner endpoints that measureLowerLipToSLine writes, so
        // running both leaves one shared S line.
        m.guideLines.get(CephDefinitions.PlaneType.SLine_Steiner).start = new Point(analysis.landmarks.get(CephDefinitions.Landmark.midS).point);
        m.guideLines.get(CephDefinitions.PlaneType.SLine_Steiner).end = new Point(analysis.landmarks.get(CephDefinitions.Landmark.softPogonion).point);

        Point p1 = new Point(GeometryUtil.intersectLines(
                analysis.landmarks.get(CephDefinitions.Landmark.midS).point,
                analysis.landmarks.get(CephDefinitions.Landmark.softPogonion).point,
                analysis.landmarks.get(CephDefinitions.Landmark.tipOfUpperLip).point
        ));
        m.guideLines.get(CephDefinitions.PlaneType.ULipToS).start = new Point(analysis.landmarks.get(CephDefinitions.Landmark.tipOfUpperLip).point);
        m.guideLines.get(CephDefinitions.PlaneType.ULipToS).end = p1;
    }

    /**
     * Negative results from angleAt are wrapped into the range 0 to 360 before rounding. The same
     * wrapping is used for SNB and SND.
     */
    public static void measureSnaAngleSteiner(CephAnalysis analysis, Analysis m) {
        double angle = GeometryUtil.angleAt(
                analysis.landmarks.get(CephDefinitions.Landmark.pointA).point,
                analysis.landmarks.get(CephDefinitions.Landmark.nasion).point,
                analysis.landmarks.get(CephDefinitions.Landmark.sella).point
        );

        // One addition of 360 covers results down to -360, e.g. -278.0 becomes 82.0. Values of 360
        // or more are left as they are.
        if (angle < 0) {
            angle += 360;
        }

        angle = GeometryUtil.roundTo(angle, 1);
        m.value = angle + "°";
        m.normRange = "82°";

        // The S-N guide line is drawn only between sella and nasion and is not extended.
        m.guideLines.get(CephDefinitions.PlaneType.SN).start = new Point(analysis.landmarks.get(CephDefinitions.Landmark.sella).point);
        m.guideLines.get(CephDefinitions.PlaneType.SN).end = new Point(analysis.landmarks.get(CephDefinitions.Landmark.nasion).point);

        Segment nA = GeometryUtil.offsetEndpoints(
                new Point(analysis.landmarks.get(CephDefinitions.Landmark.nasion).point),
                new Point(analysis.landmarks.get(CephDefinitions.Landmark.pointA).point),
                0, 200
        );
        m.guideLines.get(CephDefinitions.PlaneType.NA).start = new Point(nA.start);
        m.guideLines.get(CephDefinitions.PlaneType.NA).end = new Point(nA.end);
    }

    /**
     * SNB with nasion as the middle point, wrapped the same way as measureSnaAngleSteiner. Draws
     * S-N and the N-B line.
     */
    public static void measureSnbAngleSteiner(CephAnalysis analysis, Analysis m) {
        double angle = GeometryUtil.angleAt(
                analysis.landmarks.get(CephDefinitions.Landmark.pointB).point,
                analysis.landmarks.get(CephDefinitions.Landmark.nasion).point,
                analysis.landmarks.get(CephDefinitions.Landmark.sella).point
        );

        if (angle < 0) {
            angle += 360;
        }

        angle = GeometryUtil.roundTo(angle, 1);
        m.value = angle + "°";
        m.normRange = "80°";

        m.guideLines.get(CephDefinitions.PlaneType.SN).start = new Point(analysis.landmarks.get(CephDefinitions.Landmark.sella).point);
        m.guideLines.get(CephDefinitions.PlaneType.SN).end = new Point(analysis.landmarks.get(CephDefinitions.Landmark.nasion).point);

        Segment nB = GeometryUtil.offsetEndpoints(
                new Point(analysis.landmarks.get(CephDefinitions.Landmark.nasion).point),
                new Point(analysis.landmarks.get(CephDefinitions.Landmark.pointB).point),
                0, 200
        );
        m.guideLines.get(CephDefinitions.PlaneType.NB).start = new Point(nB.start);
        m.guideLines.get(CephDefinitions.PlaneType.NB).end = new Point(nB.end);
    }

    /**
     * SND uses pointD where SNA uses pointA. ND is drawn only between nasion and pointD and is not
     * extended.
     */
    public static void measureSndAngleSteiner(CephAnalysis analysis, Analysis m) {
        double angle = GeometryUtil.angleAt(
                analysis.landmarks.get(CephDefinitions.Landmark.pointD).point,
                analysis.landmarks.get(CephDefinitions.Landmark.nasion).point,
                analysis.landmarks.get(CephDefinitions.Landmark.sella).point
        );

        if (angle < 0) {
            angle += 360;
        }

        angle = GeometryUtil.roundTo(angle, 1);
        m.value = angle + "°";
        // No norm value is set for SND, so "?" is displayed.
        m.normRange = "?";

        m.guideLines.get(CephDefinitions.PlaneType.SN).start = new Point(analysis.landmarks.get(CephDefinitions.Landmark.sella).point);
        m.guideLines.get(CephDefinitions.PlaneType.SN).end = new Point(analysis.landmarks.get(CephDefinitions.Landmark.nasion).point);

        m.guideLines.get(CephDefinitions.PlaneType.ND).start = new Point(analysis.landmarks.get(CephDefinitions.Landmark.nasion).point);
        m.guideLines.get(CephDefinitions.PlaneType.ND).end = new Point(analysis.landmarks.get(CephDefinitions.Landmark.pointD).point);
    }

    /**
     * Angle between the S-N direction and the gonion-gnathion mandibular plane.
     */
    public static void measureMandibularPlaneAngleSteiner(CephAnalysis analysis, Analysis m) {
        // No wrapping is applied, unlike the SNA, SNB and SND angles, so the value is rounded as
        // angleBetween returns it.
        double angle = GeometryUtil.angleBetween(
                analysis.landmarks.get(CephDefinitions.Landmark.nasion).point,
                analysis.landmarks.get(CephDefinitions.Landmark.sella).point,
                analysis.landmarks.get(CephDefinitions.Landmark.gonion).point,
                analysis.landmarks.get(CephDefinitions.Landmark.gnathion).point
        );

        angle = GeometryUtil.roundTo(angle, 1);
        m.value = angle + "°";
        m.normRange = "32°";

        m.guideLines.get(CephDefinitions.PlaneType.SN).start = new Point(analysis.landmarks.get(CephDefinitions.Landmark.sella).point);
        m.guideLines.get(CephDefinitions.PlaneType.SN).end = new Point(analysis.landmarks.get(CephDefinitions.Landmark.nasion).point);

        m.guideLines.get(CephDefinitions.PlaneType.MPSteiner).start = new Point(analysis.landmarks.get(CephDefinitions.Landmark.gonion).point);
        m.guideLines.get(CephDefinitions.PlaneType.MPSteiner).end = new Point(analysis.landmarks.get(CephDefinitions.Landmark.gnathion).point);
    }

    /**
     * Angle between the nasion-sella direction and the line from the upper molar occlusal point to
     * the upper premolar occlusal point. The value is rounded without wrapping.
     */
    public static void measureOcclusalPlaneAngleSteiner(CephAnalysis analysis, Analysis m) {
        double angle = GeometryUtil.angleBetween(
                analysis.landmarks.get(CephDefinitions.Landmark.nasion).point,
                analysis.landmarks.get(CephDefinitions.Landmark.sella).point,
                analysis.landmarks.get(CephDefinitions.Landmark.occlusalPointOfUpperMolar).point,
                analysis.landmarks.get(CephDefinitions.Landmark.occlusalPointOfUpperPremolar).point
        );

        angle = GeometryUtil.roundTo(angle, 1);
        m.value = angle + "°";
        m.normRange = "14.5°";

        m.guideLines.get(CephDefinitions.PlaneType.SN).start = new Point(analysis.landmarks.get(CephDefinitions.Landmark.sella).point);
        m.guideLines.get(CephDefinitions.PlaneType.SN).end = new Point(analysis.landmarks.get(CephDefinitions.Landmark.nasion).point);

        // The occlusal line starts back at about sella's x. Its front end runs past the premolar
        // to 200 units beyond nasion's x.
        double xOU = analysis.landmarks.get(CephDefinitions.Landmark.occlusalPointOfUpperMolar).point.x - analysis.landmarks.get(CephDefinitions.Landmark.sella).point.x;

        // The end offset is 200 plus nasion's x minus the premolar's x, e.g. nasion at x 800 and
        // premolar at x 650 give 350. A premolar lying past nasion in x makes this less than 200,
        // and one more than 200 units past makes it negative. The start offset xOU is molar x
        // minus sella x, e.g. 500 minus 150 gives 350.
        Segment oP = GeometryUtil.offsetEndpoints(
                new Point(analysis.landmarks.get(CephDefinitions.Landmark.occlusalPointOfUpperMolar).point),
                new Point(analysis.landmarks.get(CephDefinitions.Landmark.occlusalPointOfUpperPremolar).point),
                xOU, 200 + (analysis.landmarks.get(CephDefinitions.Landmark.nasion).point.x - analysis.landmarks.get(CephDefinitions.Landmark.occlusalPointOfUpperPremolar).point.x)
        );
        m.guideLines.get(CephDefinitions.PlaneType.OPSteiner).start = new Point(oP.start);
        m.guideLines.get(CephDefinitions.PlaneType.OPSteiner).end = new Point(oP.end);
    }
}
