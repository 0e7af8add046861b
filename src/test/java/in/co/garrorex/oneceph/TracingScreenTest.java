/*
 * Tests the tracing screen after a cephalogram is opened through the real picker flow in
 * openCephalogram, which every test here starts from. tap and onScreen are shared with other
 * tests: onScreen converts a landmark's image position to view coordinates, and tap sends a down
 * and an up touch there and drains the main looper. The tests cover recent files, selecting and
 * moving a landmark, the chooser for overlapping landmarks and landmark help.
 */
package in.co.garrorex.oneceph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Set;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TracingScreenTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private MainActivity activity;
    private String image;

    /** A grey cephalogram-sized image, as the URI the image picker hands back. */
    static String writeImage(File file) throws Exception {
        // The 1500 by 1700 size covers every position in SkullLandmarks, the largest being x 1400
        // and y 1530.
        Bitmap bitmap = Bitmap.createBitmap(1500, 1700, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF808080);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The URI is returned as text because the recent files set is compared against this form
        // and the picker result parses it.
        return Uri.fromFile(file).toString();
    }

    @Before
    public void openCephalogram() throws Exception {
        image = writeImage(folder.newFile("ceph.png"));
        activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        shadowOf(activity).clickMenuItem(R.id.open_image);
        Intent request = shadowOf(activity).getNextStartedActivity();
        // The open command must ask for any image type.
        assertEquals("image/*", request.getType());
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.parse(image)));
    }

    static void tap(MainActivity activity, PointF view) {
        long now = SystemClock.uptimeMillis();
        // Both events use the same point, with the up 50 ms after the down, so the view sees a
        // short tap with no movement.
        activity.tracingView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, view.x, view.y, 0));
        activity.tracingView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, view.x, view.y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static PointF onScreen(MainActivity activity, CephDefinitions.Landmark landmark) {
        Point point = activity.analysis.landmarks.get(landmark).point;
        return activity.tracingView.sourceToViewPoint((float) point.x, (float) point.y);
    }

    @Test
    public void openedImageShowsAndJoinsTheRecentFiles() {
        assertTrue(activity.tracingView.isReady());
        // Opening one image leaves exactly that URI in the stored recent files.
        assertEquals(Set.of(image), new RecentFilesStore().loadRecentFiles(activity));
    }

    @Test
    public void recentFileReopensAndAMissingOneChangesNothing() {
        String missing = Uri.fromFile(new File(folder.getRoot(), "gone.png")).toString();
        new RecentFilesStore().saveRecentFiles(activity, Set.of(missing));
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        shadowOf(restarted).clickMenuItem(R.id.recent_files);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // A missing file leaves the view without an image, names the file in a toast and stays in
        // the recent list.
        assertFalse(restarted.tracingView.isReady());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("gone.png"));
        assertEquals(Set.of(missing), new RecentFilesStore().loadRecentFiles(restarted));

        // The stored list is rewritten through the first activity and read by the restarted one on
        // its next menu use.
        new RecentFilesStore().saveRecentFiles(activity, Set.of(image));
        shadowOf(restarted).clickMenuItem(R.id.recent_files);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertTrue(restarted.tracingView.isReady());
    }

    @Test
    public void tapSelectsALandmarkAndTheArmedMoveTakesTheNextTap() {
        activity.selectFamily(CephDefinitions.AnalysisType.Steiner);
        SkullLandmarks.place(activity.analysis);
        tap(activity, new PointF(5, 5)); // away from every landmark: clears the first selection
        tap(activity, onScreen(activity, CephDefinitions.Landmark.nasion));
        Drawing nasion = activity.analysis.landmarks.get(CephDefinitions.Landmark.nasion);
        assertEquals(nasion, activity.analysis.selectedLandmark);
        assertEquals(View.VISIBLE, activity.landmarkPanel.getVisibility());
        assertEquals(nasion.title, activity.selectedLandmarkText.getText().toString());
        assertTrue(activity.landmarkMenuItem.isVisible());

        // The move button arms a move, so the next tap places the selected landmark instead of
        // selecting one.
        activity.moveLandmarkButton.performClick();
        String sna = activity.analysis.definitions.measurements.get(CephDefinitions.MeasurementType.SNA).value;
        PointF target = activity.tracingView.sourceToViewPoint(1050, 330);
        tap(activity, target);
        // A tolerance of 1 pixel absorbs rounding in the image-to-view-and-back conversion.
        assertEquals(1050, nasion.point.x, 1);
        assertEquals(330, nasion.point.y, 1);
        // SNA differs from its value before the move, so results are recomputed once the landmark
        // moves.
        assertNotEquals(sna, activity.analysis.definitions.measurements.get(CephDefinitions.MeasurementType.SNA).value);
    }

    @Test
    public void overlappingLandmarksBringUpTheChooser() {
        activity.selectFamily(CephDefinitions.AnalysisType.Steiner);
        SkullLandmarks.place(activity.analysis);
        tap(activity, new PointF(5, 5));
        tap(activity, onScreen(activity, CephDefinitions.Landmark.incisalPointOfUpperCentral));
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        // The upper incisal tip lies about 22 image pixels from the lower one, and the chooser
        // lists two titles for this tap.
        assertEquals(2, chooser.getListView().getAdapter().getCount());
        shadowOf(chooser).clickOnItem(1);
        // Choosing the second item selects the landmark whose title that item shows.
        assertEquals(chooser.getListView().getAdapter().getItem(1), activity.analysis.selectedLandmark.title);
    }

    @Test
    public void landmarkHelpShowsTitleDescriptionAndTemplate() {
        activity.selectFamily(CephDefinitions.AnalysisType.Steiner);
        shadowOf(activity).clickMenuItem(R.id.landmark_help);
        shadowOf(Looper.getMainLooper()).idle();
        // No landmark was tapped, yet a selected landmark exists once Steiner is chosen, and its
        // details fill the help panel.
        Drawing selected = activity.analysis.selectedLandmark;
        assertEquals(View.VISIBLE, activity.landmarkDetailPanel.getVisibility());
        assertEquals(selected.title, activity.landmarkTitleText.getText().toString());
        assertEquals(selected.description, activity.landmarkDescriptionText.getText().toString());
        // helpView must be ready to draw the landmark's template.
        assertTrue(activity.helpView.isReady());
    }
}
