package in.co.garrorex.oneceph;

import android.os.Bundle;

import android.app.Fragment;

import com.github.appintro.AppIntro;
import com.github.appintro.AppIntroFragment;

import java.util.ArrayList;

public class TutorialActivity extends AppIntro {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ArrayList<TutorialSlide> items = getIntent().getParcelableArrayListExtra("tutorial_items");
        if (items != null) {
            for (TutorialSlide item : items) {
                addSlide(AppIntroFragment.newInstance(
                        item.title,
                        item.description,
                        item.image != 0 ? item.image : item.alternateImage,
                        getResources().getColor(item.colour)
                ));
            }
        }
    }

    @Override
    public final void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);
        finish();
    }

    @Override
    public final void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        finish();
    }
}
