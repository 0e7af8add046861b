/*
 * Computes cephalometric measurements from named landmark points of a CephAnalysis and writes each
 * result into an Analysis. Each result goes into three places: a display string in value, norm
 * text in normRange, and the endpoints of guide lines keyed by plane type. Single measurements
 * take a landmark distance scaled by ceph.calibrationFactor, or an angle, and pass it through
 * GeometryUtil.roundTo with 1; many of them return that number. Composite methods call single
 * measurements on the same Analysis, so guide lines accumulate while value and normRange are
 * overwritten, and each composite writes its own value and normRange afterwards. Every method
 * needs ceph.landmarks to hold each landmark it reads and analysis.guideLines to hold an entry for
 * each plane type it sets, because both lookups are dereferenced directly.
 */
package in.co.garrorex.oneceph;

/**
 * Utility class to perform cephalometric measurements using
 * landmark points.
 */
public class BjorkMeasures {

    /**
     * Returns the rounded S–N length, which measureGoGnToSnRatio also uses as its divisor.
     */
    public static double measureSellaNasion(CephAnalysis ceph, Analysis analysis) {
        // Scaling happens before rounding. For example, a raw distance of 712 with a
        // calibrationFactor of 0.1 sends 71.2 into roundTo; the raw distance is not rounded first.
        double result = GeometryUtil.roundTo(GeometryUtil.distance(
                ceph.landmarks.get(CephDefinitions.Landmark.sella).point,
                ceph.landmarks.get(CephDefinitions.Landmark.nasion).point
        ) * ceph.calibrationFactor, 1);
        // Java concatenation of a double keeps its decimal part, so a whole result reads like
        // "71.0mm" rather than "71mm".
        analysis.value = result + "mm";
        analysis.normRange = "71 ± 3";

        // Each endpoint is a new Point built from the landmark point, not the landmark's own Point
        // object. SN always runs sella to nasion, as in measureSNArAngle and
        // measureUpperIncisorAngle, so whichever of these runs last leaves the same endpoints.
        analysis.guideLines.get(CephDefinitions.PlaneType.SN).start =
                new Point(ceph.landmarks.get(CephDefinitions.Landmark.sella).point);
        analysis.guideLines.get(CephDefinitions.PlaneType.SN).end =
                new Point(ceph.landmarks.get(CephDefinitions.Landmark.nasion).point);

        return result;
    }

    /**
     * Returns the rounded N–Me length, which measureAntPostRatio uses as its divisor.
     */
    public static double measureNasionMentonLength(CephAnalysis ceph, Analysis analysis) {
        double result = GeometryUtil.roundTo(GeometryUtil.distance(
                ceph.landmarks.get(CephDefinitions.Landmark.menton).point,
                ceph.landmarks.get(CephDefinitions.Landmark.nasion).point
        ) * ceph.calibrationFactor, 1);
        analysis.value = result + "mm";
        // An empty normRange means no norm is shown for this length on its own.
        analysis.normRange = "";

        analysis.guideLines.get(CephDefinitions.PlaneType.NMe).start =
                new Point(ceph.landmarks.get(CephDefinitions.Landmark.menton).point);
        analysis.guideLines.get(CephDefinitions.PlaneType.NMe).end =
                new Point(ceph.landmarks.get(CephDefinitions.Landmark.nasion).point);

        return result;
    }

    /**
     * GeometryUtil.angleAt receives sella, articulare and gonion in that order. Unlike the
     * lengths, the angle is not multiplied by calibrationFactor. The returned value is one term of
     * measureBjorkAngleSum.
     */
    public static double measureSArGoAngle(CephAnalysis ceph, Analysis analysis) {
        double result = GeometryUtil.roundTo(GeometryUtil.angleAt(
                ceph.landmarks.get(CephDefinitions.Landmark.sella).point,
                ceph.landmarks.get(CephDefinitions.Landmark.articulare).point,
                ceph.landmarks.get(CephDefinitions.Landmark.gonion).point
        ), 1);

        analysis.value = result + "°";
        analysis.normRange = "143° ± 6°";

        analysis.guideLines.get(CephDefinitions.PlaneType.SAr).start =
                new Point(ceph.landmarks.get(CephDefinitions.Landmark.sella).point);
        analysis.guideLines.get(CephDefinitions.PlaneType.SAr).end =
                new Point(ceph.landmarks.get(CephDefinitions.Landmark.articulare).point);
        // Here ArGo starts at gonion and ends at articulare, the reverse of the direction set by
        // measureArGoMeAngle, measureArGoLength and measureArGoNAngle.
        analysis.guideLines.get(CephDefinitions.PlaneType.ArGo).start =
                new Point(ceph.landmarks.get(CephDefinitions.Landmark.gonion).point);
        analysis.guideLines.get(CephDefinitions.PlaneType.ArGo).end =
                new Point(ceph.landmarks.get(CephDefinitions.Landmark.articulare).point);

        return result;
    }

    /**
     * Returns the rounded Go–Gn length, which is the numerator in measureGoGnToSnRatio.
     */
    public static double measureGoGnLength(CephAnalysis ceph, Analysis analysis) {
        double result = GeometryUtil.roundTo(GeometryUtil.distance(
                ceph.landmarks.get(CephDefinitions.Landmark.gonion).point,
                ceph.landmarks.get(CephDefinitions.Landmark.gnathion).point
        ) * ceph.calibrationFactor, 1);
        analysis.value = result + "mm";
        analysis.normRange = "71 ± 5";

        analysis.guideLines.get(CephDefinitions.PlaneType.GoGn).start =
                new Point(ceph.landmarks.get(CephDefinitions.Landmark.gonion).point);
        analysis.guideLines.get(CephDefinitions.PlaneType.GoGn).end =
                new Point(ceph.landmarks.get(CephDefinitions.Landmark.gnathion).point);

        return result;
    }

    /**
     * Runs measureSellaNasion, then measureGoGnLength, on the same analysis, so both the SN and
     * GoGn guide lines stay set while their value and normRange are replaced below. Example: SN
     * 70.0 and GoGn 74.0 give 74.0 / 70.0 ≈ 1.057 before roundTo, shown after "1:". An SN of 0
     * yields Infinity or NaN from double division, not an exception.
     */
    public static void measureGoGnToSnRatio(CephAnalysis ceph, Analysis analysis) {
        double sn = measureSellaNasion(ceph, analysis);
        double result = measureGoGnLength(ceph, analysis) / sn;
        // This must come after both calls, because each call overwrites value and normRange.
        analysis.value = "1:" + GeometryUtil.roundTo(result, 1);
        analysis.normRange = "1:1";
    }

    /**
     * angleAt receives articulare, gonion and menton in that order. The two guide lines meet at
     * gonion: ArGo runs articulare to gonion, and GoMe runs gonion to menton. The returned angle
     * is the last term of measureBjorkAngleSum.
     */
    public static double measureArGoMeAngle(CephAnalysis ceph, Analysis analysis) {
        double result = GeometryUtil.roundTo(GeometryUtil.angleAt(
                ceph.landmarks.get(CephDefinitions.Landmark.articulare).point,
                ceph.landmarks.get(CephDefinitions.Landmark.gonion).point,
                ceph.landmarks.get(CephDefinitions.Landmark.menton).point
        ), 1);

        analysis.value = result + "°";
        analysis.normRange = "130° ± 7°";

        analysis.guideLines.get(CephDefinitions.PlaneType.ArGo).start =
                new Point(ceph.landmarks.get(CephDefinitions.Landmark.articulare).point);
        analysis.guideLines.get(CephDefinitions.PlaneType.ArGo).end =
                new Point(ceph.landmarks.get(CephDefinitions.Landmark.gonion).point);
        analysis.guideLines.get(CephDefinitions.PlaneType.GoMe).start =
                new Point(ceph.landmarks.get(CephDefinitions.Landmark.gonion).point);
        analysis.guideLines.get(CephDefinitions.PlaneType.GoMe).end =
                new Point(ceph.landmarks.get(CephDefinitions.Landmark.menton).point);

        return result;
    }

    /**
     * The lower incisal point's signed distance relative to the N–Pg line comes from
     * signedDistanceAbove, is scaled and is rounded. The sign is kept, so the value string can
     * read like "-1.5mm".
     */
    public static void measureLowerIncisorToNPg(CephAnalysis ceph, Analysis analysis) {
        double result = GeometryUtil.roundTo(GeometryUtil.signedDistanceAbove(
                ceph.landmarks.get(CephDefinitions.Landmark.nasion).point,
                ceph.landmarks.get(CephDefinitions.Landmark.pogonion).point,
                ceph.landmarks.get(CephDefinitions.Landmark.incisalPointOfLowerCentral).point
        ) * ceph.calibrationFactor, 1);

        // The far end of the LI_NPg guide line is the point that intersectLines returns for N, Pg
        // and the incisal point. The guide line is drawn from the incisor to that point.
        Point lip = new Point(GeometryUtil.intersectLines(
                ceph.landmarks.get(CephDefinitions.Landmark.nasion).point,
                ceph.landmarks.get(CephDefinitions.Landmark.pogonion).point,
                ceph.landmarks.get(CephDefinitions.Landmark.incisalPointOfLowerCentral).point
        ));

        analysis.value = result + "mm";
        analysis.normRange = "2 ± 2";

        analysis.guideLines.get(CephDefinitions.PlaneType.NPg).start =
                new Point(ceph.landmarks.get(CephDefinitions.Landmark.nasion).point);
        analysis.guideLines.get(CephDefinitions.PlaneType.NPg).end =
                new Point(ceph.landmarks.get(CephDefinitions.Landmark.pogonion).point);
        analysis.guideLines.get(CephDefinitions.PlaneType.LI_NPg).start =
                new Point(ceph.landmarks.get(CephDefinitions.Landmark.incisalPointOfLowerCentral).point);
        analysis.guideLines.get(CephDefinitions.PlaneType.LI_NPg).end = lip;
    }

    /**
     * angleAt receives nasion, gonion and menton in that order. Both guide lines, GoMe and GoN,
     * start at gonion.
     */
    public static double measureNGoMeAngle(CephAnalysis ceph, Analysis analysis) {
        double result = GeometryUtil.roundTo(GeometryUtil.angleAt(
                ceph.landmarks.get(CephDefinitions.Landmark.nasion).point,
                ceph.landmarks.get(CephDefinitions.Landmark.gonion).point,
                ceph.landmarks.get(CephDefinitions.Landmark.menton).point
        ), 1);

        analysis.value = result + "°";
        analysis.normRange = "70° - 75°";

        analysis.guideLines.get(CephDefinitions.PlaneType.GoMe).start =
                new Point(ceph.landmarks.get(CephDefinitions.Landmark.gonion).point);
        analysis.guideLines.get(CephDefinitions.PlaneType.GoMe).end =
                new Point(ceph.landmarks.get(CephDefinitions.Landmark.menton).point);
        analysis.guideLines.get(CephDefinitions.PlaneType.GoN).start =
                new Point(ceph.landmarks.get(CephDefinitions.Landmark.gonion).point);
        analysis.guideLines.get(CephDefinitions.PlaneType.GoN).end =
                new Point(ceph.landmarks.get(CephDefinitions.Landmark.nasion).point);

        return result;
    }

    /**
     * Computes S–Go times 100 over N–Me. Example: S–Go 80.0 and N–Me 120.0 give 8000 / 120 ≈ 66.67
     * before roundTo, shown between "Ant : Post = " and "%". Both sub-measures run first on the
     * same analysis and leave the SGo and NMe guide lines set. An N–Me of 0 gives Infinity or NaN.
     */
    public static void measureAntPostRatio(CephAnalysis ceph, Analysis analysis) {
        double sGo = measureSGoLength(ceph, analysis);
        double nMe = measureNasionMentonLength(ceph, analysis);
        // Both lengths are already rounded by their own methods, so the percentage is computed
        // from rounded lengths and then rounded again.
        double ratio = sGo * 100 / nMe;
        analysis.value = "Ant : Post = " + GeometryUtil.roundTo(ratio, 1) + "%";
        analysis.normRange = "65% [Clock < 65, Anti-clock > 65)";
    }

    /**
     * Returns the rounded S–Ar length, which is the divisor in measureArGoToSArRatio. It draws SAr
     * sella to articulare, the same direction as measureSArGoAngle and measureSNArAngle.
     */
    public static double measureSArticulareLength(CephAnalysis ceph, Analysis analysis) {
        double result = GeometryUtil.roundTo(GeometryUtil.distance(
                ceph.landmarks.get(CephDefinitions.Landmark.sella).point,
                ceph.landmarks.get(CephDefinitions.Landmark.articulare).point
        ) * ceph.calibrationFactor, 1);

        analysis.value = result + "mm";
        analysis.normRange = "32 ± 3";

        analysis.guideLines.get(CephDefinitions.PlaneType.SAr).start =
                new Point(ceph.landmarks.get(CephDefinitions.Landmark.sella).point);
        analysis.guideLines.get(CephDefinitions.PlaneType.SAr).end =
                new Point(ceph.landmarks.get(CephDefinitions.Landmark.articulare).point);

        return result;
    }

    /**
     * Returns the rounded S–Go length with an empty norm; it is the numerator in
     * measureAntPostRatio.
     */
    public static double measureSGoLength(CephAnalysis ceph, Analysis analysis) {
        double result = GeometryUtil.roundTo(GeometryUtil.distance(
                ceph.landmarks.get(CephDefinitions.Landmark.sella).point,
                ceph.landmarks.get(CephDefinitions.Landmark.gonion).point
        ) * ceph.calibrationFactor, 1);

        analysis.value = result + "mm";
        analysis.normRange = "";

        analysis.guideLines.get(CephDefinitions.PlaneType.SGo).start =
                new Point(ceph.landmarks.get(CephDefinitions.Landmark.sella).point);
        analysis.guideLines.get(CephDefinitions.PlaneType.SGo).end =
                new Point(ceph.landmarks.get(CephDefinitions.Landmark.gonion).point);

        return result;
    }

    /**
     * Returns the rounded Ar–Go length, which is the numerator in measureArGoToSArRatio, and draws
     * ArGo articulare to gonion.
     */
    public static double measureArGoLength(CephAnalysis ceph, Analysis analysis) {
        double result = GeometryUtil.roundTo(GeometryUtil.distance(
                ceph.landmarks.get(CephDefinitions.Landmark.articulare).point,
                ceph.landmarks.get(CephDefinitions.Landmark.gonion).point
        ) * ceph.calibrationFactor, 1);
        analysis.value = result + "mm";
        analysis.normRange = "44 ± 5";

        analysis.guideLines.get(CephDefinitions.PlaneType.ArGo).start =
                new Point(ceph.landmarks.get(CephDefinitions.Landmark.articulare).point);
        analysis.guideLines.get(CephDefinitions.PlaneType.ArGo).end =
                new Point(ceph.landmarks.get(CephDefinitions.Landmark.gonion).point);

        return result;
    }

    /**
     * Follows the same pattern as measureGoGnToSnRatio: S–Ar runs first, then Ar–Go, and value and
     * normRange are written last. Example: Ar–Go 44.0 over S–Ar 32.0 is 1.375 before roundTo,
     * shown after "1:".
     */
    public static void measureArGoToSArRatio(CephAnalysis ceph, Analysis analysis) {
        double sAr = measureSArticulareLength(ceph, analysis);
        double ratio = measureArGoLength(ceph, analysis) / sAr;
        analysis.value = "1:" + GeometryUtil.roundTo(ratio, 1);
        analysis.normRange = "1:1";
    }

    /**
     * angleAt receives nasion, sella and articulare in that order. Both guide lines, SN and SAr,
     * start at sella. The returned angle is the first term of measureBjorkAngleSum.
     */
    public static double measureSNArAngle(CephAnalysis ceph, Analysis analysis) {
        double result = GeometryUtil.roundTo(GeometryUtil.angleAt(
                ceph.landmarks.get(CephDefinitions.Landmark.nasion).point,
                ceph.landmarks.get(CephDefinitions.Landmark.sella).point,
                ceph.landmarks.get(CephDefinitions.Landmark.articulare).point
        ), 1);

        analysis.value = result + "°";
        analysis.normRange = "123° ± 5°";

        analysis.guideLines.get(CephDefinitions.PlaneType.SN).start =
                new Point(ceph.landmarks.get(CephDefinitions.Landmark.sella).point);
        analysis.guideLines.get(CephDefinitions.PlaneType.SN).end =
                new Point(ceph.landmarks.get(CephDefinitions.Landmark.nasion).point);
        analysis.guideLines.get(CephDefinitions.PlaneType.SAr).start =
                new Point(ceph.landmarks.get(CephDefinitions.Landmark.sella).point);
        analysis.guideLines.get(CephDefinitions.PlaneType.SAr).end =
                new Point(ceph.landmarks.get(CephDefinitions.Landmark.articulare).point);

        return result;
    }

    /**
     * Adds the three rounded angles, for example 123.0 + 143.0 + 130.0 = 396.0, and then rounds
     * the sum again. Java evaluates the calls left to right, so measureArGoMeAngle runs last and
     * leaves ArGo running articulare to gonion. That replaces the gonion-first direction set by
     * measureSArGoAngle.
     */
    public static void measureBjorkAngleSum(CephAnalysis ceph, Analysis analysis) {
        double result = measureSNArAngle(ceph, analysis)
                + measureSArGoAngle(ceph, analysis)
                + measureArGoMeAngle(ceph, analysis);
        // Written after all three calls, so it replaces the angle text left by measureArGoMeAngle.
        analysis.value = GeometryUtil.roundTo(result, 1) + "°";
        analysis.normRange = "396°";
    }

    /**
     * Mirrors measureLowerIncisorToNPg using the upper incisal point. It sets NPg plus UI_NPg
     * instead of LI_NPg, with its own norm.
     */
    public static void measureUpperIncisorToNPg(CephAnalysis ceph, Analysis analysis) {
        double result = GeometryUtil.roundTo(GeometryUtil.signedDistanceAbove(
                ceph.landmarks.get(CephDefinitions.Landmark.nasion).point,
                ceph.landmarks.get(CephDefinitions.Landmark.pogonion).point,
                ceph.landmarks.get(CephDefinitions.Landmark.incisalPointOfUpperCentral).point
        ) * ceph.calibrationFactor, 1);

        Point lip = new Point(GeometryUtil.intersectLines(
                ceph.landmarks.get(CephDefinitions.Landmark.nasion).point,
                ceph.landmarks.get(CephDefinitions.Landmark.pogonion).point,
                ceph.landmarks.get(CephDefinitions.Landmark.incisalPointOfUpperCentral).point
        ));

        analysis.value = result + "mm";
        analysis.normRange = "5 ± 2";

        analysis.guideLines.get(CephDefinitions.PlaneType.NPg).start =
                new Point(ceph.landmarks.get(CephDefinitions.Landmark.nasion).point);
        analysis.guideLines.get(CephDefinitions.PlaneType.NPg).end =
                new Point(ceph.landmarks.get(CephDefinitions.Landmark.pogonion).point);
        analysis.guideLines.get(CephDefinitions.PlaneType.UI_NPg).start =
                new Point(ceph.landmarks.get(CephDefinitions.Landmark.incisalPointOfUpperCentral).point);
        analysis.guideLines.get(CephDefinitions.PlaneType.UI_NPg).end = lip;
    }

    /**
     * crown_apex is the point that intersectSegments returns for the incisal-to-apical segment and
     * the N–S segment. The UI guide line runs from the incisal point to crown_apex.
     */
    public static void measureUpperIncisorAngle(CephAnalysis ceph, Analysis analysis) {
        Point crown_apex = new Point(GeometryUtil.intersectSegments(
                ceph.landmarks.get(CephDefinitions.Landmark.incisalPointOfUpperCentral).point,
                ceph.landmarks.get(CephDefinitions.Landmark.apicalPointOfUpperCentral).point,
                ceph.landmarks.get(CephDefinitions.Landmark.nasion).point,
                ceph.landmarks.get(CephDefinitions.Landmark.sella).point
        ));
        // angleBetween receives the same two point pairs as the intersection above: the incisor
        // axis first, then nasion to sella. The result is not scaled, because it is an angle.
        double result = GeometryUtil.roundTo(GeometryUtil.angleBetween(
                ceph.landmarks.get(CephDefinitions.Landmark.incisalPointOfUpperCentral).point,
                ceph.landmarks.get(CephDefinitions.Landmark.apicalPointOfUpperCentral).point,
                ceph.landmarks.get(CephDefinitions.Landmark.nasion).point,
                ceph.landmarks.get(CephDefinitions.Landmark.sella).point
        ), 1);

        analysis.value = result + "°";
        analysis.normRange = "104° ± 6°";

        analysis.guideLines.get(CephDefinitions.PlaneType.UI).start =
                new Point(ceph.landmarks.get(CephDefinitions.Landmark.incisalPointOfUpperCentral).point);
        analysis.guideLines.get(CephDefinitions.PlaneType.UI).end = new Point(crown_apex);
        analysis.guideLines.get(CephDefinitions.PlaneType.SN).start =
                new Point(ceph.landmarks.get(CephDefinitions.Landmark.sella).point);
        analysis.guideLines.get(CephDefinitions.PlaneType.SN).end =
                new Point(ceph.landmarks.get(CephDefinitions.Landmark.nasion).point);
    }

    /**
     * angleAt receives articulare, gonion and nasion in that order, and both guide lines touch
     * gonion. The method returns the angle, but no method in this class uses the return value.
     */
    public static double measureArGoNAngle(CephAnalysis ceph, Analysis analysis) {
        double result = GeometryUtil.roundTo(GeometryUtil.angleAt(
                ceph.landmarks.get(CephDefinitions.Landmark.articulare).point,
                ceph.landmarks.get(CephDefinitions.Landmark.gonion).point,
                ceph.landmarks.get(CephDefinitions.Landmark.nasion).point
        ), 1);
        analysis.value = result + "°";
        analysis.normRange = "52° - 55°";

        analysis.guideLines.get(CephDefinitions.PlaneType.ArGo).start =
                new Point(ceph.landmarks.get(CephDefinitions.Landmark.articulare).point);
        analysis.guideLines.get(CephDefinitions.PlaneType.ArGo).end =
                new Point(ceph.landmarks.get(CephDefinitions.Landmark.gonion).point);
        analysis.guideLines.get(CephDefinitions.PlaneType.GoN).start =
                new Point(ceph.landmarks.get(CephDefinitions.Landmark.gonion).point);
        analysis.guideLines.get(CephDefinitions.PlaneType.GoN).end =
                new Point(ceph.landmarks.get(CephDefinitions.Landmark.nasion).point);
        return result;
    }
}
