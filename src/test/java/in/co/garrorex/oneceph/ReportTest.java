/*
 * Drives the patient-details dialog and the report-saving flow through the real menu and dialogs
 * of a visible MainActivity. Details entered in the dialog are read back from activity.analysis,
 * and gender changes are checked against the norm strings in the definitions catalogue. A saved
 * report is opened with PdfReader to check its folder, file name, patient line, first-page image
 * and measurement rows. The last test walks the change and cancel buttons of the location dialog
 * and checks that no PDF is written.
 */
package in.co.garrorex.oneceph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.text.SpannedString;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ReportTest {
    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    }

    /**
     * Clicks a dialog button and then drains the main looper, so work the click posts, such as
     * opening the next dialog, has run before the caller looks for the latest dialog.
     */
    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the details dialog from the given menu item, which is either the details entry or the
     * save entry, and fills name, years and gender without confirming, so the caller chooses which
     * button to press.
     */
    private AlertDialog enterDetails(int menuItem, String name, String years, int gender) {
        shadowOf(activity).clickMenuItem(menuItem);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.patientName)).setText(name);
        ((EditText) dialog.findViewById(R.id.ageYears)).setText(years);
        ((RadioGroup) dialog.findViewById(R.id.genderGroup)).check(gender);
        return dialog;
    }

    @Test
    public void detailsFillTheTracingAndTheAgeFilterRefuses200Years() {
        AlertDialog dialog = enterDetails(R.id.patient_details, "Asha Rao", "200", R.id.genderFemale);
        // The years field rejects the typed 200, so it stays empty and the test then types valid
        // values.
        assertEquals("", ((EditText) dialog.findViewById(R.id.ageYears)).getText().toString());
        ((EditText) dialog.findViewById(R.id.ageYears)).setText("14");
        ((EditText) dialog.findViewById(R.id.ageMonths)).setText("6");
        ((EditText) dialog.findViewById(R.id.patientNotes)).setText("Class II");
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        CephAnalysis analysis = activity.analysis;
        assertEquals("Asha Rao", analysis.name);
        // 14 years and 6 months give 14 + 6/12 = 14.5.
        assertEquals("14.5", analysis.getFormattedAge());
        assertEquals("F", analysis.gender);
        assertEquals("Class II", analysis.notes);
        // A field whose lowest value has two digits takes its first digit.
        assertEquals(null, new IntRangeInputFilter("10", "99").filter("1", 0, 1, new SpannedString(""), 0, 0));
    }

    @Test
    public void genderPicksTheNorms() {
        SkullLandmarks.place(activity.analysis);
        activity.selectFamily(CephDefinitions.AnalysisType.COGS);
        click(enterDetails(R.id.patient_details, "A", "14", R.id.genderMale), DialogInterface.BUTTON_POSITIVE);
        // The catalogue reference is kept across both gender changes, so the later norm checks
        // need this same definitions object to have its norms rewritten.
        CephDefinitions catalog = activity.analysis.definitions;
        assertEquals("88.9mm \u00B1 4.1", catalog.measurements.get(CephDefinitions.MeasurementType.ArN).normRange);
        assertEquals("37.1 \u00B1 2.8", catalog.measurements.get(CephDefinitions.MeasurementType.ArPtm).normRange);
        // A computed linear value has at most one decimal place and ends in mm, for example 12.3mm
        // or -4mm.
        assertTrue(catalog.measurements.get(CephDefinitions.MeasurementType.ArN).value.matches("-?\\d+(\\.\\d)?mm"));
        activity.selectFamily(CephDefinitions.AnalysisType.McNamara);
        // McNamara's CoPointA norm is built from row 8 of the male norm table as mean, mm, ± and
        // spread.
        assertEquals(CephNorms.maleNorms[8][0] + "mm \u00b1 " + CephNorms.maleNorms[8][1], catalog.measurements.get(CephDefinitions.MeasurementType.CoPointA).normRange);

        click(enterDetails(R.id.patient_details, "A", "14", R.id.genderFemale), DialogInterface.BUTTON_POSITIVE);
        assertEquals(CephNorms.femaleNorms[8][0] + "mm \u00b1 " + CephNorms.femaleNorms[8][1], catalog.measurements.get(CephDefinitions.MeasurementType.CoPointA).normRange);
        activity.selectFamily(CephDefinitions.AnalysisType.COGS);
        assertEquals("83.7mm \u00B1 3.0", catalog.measurements.get(CephDefinitions.MeasurementType.ArN).normRange);
    }

    /** Saves through the menu, the details, the folder picker and the location dialog. */
    private AlertDialog startSaving() {
        click(enterDetails(R.id.save_report, "Asha Rao", "14", R.id.genderFemale), DialogInterface.BUTTON_POSITIVE);
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private File[] reports() {
        return activity.getExternalFilesDir(null).listFiles((dir, name) -> name.endsWith(".pdf"));
    }

    @Test
    public void savedReportHoldsThePatientAndOneRowPerMeasurement() throws Exception {
        activity.openImage(TracingScreenTest.writeImage(File.createTempFile("ceph", ".png")));
        SkullLandmarks.place(activity.analysis);
        activity.selectFamily(CephDefinitions.AnalysisType.Tweed);
        // Saving must leave the tracing view's stroke width as it was before the report was drawn.
        float strokeWidth = activity.tracingView.strokeWidth;
        click(startSaving(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(strokeWidth, activity.tracingView.strokeWidth, 0);
        File pdf = new File(activity.reportInfo.filePath);
        assertEquals(activity.getExternalFilesDir(null), pdf.getParentFile());
        // The space in the patient name becomes an underscore in the file name prefix.
        assertTrue(pdf.getName().startsWith("Asha_Rao_"));
        PdfReader reader = new PdfReader(pdf.getAbsolutePath());
        StringBuilder text = new StringBuilder();
        for (int page = 1; page <= reader.getNumberOfPages(); page++) text.append(new PdfTextExtractor(reader).getTextFromPage(page));
        // Age 14 with no months prints as 14.0, followed by the gender letter.
        assertTrue(text.toString().contains("Asha Rao, 14.0 F"));
        // The tracing is the first page's image.
        assertTrue(reader.getPageN(1).getAsDict(PdfName.RESOURCES).getAsDict(PdfName.XOBJECT).size() > 0);
        for (Analysis m : activity.analysis.analysisList) {
            // Each measurement must appear as one row of label, value and norm separated by single
            // spaces, and a failing row is reported by its label.
            assertTrue(m.label, text.toString().contains(m.label + " " + m.value + " " + m.normRange));
        }
    }

    @Test
    public void changeReopensTheDetailsAndCancelWritesNothing() {
        AlertDialog location = startSaving();
        // The negative button of the location dialog goes back to the details dialog instead of
        // ending the flow.
        click(location, DialogInterface.BUTTON_NEGATIVE);
        AlertDialog details = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(details.findViewById(R.id.patientName) != null);

        click(details, DialogInterface.BUTTON_POSITIVE);
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        // Details and folder picker are confirmed again, and the neutral button of the location
        // dialog then cancels without writing.
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEUTRAL);
        assertEquals(0, reports().length);
        // String.valueOf turns a null file path into the text null instead of letting the File
        // constructor throw.
        assertFalse(new File(String.valueOf(activity.reportInfo.filePath)).exists());
    }
}
