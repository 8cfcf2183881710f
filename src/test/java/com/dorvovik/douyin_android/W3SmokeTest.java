package com.dorvovik.douyin_android;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvovik.douyin_android.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class W3SmokeTest extends AppTestBase {
    static void has(String name, RecyclerView.Adapter<?> a) {
        try {
            waitUntil(() -> a != null && a.getItemCount() > 0);
            System.out.println("SMOKE OK " + name + " " + a.getItemCount());
        } catch (Throwable t) {
            System.out.println("SMOKE FAIL " + name + " " + (a == null ? "null" : a.getItemCount()));
        }
    }

    @Test
    public void all() throws Exception {
        loginBySms("13900000002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(2, 0);
        settle();
        has("fans", main.expertFragment.fansFragment.expertAdapter);
        has("area", main.expertFragment.areaFragment.expertAdapter);
        has("bluev", main.expertFragment.blueVFragment.expertAdapter);
        main.selectTab(1, 0);
        settle();
        has("douyin", main.goodsFragment.douyinFragment.goodsAdapter);
        has("goodslive", main.goodsFragment.liveFragment.rankAdapter);
        has("brand", main.goodsFragment.brandFragment.brandAdapter);
        has("shop", main.goodsFragment.shopFragment.shopAdapter);
        main.selectTab(3, 0);
        settle();
        has("livehot", main.liveFragment.hotListFragment.adapter);
        has("liveexpert", main.liveFragment.expertFragment.liveAuthorAdapter);
        has("livegoods", main.liveFragment.goodsFragment.liveGoodsAdapter);
    }
}
