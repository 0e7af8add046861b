/*
 * Exercises the analysis chooser, known-length calibration, the grouped results list and
 * favourites on a visible MainActivity. The choose helper goes through the menu dialog, and tests
 * read values back from the definitions catalogue after the activity recomputes them. The
 * favourites test marks a row by long click and starts a second activity to show the mark outlives
 * the first one.
 */
package in.co.garrorex.oneceph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ResultsScreenTest {
    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    }

    private void choose(MainActivity activity, CephDefinitions.AnalysisType family) {
        shadowOf(activity).clickMenuItem(R.id.choose_analysis);
        // The chooser item is picked by enum ordinal, so the dialog must list families in enum
        // declaration order.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(family.ordinal());
    }

    private void enterKnownLength(String length) {
        shadowOf(activity).clickMenuItem(R.id.known_length);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(length);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String value(CephDefinitions.MeasurementType type) {
        return activity.analysis.definitions.measurements.get(type).value;
    }

    @Test
    public void choosingAFamilyActivatesItsLandmarks() {
        choose(activity, CephDefinitions.AnalysisType.Tweed);
        assertTrue(activity.analysis.activeLandmarks.containsKey(CephDefinitions.Landmark.porionAnatomic));
        assertEquals(activity.analysis.activeLandmarks.size(), activity.landmarkSpinner.getAdapter().getCount());
        // Tweed loads exactly three measurements.
        assertEquals(3, activity.analysis.analysisList.size());
    }

    @Test
    public void knownLengthScalesLinearValuesAndEmptyMeansImageUnits() {
        choose(activity, CephDefinitions.AnalysisType.Calibration);
        SkullLandmarks.place(activity.analysis);
        enterKnownLength("10");
        // SkullLandmarks puts the calibration points 200 pixels apart, so 10 mm over 200 pixels
        // gives 0.05 per pixel.
        assertEquals(0.05, activity.analysis.calibrationFactor, 1e-9);
        choose(activity, CephDefinitions.AnalysisType.Steiner);
        // 36.8 image units times 0.05 is 1.84, shown as 1.8mm.
        assertEquals("1.8mm", value(CephDefinitions.MeasurementType.LINB_Linear));

        enterKnownLength("");
        // An empty length resets the factor to 1, so values stay in image units.
        assertEquals(1, activity.analysis.calibrationFactor, 0);
        // Results are recomputed explicitly before the unscaled value is read.
        activity.refreshResults();
        assertEquals("36.8mm", value(CephDefinitions.MeasurementType.LINB_Linear));
    }

    @Test
    public void resultsAreGroupedWithValuesNormsAndHelpText() {
        SkullLandmarks.place(activity.analysis);
        choose(activity, CephDefinitions.AnalysisType.Tweed);
        shadowOf(activity).clickMenuItem(R.id.results);
        assertEquals(View.VISIBLE, activity.resultsList.getVisibility());
        // FMA, IMPA and FMIA each have their own description, so each has its own group.
        assertEquals(3, activity.resultGroups.size());
        RecordGroup group = activity.resultGroups.get(0);
        assertEquals(1, group.records.size());
        Analysis fma = activity.analysis.analysisList.get(0);
        assertEquals(fma.description, group.name);
        assertEquals(activity.analysis.analysisList.get(2).description, activity.resultGroups.get(2).name);
        assertEquals(fma.label, group.records.get(0).label);
        assertEquals(fma.value, group.records.get(0).value);
        assertEquals(fma.normRange, group.records.get(0).norm);

        ExpandableListView list = activity.resultsList;
        list.expandGroup(0);
        shadowOf(Looper.getMainLooper()).idle();
        // getChildView builds the first row of group 0 straight from the adapter, without it being
        // laid out on screen.
        View row = list.getExpandableListAdapter().getChildView(0, 0, false, null, list);
        assertEquals(fma.value, ((TextView) row.findViewById(R.id.tvParameterValue)).getText().toString());
        // Flat position 1 is the first child of group 0, since the expanded group header takes
        // position 0; the click opens that row's help text.
        list.performItemClick(row, 1, 0);
        assertEquals(fma.helpText, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        choose(activity, CephDefinitions.AnalysisType.Down);
        list.expandGroup(0);
        shadowOf(Looper.getMainLooper()).idle();
        list.performItemClick(list.getExpandableListAdapter().getChildView(0, 0, false, null, list), 1, 0);
        // Down's first row opens help text that begins with a bullet line.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("\u2022 Facial angle is inferior inside angle"));
    }

    @Test
    public void favouriteSurvivesARestartAndLoadsAsFavorites() {
        choose(activity, CephDefinitions.AnalysisType.Tweed);
        shadowOf(activity).clickMenuItem(R.id.results);
        // Group 1 must be expanded so that its first child, IMPA, has a flat list position.
        activity.resultsList.expandGroup(1);
        shadowOf(Looper.getMainLooper()).idle();
        int impaRow = activity.resultsList.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 0));
        // The long-click listener is called directly with that flat position to mark the row as a
        // favourite.
        activity.resultsList.getOnItemLongClickListener().onItemLongClick(activity.resultsList, null, impaRow, 0);

        // A fresh activity still sees the favourite, so the mark is stored beyond the first
        // activity's lifetime.
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        choose(restarted, CephDefinitions.AnalysisType.Favorites);
        assertEquals(1, restarted.analysis.analysisList.size());
        assertEquals(CephDefinitions.MeasurementType.IMPA, restarted.analysis.analysisList.get(0).type);
    }
}
