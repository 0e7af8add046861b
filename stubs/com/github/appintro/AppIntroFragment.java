/*
 * Stand-in for the AppIntro library's slide, which no registry here serves: a title, an image
 * and a description on a coloured ground.
 */
package com.github.appintro;

import android.app.Fragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Unlike the library's slide, which extends the AndroidX Fragment and inflates its own layout,
 * this stub builds a framework Fragment in code, with fixed white text and a 480-pixel square
 * image.
 */
public class AppIntroFragment extends Fragment {

    public static AppIntroFragment newInstance(CharSequence title, CharSequence description, int imageDrawable, int backgroundColor) {
        Bundle args = new Bundle();
        args.putCharSequence("title", title);
        args.putCharSequence("description", description);
        args.putInt("image", imageDrawable);
        args.putInt("color", backgroundColor);
        AppIntroFragment fragment = new AppIntroFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        LinearLayout slide = new LinearLayout(getActivity());
        slide.setOrientation(LinearLayout.VERTICAL);
        slide.setGravity(Gravity.CENTER);
        slide.setPadding(48, 48, 48, 48);
        slide.setBackgroundColor(args.getInt("color"));
        slide.addView(text(args.getCharSequence("title"), 28));
        ImageView image = new ImageView(getActivity());
        image.setImageResource(args.getInt("image"));
        slide.addView(image, new LinearLayout.LayoutParams(480, 480));
        slide.addView(text(args.getCharSequence("description"), 18));
        return slide;
    }

    private TextView text(CharSequence value, int size) {
        TextView view = new TextView(getActivity());
        view.setText(value);
        view.setTextSize(size);
        view.setTextColor(0xFFFFFFFF);
        view.setGravity(Gravity.CENTER);
        return view;
    }
}
