package in.co.garrorex.oneceph;

import android.os.Bundle;

import android.app.Fragment;

import com.github.appintro.AppIntro;
import com.github.appintro.AppIntroFragment;

import e3.y0_2;

import java.util.ArrayList;

public class TutorialActivity extends AppIntro {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ArrayList<y0_2> items = getIntent().getParcelableArrayListExtra("tutorial_items");
        if (items != null) {
            for (y0_2 item : items) {
                addSlide(AppIntroFragment.newInstance(
                        item.f,
                        item.g,
                        item.i != 0 ? item.i : item.j,
                        getResources().getColor(item.h)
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
