package com.dorvovik.douyin_android;

import static org.junit.Assert.assertTrue;

import com.dorvovik.douyin_android.activity.MainActivity;
import com.dorvovik.douyin_android.fragment.ExpertFansFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExpertTabTest extends AppTestBase {

    @Test
    public void fansRankLoads() throws Exception {
        loginBySms("13900000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_expert).performClick();
        settle();
        ExpertFansFragment fans = main.expertFragment.fansFragment;
        waitUntil(() -> fans.expertAdapter != null && fans.expertAdapter.getItemCount() > 0);
    }
}
