/*
 * Runs as a Robolectric test on a fixed portrait screen configuration so that a tracing can be set
 * up from system properties and captured as a PNG. Each property step is skipped when its property
 * is empty, and landmarks are placed the way a user does it: selected in the spinner, move armed,
 * then a tap at the converted view position.
 */
package in.co.garrorex.oneceph;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The host's part for the README's start command: launches MainActivity, hands it the image of
 * -Dimage as the picker's answer, chooses the analysis of -Dfamily, places the landmarks of
 * -Dplace ("sella:400,400;nasion:1100,300", image pixels) with the landmark panel and taps, and
 * writes what the screen shows to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
public class StartExample {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        String image = System.getProperty("image", "");
        if (!image.isEmpty()) {
            shadowOf(activity).clickMenuItem(R.id.open_image);
            Intent request = shadowOf(activity).getNextStartedActivity();
            // The picker's request is answered with RESULT_OK and a file URI, as a gallery app
            // would answer it.
            shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(image))));
        }
        String family = System.getProperty("family", "");
        if (!family.isEmpty()) activity.selectFamily(CephDefinitions.AnalysisType.valueOf(family));
        for (String place : System.getProperty("place", "").split(";")) {
            if (place.isEmpty()) continue;
            // An entry such as nasion:1100,300 splits into the name, x and y.
            String[] parts = place.split("[:,]");
            Drawing drawing = activity.analysis.landmarks.get(CephDefinitions.Landmark.valueOf(parts[0]));
            // The spinner position is taken as the drawing's index among the values of
            // activeLandmarks.
            int index = new java.util.ArrayList<>(activity.analysis.activeLandmarks.values()).indexOf(drawing);
            activity.landmarkSpinner.setSelection(index);
            shadowOf(Looper.getMainLooper()).idle();
            activity.moveLandmarkButton.performClick();
            TracingScreenTest.tap(activity, activity.tracingView.sourceToViewPoint(Float.parseFloat(parts[1]), Float.parseFloat(parts[2])));
        }
        View root = activity.getWindow().getDecorView();
        // The window is measured and laid out at exactly 1080 by 2340 pixels before drawing, so
        // the capture always has that size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2340);
        Bitmap bitmap = Bitmap.createBitmap(1080, 2340, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screen written to " + out.getAbsolutePath());
    }
}
