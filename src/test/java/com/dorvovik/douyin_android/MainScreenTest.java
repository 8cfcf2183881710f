package com.dorvovik.douyin_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvovik.douyin_android.activity.MainActivity;
import com.dorvovik.douyin_android.fragment.HomeFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.ForegroundTracker;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppTestBase {

    @Before
    public void newTracker() {
        ForegroundTracker.instance = null;
    }

    static List<String> texts(View view, List<String> into) {
        if (view.getVisibility() != View.VISIBLE) return into;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) into.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }

    @Test
    public void startShowsHomeFilledFromTheBackend() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = main.homeFragment;
        waitUntil(() -> home.goodsAdapter.getItemCount() > 0 && home.videoAdapter.getItemCount() > 0);
        settle();
        System.out.println("TEXTS " + texts(main.getWindow().getDecorView(), new ArrayList<>()));
        System.out.println("TEXTS nav " + texts(home.rvTitle, new ArrayList<>()));
    }
}
