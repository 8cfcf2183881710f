package app.listener2;

import com.dorvovik.douyin_android.fragment.HomeFragment;

/**
 *
 * 首页刷新事件
 *
 */
public class HomeRefreshListener implements v5.f_2 {
    public final HomeFragment fragment;

    public HomeRefreshListener(HomeFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void a(s5.f_2 refreshLayout) {
        int defaultIndex = HomeFragment.DEFAULT_INDEX;
        // Navigation is requested before home data, and both run on every pull to refresh.
        fragment.loadNavigation();

        fragment.loadHomeData();
    }
}
