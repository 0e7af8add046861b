/*
 * Robolectric tests that start MainActivity, place a fixed skull of landmarks, calibrate, and then
 * compute analysis families to check their output. computeFamily is the shared path: it selects a
 * family, loads the Ricketts norms for the analysis's age, recomputes, and returns each
 * measurement's formatted value keyed by type. The tests check that every family gives finite
 * values with norm ranges, that chosen values match expected figures, and that norm ranges,
 * corrected readings and guide-line endpoints are right. They also check the sign conventions of
 * GeometryUtil and how age norms are clamped.
 */
package in.co.garrorex.oneceph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import in.co.garrorex.oneceph.CephDefinitions.AnalysisType;
import in.co.garrorex.oneceph.CephDefinitions.MeasurementType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalysesTest {
    private MainActivity activity;
    private CephAnalysis analysis;

    @Before
    public void placeSkullAndCalibrate() {
        // Favourites are saved through a separate activity that is not set up, before the tested
        // activity is set up. The Favorites family then holds these three measurements, which the
        // last assertion of everyFamilyComputesEveryMeasurement counts.
        new AppPreferences().saveFavorites(Robolectric.buildActivity(MainActivity.class).get(), Set.of("SNA", "Wits", "NSe"));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        analysis = activity.analysis;
        SkullLandmarks.place(analysis);
        // Calibration is computed in setup, so every test starts from an analysis that already has
        // its known length.
        analysis.calibrationLength = "10";
        computeFamily(AnalysisType.Calibration);
    }

    /** Selects a family and computes it as applyCalibration does, without swallowing a failure. */
    private Map<MeasurementType, String> computeFamily(AnalysisType family) {
        activity.analysisLoader.selectAnalysis(family);
        // The age string is parsed as a double, and the norms are loaded before updateAnalyses so
        // that the recompute sees them.
        RickettsMeasures.loadNorms(Double.valueOf(analysis.getFormattedAge()));
        analysis.updateAnalyses();
        Map<MeasurementType, String> values = new HashMap<>();
        // Keyed by type, so if two entries shared a type only the later value would be kept.
        for (Analysis m : analysis.analysisList) values.put(m.type, m.value);
        return values;
    }

    @Test
    public void everyFamilyComputesEveryMeasurement() {
        for (AnalysisType family : AnalysisType.values()) {
            // NONE is not a family to compute, so it is skipped.
            if (family == AnalysisType.NONE) continue;
            computeFamily(family);
            assertFalse(family + " loads nothing", analysis.analysisList.isEmpty());
            for (Analysis m : analysis.analysisList) {
                if (m.type == MeasurementType.CephaloMorphicTriangles) continue; // a drawing, no value
                assertNotNull(family + " " + m.type, m.value);
                // Values are checked as strings, so a NaN or Infinity from degenerate geometry
                // shows up in the formatted text and fails here.
                assertFalse(family + " " + m.type + " " + m.value, m.value.contains("NaN") || m.value.contains("Infinity"));
                // KnownDistance is the one measurement allowed to have no norm range.
                if (m.type != MeasurementType.KnownDistance) assertNotNull(family + " " + m.type, m.normRange);
            }
        }
        // Three is the number of names saved as favourites in setup.
        assertEquals(3, computeFamily(AnalysisType.Favorites).size());
    }

    @Test
    public void valuesMatchFiguresWorkedOutByHand() {
        assertEquals("0.05", computeFamily(AnalysisType.Calibration).get(MeasurementType.KnownDistance));
        Map<MeasurementType, String> steiner = computeFamily(AnalysisType.Steiner);
        assertEquals("83.7\u00B0", steiner.get(MeasurementType.SNA));
        assertEquals("1.8mm", steiner.get(MeasurementType.LINB_Linear));
        assertEquals("0.4mm", computeFamily(AnalysisType.Rickett).get(MeasurementType.LowerIncisorProtrusion_Linear));
        assertEquals("1.5mm", computeFamily(AnalysisType.Holdaway).get(MeasurementType.InferiorSulcusToHLine_Holdaway));
        assertEquals("2.6mm", computeFamily(AnalysisType.Wit).get(MeasurementType.Wits));
        // S-Go 42.6mm over N-Me 61.6mm, each rounded first
        assertEquals("Ant : Post = 69.2%", computeFamily(AnalysisType.Jarabak).get(MeasurementType.PFH_AFH_Ratio));
        Map<MeasurementType, String> schwarz = computeFamily(AnalysisType.Schwarz);
        assertEquals("33.7mm", schwarz.get(MeasurementType.NSe));
        assertEquals("23.0mm", schwarz.get(MeasurementType.MaxLength_Schwarz));
        assertEquals("29.9\u00B0", computeFamily(AnalysisType.Beta).get(MeasurementType.BetaAngle));
        assertEquals("27.6\u00B0", computeFamily(AnalysisType.Down).get(MeasurementType.LI_OP_Down));
    }

    @Test
    public void ordinaryTracingsKeepVerticesAndNorms() {
        // H line (soft pogonion to upper lip) against soft N-Pog, at soft pogonion
        assertEquals("9.1\u00B0", computeFamily(AnalysisType.Holdaway).get(MeasurementType.HAngle_Holdaway));
        // male is set before COGS is computed, and the norm range is then read from
        // analysis.analyses rather than from the returned map.
        analysis.male = true;
        computeFamily(AnalysisType.COGS);
        assertEquals("95.9 \u00B1 5.2", analysis.analyses.get(MeasurementType.Lower1toMP_Angular).normRange);
        // A head tilted chin-down: sella above nasion on the image, SNA 82.1, SNB 79.0, SN-PP 7.9
        Map<CephDefinitions.Landmark, Point> tilted = Map.of(CephDefinitions.Landmark.sella, new Point(401, 263),
                CephDefinitions.Landmark.pointA, new Point(982, 909), CephDefinitions.Landmark.pointB, new Point(858, 1270),
                CephDefinitions.Landmark.PNS, new Point(650, 850), CephDefinitions.Landmark.ANS, new Point(1141, 945));
        // Only these five landmarks are moved; all the others keep the positions placed in setup.
        tilted.forEach((landmark, point) -> analysis.landmarks.get(landmark).point = point);
        // The raw ANB is SNA 82.1 - SNB 79.0 = 3.1. The tilted sella-nasion line makes the
        // reported value a corrected 2.5, with the raw 3.1 kept in brackets.
        assertEquals("2.5\u00B0(Corrected from 3.1\u00B0)", computeFamily(AnalysisType.Eastman).get(MeasurementType.ANB_Eastman));
    }

    @Test
    public void guideLinesJoinTheLandmarksTheyMeasure() {
        computeFamily(AnalysisType.Bjork);
        Point articulare = analysis.landmarks.get(CephDefinitions.Landmark.articulare).point;
        Point gonion = analysis.landmarks.get(CephDefinitions.Landmark.gonion).point;
        Point menton = analysis.landmarks.get(CephDefinitions.Landmark.menton).point;
        for (MeasurementType angle : new MeasurementType[] {MeasurementType.ArGoMe_Angle, MeasurementType.ArGoN_Angle}) {
            AnnotationLine arGo = analysis.analyses.get(angle).guideLines.get(CephDefinitions.PlaneType.ArGo);
            // Comparing coordinate lists checks the direction of the line as well as its ends: it
            // must start at articulare and end at gonion.
            assertEquals(angle + " Ar-Go", List.of(articulare.x, articulare.y, gonion.x, gonion.y), List.of(arGo.start.x, arGo.start.y, arGo.end.x, arGo.end.y));
        }
        AnnotationLine goMe = analysis.analyses.get(MeasurementType.NGoMe_Angle).guideLines.get(CephDefinitions.PlaneType.GoMe);
        assertEquals(List.of(gonion.x, gonion.y, menton.x, menton.y), List.of(goMe.start.x, goMe.start.y, goMe.end.x, goMe.end.y));
    }

    @Test
    public void signedDistancesAreMeasuredFromTheRightSide() {
        Point top = new Point(0, 0), bottom = new Point(0, 100);
        // The line runs from (0,0) down to (0,100). A point at x = 10 gives +10 and one at x = -10
        // gives -10. signedDistanceBelow gives the opposite sign for the same point.
        assertEquals(10, GeometryUtil.signedDistanceAbove(top, bottom, new Point(10, 50)), 1e-6);
        assertEquals(-10, GeometryUtil.signedDistanceAbove(top, bottom, new Point(-10, 50)), 1e-6);
        assertEquals(-10, GeometryUtil.signedDistanceBelow(top, bottom, new Point(10, 50)), 1e-6);
    }

    @Test
    public void anglesAreSignedAndTakeTheFirstLineEndToStart() {
        Point apex = new Point(0, 0), right = new Point(10, 0), down = new Point(0, 10);
        // Swapping the two outer points flips the sign from +90 to -90, so the result depends on
        // the order of the arguments.
        assertEquals(90, GeometryUtil.angleAt(right, apex, down), 0.1);
        assertEquals(-90, GeometryUtil.angleAt(down, apex, right), 0.1);
        // The first line runs right, taken end to start it points left: 180 degrees from the second.
        assertEquals(-180, GeometryUtil.angleBetween(apex, right, apex, right), 0.1);
    }

    @Test
    public void ageNormsClampToTheirTables() {
        RickettsMeasures.loadNorms(1);
        // An age of 1 gives the first table value, 19, and an age of 40 gives the last, 28. An age
        // of 7.9 gives 21.4 for the same entry.
        assertEquals(19, RickettsMeasures.norms[5], 0);
        RickettsMeasures.loadNorms(40);
        assertEquals(28, RickettsMeasures.norms[5], 0);
        RickettsMeasures.loadNorms(7.9);
        assertEquals(21.4, RickettsMeasures.norms[5], 0);

        analysis.years = "25";
        // Years and months are strings. 25 years maps to group 12 and 4 years to group 0. For 9
        // years 6 months, months is set only in that last case, and the group is 3.
        assertEquals(12, CephNorms.ageGroupIndex(analysis));
        analysis.years = "4";
        assertEquals(0, CephNorms.ageGroupIndex(analysis));
        analysis.years = "9";
        analysis.months = "6";
        assertEquals(3, CephNorms.ageGroupIndex(analysis));
    }
}
