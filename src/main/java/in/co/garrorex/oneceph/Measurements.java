/*
 * Computes cephalometric angles and one distance from the landmark points in a CephAnalysis,
 * writing each result into the Analysis passed in. Each method reads points from ceph.landmarks
 * and uses GeometryUtil to find intersections, angles or signed distances. It then stores a
 * rounded value string with its unit, a fixed norm-range string, and start and end points on named
 * guide lines in an.guideLines. The methods share no state and write only to the Analysis they are
 * given. Each one reads its guide lines with get and assigns into the result, so every guide-line
 * key it uses must already be present in an.guideLines.
 */
package in.co.garrorex.oneceph;

import static in.co.garrorex.oneceph.CephDefinitions.PlaneType.*;
import static in.co.garrorex.oneceph.CephDefinitions.Landmark.*;

public class Measurements {

    /**
     * The value is angleBetween applied to (A, B) and (pogonion, nasion), and the AB and NPog
     * guide lines are drawn between those same landmarks.
     */
    public static void computeAbPlaneAngle(CephAnalysis ceph, Analysis an) {
        // angle between the A-B line and the N-Pog line
        GeometryUtil.intersectSegments(
                ceph.landmarks.get(pointB).point, ceph.landmarks.get(pointA).point,
                ceph.landmarks.get(nasion).point, ceph.landmarks.get(pogonion).point);

        double abPlaneAngle = GeometryUtil.roundTo(GeometryUtil.angleBetween(
                ceph.landmarks.get(pointA).point,
                ceph.landmarks.get(pointB).point,
                ceph.landmarks.get(pogonion).point,
                ceph.landmarks.get(nasion).point
        ), 1);

        an.value = abPlaneAngle + "?";
        an.normRange = "-4.6? (-9 to 0)";
        // Guide-line endpoints are new Point objects built from the landmark points, so later
        // edits to a guide line do not move the landmarks themselves.
        an.guideLines.get(AB).start = new Point(ceph.landmarks.get(pointA).point);
        an.guideLines.get(AB).end = new Point(ceph.landmarks.get(pointB).point);

        an.guideLines.get(NPog).start = new Point(ceph.landmarks.get(nasion).point);
        an.guideLines.get(NPog).end = new Point(ceph.landmarks.get(pogonion).point);
    }

    public static void computeFacialAngle(CephAnalysis ceph, Analysis an) {
        // op is where the FH line (porion to orbitale) meets the N-Pog line, and the facial angle
        // is measured at op between pogonion and porion.
        Point op = GeometryUtil.intersectSegments(
                ceph.landmarks.get(porionAnatomic).point, ceph.landmarks.get(orbitale).point,
                ceph.landmarks.get(nasion).point, ceph.landmarks.get(pogonion).point);
        double ang;
        ang = GeometryUtil.angleAt(
                ceph.landmarks.get(pogonion).point,
                op, ceph.landmarks.get(porionAnatomic).point);
        // A negative angleAt result is raised by 360, so a raw -92.2 becomes 267.8 and is shown as
        // 267.8°.
        if (ang < 0) {
            ang += 360d;
        }
        an.value = GeometryUtil.roundTo(ang, 1) + "\u00b0";

        an.normRange = "87.8\u00b0 \u00b1 3\u00b0";
        an.guideLines.get(FH).start = new Point(ceph.landmarks.get(porionAnatomic).point);
        // Unlike start, the FH end is changed in place with set, so the FH guide line must already
        // hold a non-null end Point, and that same Point object is kept.
        an.guideLines.get(FH).end.set(ceph.landmarks.get(orbitale).point);

        an.guideLines.get(NPog).start = new Point(ceph.landmarks.get(nasion).point);
        an.guideLines.get(NPog).end = new Point(ceph.landmarks.get(pogonion).point);
    }

    /**
     * The value is 180 minus what angleBetween reports for the upper incisor axis (tip to apex)
     * and the lower incisor axis (tip to apex); a reported 45 gives 135.
     */
    public static void computeInterincisalAngle(CephAnalysis ceph, Analysis an) {
        //interincisal angle
        double ang = 180 - GeometryUtil.angleBetween(
                ceph.landmarks.get(incisalPointOfUpperCentral).point,
                ceph.landmarks.get(apicalPointOfUpperCentral).point,
                ceph.landmarks.get(incisalPointOfLowerCentral).point,
                ceph.landmarks.get(apicalPointOfLowerCentral).point
        );
        // Only a result over 360 is reduced: a reported -200 gives 380, which becomes 20, while
        // negative results are left as they are.
        if (ang > 360) ang -= 360d;
        ang = GeometryUtil.roundTo(ang, 1);
        an.value = ang + "\u00b0";
        an.normRange = "130\u00b0 \u00b1 135\u00b0";

        // Both incisor guide lines come from offsetEndpoints rather than the bare landmarks. The
        // lower one gets a fixed 200 at each end, and the upper one's first offset is the upper
        // apex y minus the nasion y.
        Segment si = GeometryUtil.offsetEndpoints(new Point(ceph.landmarks.get(apicalPointOfLowerCentral).point),
                new Point(ceph.landmarks.get(incisalPointOfLowerCentral).point),
                200
                , 200);
        an.guideLines.get(LI).start = (si.start);
        an.guideLines.get(LI).end = (si.end);

        Segment sA = GeometryUtil.offsetEndpoints(new Point(ceph.landmarks.get(apicalPointOfUpperCentral).point),
                new Point(ceph.landmarks.get(incisalPointOfUpperCentral).point),
                ceph.landmarks.get(apicalPointOfUpperCentral).point.y - ceph.landmarks.get(nasion).point.y,
                200);
        an.guideLines.get(UI).start = (sA.start);
        an.guideLines.get(UI).end = (sA.end);
    }

    /**
     * op is where the lower incisor axis (apex to tip) meets the Go-Me line. The angle at op
     * between gonion and the incisor tip is reduced by 90, so a raw 95.4 yields 5.4°.
     */
    public static void computeLowerIncisorMandibularAngle(CephAnalysis ceph, Analysis an) {
        //Lower Incisor Mandibular Angle
        //(-8.5 to 7.0)
        Point op = new Point(GeometryUtil.intersectSegments(
                ceph.landmarks.get(apicalPointOfLowerCentral).point, ceph.landmarks.get(incisalPointOfLowerCentral).point,
                ceph.landmarks.get(gonion).point, ceph.landmarks.get(menton).point)
        );

        an.value = GeometryUtil.roundTo(GeometryUtil.angleAt(
                ceph.landmarks.get(gonion).point,
                op.copy(),
                ceph.landmarks.get(incisalPointOfLowerCentral).point) -
                90, 1) + "\u00b0";
        an.normRange = "1.4\u00b0 (-8.5 to 7)";
        an.guideLines.get(LI).start = new Point(ceph.landmarks.get(apicalPointOfLowerCentral).point);
        // angleAt received op.copy(), while op itself becomes the LI end, so the drawn incisor
        // line stops at the intersection rather than at the incisal tip.
        an.guideLines.get(LI).end = op;

        an.guideLines.get(GoMe).start = new Point(ceph.landmarks.get(gonion).point);
        an.guideLines.get(GoMe).end = new Point(ceph.landmarks.get(menton).point);
    }

    /**
     * The occlusal line runs through the upper molar and premolar occlusal points and is stretched
     * by offsetEndpoints with 300 at both ends. Its endpoints become the OPSteiner guide line, and
     * copies of them locate where the lower incisor axis crosses it.
     */
    public static void computeOcclusalPlaneIncisorAngle(CephAnalysis ceph, Analysis an) {
        // Occlusal Plane LI Angle
        // (3.5 to 20)


        Segment steiner =
                GeometryUtil.offsetEndpoints(
                        new Point(ceph.landmarks.get(occlusalPointOfUpperMolar).point),
                        new Point(ceph.landmarks.get(occlusalPointOfUpperPremolar).point),
                        300.0,
                        300.0
                );
        an.guideLines.get(OPSteiner).start = (steiner.start);
        an.guideLines.get(OPSteiner).end = (steiner.end);

        Point op = new Point(GeometryUtil.intersectSegments(
                ceph.landmarks.get(apicalPointOfLowerCentral).point, ceph.landmarks.get(incisalPointOfLowerCentral).point,
                steiner.start.copy(),
                steiner.end.copy()));
        double ang = GeometryUtil.angleAt(ceph.landmarks.get(occlusalPointOfUpperMolar).point,
                op.copy(), ceph.landmarks.get(apicalPointOfLowerCentral).point);
        // After a negative angle is raised by 360, the value is 90 - (360 - ang), which equals ang
        // - 270: a raw -70 becomes 290 and is shown as 20°.
        if (ang < 0) ang += 360;
        an.value = GeometryUtil.roundTo(90 - (360 - ang), 1) + "\u00b0";
        an.normRange = "14.5\u00b0 (3.5? to 20?)";
        an.guideLines.get(LI).start = new Point(ceph.landmarks.get(apicalPointOfLowerCentral).point);
        an.guideLines.get(LI).end = op;
    }

    public static void computeFrankfortMandibularAngle(CephAnalysis ceph, Analysis an) {

        //Frankfort Mandibular Plane Angle
        // (17-28)
        double ang;
        // The value is angleBetween applied to the FH direction (orbitale to porion) and the
        // gonion-gnathion line, but the GoMe guide line is drawn to menton, so the drawn line and
        // the measured line end at different landmarks.
        ang = GeometryUtil.angleBetween(
                ceph.landmarks.get(orbitale).point, ceph.landmarks.get(porionAnatomic).point,
                ceph.landmarks.get(gonion).point, ceph.landmarks.get(gnathion).point
        );
        an.value = GeometryUtil.roundTo(ang, 1) + "\u00b0";
        an.normRange = "21.9\u00b0 (17 to 28)";
        an.guideLines.get(FH).start = new Point(ceph.landmarks.get(porionAnatomic).point);
        an.guideLines.get(FH).end = new Point(ceph.landmarks.get(orbitale).point);
        an.guideLines.get(GoMe).start = new Point(ceph.landmarks.get(gonion).point);
        an.guideLines.get(GoMe).end = new Point(ceph.landmarks.get(menton).point);
    }

    /**
     * The angleAt result at point A, between nasion and pogonion, becomes 180 - (360 - a), which
     * is a - 180: a raw 185 gives 5°, and a straight profile of 180 gives 0.
     */
    public static void computeConvexityAngle(CephAnalysis ceph, Analysis an) {

        //Angle of Convexity
        // (-8 to 10 deg)
        double ang = 180 - (
                360 - GeometryUtil.angleAt(
                        ceph.landmarks.get(nasion).point, ceph.landmarks.get(pointA).point, ceph.landmarks.get(pogonion).point
                ));
        an.value = GeometryUtil.roundTo(ang, 1) + "\u00b0";
        an.normRange = "0 (-8 to 10)";
        an.guideLines.get(NA).start = new Point(ceph.landmarks.get(nasion).point);
        an.guideLines.get(NA).end = new Point(ceph.landmarks.get(pointA).point);
        an.guideLines.get(APog).start = new Point(ceph.landmarks.get(pointA).point);
        an.guideLines.get(APog).end = new Point(ceph.landmarks.get(pogonion).point);
    }

    public static void computeFrankfortOcclusalAngle(CephAnalysis ceph, Analysis an) {

        // op is FH crossed with the line through the molar and premolar occlusal points
        // themselves, not the extended OPSteiner segment; the angle at op runs from orbitale to
        // the premolar point.
        Point op = GeometryUtil.intersectSegments(
                ceph.landmarks.get(porionAnatomic).point, ceph.landmarks.get(orbitale).point,
                ceph.landmarks.get(occlusalPointOfUpperMolar).point, ceph.landmarks.get(occlusalPointOfUpperPremolar).point);

        an.guideLines.get(FH).start = new Point(ceph.landmarks.get(porionAnatomic).point);
        an.guideLines.get(FH).end = new Point(ceph.landmarks.get(orbitale).point);

        Segment steiner =
                GeometryUtil.offsetEndpoints(
                        new Point(ceph.landmarks.get(occlusalPointOfUpperMolar).point),
                        new Point(ceph.landmarks.get(occlusalPointOfUpperPremolar).point),
                        300.0,
                        300.0
                );
        an.guideLines.get(OPSteiner).start = (steiner.start);
        an.guideLines.get(OPSteiner).end = (steiner.end);

        double ang = GeometryUtil.angleAt(ceph.landmarks.get(orbitale).point,
                op, ceph.landmarks.get(occlusalPointOfUpperPremolar).point);
        an.value = GeometryUtil.roundTo(ang, 1) + "\u00b0";
        an.normRange = "9.3\u00b0 (1.5 to 14)";
    }

    /**
     * signedDistanceAbove gives the incisal tip's signed offset from the A-Pog line, scaled by
     * calibrationFactor: a raw 10 with a factor of 0.25 gives 2.5, shown as 2.5mm.
     */
    public static void computeUpperIncisorToAPogDistance(CephAnalysis ceph, Analysis an) {
        // Upper-Incisor to A-Pog Distance
        double dist = GeometryUtil.signedDistanceAbove(ceph.landmarks.get(pointA).point, ceph.landmarks.get(pogonion).point,
                ceph.landmarks.get(incisalPointOfUpperCentral).point) *
                ceph.calibrationFactor;
        an.value = GeometryUtil.roundTo(dist, 1) + "mm";
        an.normRange = "2.7mm (-1 to 5)";
        an.guideLines.get(APog).start = new Point(ceph.landmarks.get(pointA).point);
        an.guideLines.get(APog).end = new Point(ceph.landmarks.get(pogonion).point);

        // The UI_APog end is set first because a copy of it, along with copies of the A-Pog
        // endpoints, goes into intersectLines to compute the line's start.
        an.guideLines.get(UI_APog).end = new Point(ceph.landmarks.get(incisalPointOfUpperCentral).point);
        an.guideLines.get(UI_APog).start = GeometryUtil.intersectLines(an.guideLines.get(APog).start.copy(),
                an.guideLines.get(APog).end.copy(), an.guideLines.get(UI_APog).end.copy());


    }

    public static void computeSellaGnathionAngle(CephAnalysis ceph, Analysis an) {
        // op is where FH meets the sella-gnathion line, and the value is the angle at op between
        // orbitale and gnathion; FH's end is again changed with set, so it must already exist.
        Point op = GeometryUtil.intersectSegments(
                ceph.landmarks.get(porionAnatomic).point, ceph.landmarks.get(orbitale).point,
                ceph.landmarks.get(sella).point, ceph.landmarks.get(gnathion).point);

        double ang = GeometryUtil.angleAt(ceph.landmarks.get(orbitale).point,
                op,
                ceph.landmarks.get(gnathion).point);
        an.value = GeometryUtil.roundTo(ang, 1) + "\u00b0";
        an.normRange = "59\u00b0 (53\u00b0 to 60\u00b0)";
        an.guideLines.get(FH).start = new Point(ceph.landmarks.get(porionAnatomic).point);
        an.guideLines.get(FH).end.set(ceph.landmarks.get(orbitale).point);
        an.guideLines.get(SGn).start = new Point(ceph.landmarks.get(sella).point);
        an.guideLines.get(SGn).end = new Point(ceph.landmarks.get(gnathion).point);
    }

}
