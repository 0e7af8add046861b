/*
 * Stand-in for the AppIntro library, which no registry here serves. It has only the members that
 * TutorialActivity calls: it shows the added slides one at a time, with Skip, Next and Done.
 */
package com.github.appintro;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the AppIntro library, whose slides sit in a swipeable pager on an AndroidX activity, this
 * stub is a plain framework Activity that swaps slide fragments only when Next is pressed, with no
 * swiping between them.
 */
public abstract class AppIntro extends Activity {
    private final List<Fragment> slides = new ArrayList<>();
    private int current = -1;
    private FrameLayout container;
    private Button skip;
    private Button next;
    private Button done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        container = new FrameLayout(this);
        container.setId(View.generateViewId());
        root.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout buttons = new LinearLayout(this);
        skip = button(buttons, "Skip", v -> onSkipPressed(slides.get(current)));
        next = button(buttons, "Next", v -> showSlide(current + 1));
        done = button(buttons, "Done", v -> onDonePressed(slides.get(current)));
        root.addView(buttons);
        setContentView(root);
    }

    private Button button(LinearLayout bar, String text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        bar.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (!slides.isEmpty()) showSlide(0);
    }

    public void addSlide(Fragment fragment) {
        slides.add(fragment);
    }

    private void showSlide(int index) {
        current = index;
        getFragmentManager().beginTransaction().replace(container.getId(), slides.get(index)).commit();
        boolean last = index == slides.size() - 1;
        next.setVisibility(last ? View.GONE : View.VISIBLE);
        done.setVisibility(last ? View.VISIBLE : View.GONE);
        skip.setVisibility(last ? View.INVISIBLE : View.VISIBLE);
    }

    public void onSkipPressed(Fragment currentFragment) {
    }

    public void onDonePressed(Fragment currentFragment) {
    }
}
