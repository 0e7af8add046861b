/*
 * Checks that the tutorial starts on a first launch only and that its slides can be stepped
 * through or skipped. firstStart captures the intent MainActivity starts, and each test builds
 * TutorialActivity from that intent. find drains the main looper and searches the shown views for
 * a TextView with exact text, which also finds buttons.
 */
package in.co.garrorex.oneceph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

    private static Intent firstStart() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent tutorial = shadowOf(activity).getNextStartedActivity();
        assertEquals(TutorialActivity.class.getName(), tutorial.getComponent().getClassName());
        // A second launch starts nothing, so the first launch must record that the tutorial was
        // shown.
        assertNull(shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get()).getNextStartedActivity());
        return tutorial;
    }

    /** The views of the tutorial's screen, depth first. */
    private static void collect(View view, List<View> views) {
        views.add(view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) collect(((android.view.ViewGroup) view).getChildAt(i), views);
        }
    }

    private static View find(TutorialActivity tutorial, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        List<View> views = new ArrayList<>();
        collect(tutorial.getWindow().getDecorView(), views);
        for (View view : views) {
            // Only shown views count, so a button hidden on the current slide is not found and
            // find returns null.
            if (view instanceof TextView && ((TextView) view).getText().toString().equals(text) && view.isShown()) return view;
        }
        return null;
    }

    @Test
    public void firstStartShowsTheSlidesOnceAndDoneFinishes() {
        Intent intent = firstStart();
        // Four slides travel in the intent as a parcelable list.
        assertEquals(4, intent.getParcelableArrayListExtra("tutorial_items").size());
        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class, intent).setup().get();
        for (int slide = 0; slide < 3; slide++) {
            // performClick returns true only when a click listener ran, so each of the three
            // clicks must reach a Next button; three steps lead from the first slide to the
            // fourth.
            assertTrue(find(tutorial, "Next").performClick());
        }
        assertTrue(find(tutorial, tutorial.getString(R.string.tutorial_report_title)) != null);
        // The last slide offers Done in place of Next.
        assertNull(find(tutorial, "Next"));
        ((Button) find(tutorial, "Done")).performClick();
        assertTrue(tutorial.isFinishing());
    }

    @Test
    public void skipFinishesTheTutorial() {
        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class, firstStart()).setup().get();
        assertTrue(find(tutorial, tutorial.getString(R.string.tutorial_open_title)) != null);
        assertFalse(tutorial.isFinishing());
        find(tutorial, "Skip").performClick();
        assertTrue(tutorial.isFinishing());
    }
}
